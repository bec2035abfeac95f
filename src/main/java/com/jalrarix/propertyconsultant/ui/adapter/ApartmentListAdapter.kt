/*
 * Binds apartment-layout pictures to rows of adapter_apartmentlist: a thumbnail with a VR badge, a
 * room/hall/bath label, a price, an area and a description. Every field is read through
 * holder.layoutPosition rather than the position argument. A tap opens ApartmentDetailActivity
 * with the row's lp_id and pic_id and the channel the adapter was built with. The list and channel
 * are fixed when the adapter is created.
 */
package com.jalrarix.propertyconsultant.ui.adapter

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.MainHousePicResponse
import com.jalrarix.propertyconsultant.ui.activity.house.ApartmentDetailActivity
import com.lanberen.imagelibrary.commonutils.Utils

class ApartmentListAdapter(val beans: ArrayList<MainHousePicResponse>, val channel: String) : RecyclerView.Adapter<ApartmentListAdapter.ApartmentListViewHolder>() {
    class ApartmentListViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApartmentListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_apartmentlist, parent, false)
        return ApartmentListViewHolder(view)
    }

    override fun getItemCount(): Int = beans.size

    override fun onBindViewHolder(holder: ApartmentListViewHolder, position: Int) {
        val image = holder.itemView.findViewById<SimpleDraweeView>(R.id.iv_apartmentlist)
        // The thumbnail is requested as a 90×90 dp square, converted to pixels.
        Utils.loadFresco(beans[holder.layoutPosition].img_src, SizeUtils.dp2px(90f), SizeUtils.dp2px(90f), image)

        val vrView = holder.itemView.findViewById<ImageView>(R.id.iv_apartmentlist_vr)
        // The rule is the reverse of the detail picker: here only "1" shows the badge, and any
        // other value, including empty, hides it.
        vrView.visibility = if (beans[holder.layoutPosition].isVR == "1") View.VISIBLE else View.GONE

        val typeView = holder.itemView.findViewById<TextView>(R.id.tv_apartmentlist_type)
        // Picture type code to room-count label
        var typeLabel = ""
        // Type codes not listed leave typeLabel empty, so the label starts at the hall count; code 9
        // with 1 hall and 1 bath gives "2室1厅1卫". A pic_type that is not an integer throws here.
        when (beans[holder.layoutPosition].pic_type.toInt()) {
            8 -> {
                typeLabel = "1室"
            }
            9 -> {
                typeLabel = "2室"
            }
            10 -> {
                typeLabel = "3室"
            }
            11 -> {
                typeLabel = "4室"
            }
            21 -> {
                typeLabel = "5室"
            }
            22 -> {
                typeLabel = "6室"
            }
            12 -> {
                typeLabel = "其它"
            }
            31 -> {
                typeLabel = "楼层图"
            }
        }
        // The hall and bath counts are inserted verbatim, so empty values produce labels such as
        // "2室厅卫".
        typeView.text = "${typeLabel}${beans[holder.layoutPosition].pic_ting}厅${beans[holder.layoutPosition].pic_wei}卫"

        val priceView = holder.itemView.findViewById<TextView>(R.id.tv_apartmentlist_price)
        // A non-empty, non-zero price such as "350" becomes "350万元/套". The number is drawn in red
        // at 16sp and the unit at 11sp. An empty price, or one that parses to 0, clears the text
        // so that no bare unit is shown.
        try {
            if (!TextUtils.isEmpty(beans[holder.layoutPosition].totalprice!!) && beans[holder.layoutPosition].totalprice!!.toFloat() != 0.0f) {
                priceView.text = SpanUtils()
                        .append(beans[holder.layoutPosition].totalprice!!)
                        .setForegroundColor(Color.parseColor("#D70000"))
                        .setFontSize(16, true)
                        .append("万元/套")
                        .setFontSize(11, true)
                        .create()
            } else {
                priceView.text = ""
            }
        } catch (e: Exception) {
            // A price that is not a number is shown as it is
            priceView.text = SpanUtils()
                    .append(beans[holder.layoutPosition].totalprice!!)
                    .setForegroundColor(Color.parseColor("#D70000"))
                    .setFontSize(16, true)
                    .append("万元/套")
                    .setFontSize(11, true)
                    .create()
        }

        val areaView = holder.itemView.findViewById<TextView>(R.id.tv_apartmentlist_area)
        // An empty or zero area hides the view, but the text below is still set. An area that is
        // not numeric is shown as it is.
        areaView.visibility = if (TextUtils.isEmpty(beans[holder.layoutPosition].pic_area) || beans[holder.layoutPosition].pic_area.toFloatOrNull() == 0.0f) View.GONE else View.VISIBLE
        // With an area of "85" the text is "85㎡", and the view stays visible.
        areaView.text = "${beans[holder.layoutPosition].pic_area}㎡"

        val titleView = holder.itemView.findViewById<TextView>(R.id.tv_apartmentlist_title)
        titleView.text = beans[holder.layoutPosition].lp_desc

        // lp_id and pic_id are converted to Int when the row is tapped, not when it is bound, so
        // the extras come from the item at the holder's position at that moment.
        holder.itemView.setOnClickListener {
            holder.itemView.context.startActivity(Intent(holder.itemView.context, ApartmentDetailActivity::class.java)
                    .putExtra("lp_id", beans[holder.layoutPosition].lp_id.toInt())
                    .putExtra("pic_id", beans[holder.layoutPosition].pic_id.toInt())
                    .putExtra("channel", channel)
            )
        }
    }
}
