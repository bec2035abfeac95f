/*
 * Shows a project detail list in which a Tab2TopResponse entry becomes a top section and every
 * other entry becomes a timeline item read as ProjectNewsResponse.ListBean. getItemViewType maps
 * entries to 0 or 1. onCreateViewHolder inflates the matching layout, and onBindViewHolder uses
 * holder.itemViewType to decide which views to fill. updateShowProjectList changes the flag on the
 * first entry only, and the owner must notify the adapter afterwards for the top section to be
 * redrawn.
 */
package com.jalrarix.propertyconsultant.ui.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.TimeUtils
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.ProjectNewsResponse
import com.jalrarix.propertyconsultant.bean.Tab2TopResponse

import java.util.ArrayList

/**
 * beans holds the optional top entry followed by news items. Any entry that is not a
 * Tab2TopResponse must be a ListBean, or the cast in onBindViewHolder fails.
 */
class HouseDetail2Adapter(val beans: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).
                    inflate(R.layout.adapter_housedetail2fragment_1, parent, false)
                return HouseDetail2ViewHolder1(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).
                    inflate(R.layout.adapter_housedetail2fragment_2, parent, false)
                return HouseDetail2ViewHolder2(view)
            }
            else -> {
                // Only 0 and 1 are produced by getItemViewType.
                throw Exception("unknown viewType")
            }
        }
    }

    override fun getItemCount(): Int = beans.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                // GONE removes the project list from the layout entirely, so it takes no space
                // while the flag is false.
                holder.itemView.findViewById<LinearLayout>(R.id.layout_housedetail_projectlist).visibility =
                    if ((beans[position] as Tab2TopResponse).isShowProjectList)View.VISIBLE else View.GONE
            }
            // For example, a dateline of 1600000000 becomes "1600000000000" and then that many
            // milliseconds, which is formatted as yyyy.MM.dd.
            1 -> {
                // dateline is in seconds; append "000" to get milliseconds
                holder.itemView.findViewById<TextView>(R.id.tv_housedetail_project_timeline_time).text =
                        TimeUtils.millis2String(((beans[holder.layoutPosition] as ProjectNewsResponse.ListBean).dateline.toString() + "000").toLong(), "yyyy.MM.dd")
                // The same trimmed HTML content is parsed into styled text and set on both the
                // hidden content view and the visible content view.
                holder.itemView.findViewById<TextView>(R.id.tv_housedetail_project_timeline_hidecontent).text =
                        Html.fromHtml((beans[holder.layoutPosition] as ProjectNewsResponse.ListBean).content.trim())
                holder.itemView.findViewById<TextView>(R.id.tv_housedetail_project_timeline_content).text =
                        Html.fromHtml((beans[holder.layoutPosition] as ProjectNewsResponse.ListBean).content.trim())
            }
        }
    }

    /**
     * Any entry that is not a Tab2TopResponse is treated as a timeline item.
     */
    override fun getItemViewType(position: Int): Int {
        if (beans[position] is Tab2TopResponse) {
            return 0
        } else {
            return 1
        }
    }

    class HouseDetail2ViewHolder1(val view: View) : RecyclerView.ViewHolder(view) {

    }

    class HouseDetail2ViewHolder2(val view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * Does nothing when the list is empty or the first entry is not a Tab2TopResponse. It does not
     * call any notify method itself.
     */
    fun updateShowProjectList(isShow: Boolean) {
        if (beans.size > 0 && beans[0] is Tab2TopResponse) {
            (beans[0] as Tab2TopResponse).isShowProjectList = isShow
        }
    }
}
