/*
 * Shows a mixed list of call entries and message summaries in a RecyclerView, choosing each row's
 * layout from the runtime class of its element in beans. getItemViewType maps ListBean to CALL and
 * NoMessageBean to NEWS. onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills the row and wires its clicks. Deleting a call or opening messages changes
 * beans in place, redraws the whole list and calls back into IndexActivity, so the adapter needs
 * that activity as its context.
 */
package com.jalrarix.propertyconsultant.ui.adapter

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PhoneUtils
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.WorkingResponse.NoticeBean.NoCallBean.ListBean
import com.jalrarix.propertyconsultant.bean.WorkingResponse.NoticeBean.NoMessageBean
import com.jalrarix.propertyconsultant.ui.activity.IndexActivity
import com.jalrarix.propertyconsultant.ui.activity.NewsActivity
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

/**
 * The adapter itself mutates beans; the class of each element, not a separate field, decides its
 * row type.
 */
class WorkingAdapter(val beans: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private val CALL = 0
    private val NEWS = 1

    /**
     * The badge is built once when the holder is constructed and is reused on every later bind.
     */
    class WorkingCallViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var badge: Badge? = null

        init {
            // The badge is pinned to the top-right of layout_working_call, and the trailing true
            // makes offset, text size and padding dp values.
            badge = QBadgeView(view.context).bindTarget(view.findViewById(R.id.layout_working_call))
            badge!!.setBadgeGravity(Gravity.END or Gravity.TOP)
            badge!!.setBadgeTextColor(Color.WHITE)
            badge!!.setBadgeBackgroundColor(Color.RED)
            badge!!.setGravityOffset(9f, 0f, true)
            badge!!.setBadgeTextSize(11f, true)
            badge!!.setBadgePadding(2f, true)
        }
    }

    /**
     * Same badge setup as the call holder, bound to layout_working_news instead.
     */
    class WorkingNewsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var badge: Badge? = null

        init {
            badge = QBadgeView(view.context).bindTarget(view.findViewById(R.id.layout_working_news))
            badge!!.setBadgeGravity(Gravity.END or Gravity.TOP)
            badge!!.setBadgeTextColor(Color.WHITE)
            badge!!.setBadgeBackgroundColor(Color.RED)
            badge!!.setGravityOffset(9f, 0f, true)
            badge!!.setBadgeTextSize(11f, true)
            badge!!.setBadgePadding(2f, true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CALL -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_working_call, parent, false)
                WorkingCallViewHolder(view)
            }
            NEWS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_working_news, parent, false)
                WorkingNewsViewHolder(view)
            }
            else -> {
                // Reached for any viewType other than the two codes.
                throw Exception("未知viewType")
            }
        }
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // This branch looks up its element by layoutPosition, while the news branch uses
            // position.
            getItemViewType(holder.layoutPosition) == CALL -> {
                (holder as WorkingCallViewHolder).badge!!.setBadgeNumber(0)
                holder.view.findViewById<TextView>(R.id.tv_working_phone).text = (beans[holder.layoutPosition] as ListBean).callPhone
                holder.view.findViewById<TextView>(R.id.tv_working_time).text = (beans[holder.layoutPosition] as ListBean).createTime
                // The number is read when the row is tapped, so the dialer gets whatever element
                // sits at the row's current position.
                holder.view.setOnClickListener{
                    PhoneUtils.dial((beans[holder.layoutPosition] as ListBean).callPhone)
                }
                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                holder.view.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View): Boolean {
                        val instanceByChoice = ChoiceDialog.getInstanceByChoice("是否确认删除？", "是", "否")
                        instanceByChoice.setOnDialogPosListener(object : ChoiceDialog.OnDialogPos {
                            override fun onPos() {
                                ((holder.view.context) as IndexActivity).updateCallBack((beans[holder.layoutPosition] as ListBean).call_id)
                                beans.remove(beans[holder.layoutPosition])
                                // A full refresh is used because every row after the removed one
                                // moves up by one.
                                notifyDataSetChanged()
                            }
                        })
                        instanceByChoice.show((holder.view.context) as IndexActivity)
                        return true
                    }
                })
            }
            getItemViewType(holder.layoutPosition) == NEWS -> {
                (holder as WorkingNewsViewHolder).badge!!.setBadgeNumber((beans[position] as NoMessageBean).count)
                holder.view.findViewById<TextView>(R.id.tv_working_news_content).text = (beans[position] as NoMessageBean).content
                holder.view.findViewById<TextView>(R.id.tv_working_news_content).text = (beans[position] as NoMessageBean).content
                holder.view.findViewById<TextView>(R.id.iv_working_news_time).text = (beans[position] as NoMessageBean).create_time
                holder.view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        (beans[position] as NoMessageBean).count = 0
                        notifyDataSetChanged()
                        ((holder.view.context) as IndexActivity).updateWorkingNum(0)
                        holder.view.context.startActivity(Intent(holder.view.context, NewsActivity::class.java))
                    }
                })
            }
        }
    }

    /**
     * For example, beans = [ListBean, NoMessageBean] yields types [CALL, NEWS].
     */
    override fun getItemViewType(position: Int): Int {
        return if (beans[position] is ListBean) {
            CALL
        } else if (beans[position] is NoMessageBean) {
            NEWS
        } else {
            super.getItemViewType(position)
        }
    }
}
