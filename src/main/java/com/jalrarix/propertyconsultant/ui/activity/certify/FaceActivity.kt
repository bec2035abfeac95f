/*
 * Shows a static page with a white navigation bar and a commit button, and reports to its caller
 * only through the activity result. Commit sets RESULT_OK and finishes, while the back arrow goes
 * through onBackPressed without setting a result. A caller that starts it for a result can
 * therefore tell the two apart.
 */
package com.jalrarix.propertyconsultant.ui.activity.certify

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalrarix.propertyconsultant.R
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.commonutils.BarUtils

class FaceActivity : BaseActivity() {
    /**
     * Nothing is loaded; the page content comes entirely from the layout.
     */
    override fun loadData() {
    }

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text = "我的名片"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.bt_face_commit).setOnClickListener {
            // The result is set before finish so the caller receives RESULT_OK.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(): Int {
        return R.layout.activity_face
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }
}
