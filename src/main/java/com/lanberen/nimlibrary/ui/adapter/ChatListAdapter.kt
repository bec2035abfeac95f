package com.lanberen.nimlibrary.ui.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.RecyclerView

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.lanberen.nimlibrary.binding.EventImpl
import com.lanberen.nimlibrary.manager.MessageManager
import com.lanberen.nimuilibrary.R
import com.lanberen.nimuilibrary.databinding.AdapterNimchatlistBinding

import java.util.concurrent.ConcurrentHashMap

import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

class ChatListAdapter(private val beans:ArrayList<RecentContact>,
                      private val eventImpl: EventImpl,
                      private val avatarChangeMap:ConcurrentHashMap<String, String>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val remoteReadState=ConcurrentHashMap<String, String>()

    private var HEAD=0
    private val CONTENT=1

    private val clazz:Class<*>

    private var isShowRemoteReply:Boolean

    init {
        clazz=Class.forName("com.tortavel.params.NimInitParams")
        isShowRemoteReply=clazz.getField("isShowRemoteReply").get(clazz).toString().toBoolean()
    }

    var customerUIInterface:CustomerUIInterface?=null
        set(value) {
            field=value
        }

    interface CustomerUIInterface {
        fun nameChange(textView: TextView, accid: String)
        fun fromChange(textView: TextView, accid: String)
    }

    var headerViewInterface:HeaderViewInterface?=null
        set(value) {
            field=value
        }

    interface HeaderViewInterface {
        fun onCreateViewHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder
        fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType==HEAD) {
            return headerViewInterface!!.onCreateViewHolder(parent, viewType)
        }
        else {
            val vd=DataBindingUtil.inflate<AdapterNimchatlistBinding>(LayoutInflater.from(parent.context), R.layout.adapter_nimchatlist, parent, false)
            return ChatListViewHolder(vd)
        }
    }

    override fun getItemCount(): Int {
        if(headerViewInterface!=null) {
            return beans.size+1
        }
        else {
            return beans.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(getItemViewType(holder.layoutPosition)==HEAD) {
            headerViewInterface!!.onBindViewHolder(holder, position)
        }
        else if(getItemViewType(holder.layoutPosition)==CONTENT) {
            val bean:RecentContact=beans[if(headerViewInterface!=null) {
                holder.layoutPosition-1
            }
            else {
                holder.layoutPosition
            }]
            (holder as ChatListViewHolder).vd.setVariable(BR.recentContact, bean)
            holder.vd.setVariable(BR.eventImpl, eventImpl)
            holder.vd.executePendingBindings()

            customerUIInterface?.apply {
                nameChange(holder.vd.root.findViewById(R.id.tv_adapter_conversationlist_name),
                        bean.getContactId())
            }

            customerUIInterface?.apply {
                fromChange(holder.vd.root.findViewById(R.id.tv_adapter_conversationlist_from),
                        bean.getContactId())
            }

            // show/hide remote status
            if(isShowRemoteReply) {
                val tv=holder.vd.root.findViewById<TextView>(R.id.tv_adapter_conversationlist_remotestate)
                if(remoteReadState.containsKey(bean.recentMessageId)) {
                    tv.text=remoteReadState[bean.recentMessageId]
                    if(remoteReadState[bean.recentMessageId]=="[未读]  ") {
                        tv.setTextColor(Color.parseColor("#FF5C35"))
                    }
                    else {
                        tv.setTextColor(Color.parseColor("#888888"))
                    }
                    tv.visibility=View.VISIBLE
                }
                else {
                    val uuids=ArrayList<String>()
                    uuids.add(bean.recentMessageId)
                    var listMessage=MessageManager.queryMessageListByUuidBlock(uuids)
                    var info=""
                    if(listMessage!=null && listMessage.isNotEmpty()) {
                        if (listMessage[0].direct == MsgDirectionEnum.Out && listMessage[0].isRemoteRead) {
                            info = "[已读]  "
                        } else if (listMessage[0].direct == MsgDirectionEnum.Out && !listMessage[0].isRemoteRead) {
                            info = "[未读]  "
                        }
                    }
                    tv.text=info
                    if(info=="[未读]  ") {
                        tv.setTextColor(Color.parseColor("#FF5C35"))
                    }
                    else {
                        tv.setTextColor(Color.parseColor("#888888"))
                    }
                    tv.visibility=if(info.isEmpty()) {
                        View.GONE
                    }
                    else {
                        View.VISIBLE
                    }

                    remoteReadState.put(bean.recentMessageId, info)
                }
            }

            // show/hide avatar change
            if(avatarChangeMap.containsKey(bean.contactId)) {
                holder.vd.root.findViewById<TextView>(R.id.tv_adapter_conversationlist_avatarchange).text=avatarChangeMap[bean.contactId]
                holder.vd.root.findViewById<TextView>(R.id.tv_adapter_conversationlist_avatarchange).visibility=View.VISIBLE
                holder.vd.root.findViewById<ImageView>(R.id.iv_adapter_conversationlist_avatarchange).visibility=View.VISIBLE
            }
            else {
                holder.vd.root.findViewById<TextView>(R.id.tv_adapter_conversationlist_avatarchange).visibility=View.GONE
                holder.vd.root.findViewById<ImageView>(R.id.iv_adapter_conversationlist_avatarchange).visibility=View.GONE
            }

            holder.badge!!.setBadgeNumber(bean.unreadCount)
        }
    }

    override fun getItemViewType(position: Int): Int {
        if(headerViewInterface!=null) {
            if(position==0) {
                return HEAD
            }
            else {
                return CONTENT
            }
        }
        else {
            return CONTENT
        }
    }

    override fun getItemId(position: Int): Long = position.toLong()

    class ChatListViewHolder(val vd: ViewDataBinding):RecyclerView.ViewHolder(vd.root) {
        var badge:Badge?=null

        init {
            badge=QBadgeView(vd.root.context).bindTarget(vd.root.findViewById(R.id.iv_adapter_conversationlist))
            badge!!.setBadgeGravity(Gravity.END or Gravity.TOP)
            badge!!.setBadgeTextColor(0xffffffff.toInt())
            badge!!.setBadgeBackgroundColor(0xffff0000.toInt())
            badge!!.setGravityOffset(6f, 9f, true)
            badge!!.setBadgeTextSize(11f, true)
            badge!!.setBadgePadding(2f, true)
        }
    }
}
