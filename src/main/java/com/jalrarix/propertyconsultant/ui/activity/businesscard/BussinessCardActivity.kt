/*
 * Shows the consultant's business card screen and a list of house details below it. initParams
 * fills the card once from UserConfig and wires the tap handlers for expand/collapse, copy, share
 * to WeChat and dialing. It also registers the observer that turns each successful house-detail
 * result into the list contents. loadData asks BussinessCardViewModel for the house detail, and
 * the result reaches the screen only through that observer. The list's adapter is handed to the
 * layout through viewDataBinding.
 */
package com.jalrarix.propertyconsultant.ui.activity.businesscard

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.HouseDetailResponse
import com.jalrarix.propertyconsultant.bean.UserConfig
import com.jalrarix.propertyconsultant.databinding.ActivityBussinesscardBinding
import com.jalrarix.propertyconsultant.ui.adapter.HouseListAdapter
import com.jalrarix.propertyconsultant.utils.BaseObserver2
import com.jalrarix.propertyconsultant.utils.OtherUtils
import com.jalrarix.propertyconsultant.viewmodel.BussinessCardViewModel
import com.jalrarix.propertyconsultant.wxapi.SendWeixinUtils
import com.lanberen.commonlibrary.baseact.BaseDataBindingActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.imagelibrary.commonutils.Utils

import kotlinx.android.synthetic.main.activity_bussinesscard.*

class BussinessCardActivity : BaseDataBindingActivity<ActivityBussinesscardBinding>() {
    // Obtained through ViewModelProviders for this activity, so the view model is scoped to the
    // activity's lifecycle rather than created fresh on each access.
    private val vm by lazy {
        ViewModelProviders.of(this).get(BussinessCardViewModel::class.java)
    }

    // Backing list for HouseListAdapter; it holds at most one item, because each successful result
    // clears it before adding the response data.
    private val beans by lazy {
        arrayListOf<HouseDetailResponse>()
    }

    private val adapter by lazy {
        HouseListAdapter(beans)
    }

    // Only starts the request; the response is delivered to the houseDetailResonse observer
    // registered in initParams.
    override fun loadData() {
        vm.getHouseDetail()
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text = "我的名片"
        findViewById<TextView>(R.id.tv_nav_title).setTextColor(Color.BLACK)
        ib_nav_left.setImageResource(R.mipmap.ic_arrow_black_left)
        ib_nav_left.setOnClickListener {
            finish()
        }

        layout_bussinesscard_open.setOnClickListener {
            // GONE means collapsed, so the first tap expands the extra info and swaps the label
            // and icon to their collapse versions; the next tap reverses all three.
            if (layout_bussinesscard_info.visibility==View.GONE) {
                layout_bussinesscard_info.visibility = View.VISIBLE
                tv_bussinesscard_open.text = "收起更多名片信息"
                iv_bussinesscard_open.setImageResource(R.mipmap.ic_bussinesscard_close)
            } else {
                layout_bussinesscard_info.visibility = View.GONE
                tv_bussinesscard_open.text = "展开更多名片信息"
                iv_bussinesscard_open.setImageResource(R.mipmap.ic_bussinesscard_open)
            }
        }
        Utils.loadFresco(UserConfig.readHeadImageUrl(), SizeUtils.dp2px(210F), SizeUtils.dp2px(210F), iv_card_avatar)
        // With no logo stored, the logo view is hidden and iv_card_tmp is shown in its place;
        // otherwise the logo is loaded at 46x31 dp.
        if (UserConfig.readCompanyLogo().isEmpty()) {
            iv_card_logo.visibility = View.GONE
            iv_card_tmp.visibility = View.VISIBLE
        } else {
            Utils.loadFresco(UserConfig.readCompanyLogo(), SizeUtils.dp2px(46F), SizeUtils.dp2px(31F), iv_card_logo)
        }
        tv_card_name.text = UserConfig.readUserName()
        tv_card_phone.text = UserConfig.readMobilePhone()
        tv_card_wechat.text = UserConfig.readWxNumber()
        tv_card_house.text = UserConfig.readNewHouseName()

        tv_bussinesscard_phone.text = "电话   " + UserConfig.readMobilePhone()
        // The toast is shown before copyValue runs and does not depend on its outcome; the phone
        // and address copy buttons below follow the same pattern.
        tv_bussinesscard_phone_copy.setOnClickListener {
            ToastUtils.showShort("复制成功")
            vm.copyValue(this, UserConfig.readMobilePhone())
        }

        tv_bussinesscard_wechat.text = "微信   " + UserConfig.readWxNumber()
        tv_bussinesscard_wechat_copy.setOnClickListener {
            ToastUtils.showShort("复制成功")
            vm.copyValue(this, UserConfig.readWxNumber())
        }

        tv_bussinesscard_address.text = "地址   " + UserConfig.readNewHouseAddress()
        tv_bussinesscard_address_copy.setOnClickListener {
            ToastUtils.showShort("复制成功")
            vm.copyValue(this, UserConfig.readNewHouseAddress())
        }
        tv_bussinesscard_share.setOnClickListener {
            // Uses a bitmap of layout_bussinesscard_share as the image. The scene joins phone and
            // city with an underscore, so phone 123 and city 5 give scene=123_5.
            SendWeixinUtils.sendWXMiniProgram(this,
                    OtherUtils.getViewBitmap(this, layout_bussinesscard_share),
                    "pages/card/card?scene=${UserConfig.readMobilePhone()}_${UserConfig.readCity()}",
                    "您好，我是${UserConfig.readNewHouseName()}置业顾问，点击了解楼盘最新动态",
                    "您好，我是${UserConfig.readNewHouseName()}置业顾问，点击了解楼盘最新动态", 2F)
        }
        tv_bussinesscard_call.setOnClickListener {
            // main line, then the extension after the dial pause
            PhoneUtils.dial(UserConfig.readTcLongTel()+","+UserConfig.readShortNumber())
        }
        vm.houseDetailResonse.observe(this, object : BaseObserver2<HouseDetailResponse?>() {
            override fun onSucess(tResource: Resource<HouseDetailResponse?>?) {
                // Clearing first makes a repeated success replace the entry instead of appending.
                // A null response or null data leaves the list empty.
                beans.clear()
                tResource?.data?.run {
                    beans.add(this)
                }
                // Required after changing beans, since the adapter is not told about the clear or
                // add otherwise.
                adapter.notifyDataSetChanged()
            }

            override fun onError(tResource: Resource<HouseDetailResponse?>?) {
                // On error the previous list contents stay on screen.
            }

        })
        // Assigned after the observer is registered, so the layout's list uses the same adapter
        // the observer refreshes.
        viewDataBinding.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(): Int {
        return R.layout.activity_bussinesscard
    }
}
