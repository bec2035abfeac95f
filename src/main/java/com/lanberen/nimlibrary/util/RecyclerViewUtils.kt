package com.lanberen.nimlibrary.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Scrolls a list so that an item shows at its top (as far as the list can scroll). */
class RecyclerViewUtils(private val recyclerView: RecyclerView) {

    fun moveToPosition(position: Int) {
        val manager = recyclerView.layoutManager
        if (manager is LinearLayoutManager) {
            manager.scrollToPositionWithOffset(position, 0)
        } else {
            recyclerView.scrollToPosition(position)
        }
    }
}
