package com.lanberen.nimlibrary.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Scrolls a list (with a LinearLayoutManager) so that an item is at its top, or as near as the list's end allows. */
class RecyclerViewUtils(private val recyclerView: RecyclerView) {
    fun moveToPosition(position: Int) {
        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    }
}
