package kotlinx.android.synthetic.main.adapter_houselist.view

import android.view.View
import android.widget.LinearLayout
import com.jalrarix.propertyconsultant.R

// Views of layout adapter_houselist, looked up by id under a row inflated from it.

val View.layout_adapter_houselist_tag: LinearLayout
    get() = findViewById<LinearLayout>(R.id.layout_adapter_houselist_tag)!!
