package com.lanberen.nimlibrary.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanberen.nimlibrary.bean.ObserveResponse
import com.lanberen.nimlibrary.bean.ObserveResponseType
import com.lanberen.nimlibrary.util.RxBus
import com.lanberen.nimuilibrary.R

class AutoReplyAdapter(private val beans: List<Any>, private val listener: AutoReplyAdapterListener):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var CONTENT=0
    private val FOOT=1

    interface AutoReplyAdapterListener {
        fun autoReplyEdit()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType==FOOT) {
            val view=LayoutInflater.from(parent.context).inflate(R.layout.adapter_autoapply_edit, parent, false)
            return AutoReplyAddViewHolder(view)
        }
        else {
            val view=LayoutInflater.from(parent.context).inflate(R.layout.adapter_autoapply, parent, false)
            return AutoReplyViewHolder(view)
        }
    }

    override fun getItemCount(): Int = beans.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder.itemViewType==FOOT) {
            holder.itemView.findViewById<TextView>(R.id.tv_autoapply_edit).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener.autoReplyEdit()
                }
            })
        }
        else {
            val tv_autoapply=holder.itemView.findViewById<TextView>(R.id.tv_autoapply)
            tv_autoapply.setText(beans[holder.layoutPosition] as String)
            tv_autoapply.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    RxBus.getDefault().post(ObserveResponse(beans[holder.layoutPosition], ObserveResponseType.AutoReply))
                }
            })
        }
    }

    override fun getItemViewType(position: Int): Int {
        if(beans[position] is Int) {
            return FOOT
        }
        else {
            return CONTENT
        }
    }

    class AutoReplyViewHolder(itemView: View):RecyclerView.ViewHolder(itemView)

    class AutoReplyAddViewHolder(itemView: View):RecyclerView.ViewHolder(itemView)
}
