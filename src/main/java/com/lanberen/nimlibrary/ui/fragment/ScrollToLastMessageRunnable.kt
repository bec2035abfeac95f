package com.lanberen.nimlibrary.ui.fragment

import androidx.recyclerview.widget.RecyclerView

import com.lanberen.nimuilibrary.R

/**
 * 移动到列表最后一项
 */
internal class ScrollToLastMessageRunnable(private val parent: ConversationKeyboardListener) : Runnable {
    override fun run() {
        // Nothing to move when the fragment's view was destroyed before the delay ended.
        if (parent.fragment.view?.findViewById<RecyclerView?>(R.id.rv_conversation) != null) {
            // Last index, clamped so an empty list gives 0 rather than -1.
            parent.fragment.recyclerViewUtils.moveToPosition(if (parent.fragment.view!!.findViewById<RecyclerView>(R.id.rv_conversation).adapter!!.itemCount - 1 > 0) parent.fragment.view!!.findViewById<RecyclerView>(R.id.rv_conversation).adapter!!.itemCount - 1 else 0)
        }
    }
}
