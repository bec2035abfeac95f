/*
 * Typed Activity accessors for the news screen's views, found by id on each read; `!!` throws when
 * the current activity lacks the id.
 */
package kotlinx.android.synthetic.main.activity_news

import android.app.Activity
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalrarix.propertyconsultant.R
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout

// Views of layout activity_news, looked up by id on the activity that shows it.

val Activity.nav_layout: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.nav_layout)!!

val Activity.ib_nav_left: ImageButton
    get() = findViewById<ImageButton>(R.id.ib_nav_left)!!

val Activity.tv_nav_right: TextView
    get() = findViewById<TextView>(R.id.tv_nav_right)!!

/**
 * Same name and id as in the business card package; the import decides which extension is used.
 */
val Activity.swipy_swipy: SwipyRefreshLayout
    get() = findViewById<SwipyRefreshLayout>(R.id.swipy_swipy)!!
