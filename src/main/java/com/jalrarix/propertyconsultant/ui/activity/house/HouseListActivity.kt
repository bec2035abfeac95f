/*
 * Shows the consultant's own property as a one-item list. It observes the view model's
 * houseDetailResonse, and each success replaces the list contents with the single returned detail
 * and refreshes the adapter. The first load from loadData and pull-to-refresh both call
 * getHouseDetail, and both the success and error callbacks stop the refresh spinner. The "修改"
 * button opens UpdateHouseActivity.
 */
package com.jalrarix.propertyconsultant.ui.activity.house

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.HouseDetailResponse
import com.jalrarix.propertyconsultant.databinding.ActivityNewsBinding
import com.jalrarix.propertyconsultant.ui.activity.my.UpdateHouseActivity
import com.jalrarix.propertyconsultant.ui.adapter.HouseListAdapter
import com.jalrarix.propertyconsultant.utils.BaseObserver2
import com.jalrarix.propertyconsultant.viewmodel.HouseListViewModel
import com.lanberen.commonlibrary.baseact.BaseDataBindingActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource
import kotlinx.android.synthetic.main.activity_news.*

/**
 * 房源列表
 */
class HouseListActivity: BaseDataBindingActivity<ActivityNewsBinding>() {
    private val vm: HouseListViewModel by lazy {
        ViewModelProviders.of(this).get(HouseListViewModel::class.java)
    }

    // The adapter holds this same list, so it must be changed in place (clear/add) rather than
    // replaced for notifyDataSetChanged to show new data.
    private val beans: ArrayList<HouseDetailResponse> by lazy {
        arrayListOf<HouseDetailResponse>()
    }

    private val adapter: HouseListAdapter by lazy {
        HouseListAdapter(beans)
    }

    override fun initViews(): Int {
        return R.layout.activity_news
    }

    override fun loadData() {
        vm.getHouseDetail()
    }

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text="我的楼盘"
        nav_layout.setBackgroundColor(Color.WHITE)
        ib_nav_left.setImageResource(R.mipmap.ic_arrow_black_left)
        ib_nav_left.setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_nav_right).text="修改"
        tv_nav_right.setOnClickListener {
            startActivity(Intent(this, UpdateHouseActivity::class.java))
        }

        // The safe call means that if houseDetailResonse is null, no observer is attached and
        // neither the list nor the spinner is ever updated.
        vm.houseDetailResonse?.observe(this, object : BaseObserver2<HouseDetailResponse>() {
            override fun onSucess(tResource: Resource<HouseDetailResponse>?) {
                // Clearing first keeps at most one item. A success with null data leaves the list
                // empty.
                beans.clear()
                tResource?.data?.let {
                    beans.add(it)
                }
                adapter.notifyDataSetChanged()
                swipy_swipy.isRefreshing=false
            }

            override fun onError(tResource: Resource<HouseDetailResponse>?) {
                swipy_swipy.isRefreshing=false
            }
        })
        // Hands the adapter to the layout's binding variable. The list view itself is wired up by
        // the layout.
        viewDataBinding.setAdapter(adapter)
        swipy_swipy.setOnRefreshListener {
            vm.getHouseDetail()
        }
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
}
