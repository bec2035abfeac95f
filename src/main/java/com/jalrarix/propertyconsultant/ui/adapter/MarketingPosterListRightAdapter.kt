/*
 * Lists poster images from PosterBean entries in a RecyclerView and hands the tapped bean to the
 * choiceBean callback; the adapter keeps no selection state of its own.
 */
package com.jalrarix.propertyconsultant.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.MarketingPosterResponse
import com.lanberen.imagelibrary.commonutils.Utils

import java.util.ArrayList

class MarketingPosterListRightAdapter(val beans:ArrayList<MarketingPosterResponse.PosterBean>,
                                      val choiceBean:(bean:MarketingPosterResponse.PosterBean)->Unit):
        RecyclerView.Adapter<MarketingPosterListRightAdapter.MarketingPosterListRightViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketingPosterListRightViewHolder {
        return MarketingPosterListRightViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_marketingposterlist_right, parent, false))
    }

    override fun getItemCount()=beans.size

    override fun onBindViewHolder(holder: MarketingPosterListRightViewHolder, position: Int) {
        holder.view.setOnClickListener {
            // The bean is looked up by layoutPosition at click time, so the callback receives the
            // item the row currently shows.
            choiceBean(beans[holder.layoutPosition])
        }
        // Each poster image is loaded through Utils.loadFresco at a size of 125dp wide and 200dp
        // tall.
        Utils.loadFresco(beans[holder.layoutPosition].image, SizeUtils.dp2px(125f), SizeUtils.dp2px(200f), holder.view.findViewById<SimpleDraweeView>(R.id.iv_poster))
    }

    class MarketingPosterListRightViewHolder(val view:View):RecyclerView.ViewHolder(view)
}
