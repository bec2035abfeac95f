/*
 * Runs the three-step certification flow inside one container, starting at the step saved in
 * UserConfig. changeState is the single switch point: it picks the step fragment, updates the nav
 * title and step indicator, and commits the fragment into layout_certification. When the step is
 * not 1 to 3, it shows a CertifyFragment dialog instead, whose dismissal finishes the activity.
 * The fragment field is shared with onActivityResult and onNewIntent, which forward events to
 * whichever step is current. Back navigation always goes through a confirmation dialog.
 */
package com.jalrarix.propertyconsultant.ui.activity.certify

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.UserConfig
import com.jalrarix.propertyconsultant.ui.fragment.CommonDialogFragment
import com.jalrarix.propertyconsultant.ui.fragment.certify.Certification1Fragment
import com.jalrarix.propertyconsultant.ui.fragment.certify.Certification2Fragment
import com.jalrarix.propertyconsultant.ui.fragment.certify.Certification3Fragment
import com.jalrarix.propertyconsultant.ui.fragment.certify.CertifyFragment
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.dialog.ChoiceDialog

class CertificationActivtiy:BaseActivity() {

    /**
     * The step fragment currently in the container, or null while the guide dialog is showing; the
     * result and new-intent forwarding below depend on it.
     */
    private var fragment:BaseFragment?=null

    override fun initParams() {
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        // The nav back button goes through the same confirmation as the system back key.
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener {
            onBackPressed()
        }
        // 初始化页面
        if (UserConfig.readStep().isEmpty()) {
            // An empty saved step means the user has not started, so step one is shown.
            changeState(1)
        } else {
            // toInt throws NumberFormatException if the stored step is not an integer; an integer
            // outside 1 to 3, such as "0", leads changeState to the guide dialog.
            changeState(UserConfig.readStep().toInt())
        }
    }

    override fun initViews(): Int {
        return R.layout.activity_certification
    }

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    // num
    // 1:实名认证
    // 2:基本信息
    // 3:楼盘信息
    fun changeState(num:Int) {
        // Any num outside 1 to 3 yields null, and that null is what routes the flow to the guide
        // branch further down.
        fragment= when(num) {
            1-> Certification1Fragment()
            2->Certification2Fragment()
            3->Certification3Fragment()
            else->null
        }
        // Updates only the header and indicator. For example, num = 2 marks icon two with
        // ic_certify_sel and colours label two #ff212121, while labels one and three stay #999999.
        // There is no else branch, so other numbers leave the header untouched.
        when (num) {
            1 -> {
                findViewById<TextView>(R.id.tv_nav_title).text = "实名认证"
                findViewById<ImageView>(R.id.iv_certification1_desp).setImageResource(R.mipmap.ic_certify_sel)
                findViewById<ImageView>(R.id.iv_certification2_desp).setImageResource(R.mipmap.ic_certify_nor)
                findViewById<TextView>(R.id.tv_certification1_desp).setTextColor(Color.parseColor("#ff212121"))
                findViewById<TextView>(R.id.tv_certification2_desp).setTextColor(Color.parseColor("#999999"))
                findViewById<TextView>(R.id.tv_certification3_desp).setTextColor(Color.parseColor("#999999"))
            }
            2 -> {
                findViewById<TextView>(R.id.tv_nav_title).text = "基本信息"
                findViewById<ImageView>(R.id.iv_certification1_desp).setImageResource(R.mipmap.ic_certify_nor)
                findViewById<ImageView>(R.id.iv_certification2_desp).setImageResource(R.mipmap.ic_certify_sel)
                findViewById<TextView>(R.id.tv_certification1_desp).setTextColor(Color.parseColor("#999999"))
                findViewById<TextView>(R.id.tv_certification2_desp).setTextColor(Color.parseColor("#ff212121"))
                findViewById<TextView>(R.id.tv_certification3_desp).setTextColor(Color.parseColor("#999999"))
            }
            3 -> {
                findViewById<TextView>(R.id.tv_nav_title).text = "楼盘信息"
                findViewById<ImageView>(R.id.iv_certification1_desp).setImageResource(R.mipmap.ic_certify_nor)
                findViewById<ImageView>(R.id.iv_certification2_desp).setImageResource(R.mipmap.ic_certify_nor)
                findViewById<TextView>(R.id.tv_certification1_desp).setTextColor(Color.parseColor("#999999"))
                findViewById<TextView>(R.id.tv_certification2_desp).setTextColor(Color.parseColor("#999999"))
                findViewById<TextView>(R.id.tv_certification3_desp).setTextColor(Color.parseColor("#ff212121"))
            }
        }
        // replace drops whichever step fragment was there before. commitAllowingStateLoss lets the
        // commit go ahead even after the activity has saved its state, at the cost of possibly
        // losing that transaction on restore.
        fragment?.run {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.layout_certification,this)
                    .commitAllowingStateLoss()
        } ?: run {
            // num不是1-3的情况下，显示认证引导页
            // 关闭后，状态写为"1"，finish认证页面
                val certifyFragment = CertifyFragment()
                certifyFragment.setOnDismissListener(object: CommonDialogFragment.OnDismissListener {
                    override fun dismissFragment() {
                        UserConfig.writeStatus("1")
                        finish()
                    }
                })
                // The guide is shown with an empty tag, so no tag is available for looking it up
                // later.
                certifyFragment.show(this,"")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on whatever its request code, but only to the current step;
        // nothing is forwarded while the guide is showing.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reached when AliCertificationResultActivity relaunches this existing instance. Only step
        // one reacts, by refreshing its certification state; steps two and three ignore the new
        // intent.
        if (fragment is Certification1Fragment) {
            (fragment as Certification1Fragment).updateCertify()
        }
    }

    override fun onBackPressed() {
        // The saved step is not touched here, so a user who leaves comes back to the same step
        // next time.
        val choiceDialog = ChoiceDialog.getInstanceByChoiceWithTitle("确定退出吗？", "完成所有认证才可解锁全部功能", "确定", "取消")
        choiceDialog.setOnDialogPosListener(object: ChoiceDialog.OnDialogPos {
            override fun onPos() {
                // Only the positive choice finishes the activity; cancelling keeps the user on the
                // current step.
                finish()
            }
        })
        choiceDialog.show(this)
    }

}
