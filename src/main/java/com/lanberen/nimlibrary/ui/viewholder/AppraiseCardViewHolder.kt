/*
 * Wraps any data binding as a RecyclerView row: the binding's root becomes the item view, and the
 * binding stays exposed for setting values.
 */
package com.lanberen.nimlibrary.ui.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class AppraiseCardViewHolder(viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {

    val appraiseCardDataBinding = viewDataBinding
}
