/*
 * Lists every house type of one project. loadData asks ApartmentListViewModel for the types of
 * lp_id and channel. Each successful result replaces the contents of beans, which the adapter
 * holds by reference, and a full refresh redraws the list.
 */
package com.jalrarix.propertyconsultant.ui.activity.house

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.MainHousePicResponse
import com.jalrarix.propertyconsultant.ui.adapter.ApartmentListAdapter
import com.jalrarix.propertyconsultant.utils.BaseObserver2
import com.jalrarix.propertyconsultant.viewmodel.ApartmentListViewModel
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 全部户型: every house type of a project (extras "lp_id", "channel"); a row opens its detail.
 */
class ApartmentListActivity : BaseActivity() {
    private val lp_id by lazy {
        // When the extra is missing this is -1, and the request then carries -1.
        intent.getIntExtra("lp_id", -1)
    }

    private val channel by lazy {
        intent.getStringExtra("channel") ?: ""
    }

    private val beans = ArrayList<MainHousePicResponse>()

    private val adapter by lazy {
        // The adapter gets the same channel the list was loaded with.
        ApartmentListAdapter(beans, channel)
    }

    private val vm by lazy {
        ViewModelProviders.of(this).get(ApartmentListViewModel::class.java)
    }

    override fun initViews() = R.layout.activity_apartmentlist

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text = getString(R.string.house_apartment_all)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        val list = findViewById<RecyclerView>(R.id.rv_apartmentlist)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        vm.mainHousePicResonse.observe(this, object : BaseObserver2<List<MainHousePicResponse>>(this) {
            override fun onSucess(tResource: Resource<List<MainHousePicResponse>>?) {
                // Clear-then-add replaces the old rows, and a success with null data leaves the
                // list empty.
                beans.clear()
                tResource?.data?.let { beans.addAll(it) }
                adapter.notifyDataSetChanged()
            }

            override fun onError(tResource: Resource<List<MainHousePicResponse>>?) {
            }
        })
    }

    override fun loadData() {
        vm.getMainHousePic(lp_id, channel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dark status-bar content is set before the base class's onCreate runs.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBarColor() = Color.WHITE

    override fun setStatusBarTranslucent() = 0
}
