/*
 * Shows house listings in rows of bar_house_info: a thumbnail, the name, a location line and the
 * price text. A tap hands the tapped HouseListResponse to the choice lambda, so the caller decides
 * what selecting a house means. Rows read their item through holder.layoutPosition, both when
 * binding and when handling the click.
 */
package com.jalrarix.propertyconsultant.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.HouseListResponse
import com.lanberen.imagelibrary.commonutils.Utils

class CertificationHouseListAdapter(val beans: List<HouseListResponse>, val choice: (HouseListResponse) -> Unit) : RecyclerView.Adapter<CertificationHouseListAdapter.IndexHouseViewHolder>() {
    class IndexHouseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexHouseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bar_house_info, parent, false)
        return IndexHouseViewHolder(view)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: IndexHouseViewHolder, position: Int) {
        val imageView = holder.itemView.findViewById<SimpleDraweeView>(R.id.iv_image)
        // The thumbnail is requested at 112×80 dp, converted to pixels.
        Utils.loadFresco(beans[holder.layoutPosition].lp_thumb, SizeUtils.dp2px(112f), SizeUtils.dp2px(80f), imageView)
        val titleView = holder.itemView.findViewById<TextView>(R.id.tv_house_title)
        titleView.text = beans[holder.layoutPosition].lp_name
        val locationView = holder.itemView.findViewById<TextView>(R.id.tv_house_location)
        // The location joins lp_block_name and lp_dist_name with a single space, for example
        // "BlockA DistB". If only one of them is non-empty, it is shown alone with no extra space.
        // If both are empty, the text is cleared.
        locationView.text = if (TextUtils.isEmpty(beans[holder.layoutPosition].lp_block_name) && TextUtils.isEmpty(beans[holder.layoutPosition].lp_dist_name)) {
            ""
        } else {
            if (TextUtils.isEmpty(beans[holder.layoutPosition].lp_block_name)) {
                beans[holder.layoutPosition].lp_dist_name
            } else {
                if (TextUtils.isEmpty(beans[holder.layoutPosition].lp_dist_name)) {
                    beans[holder.layoutPosition].lp_block_name
                } else {
                    "${beans[holder.layoutPosition].lp_block_name} ${beans[holder.layoutPosition].lp_dist_name}"
                }
            }
        }
        val priceView = holder.itemView.findViewById<TextView>(R.id.tv_house_price)
        // lp_price_info is shown exactly as received, with no formatting or zero check, unlike the
        // apartment list.
        priceView.text = beans[holder.layoutPosition].lp_price_info

        holder.itemView.setOnClickListener {
            // The list item itself is passed to the lambda, not a copy or an index.
            choice(beans[holder.layoutPosition])
        }
    }
}
