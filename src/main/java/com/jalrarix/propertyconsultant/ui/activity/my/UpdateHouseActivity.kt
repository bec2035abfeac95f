/*
 * Screen that puts a Certification3Fragment into layout_updatehouse under a white navigation bar
 * with a title and a back arrow that finishes the activity. The fragment is kept in a field so
 * that activity results can be passed on to it.
 */
package com.jalrarix.propertyconsultant.ui.activity.my

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.ui.fragment.certify.Certification3Fragment
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.commonutils.BarUtils

class UpdateHouseActivity : BaseActivity() {
    override fun initViews() = R.layout.activity_updatehouse

    override fun loadData() {

    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dark status-bar styling is applied before the base class's onCreate runs.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text="修改楼盘"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        fragment = Certification3Fragment()
        // Replace removes any fragment already in the container. Unlike commit,
        // commitAllowingStateLoss does not throw if the activity's state is already saved.
        supportFragmentManager.beginTransaction().replace(R.id.layout_updatehouse, fragment!!, "").commitAllowingStateLoss()
    }

    /**
     * Stays null until initParams creates the fragment.
     */
    private var fragment: Certification3Fragment? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result that arrives while the field is still null reaches only the activity.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }
}
