/*
 * Binds a list of house pictures to rows of adapter_apartmentdetail_picker, each showing the
 * picture and an optional VR badge. Taps are forwarded to the OnItemClickListener passed in, so
 * the caller decides what a chosen picture does. The adapter keeps no state of its own beyond the
 * list and the listener it was built with.
 */
package com.jalrarix.propertyconsultant.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.HouseDetailResponse
import com.lanberen.nimlibrary.util.OtherUtils

class ApartmentDetailAdapter(val beans: ArrayList<HouseDetailResponse.PicBean>, val impl: OnItemClickListener) : RecyclerView.Adapter<ApartmentDetailAdapter.ApartmentPickerViewHolder>() {
    class ApartmentPickerViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    interface OnItemClickListener {
        fun onItemClick(item: HouseDetailResponse.PicBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApartmentPickerViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_apartmentdetail_picker, parent, false)
        return ApartmentPickerViewHolder(view)
    }

    override fun getItemCount(): Int = beans.size

    override fun onBindViewHolder(holder: ApartmentPickerViewHolder, position: Int) {
        val picture = holder.view.findViewById<SimpleDraweeView>(R.id.iv_apartmentdetail_picker)
        // The picture is requested at 320×165 dp, which SizeUtils.dp2px turns into pixels for the
        // current screen density.
        OtherUtils.loadFresco(beans[position].imageUrl, SizeUtils.dp2px(320f), SizeUtils.dp2px(165f), picture)

        val vrView = holder.view.findViewById<ImageView>(R.id.iv_apartmentdetail_vr)
        // Only the exact string "0" hides the badge, so any other isVR value, including an empty
        // one, shows it.
        if (beans[position].isVR == "0") {
            vrView.visibility = View.GONE
        } else {
            vrView.visibility = View.VISIBLE
        }

        // The listener is rebuilt on every bind, so a recycled row always reports the item it was
        // last bound to.
        holder.view.setOnClickListener {
            impl.onItemClick(beans[position])
        }
    }
}
