package kotlinx.android.synthetic.main.activity_housedetailalumn

import android.app.Activity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.jalrarix.propertyconsultant.R

// Views of layout activity_housedetailalumn, looked up by id on the activity that shows it.

val Activity.nav_layout: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.nav_layout)!!

val Activity.ib_nav_left: ImageButton
    get() = findViewById<ImageButton>(R.id.ib_nav_left)!!

val Activity.layout_housedetail_alumn_root: LinearLayout
    get() = findViewById<LinearLayout>(R.id.layout_housedetail_alumn_root)!!
