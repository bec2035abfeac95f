/*
 * Turns a data binding into a RecyclerView holder whose item view is the binding root, keeping the
 * binding reachable when rows are recycled.
 */
package com.lanberen.nimlibrary.ui.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class VirtualHouseCardViewHolder(viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {

    val houseCardDataBinding = viewDataBinding
}
