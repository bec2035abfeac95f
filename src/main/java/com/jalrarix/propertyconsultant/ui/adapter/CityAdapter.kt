/*
 * Shows a city picker list in which String entries become letter headers and CityResponse entries
 * become city rows, both bound through data binding. getItemViewType chooses the row type from
 * each entry's runtime class. onCreateViewHolder inflates the layout for that type.
 * onBindViewHolder casts the entry back to the same class. City rows also receive the shared
 * presenter and show a check marker when their name matches lastChoiceCity.
 */
package com.jalrarix.propertyconsultant.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.propertyconsultant.BR
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.CityResponse
import com.jalrarix.propertyconsultant.binding.Presenter
import com.jalrarix.propertyconsultant.databinding.AdapterCityLetterBinding
import com.jalrarix.propertyconsultant.databinding.AdapterCityNameBinding

/**
 * beans is expected to hold only String and CityResponse values, in display order. When
 * lastChoiceCity is null, no row shows the choice marker.
 */
class CityAdapter(private val beans: java.util.ArrayList<Any>, private val presenter: Presenter, private val lastChoiceCity: CityResponse?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * TITLE and ITEM are the view type codes that getItemViewType returns and that both other
     * methods compare against.
     */
    private var TITLE: Int = 0
    private val ITEM = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TITLE) {
            val vd = DataBindingUtil.inflate<AdapterCityLetterBinding>(LayoutInflater.from(parent.context), R.layout.adapter_city_letter,
                parent, false)
            return CityLetterViewHolder(vd)
        } else if (viewType == ITEM) {
            val vd = DataBindingUtil.inflate<AdapterCityNameBinding>(LayoutInflater.from(parent.context), R.layout.adapter_city_name,
                parent, false)
            return CityNameViewHolder(vd)
        } else {
            // Reached for any view type other than the two codes.
            throw Exception("未知类型")
        }
    }

    override fun getItemCount(): Int = beans.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header text is the String entry upper-cased, so "b" is shown as "B".
        if (getItemViewType(position) == TITLE) {
            (holder as CityAdapter.CityLetterViewHolder).vd.setVariable(BR.cityLetter, (beans[position] as String).uppercase())
            // Binding is applied at once rather than on the next frame, so a recycled row never
            // briefly shows the previous entry's values.
            holder.vd.executePendingBindings()
        } else if (getItemViewType(position) == ITEM) {
            (holder as CityAdapter.CityNameViewHolder).vd.setVariable(BR.cityResponse, beans[position] as CityResponse)
            holder.vd.setVariable(BR.presenter, presenter)
            holder.vd.executePendingBindings()
            // Rows are matched by city_name alone, so every entry with that name gets the marker.
            // Both branches set visibility because a recycled row would otherwise keep a VISIBLE
            // marker from an earlier position.
            if (lastChoiceCity != null && lastChoiceCity.city_name == (beans[position] as CityResponse).city_name) {
                holder.vd.root.findViewById<ImageView>(R.id.iv_adapter_city_choice).visibility = View.VISIBLE
            } else {
                holder.vd.root.findViewById<ImageView>(R.id.iv_adapter_city_choice).visibility = View.INVISIBLE
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type follows the runtime class of the entry, not its position.
        if (beans[position] is String) {
            return TITLE
        } else if (beans[position] is CityResponse) {
            return ITEM
        }
        return super.getItemViewType(position)
    }

    class CityLetterViewHolder(val vd: ViewDataBinding) : RecyclerView.ViewHolder(vd.root)

    class CityNameViewHolder(val vd: ViewDataBinding) : RecyclerView.ViewHolder(vd.root)
}
