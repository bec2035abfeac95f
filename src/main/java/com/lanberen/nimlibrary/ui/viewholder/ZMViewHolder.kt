/*
 * Gives a RecyclerView row its data binding's root as the item view and keeps the binding public
 * for later updates.
 */
package com.lanberen.nimlibrary.ui.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class ZMViewHolder(viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {

    val zmDataBinding = viewDataBinding
}
