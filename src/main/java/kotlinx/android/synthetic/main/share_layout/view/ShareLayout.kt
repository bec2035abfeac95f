package kotlinx.android.synthetic.main.share_layout.view

import android.view.View
import android.widget.TextView
import com.jalrarix.propertyconsultant.R

// Views of layout share_layout, looked up by id under the view inflated from it.

val View.share_wechat_layout: View
    get() = findViewById<View>(R.id.share_wechat_layout)!!

val View.share_circle_layout: View
    get() = findViewById<View>(R.id.share_circle_layout)!!

val View.tv_cancel: TextView
    get() = findViewById<TextView>(R.id.tv_cancel)!!
