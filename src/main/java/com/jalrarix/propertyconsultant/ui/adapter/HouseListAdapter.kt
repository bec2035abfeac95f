/*
 * Shows a list of houses in a RecyclerView, filling each row of one layout from the matching
 * HouseDetailResponse in beans. onBindViewHolder writes the image, name, district and price into
 * the row. It builds up to three tag labels in code and attaches a click handler that opens the
 * house detail screen for that item. Rows are recycled, so every bind resets tag visibility and
 * tag children instead of relying on what the view held before.
 */
package com.jalrarix.propertyconsultant.ui.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.HouseDetailResponse
import com.jalrarix.propertyconsultant.ui.activity.house.HouseDetailActivity
import com.lanberen.imagelibrary.commonutils.Utils
import kotlinx.android.synthetic.main.adapter_houselist.view.*

import java.util.ArrayList

class HouseListAdapter(val beans:ArrayList<HouseDetailResponse>):RecyclerView.Adapter<HouseListAdapter.HouseListViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HouseListViewHolder {
        return HouseListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_houselist, parent, false))
    }

    override fun getItemCount()=beans.size

    override fun onBindViewHolder(holder: HouseListViewHolder, position: Int) {
        // The thumbnail is requested at full screen width and 167dp tall. Each bind reads the item
        // by layoutPosition rather than by the position argument.
        Utils.loadFresco(beans[holder.layoutPosition].lp_thumb, ScreenUtils.getScreenWidth(), SizeUtils.dp2px(167f), holder.view.findViewById<SimpleDraweeView>(R.id.iv_adapter_houselist))
        holder.view.findViewById<TextView>(R.id.tv_adapter_houselist_name).text=beans[holder.layoutPosition].lp_name
        holder.view.findViewById<TextView>(R.id.tv_adapter_houselist_dist).text=beans[holder.layoutPosition].lp_dist_name.toString()
        holder.view.findViewById<TextView>(R.id.tv_adapter_houselist_price).text=beans[holder.layoutPosition].lp_price_info

        holder.view.setOnClickListener {
            // layoutPosition is read when the click happens, so the detail screen opened is for
            // the item the row shows at that moment.
            HouseDetailActivity.jumpToHouseDetail(holder.view.context, beans[holder.layoutPosition].lp_id.toInt(), beans[holder.layoutPosition].channel)
        }

        if (beans[holder.layoutPosition].lp_tag_name.size==0) {
            holder.view.layout_adapter_houselist_tag.visibility=View.GONE
        } else {
            // a recycled view may have been hidden for an item without tags
            holder.view.layout_adapter_houselist_tag.visibility=View.VISIBLE
            // Clears tag views left from an earlier bind of this recycled row; without it, tags
            // from different items would pile up in one row.
            holder.view.layout_adapter_houselist_tag.removeAllViews()
            // at most three tags are shown
            val count=if(beans[holder.layoutPosition].lp_tag_name.size<=3) beans[holder.layoutPosition].lp_tag_name.size else 3
            // With five tags, count is 3 and only indices 0 to 2 are added; with two tags, both
            // are added.
            for(index in 0 until count) {
                // Each tag gets its own layout params with a 13dp right margin, which spaces it
                // from the next tag in the row.
                val layoutPramars=LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutPramars.setMargins(0, 0, SizeUtils.dp2px(13f), 0)
                val tv=TextView(holder.view.context)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                tv.text=beans[holder.layoutPosition].lp_tag_name[index]
                tv.setPadding(SizeUtils.dp2px(3f), SizeUtils.dp2px(1f), SizeUtils.dp2px(3f), SizeUtils.dp2px(1f))
                tv.setTextColor(Color.parseColor("#229AFF"))
                tv.setBackgroundResource(R.drawable.shape_blue_tag)
                holder.view.layout_adapter_houselist_tag.addView(tv, layoutPramars)
            }
        }
    }

    class HouseListViewHolder(val view:View):RecyclerView.ViewHolder(view)
}
