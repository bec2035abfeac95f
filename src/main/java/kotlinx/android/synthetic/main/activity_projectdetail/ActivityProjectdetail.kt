package kotlinx.android.synthetic.main.activity_projectdetail

import android.app.Activity
import android.widget.ImageButton
import android.widget.RelativeLayout
import com.jalrarix.propertyconsultant.R

// Views of layout activity_projectdetail, looked up by id on the activity that shows it.

val Activity.nav_layout: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.nav_layout)!!

val Activity.ib_nav_left: ImageButton
    get() = findViewById<ImageButton>(R.id.ib_nav_left)!!
