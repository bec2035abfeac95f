/*
 * Drives a selectable list of poster categories, with each row showing the value of an
 * AllTypeBean. The row whose position equals choice is drawn in the primary color with its marker
 * view shown, and every other row is grey with the marker gone. A click reports the row index
 * through choiceValue, stores it as choice and rebinds every row.
 */
package com.jalrarix.propertyconsultant.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.MarketingPosterResponse

import java.util.ArrayList

class MarketingPosterListLeftAdapter(val beans:ArrayList<MarketingPosterResponse.AllTypeBean>,
                                     val choiceValue:(index:Int)->Unit):
        RecyclerView.Adapter<MarketingPosterListLeftAdapter.MarketingPosterListLeftViewHolder>(){
    /**
     * Index of the highlighted row; starting at 0 means the first row is highlighted before any
     * click.
     */
    private var choice=0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketingPosterListLeftViewHolder {
        return MarketingPosterListLeftViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_marketingposterlist_left, parent, false))
    }

    override fun getItemCount()=beans.size

    override fun onBindViewHolder(holder: MarketingPosterListLeftViewHolder, position: Int) {
        holder.view.setOnClickListener {
            choiceValue(holder.layoutPosition)
            choice=holder.layoutPosition
            // Rebinding all rows is what turns the previously chosen row back to grey.
            notifyDataSetChanged()
        }
        holder.view.findViewById<TextView>(R.id.tv_marketingposter_left).setTextColor(if(choice==holder.layoutPosition) ContextCompat.getColor(holder.view.context, R.color.colorPrimary)
        else Color.parseColor("#999999") )
        holder.view.findViewById<View>(R.id.view_marketingposter).visibility=if(choice==holder.layoutPosition) View.VISIBLE else View.GONE
        holder.view.findViewById<TextView>(R.id.tv_marketingposter_left).text=beans[holder.layoutPosition].value
    }

    class MarketingPosterListLeftViewHolder(val view:View): RecyclerView.ViewHolder(view)
}
