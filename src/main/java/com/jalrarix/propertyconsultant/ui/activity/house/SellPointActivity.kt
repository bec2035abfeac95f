/*
 * Puts the selling-point text from the extra under a titled bar whose back button closes the
 * screen; nothing is loaded from the network.
 */
package com.jalrarix.propertyconsultant.ui.activity.house

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import com.jalrarix.propertyconsultant.R
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.commonutils.BarUtils

/**
 * 项目亮点: the project's full selling points (extra "sellpoint"), shortened on the detail tab.
 */
class SellPointActivity : BaseActivity() {
    override fun initViews() = R.layout.activity_sellpoint

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text = getString(R.string.house_sellpoint)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        // A missing extra gives null, which leaves the text view empty.
        findViewById<TextView>(R.id.tv_sellpoint).text = intent.getStringExtra("sellpoint")
    }

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dark status-bar content is set before the base class's onCreate runs.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBarColor() = Color.WHITE

    override fun setStatusBarTranslucent() = 0
}
