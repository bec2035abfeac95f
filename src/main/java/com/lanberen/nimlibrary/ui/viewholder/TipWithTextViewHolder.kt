/*
 * Keeps a data binding with its RecyclerView row, using the binding's root as the item view and
 * exposing the binding for rebinding.
 */
package com.lanberen.nimlibrary.ui.viewholder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class TipWithTextViewHolder(viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {

    val tipWithTextDataBinding= viewDataBinding
}
