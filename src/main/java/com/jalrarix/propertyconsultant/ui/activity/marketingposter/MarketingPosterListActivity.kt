/*
 * Shows marketing posters on a two-pane screen: a left list of poster types and a right list of
 * posters, each held in an ArrayList that its adapter renders. loadData requests type "0". The
 * first response fills the type list, led by an added entry with key 0, and fills the poster list.
 * Picking a type requests that type and replaces the posters. Tapping a poster requests its
 * detail, and a non-empty file path in the reply opens MarketingPosterDetailActivity. All three
 * reactions run through observers registered in initParams.
 */
package com.jalrarix.propertyconsultant.ui.activity.marketingposter

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.MarketingPosterDetailResponse
import com.jalrarix.propertyconsultant.bean.MarketingPosterResponse
import com.jalrarix.propertyconsultant.databinding.ActivityMarketingposterlistBinding
import com.jalrarix.propertyconsultant.ui.adapter.MarketingPosterListLeftAdapter
import com.jalrarix.propertyconsultant.ui.adapter.MarketingPosterListRightAdapter
import com.jalrarix.propertyconsultant.utils.BaseObserver2
import com.jalrarix.propertyconsultant.viewmodel.MarketingPosterListViewModel
import com.lanberen.commonlibrary.baseact.BaseDataBindingActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource

class MarketingPosterListActivity : BaseDataBindingActivity<ActivityMarketingposterlistBinding>() {
    /**
     * View model scoped to this activity; it issues the three requests and exposes the response
     * streams observed in initParams.
     */
    val vm by lazy { ViewModelProviders.of(this).get(MarketingPosterListViewModel::class.java) }

    private val beans1 by lazy { arrayListOf<MarketingPosterResponse.AllTypeBean>() }
    private val adapter1 by lazy {
        // The type key is sent as a string, so choosing the added leading entry (key 0) sends "0",
        // the same request loadData makes.
        MarketingPosterListLeftAdapter(beans1) { type ->
            // 左侧type切换
            vm.poster2(type.toString())
        }
    }

    private val beans2 by lazy { arrayListOf<MarketingPosterResponse.PosterBean>() }
    private val adapter2 by lazy {
        // Only the detail request starts here; opening the detail screen waits for the detail
        // observer to get a file path.
        MarketingPosterListRightAdapter(beans2) {
            // 点击进入详情
            vm.postInfo(it.id)
        }
    }

    override fun initViews(): Int {
        return R.layout.activity_marketingposterlist
    }

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text = "发海报"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        // 标题白色背景，所以设置黑色图片
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener { finish() }
        viewDataBinding.adapter1 = adapter1
        viewDataBinding.adapter2 = adapter2
        // Observers attach through safe calls, so a null stream from the view model is never
        // observed.
        vm.marketingPosterResponse?.observe(this, object : BaseObserver2<MarketingPosterResponse>(this@MarketingPosterListActivity) {
            override fun onSucess(tResource: Resource<MarketingPosterResponse>?) {
                // The lists are changed in place and then notified, because each adapter was built
                // around these same list instances.
                tResource?.data?.apply {
                    // 左侧菜单，增加全部
                    val firstBean = MarketingPosterResponse.AllTypeBean()
                    // Key 0 ties this entry to the "0" type that loadData requests, so both show
                    // the same poster set.
                    firstBean.key = 0
                    firstBean.value = "全部"
                    beans1.add(firstBean)
                    beans1.addAll(all_type!!)
                    adapter1.notifyDataSetChanged()

                    // 右侧数据
                    beans2.addAll(poster!!)
                    adapter2.notifyDataSetChanged()
                }
            }

            override fun onError(tResource: Resource<MarketingPosterResponse>?) {
            }
        })
        vm.marketingPoster2Response?.observe(this, object : BaseObserver2<MarketingPosterResponse>(this@MarketingPosterListActivity) {
            override fun onSucess(tResource: Resource<MarketingPosterResponse>?) {
                tResource?.data?.apply {
                    // Clearing first makes a type switch show only that type's posters instead of
                    // adding them after the previous set.
                    beans2.clear()
                    // 右侧数据
                    beans2.addAll(poster!!)
                    adapter2.notifyDataSetChanged()
                }
            }

            override fun onError(tResource: Resource<MarketingPosterResponse>?) {
            }
        })
        vm.marketingPosterDetailResponse?.observe(this, object : BaseObserver2<MarketingPosterDetailResponse>(this@MarketingPosterListActivity) {
            override fun onSucess(tResource: Resource<MarketingPosterDetailResponse>?) {
                tResource?.data?.apply {
                    // A null or empty path leaves the user on this screen with no navigation.
                    if (!TextUtils.isEmpty(file_path)) {
                        val intent = Intent(this@MarketingPosterListActivity, MarketingPosterDetailActivity::class.java)
                        // The detail screen receives the path under the extra key "value".
                        intent.putExtra("value", file_path)
                        startActivity(intent)
                    }
                }
            }

            override fun onError(tResource: Resource<MarketingPosterDetailResponse>?) {
            }
        })
    }

    override fun loadData() {
        // Requests the same "0" type that the leading left-list entry sends.
        vm.poster("0")
    }

    /**
     * Together with the white status-bar color below, this pairs with the dark status-bar content
     * set in onCreate.
     */
    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 黑色字体
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }
}
