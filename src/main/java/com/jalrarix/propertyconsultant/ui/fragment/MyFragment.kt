/*
 * Fills the personal page from stored user fields: the avatar, a display name, the owned house and
 * a certification badge. It also wires each entry row to the activity behind it. The business
 * card, house list and poster entries open only when OtherUtils.checkAuth returns true, while
 * settings and help always open. The house-list entry takes two steps: the click calls
 * vm.checkUpdateState, and the observer registered in initParams then reads updateHouse from the
 * result. If that value is "1" it shows a toast, otherwise it opens HouseListActivity.
 * updateUserInfo is public so the display can be redrawn after the stored fields change.
 */
package com.jalrarix.propertyconsultant.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.SignInResponse
import com.jalrarix.propertyconsultant.bean.UserConfig
import com.jalrarix.propertyconsultant.params.Params
import com.jalrarix.propertyconsultant.ui.activity.IndexActivity
import com.jalrarix.propertyconsultant.ui.activity.businesscard.BussinessCardActivity
import com.jalrarix.propertyconsultant.ui.activity.house.HouseListActivity
import com.jalrarix.propertyconsultant.ui.activity.marketingposter.MarketingPosterListActivity
import com.jalrarix.propertyconsultant.ui.activity.my.SettingActivity
import com.jalrarix.propertyconsultant.ui.activity.other.MyX5WebActivity
import com.jalrarix.propertyconsultant.utils.BaseObserver2
import com.jalrarix.propertyconsultant.utils.OtherUtils
import com.jalrarix.propertyconsultant.viewmodel.MyViewModel
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.imagelibrary.commonutils.Utils

import kotlinx.android.synthetic.main.fragment_my.*
import org.jetbrains.anko.textColor

class MyFragment : BaseFragment() {
    /**
     * The ViewModel is scoped to this fragment and is created lazily on its first use in
     * initParams.
     */
    private val vm:MyViewModel by lazy {
        ViewModelProviders.of(this).get(MyViewModel::class.java)
    }

    override fun initParams() {
        BarUtils.adjustStatusBar(context as IndexActivity,view.findViewById<ViewGroup>(R.id.layout_my_root),0)
        view.findViewById<TextView>(R.id.tv_nav_title).text="我的"
        view.findViewById<TextView>(R.id.tv_nav_title).textColor = Color.BLACK

        // This observer must exist before any house-list click, because the click only starts the
        // request. If checkUpdateStateResonse is null, no observer is registered and the click
        // shows nothing.
        vm.checkUpdateStateResonse?.observe(this,object : BaseObserver2<SignInResponse>(context as IndexActivity) {
            override fun onSucess(tResource: Resource<SignInResponse>?) {
                val updateHouse = tResource?.data?.updateHouse
                // Only the exact string "1" blocks the list, so a null response, null data or any
                // other value opens HouseListActivity.
                if (updateHouse == "1") {
                    ToastUtils.showShort("资料修改审核中，请耐心等待！")
                } else {
                    this@MyFragment.startActivity(Intent(this@MyFragment.context, HouseListActivity::class.java))
                }
            }

            // Failures are ignored here, so a failed check leaves the user on this page with no
            // feedback from this fragment.
            override fun onError(tResource: Resource<SignInResponse>?) {

            }
        })

        // The badge calls checkAuth2 for its side effect, and its result is not used.
        tv_my_status.setOnClickListener {
            OtherUtils.checkAuth2(context as IndexActivity)
        }

        layout_mybussinesscard.setOnClickListener {
            if (OtherUtils.checkAuth(context as IndexActivity)) {
                startActivity(Intent(context, BussinessCardActivity::class.java))
            }
        }

        layout_myhouselist.setOnClickListener {
            if (OtherUtils.checkAuth(context as IndexActivity)) {
                vm.checkUpdateState()
            }
        }

        layout_mysetting.setOnClickListener {
            startActivity(Intent(context, SettingActivity::class.java))
        }

        layout_myposter.setOnClickListener {
            if (OtherUtils.checkAuth(context as IndexActivity)) {
                startActivity(Intent(context, MarketingPosterListActivity::class.java))
            }
        }

        layout_help.setOnClickListener {
            val intent = Intent(context, MyX5WebActivity::class.java)
            // Help is not gated by checkAuth, and its page address comes from
            // Params.configResponse.
            intent.putExtra("url", Params.configResponse.page_url.help)
            startActivity(intent)
        }

        // The display is filled once, at the end of setup.
        updateUserInfo()
    }

    /**
     * 更新界面显示
     */
    fun updateUserInfo() {
        // The avatar is requested at 56dp by 56dp, converted to pixels.
        Utils.loadFresco(UserConfig.readHeadImageUrl(), SizeUtils.dp2px(56f), SizeUtils.dp2px(56f), iv_my_avatar)
        // Status "4" shows the phone number instead of the user name. An 11-character number is
        // masked, so "12345678901" becomes "123****8901", and any other length is shown in full.
        tv_my_name.text = if (UserConfig.readStatus() == "4") {
            val phone = UserConfig.readMobilePhone()
            if (phone.length==11) {
                phone.substring(0, 3) + "****" + phone.substring(7, 11)
            } else {
                UserConfig.readMobilePhone()
            }
        } else {
            UserConfig.readUserName()
        }

        // The house name shows only for status "2", and every other status shows the placeholder
        // text.
        tv_my_house.text = if (UserConfig.readStatus() == "2") UserConfig.readNewHouseName() else "暂无所属楼盘"

        // Statuses "1", "2" and "3" each get their own badge, and any other value, including "4",
        // gets the not-certified badge.
        tv_my_status.setBackgroundResource(when (UserConfig.readStatus()) {
            "1" -> {
                R.drawable.shape_my_certify_ing
            }
            "2" -> {
                R.drawable.shape_my_certify_success
            }
            "3" -> {
                R.drawable.shape_my_certify_fail
            }
            else -> {
                R.drawable.shape_my_certify_not
            }
        })
        // The badge text follows the same status mapping as the background above, so the two must
        // be changed together.
        tv_my_status.text = when (UserConfig.readStatus()) {
            "1" -> {
                "审核中"
            }
            "2" -> {
                "已认证"
            }
            "3" -> {
                "认证失败"
            }
            else -> {
                "未认证"
            }
        }

    }

    override fun loadData() {

    }

    override fun initViews(): Int {
        return R.layout.fragment_my
    }
}
