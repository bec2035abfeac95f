/*
 * Typed accessors for the business card screen's views, each an Activity extension that calls
 * findViewById with its id on every read, with no caching. The `!!` makes a read throw
 * NullPointerException when the current activity has no view with that id, so these work only
 * after the content view is set and only on the screen that holds this layout.
 */
package kotlinx.android.synthetic.main.activity_bussinesscard

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.propertyconsultant.R
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout

// Views of layout activity_bussinesscard, looked up by id on the activity that shows it.

val Activity.ib_nav_left: ImageButton
    get() = findViewById<ImageButton>(R.id.ib_nav_left)!!

val Activity.iv_bussinesscard_open: ImageView
    get() = findViewById<ImageView>(R.id.iv_bussinesscard_open)!!

/**
 * A view under this id whose class is not SimpleDraweeView fails with ClassCastException when the
 * property is read; the same holds for each typed accessor here.
 */
val Activity.iv_card_avatar: SimpleDraweeView
    get() = findViewById<SimpleDraweeView>(R.id.iv_card_avatar)!!

val Activity.iv_card_logo: SimpleDraweeView
    get() = findViewById<SimpleDraweeView>(R.id.iv_card_logo)!!

/**
 * Typed only as View, so any view class under this id passes, and callers need their own cast for
 * widget methods.
 */
val Activity.iv_card_tmp: View
    get() = findViewById<View>(R.id.iv_card_tmp)!!

val Activity.layout_bussinesscard_info: LinearLayout
    get() = findViewById<LinearLayout>(R.id.layout_bussinesscard_info)!!

val Activity.layout_bussinesscard_open: LinearLayout
    get() = findViewById<LinearLayout>(R.id.layout_bussinesscard_open)!!

val Activity.layout_bussinesscard_share: LinearLayout
    get() = findViewById<LinearLayout>(R.id.layout_bussinesscard_share)!!

/**
 * The activity_news package declares the same name on the same id; which extension a caller gets
 * depends on its import, but both find the same view in the calling activity.
 */
val Activity.swipy_swipy: SwipyRefreshLayout
    get() = findViewById<SwipyRefreshLayout>(R.id.swipy_swipy)!!

val Activity.tv_bussinesscard_address: TextView
    get() = findViewById<TextView>(R.id.tv_bussinesscard_address)!!

val Activity.tv_bussinesscard_address_copy: TextView
    get() = findViewById<TextView>(R.id.tv_bussinesscard_address_copy)!!

val Activity.tv_bussinesscard_call: TextView
    get() = findViewById<TextView>(R.id.tv_bussinesscard_call)!!

val Activity.tv_bussinesscard_open: TextView
    get() = findViewById<TextView>(R.id.tv_bussinesscard_open)!!

val Activity.tv_bussinesscard_phone: TextView
    get() = findViewById<TextView>(R.id.tv_bussinesscard_phone)!!

val Activity.tv_bussinesscard_phone_copy: TextView
    get() = findViewById<TextView>(R.id.tv_bussinesscard_phone_copy)!!

val Activity.tv_bussinesscard_share: TextView
    get() = findViewById<TextView>(R.id.tv_bussinesscard_share)!!

val Activity.tv_bussinesscard_wechat: TextView
    get() = findViewById<TextView>(R.id.tv_bussinesscard_wechat)!!

val Activity.tv_bussinesscard_wechat_copy: TextView
    get() = findViewById<TextView>(R.id.tv_bussinesscard_wechat_copy)!!

val Activity.tv_card_house: TextView
    get() = findViewById<TextView>(R.id.tv_card_house)!!

val Activity.tv_card_name: TextView
    get() = findViewById<TextView>(R.id.tv_card_name)!!

val Activity.tv_card_phone: TextView
    get() = findViewById<TextView>(R.id.tv_card_phone)!!

val Activity.tv_card_wechat: TextView
    get() = findViewById<TextView>(R.id.tv_card_wechat)!!
