/*
 * Reacts only to the keyboard being shown: it schedules a ScrollToLastMessageRunnable on a new
 * Handler and sets the emoji button's background from the fragment's isShowEmojiIcon.
 */
package com.lanberen.nimlibrary.ui.fragment

import android.os.Handler
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.dreamtobe.kpswitch.util.KeyboardUtil

import com.lanberen.nimuilibrary.R

/**
 * 软键盘弹出时滚动到列表底部并切换emoji按钮图片
 */
internal class ConversationKeyboardListener(val fragment: NimConversationFragment) : KeyboardUtil.OnKeyboardShowingListener {
    override fun onKeyboardShowing(isShowing: Boolean) {
        if (isShowing) {
            /* 如果当前处于顶部，则延迟200ms再移动，否则延迟100ms */
            val delay = (if (fragment.view!!.findViewById<RecyclerView?>(R.id.rv_conversation)!=null&&!fragment.view!!.findViewById<RecyclerView>(R.id.rv_conversation).canScrollVertically(-1))200 else 100).toLong()
            Handler().postDelayed(ScrollToLastMessageRunnable(this), delay)
            /* 设置emoji按钮图片 */
            fragment.view!!.findViewById<ImageView>(R.id.emoji_button).setBackgroundResource(if (fragment.isShowEmojiIcon) R.mipmap.nim_message_button_bottom_emoji else R.mipmap.nim_message_button_bottom_reply)
        }
    }
}
