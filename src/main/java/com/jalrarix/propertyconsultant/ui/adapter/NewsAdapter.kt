/*
 * Shows news items in a RecyclerView, picking an image row or a text-only row for each item
 * depending on whether its image is empty. getItemViewType chooses the row type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in the time, picture
 * and content. The time label is visible only for items whose create_time is in timeArrayList,
 * which callers fill in. Tapping an image row opens the item's url in MyX5WebActivity.
 */
package com.jalrarix.propertyconsultant.ui.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.NewsResponse
import com.jalrarix.propertyconsultant.ui.activity.other.MyX5WebActivity
import com.lanberen.imagelibrary.commonutils.Utils
import java.util.Date

class NewsAdapter(val beans:ArrayList<NewsResponse.ListBean>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * TEXT and IMAGE are the view-type codes that getItemViewType returns and onCreateViewHolder
     * switches on, so the two values must stay different.
     */
    private val TEXT = 1
    private var IMAGE = 0

    /**
     * Holds the create_time values whose time label should be visible; the adapter only reads this
     * list, so callers add entries and then rebind.
     */
    val timeArrayList by lazy {
        ArrayList<Long>()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            IMAGE -> {
                val view= LayoutInflater.from(parent.context).inflate(R.layout.adapter_news_image, parent, false)
                NewsImageViewHolder(view)
            }
            TEXT -> {
                val view= LayoutInflater.from(parent.context).inflate(R.layout.adapter_news_text, parent, false)
                NewsTextViewHolder(view)
            }
            else -> {
                // Reached only for a type other than the two codes, which getItemViewType never
                // returns.
                throw Exception("未知viewType")
            }
        }
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_time).text=TimeUtils.date2String(Date(beans[holder.layoutPosition].create_time))
        // contains compares exact Long values, so the time shows only when an equal create_time
        // was added.
        if (timeArrayList.contains(beans[holder.layoutPosition].create_time))
            holder.itemView.findViewById<TextView>(R.id.tv_time).visibility=View.VISIBLE
        else
            holder.itemView.findViewById<TextView>(R.id.tv_time).visibility=View.GONE
        if (holder.itemViewType==IMAGE) {
            val imageView=holder.itemView.findViewById<SimpleDraweeView>(R.id.iv_news)

            val params=imageView.layoutParams
            // The image is the screen width minus 27dp of margin wide and half that high, a 2:1
            // box; for example, a 1080px screen at 3x density gives 1080-81 = 999 wide and 999/2 =
            // 499 high with integer division.
            params.width=ScreenUtils.getScreenWidth()-SizeUtils.dp2px(27f)
            params.height=(ScreenUtils.getScreenWidth()-SizeUtils.dp2px(27f))/2

            Utils.loadFresco(beans[position].image, ScreenUtils.getScreenWidth(), SizeUtils.dp2px(171f), holder.itemView.findViewById(R.id.iv_news))
            holder.itemView.findViewById<TextView>(R.id.iv_news_image_desp).text=beans[position].content
            // The listener captures position at bind time, and each rebind replaces it.
            holder.itemView.setOnClickListener {
                val intent=Intent(holder.itemView.context, MyX5WebActivity::class.java)
                intent.putExtra("url", beans[position].url)
                holder.itemView.context.startActivity(intent)
            }
        }
        else {
            holder.itemView.findViewById<TextView>(R.id.iv_news_text_desp).text=beans[position].content
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null or empty image gives a text row, since TextUtils.isEmpty treats null as empty.
        return if (TextUtils.isEmpty(beans[position].image)) {
            TEXT
        } else {
            IMAGE
        }
    }

    class NewsImageViewHolder(val view: View): RecyclerView.ViewHolder(view)
    class NewsTextViewHolder(val view: View): RecyclerView.ViewHolder(view)
}
