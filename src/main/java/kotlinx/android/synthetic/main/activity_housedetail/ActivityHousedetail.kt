/*
 * Typed Activity accessors for the house detail screen's views, found by id on each read. The `!!`
 * turns a missing view into NullPointerException and a view of another class into
 * ClassCastException, so they work only once the content view holding these ids is set.
 */
package kotlinx.android.synthetic.main.activity_housedetail

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jalrarix.propertyconsultant.R
import com.yarolegovich.discretescrollview.DiscreteScrollView

// Views of layout activity_housedetail, looked up by id on the activity that shows it.

val Activity.nav_layout: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.nav_layout)!!

/**
 * nav_layout and ib_nav_left repeat under the same names in other screens' packages; the import
 * chooses the extension, and both look up the same id in the calling activity.
 */
val Activity.ib_nav_left: ImageButton
    get() = findViewById<ImageButton>(R.id.ib_nav_left)!!

val Activity.ib_nav_right: ImageButton
    get() = findViewById<ImageButton>(R.id.ib_nav_right)!!

val Activity.coor_housedetail: CoordinatorLayout
    get() = findViewById<CoordinatorLayout>(R.id.coor_housedetail)!!

/**
 * Typed only as View, as are the selltime and address blocks below, so any view class under these
 * ids passes.
 */
val Activity.layout_housedetail_share: View
    get() = findViewById<View>(R.id.layout_housedetail_share)!!

val Activity.picker_housedetail: DiscreteScrollView
    get() = findViewById<DiscreteScrollView>(R.id.picker_housedetail)!!

val Activity.iv_housedetail_nopic: ImageView
    get() = findViewById<ImageView>(R.id.iv_housedetail_nopic)!!

val Activity.tv_housedetail_isvr: TextView
    get() = findViewById<TextView>(R.id.tv_housedetail_isvr)!!

val Activity.tv_housedetail_imagecount: TextView
    get() = findViewById<TextView>(R.id.tv_housedetail_imagecount)!!

val Activity.tv_housedetail_title: TextView
    get() = findViewById<TextView>(R.id.tv_housedetail_title)!!

val Activity.layout_housedetail_tag: LinearLayout
    get() = findViewById<LinearLayout>(R.id.layout_housedetail_tag)!!

val Activity.tv_housedetail_price: TextView
    get() = findViewById<TextView>(R.id.tv_housedetail_price)!!

/**
 * Despite the layout prefix this is typed TextView, so the view under this id must be a TextView
 * or a subclass.
 */
val Activity.layout_housedetail_subtitle: TextView
    get() = findViewById<TextView>(R.id.layout_housedetail_subtitle)!!

val Activity.layout_housedetail_selltime: View
    get() = findViewById<View>(R.id.layout_housedetail_selltime)!!

val Activity.tv_housedetail_selltime: TextView
    get() = findViewById<TextView>(R.id.tv_housedetail_selltime)!!

val Activity.layout_housedetail_address: View
    get() = findViewById<View>(R.id.layout_housedetail_address)!!

val Activity.tv_housedetail_address: TextView
    get() = findViewById<TextView>(R.id.tv_housedetail_address)!!

val Activity.tab_housedetail: TabLayout
    get() = findViewById<TabLayout>(R.id.tab_housedetail)!!

/**
 * Found independently of tab_housedetail; any link between the tabs and the pager is made by the
 * caller.
 */
val Activity.vp_housedetail: ViewPager
    get() = findViewById<ViewPager>(R.id.vp_housedetail)!!
