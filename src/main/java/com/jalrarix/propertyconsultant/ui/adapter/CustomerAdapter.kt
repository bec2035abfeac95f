/*
 * Binds each customer list entry to a single data-bound layout, passing the shared presenter and
 * the entry as binding variables. There is only one view type, so onCreateViewHolder ignores
 * viewType. onBindViewHolder fills an existing holder with the entry at that position.
 */
package com.jalrarix.propertyconsultant.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.propertyconsultant.BR
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.CustomerListResponse
import com.jalrarix.propertyconsultant.binding.Presenter
import com.jalrarix.propertyconsultant.databinding.AdapterCustomerBinding

import java.util.ArrayList

/**
 * The list is stored as passed, so later changes to it appear only after the owner notifies the
 * adapter.
 */
class CustomerAdapter(val beans: ArrayList<CustomerListResponse.ListBean>,
                      val presenter: Presenter
) : RecyclerView.Adapter<CustomerAdapter.CustomerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {
        val vd = DataBindingUtil.inflate<AdapterCustomerBinding>(LayoutInflater.from(parent.context), R.layout.adapter_customer,
            parent, false); return CustomerViewHolder(vd)
    }

    override fun getItemCount(): Int = beans.size

    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        holder.view.setVariable(BR.presenter, presenter)
        // The entry is read at holder.layoutPosition, the position from the latest layout pass,
        // rather than at the position argument.
        holder.view.setVariable(BR.bean, beans[holder.layoutPosition])
        holder.view.executePendingBindings()
    }

    /**
     * The binding is kept as the generic ViewDataBinding type, so variables are set by BR id
     * instead of through typed setters.
     */
    class CustomerViewHolder(val view: ViewDataBinding) : RecyclerView.ViewHolder(view.root)
}
