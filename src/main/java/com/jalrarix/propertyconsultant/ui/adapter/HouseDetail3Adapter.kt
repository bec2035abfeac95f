/*
 * Fills the project-info card of a house detail screen from ProjectDetailResponse items. One row
 * is inflated per item, and each bind writes the selling points, the labelled facts, the HTML
 * traffic and surroundings text, and a horizontal strip of floor-plan cards. Empty fields are
 * either hidden or replaced by "待定". Every click handler reads the item or its own card bean when
 * tapped and opens SellPointActivity, ProjectDetailActivity, ApartmentDetailActivity or
 * ApartmentListActivity.
 */
package com.jalrarix.propertyconsultant.ui.adapter

import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.ProjectDetailResponse
import com.jalrarix.propertyconsultant.ui.activity.house.ApartmentDetailActivity
import com.jalrarix.propertyconsultant.ui.activity.house.ApartmentListActivity
import com.jalrarix.propertyconsultant.ui.activity.house.ProjectDetailActivity
import com.jalrarix.propertyconsultant.ui.activity.house.SellPointActivity
import com.lanberen.imagelibrary.commonutils.Utils

import java.util.ArrayList

/**
 * The row count comes from beans. The adapter-level lp_id is sent only by the "more floor plans"
 * link, while channel goes to both apartment screens.
 */
class HouseDetail3Adapter(val beans: ArrayList<ProjectDetailResponse>, val lp_id: Int, val channel: String) : RecyclerView.Adapter<HouseDetail3Adapter.HouseDetail3ViewHolder>() {
    /**
     * Has no cached child views, so onBindViewHolder looks up every widget with findViewById on
     * each bind.
     */
    class HouseDetail3ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HouseDetail3ViewHolder {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while keeping
        // the parent's layout params.
        return HouseDetail3ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_housedetail3fragment, parent, false))
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    /**
     * Reads the item through holder.layoutPosition rather than the position argument. The click
     * lambdas use the same index, so it is resolved again at tap time.
     */
    override fun onBindViewHolder(holder: HouseDetail3ViewHolder, position: Int) {
        //项目亮点
        holder.itemView.findViewById<LinearLayout>(R.id.layout_root_housedetail_projectinfo_sellpoint).visibility = if (TextUtils.isEmpty(beans[holder.layoutPosition].sell_point)) View.GONE else View.VISIBLE
        val tv_housedetail_projectinfo_sellpoint = holder.itemView.findViewById<TextView>(R.id.tv_housedetail_projectinfo_sellpoint)
        val tv_housedetail_projectinfo_sellpoint_more = holder.itemView.findViewById<TextView>(R.id.tv_housedetail_projectinfo_sellpoint_more)
        // Line count is only known after layout, so a one-shot pre-draw listener checks it before
        // the first frame and then unregisters itself.
        if (tv_housedetail_projectinfo_sellpoint != null) {
            val viewTreeObserver = tv_housedetail_projectinfo_sellpoint.viewTreeObserver
            viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    tv_housedetail_projectinfo_sellpoint.viewTreeObserver.removeOnPreDrawListener(this)
                    // With more than 6 lines, the text is clamped to 6 and the "more" link
                    // appears. Otherwise the link stays hidden.
                    if (tv_housedetail_projectinfo_sellpoint.lineCount > 6) {
                        tv_housedetail_projectinfo_sellpoint.maxLines = 6//设置最大行数
                        tv_housedetail_projectinfo_sellpoint_more.visibility = View.VISIBLE
                    } else {
                        tv_housedetail_projectinfo_sellpoint_more.visibility = View.GONE
                    }
                    return true
                }
            })
        }
        // The text is set after the listener is registered and before drawing, so the pre-draw
        // check measures this item's text.
        tv_housedetail_projectinfo_sellpoint.text = beans[holder.layoutPosition].sell_point

        // Opens SellPointActivity with the full, unclamped text under the "sellpoint" extra.
        tv_housedetail_projectinfo_sellpoint_more.setOnClickListener {
            val intent = Intent(holder.itemView.context, SellPointActivity::class.java)
            intent.putExtra("sellpoint", beans[holder.layoutPosition].sell_point)
            holder.itemView.context.startActivity(intent)
        }

        val tv_housedetail_projectinfo_type = holder.itemView.findViewById<TextView>(R.id.tv_housedetail_projectinfo_type)
        // Built as two spans, a grey label followed by a darker value. An empty lp_channel shows
        // "待定" in the value colour.
        var spannableString = SpanUtils().append("物业类型：").setForegroundColor(Color.parseColor("#888888")).append(if (beans[holder.layoutPosition].lp_channel.isEmpty()) "待定" else beans[holder.layoutPosition].lp_channel).setForegroundColor(Color.parseColor("#121212")).create()
        tv_housedetail_projectinfo_type.text = spannableString
        val tv_housedetail_projectinfo_property = holder.itemView.findViewById<TextView>(R.id.tv_housedetail_projectinfo_property)
        tv_housedetail_projectinfo_property.text = if (beans[holder.layoutPosition].lp_property.isEmpty()) "待定" else beans[holder.layoutPosition].lp_property
        val tv_housedetail_projectinfo_decorate = holder.itemView.findViewById<TextView>(R.id.tv_housedetail_projectinfo_decorate)
        tv_housedetail_projectinfo_decorate.text = if (beans[holder.layoutPosition].lp_decorate.isEmpty()) "待定" else beans[holder.layoutPosition].lp_decorate
        val tv_housedetail_projectinfo_yznums = holder.itemView.findViewById<TextView>(R.id.tv_housedetail_projectinfo_yznums)
        // Both an empty value and "0" show "待定". Any other value gets a "户" suffix, so "1200"
        // becomes "1200户".
        spannableString = SpanUtils().append("总户数：").setForegroundColor(Color.parseColor("#888888")).append((if (beans[holder.layoutPosition].lp_yznums.isEmpty()) "待定" else if (beans[holder.layoutPosition].lp_yznums == "0") "待定" else beans[holder.layoutPosition].lp_yznums + "户")).setForegroundColor(Color.parseColor("#121212")).create()
        tv_housedetail_projectinfo_yznums.text = spannableString
        val tv_housedetail_projectinfo_chwinfo = holder.itemView.findViewById<TextView>(R.id.tv_housedetail_projectinfo_chwinfo)
        tv_housedetail_projectinfo_chwinfo.text = if (beans[holder.layoutPosition].lp_chwinfo.isEmpty()) "待定" else beans[holder.layoutPosition].lp_chwinfo
        val tv_housedetail_projectinfo_kfs = holder.itemView.findViewById<TextView>(R.id.tv_housedetail_projectinfo_kfs)
        tv_housedetail_projectinfo_kfs.text = if (beans[holder.layoutPosition].lp_kfs.isEmpty()) "待定" else beans[holder.layoutPosition].lp_kfs
        // The traffic and surroundings blocks are hidden when their text is empty. Otherwise the
        // text is parsed as HTML markup before display.
        holder.itemView.findViewById<LinearLayout>(R.id.layout_root_housedetail_projectinfo_traffic).visibility = if (beans[holder.layoutPosition].lp_traffic.isEmpty()) View.GONE else View.VISIBLE
        val tv_housedetail_projectinfo_traffic = holder.itemView.findViewById<TextView>(R.id.tv_housedetail_projectinfo_traffic)
        tv_housedetail_projectinfo_traffic.text = Html.fromHtml(beans[holder.layoutPosition].lp_traffic)
        holder.itemView.findViewById<LinearLayout>(R.id.layout_root_housedetail_projectinfo_around).visibility = if (beans[holder.layoutPosition].lp_around.isEmpty()) View.GONE else View.VISIBLE
        val tv_housedetail_projectinfo_around = holder.itemView.findViewById<TextView>(R.id.tv_housedetail_projectinfo_around)
        tv_housedetail_projectinfo_around.text = Html.fromHtml(beans[holder.layoutPosition].lp_around)
        val tv_housedetail_projectinfo_more = holder.itemView.findViewById<TextView>(R.id.tv_housedetail_projectinfo_more)
        tv_housedetail_projectinfo_more.setOnClickListener {
            val intent = Intent(holder.itemView.context, ProjectDetailActivity::class.java)
            // Passes the whole response object to ProjectDetailActivity under the "ProjectDetail"
            // key.
            intent.putExtra("ProjectDetail", beans[holder.layoutPosition])
            holder.itemView.context.startActivity(intent)
        }
        val layout_root_housedetail_projectinfo_house = holder.itemView.findViewById<LinearLayout>(R.id.layout_root_housedetail_projectinfo_house)
        // A null or empty house list hides the whole floor-plan section, and none of its cards or
        // links are set up.
        if (beans[holder.layoutPosition].house == null || beans[holder.layoutPosition].house.size == 0)
            layout_root_housedetail_projectinfo_house.visibility = View.GONE
        else {
            layout_root_housedetail_projectinfo_house.visibility = View.VISIBLE
            val tv_housedetail_projectinfo_house = holder.itemView.findViewById<LinearLayout>(R.id.tv_housedetail_projectinfo_house)
            // A rebound holder drops the cards of its earlier bind.
            tv_housedetail_projectinfo_house.removeAllViews()
            for (bean in beans[holder.layoutPosition].house) {
                // Each card gets wrap-content size and a 13dp right margin, which spaces the cards
                // in the strip.
                var layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(0, 0, SizeUtils.dp2px(13f), 0)
                // Inflated with no parent, so the card's size and margin come only from the params
                // passed to addView.
                var view = LayoutInflater.from(holder.itemView.context).inflate(R.layout.adapter_housedetail3fragment_housetype, null, false)
                val iv_housedetail3_housetype = view.findViewById<SimpleDraweeView>(R.id.iv_housedetail3_housetype)
                // Passes 119dp as both size arguments, together with the card's image URL.
                Utils.loadFresco(bean.img_src, SizeUtils.dp2px(119f), SizeUtils.dp2px(119f) ,iv_housedetail3_housetype)
                val iv_housedetail3_isvr = view.findViewById<ImageView>(R.id.iv_housedetail3_isvr)
                // The VR badge shows only when getIsVR() returns exactly "1".
                iv_housedetail3_isvr.visibility = if (bean.getIsVR() == "1") View.VISIBLE else View.GONE
                tv_housedetail_projectinfo_house.addView(view, layoutParams)
                val tv_housedetail3_housetype_title = view.findViewById<TextView>(R.id.tv_housedetail3_housetype_title)
                // Maps pic_type codes to a room label, for example 10 gives "3室". Codes not listed
                // give an empty label.
                val pic_type = when (bean.pic_type.toInt()) {
                    8 -> "1室"
                    9 -> "2室"
                    10 -> "3室"
                    11 -> "4室"
                    12 -> "其它"
                    21 -> "5室"
                    22 -> "6室"
                    31 -> "楼层图"
                    else -> ""
                }
                // With pic_type 9, pic_ting "2" and pic_wei "1", the title reads "2室2厅1卫". An
                // unlisted code leaves only "2厅1卫".
                tv_housedetail3_housetype_title.text = "" + pic_type + bean.pic_ting + "厅" + bean.pic_wei + "卫"
                val tv_housedetail3_housetype_area = view.findViewById<TextView>(R.id.tv_housedetail3_housetype_area)
                // An empty area or one of zero hides the field. "89.5" is shown as "89.5㎡", and an
                // area that is not numeric as it is.
                tv_housedetail3_housetype_area.visibility = if (TextUtils.isEmpty(bean.pic_area) || bean.pic_area.toFloatOrNull() == 0.0f) View.GONE else View.VISIBLE
                tv_housedetail3_housetype_area.text = bean.pic_area + "㎡"
                val tv_housedetail3_housetype_price = view.findViewById<TextView>(R.id.tv_housedetail3_housetype_price)
                // An empty or zero price leaves the text blank. "350" becomes "350万元/套", with the
                // suffix set to 11dp. A price that toFloat cannot parse, such as "abc", throws,
                // and the catch shows the raw string.
                try {
                    if (TextUtils.isEmpty(bean.totalprice) || bean.totalprice.toFloat() == 0.0f) {
                        tv_housedetail3_housetype_price.text = ""
                    } else
                        tv_housedetail3_housetype_price.text = SpanUtils().append(bean.totalprice).append("万元/套").setFontSize(11, true).create()
                } catch (e: Exception) {
                    tv_housedetail3_housetype_price.text = bean.totalprice
                }
                // Each card captures its own bean, so a tap opens ApartmentDetailActivity for that
                // floor plan. The bean's own lp_id and pic_id are sent as ints.
                view.setOnClickListener {
                    val intent = Intent(holder.itemView.context, ApartmentDetailActivity::class.java)
                    intent.putExtra("lp_id", bean.lp_id.toInt())
                    intent.putExtra("pic_id", bean.pic_id.toInt())
                    intent.putExtra("channel", channel)
                    holder.itemView.context.startActivity(intent)
                }
            }
            val tv_housedetail_projectinfo_house_more = holder.itemView.findViewById<TextView>(R.id.tv_housedetail_projectinfo_house_more)
            // Sends the adapter's lp_id rather than a card's, because the link lists every floor
            // plan of the project.
            tv_housedetail_projectinfo_house_more.setOnClickListener {
                val intent = Intent(holder.itemView.context, ApartmentListActivity::class.java)
                intent.putExtra("lp_id", lp_id)
                intent.putExtra("channel", channel)
                holder.itemView.context.startActivity(intent)
            }
        }
    }
}
