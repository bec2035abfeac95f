/*
 * Binds each TelResponse into an adapter_tel row through data binding, handing every row its bean
 * and the shared presenter. The adapter does no view lookups of its own; each bind only sets
 * layout variables and flushes them.
 */
package com.jalrarix.propertyconsultant.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.propertyconsultant.BR
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.TelResponse
import com.jalrarix.propertyconsultant.binding.Presenter
import com.jalrarix.propertyconsultant.databinding.AdapterTelBinding

class TelAdapter(val beans:ArrayList<TelResponse>, val presenter: Presenter): RecyclerView.Adapter<TelAdapter.TelViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TelViewHolder {
        val view= DataBindingUtil.inflate<AdapterTelBinding>(LayoutInflater.from(parent.context), R.layout.adapter_tel, parent, false)
        return TelViewHolder(view)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: TelViewHolder, position: Int) {
        // data-binding variable ids of the item layout
        holder.view.setVariable(BR.bean, beans[holder.layoutPosition])
        // Every row gets the same presenter instance, so all rows share one handler object.
        holder.view.setVariable(BR.presenter, presenter)
        // Applies the variables now instead of on the next frame, so a recycled row does not
        // briefly show the previous item's data.
        holder.view.executePendingBindings()
    }

    /**
     * Keeps the binding rather than a plain view so onBindViewHolder can set variables on it; its
     * root is the row view.
     */
    class TelViewHolder(val view: ViewDataBinding): RecyclerView.ViewHolder(view.root)
}
