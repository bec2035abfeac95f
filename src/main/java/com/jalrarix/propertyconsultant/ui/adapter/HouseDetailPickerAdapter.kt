/*
 * Shows house pictures, loading each one through Fresco at a fixed target size and showing a VR
 * icon on pictures marked as VR. A tap on a row is passed to the OnItemClickListener given at
 * construction, together with that row's PicBean.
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

import java.util.ArrayList

class HouseDetailPickerAdapter(val beans: ArrayList<HouseDetailResponse.PicBean>, val impl: OnItemClickListener) :
    RecyclerView.Adapter<HouseDetailPickerAdapter.HouseDetailPickerViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HouseDetailPickerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_housedetail_picker, parent, false)
        return HouseDetailPickerViewHolder(view)
    }

    override fun getItemCount(): Int = beans.size

    override fun onBindViewHolder(holder: HouseDetailPickerViewHolder, position: Int) {
        // The target size of 320 by 165 dp is converted to pixels for the current screen density
        // before loading.
        OtherUtils.loadFresco(beans[position].imageUrl,
            SizeUtils.dp2px(320f), SizeUtils.dp2px(165f), holder.view.findViewById<SimpleDraweeView>(R.id.iv_housedetail_picker))
        // isVR is compared as a string. Exactly "0" hides the icon, and any other value shows it.
        holder.view.findViewById<ImageView>(R.id.iv_housedetail_vr).visibility =
                if (beans[position].isVR == "0") View.GONE else View.VISIBLE
        // A new listener is set on every bind, so a recycled view reports the entry it was most
        // recently bound to.
        holder.view.setOnClickListener {
            impl.onItemClick(beans[position])
        }
    }

    class HouseDetailPickerViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * Implemented by the owner to react to a picture being tapped.
     */
    interface OnItemClickListener {
        fun onItemClick(item: HouseDetailResponse.PicBean)
    }
}
