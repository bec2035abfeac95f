/*
 * Supplies data-binding adapters that layout attributes invoke to set up RecyclerViews and to turn
 * coded customer field values into text, images, colors and visibility. Three adapters install a
 * vertical list, a horizontal list or a two-column grid layout manager, each with the same caching
 * and scrolling settings, and then attach the adapter. The rest map coded strings, such as
 * comma-separated option ids or "min,max" ranges, to Chinese labels, and some range bounds display
 * as 不限. Each method is @JvmStatic so the generated binding classes can call it as a static
 * method.
 */
package com.jalrarix.propertyconsultant.binding

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.propertyconsultant.R
import com.lanberen.nimlibrary.util.OtherUtils

object BindingAdapters {

    // 设置adapter
    @JvmStatic
    @BindingAdapter("adapter")
    fun <T : RecyclerView.ViewHolder> setAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<T>) {
        // Fixed size tells RecyclerView that adapter changes never resize the view itself, so it
        // can skip a full relayout when items are updated.
        recyclerView.setHasFixedSize(true)
        val manager = LinearLayoutManager(recyclerView.context)
        manager.isSmoothScrollbarEnabled = true
        recyclerView.setLayoutManager(manager)
        // Nested scrolling is turned off so that, inside a scrolling parent, the parent handles
        // the scroll instead of the list.
        recyclerView.isNestedScrollingEnabled = false
        // Keeps up to 20 off-screen item views bound, so scrolling back to them needs no rebind.
        recyclerView.setItemViewCacheSize(20)
        recyclerView.setAdapter(adapter)
    }

    // 设置adapter
    @JvmStatic
    @BindingAdapter("hadapter")
    fun <T : RecyclerView.ViewHolder> setHAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<T>) {
        recyclerView.setHasFixedSize(true)
        // The setup is the same as in setAdapter except that items are laid out horizontally. The
        // false argument means the layout is not reversed, so the first item sits at the start.
        val manager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL,false)
        manager.isSmoothScrollbarEnabled = true
        recyclerView.setLayoutManager(manager)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setItemViewCacheSize(20)
        recyclerView.setAdapter(adapter)
    }

    // 设置adapter
    @JvmStatic
    @BindingAdapter("gridAdapter")
    fun <T : RecyclerView.ViewHolder> setGridAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<T>) {
        recyclerView.setHasFixedSize(true)
        // Two columns: items fill each row left to right, so items 0 and 1 share the first row and
        // items 2 and 3 the second.
        val manager = GridLayoutManager(recyclerView.context,2)
        manager.isSmoothScrollbarEnabled = true
        recyclerView.setLayoutManager(manager)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setItemViewCacheSize(20)
        recyclerView.setAdapter(adapter)
    }

    @JvmStatic
    @BindingAdapter("customerHasCall")
    fun loadHasCall(layout : LinearLayout, phone: String?) {
        // Both null and "" hide the layout with GONE, so it takes no space; any other value, even
        // a string of spaces, shows it.
        layout.visibility = if(phone==null||phone.isEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("customerHasIM")
    fun loadHasIM(layout : LinearLayout, accid: String?) {
        layout.visibility = if(accid==null||accid.isEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("customerAvatarImage")
    fun loadAvatarImage(simpleDraweeView: SimpleDraweeView, avatar: String) {
        if (avatar.isEmpty()) {
            OtherUtils.loadFresco("res:///${R.mipmap.ic_customer_avatar_default}", 52f, 52f, simpleDraweeView)
        } else {
            OtherUtils.loadFresco(avatar, 52f, 52f, simpleDraweeView)
        }
    }

    @JvmStatic
    @BindingAdapter("customerPurpose")
    fun loadCustomerPurpose(textView: TextView, type: String) {
        var purpose = ""
        // Each known id adds its label plus a trailing comma, and unknown ids add nothing. For
        // example, "1,3,9" builds "首次置业,投资,", and the last comma is trimmed below to give
        // "首次置业,投资".
        type.split(",").map {
            purpose += when (it) {
                "1" -> "首次置业,"
                "2" -> "改善,"
                "3" -> "投资,"
                "4" -> "养老,"
                "5" -> "度假,"
                "6" -> "其他,"
                else -> ""
            }
        }
        // When no id is recognized, as with "" or "9", the text shows 暂无.
        if (purpose.isEmpty()) {
            textView.text = "暂无"
        }else {
            textView.text = if (purpose.indexOf(",") != -1) {
                purpose.substring(0, purpose.length-1)
            } else {
                purpose
            }
        }
    }

    @JvmStatic
    @BindingAdapter("customerHouseLayout")
    fun loadCustomerHouseLayout(textView: TextView, type: String) {
        var layout = ""
        // Uses the same scheme as loadCustomerPurpose with the house-layout labels; for example,
        // "3,4" becomes "两房,三房".
        type.split(",").map {
            layout += when (it) {
                "1" -> "不限,"
                "2" -> "单身公寓,"
                "3" -> "两房,"
                "4" -> "三房,"
                "5" -> "四房,"
                "6" -> "四房以上,"
                else -> ""
            }
        }
        if (layout.isEmpty()) {
            textView.text = "暂无"
        }else {
            textView.text = if (layout.indexOf(",") != -1) {
                layout.substring(0, layout.length-1)
            } else {
                layout
            }
        }
    }

    @JvmStatic
    @BindingAdapter("customerFrom")
    fun loadCustomerFrom(textView: TextView, source_type: String) {
        // Only "1" and "2" are handled. Any other value leaves the view's previous text, color and
        // background unchanged, which matters when the view is reused for another item.
        if (source_type == "1") {
            textView.text = "IM聊天"
            textView.setTextColor(Color.parseColor("#1266FF"))
            textView.setBackgroundResource(R.drawable.shape_customer_from_im)
        }else if (source_type == "2") {
            textView.text = "来电"
            textView.setTextColor(Color.parseColor("#ffff8019"))
            textView.setBackgroundResource(R.drawable.shape_customer_from_tel)
        }
    }

    @JvmStatic
    @BindingAdapter("customerFrom2")
    fun loadCustomerFrom2(textView: TextView, source_type: String) {
        // Uses the same mapping as loadCustomerFrom but sets only the text, so the layout's own
        // color and background stay as they are.
        if (source_type == "1") {
            textView.text = "IM聊天"
        }else if (source_type == "2") {
            textView.text = "来电"
        }
    }

    @JvmStatic
    @BindingAdapter("customerPrice")
    fun loadCustomerPrice(textView: TextView, budget:String) {
        // Budget arrives as "min,max". The pairs -1,-1, 0,0 and 0,-1 all show 不限. Otherwise a min
        // of 0 shows "0-max" and a max of -1 shows "min-不限"; for example, "0,200" gives "0-200",
        // "150,-1" gives "150-不限" and "100,300" gives "100-300".
        if (budget.indexOf(",") != -1) {
            val bottomPrice = budget.split(",")[0]
            val topPrice = budget.split(",")[1]
            if (bottomPrice == "-1" && topPrice == "-1") {
                textView.text = "不限"
            }else if (bottomPrice == "0"&& topPrice == "0") {
                textView.text = "不限"
            }else if (bottomPrice == "0"&& topPrice == "-1") {
                textView.text = "不限"
            }else if (bottomPrice == "0") {
                textView.text = "0-$topPrice"
            }else if (topPrice == "-1") {
                textView.text = "$bottomPrice-不限"
            }else {
                textView.text = "$bottomPrice-$topPrice"
            }
        }else {
            // Without a comma the text is cleared, so nothing from an earlier binding stays on
            // screen.
            textView.text = ""
        }
    }

    @JvmStatic
    @BindingAdapter("customerArea")
    fun loadCustomerArea(textView: TextView, area:String) {
        // Applies the same rules as loadCustomerPrice to an area range; for example, "50,-1" gives
        // "50-不限".
        if (area.indexOf(",") != -1) {
            val bottomArea = area.split(",")[0]
            val topArea = area.split(",")[1]
            if (bottomArea == "-1" && topArea == "-1") {
                textView.text = "不限"
            }else if (bottomArea == "0"&& topArea == "0") {
                textView.text = "不限"
            }else if (bottomArea == "0"&& topArea == "-1") {
                textView.text = "不限"
            }else if (bottomArea == "0") {
                textView.text = "0-$topArea"
            }else if (topArea == "-1") {
                textView.text = "$bottomArea-不限"
            }else {
                textView.text = "$bottomArea-$topArea"
            }
        }else {
            textView.text = ""
        }
    }

    @JvmStatic
    @BindingAdapter("callresult")
    fun loadTelCallResult(imageView: ImageView, callresult:String) {
        // Only "0" selects ic_rec_has; every other value, including "", shows ic_rec_hasnot.
        if (callresult == "0") {
            imageView.setImageResource(R.mipmap.ic_rec_has)
        }else {
            imageView.setImageResource(R.mipmap.ic_rec_hasnot)
        }
    }
}
