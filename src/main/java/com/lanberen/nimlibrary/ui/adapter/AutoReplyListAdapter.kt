package com.lanberen.nimlibrary.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.lanberen.nimlibrary.bean.AutoReplyResponse
import com.lanberen.nimlibrary.ui.activity.AutoReplyEditActivity
import com.lanberen.nimuilibrary.R

class AutoReplyListAdapter(private val beans: List<AutoReplyResponse>, private val listener: DeleteAutoReplyListener):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.adapter_autoapply, parent, false)
        return AutoReplyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val iv_autoapply_canedit=holder.itemView.findViewById<ImageView>(R.id.iv_autoapply_canedit)
        val tv_autoapply=holder.itemView.findViewById<TextView>(R.id.tv_autoapply)
        tv_autoapply.setText(beans[position].reply)
        tv_autoapply.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                if(beans[holder.layoutPosition].is_system==1) {
                    return
                }
                var intent=Intent(holder.itemView.context, AutoReplyEditActivity::class.java)
                intent.putExtra("AutoReplyResponse", beans[holder.layoutPosition])
                holder.itemView.context.startActivity(intent)
            }
        })
        if(beans[position].is_system==1) {
            iv_autoapply_canedit.setImageResource(R.mipmap.ic_lock)
        }
        else {
            iv_autoapply_canedit.setImageResource(R.mipmap.ic_autoreply_arror_right)
        }
        tv_autoapply.setOnLongClickListener(object :View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                if(beans[holder.layoutPosition].is_system==1) {
                    return true
                }

                val dialog=AlertDialog.Builder(holder.itemView.context)
                dialog.setMessage("您确定要删除该快捷语吗？")
                dialog.setPositiveButton("删除") { _, _ ->
                    listener.delete(beans[holder.layoutPosition].id.toString())
                }
                dialog.setNegativeButton("取消") { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                dialog.show()

                return true
            }
        })
    }

    class AutoReplyViewHolder(itemView: View):RecyclerView.ViewHolder(itemView)

    interface DeleteAutoReplyListener {
        fun delete(replyId: String)
    }
}
