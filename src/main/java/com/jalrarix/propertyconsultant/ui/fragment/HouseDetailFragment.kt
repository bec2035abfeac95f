/*
 * Shows one page of the house detail screen: either the project news list (type 2) or the project
 * detail (type 3), in one RecyclerView chosen by the "type" argument. The host activity pushes
 * work in through updateTab2Top or updateTab3, which ask the view model for data. Replies come
 * back through the view model's LiveData observers, which fill beans2 or beans3 and refresh the
 * matching adapter. News paging state is kept in page, and a pull on the swipe layout asks for the
 * page it holds.
 */
package com.jalrarix.propertyconsultant.ui.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.ProjectDetailResponse
import com.jalrarix.propertyconsultant.bean.ProjectNewsResponse
import com.jalrarix.propertyconsultant.bean.Tab2TopResponse
import com.jalrarix.propertyconsultant.ui.activity.house.HouseDetailActivity
import com.jalrarix.propertyconsultant.ui.adapter.HouseDetail2Adapter
import com.jalrarix.propertyconsultant.ui.adapter.HouseDetail3Adapter
import com.jalrarix.propertyconsultant.ui.view.SwipyAppBarScrollListener
import com.jalrarix.propertyconsultant.utils.BaseObserver2
import com.jalrarix.propertyconsultant.viewmodel.HouseDetailViewModel
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.network.other.Resource
import kotlinx.android.synthetic.main.fragment_housedetail.*

class HouseDetailFragment : BaseFragment() {
    // Next news page to request. It starts at 1 and only grows after a page with items is
    // appended, so an empty or failed reply leaves the same page to be asked for again.
    private var page: Int = 1

    // News items shared with adapter2: header objects inserted at index 0 by updateTab2Top,
    // followed by news entries appended page by page.
    private val beans2: ArrayList<Any> by lazy {
        arrayListOf<Any>()
    }
    // Each successful detail reply is appended, so repeated detail requests add more entries to
    // the list.
    private val beans3: ArrayList<ProjectDetailResponse> by lazy {
        arrayListOf<ProjectDetailResponse>()
    }
    private val adapter2: HouseDetail2Adapter by lazy {
        HouseDetail2Adapter(beans2)
    }
    // Built on first use from the arguments; the !! throws if the arguments or the channel string
    // are absent.
    private val adapter3: HouseDetail3Adapter by lazy {
        HouseDetail3Adapter(beans3, arguments?.getInt("lp_id")!!,
                arguments?.getString("channel")!!
        )
    }
    private var vm: HouseDetailViewModel? = null
    // The news list's one load-more listener; each news page says whether more can load.
    private var newsScrollListener: SwipyAppBarScrollListener? = null
    // The host may ask for the data before the pager has created this page (vm still null);
    // loadData then asks once the page exists.
    private var missedLoad = false

    override fun initViews(): Int {
        return R.layout.fragment_housedetail
    }

    companion object {
        /**
         * This is where type, lp_id and channel are stored; every later request reads them back
         * from the arguments.
         */
        fun initHouseDetailFragment(type: Int, lp_id: Int, channel: String): HouseDetailFragment {
            val houseDetailFragment = HouseDetailFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putInt("lp_id", lp_id)
            bundle.putString("channel", channel)
            houseDetailFragment.arguments = bundle
            return houseDetailFragment
        }
    }

    override fun initParams() {
        val linearLayoutManager = LinearLayoutManager(context)
        rv_housedetail.layoutManager = linearLayoutManager
        rv_housedetail.setHasFixedSize(true)
        // Any type other than 2 or 3 leaves the list without an adapter or scroll listener. The
        // last constructor flag is true only for the news list.
        when (arguments?.getInt("type")) {
            2 -> {
                rv_housedetail.adapter = adapter2
                newsScrollListener = SwipyAppBarScrollListener(
                        (context as HouseDetailActivity).findViewById(R.id.appbar_housedetail),
                        swipy_housedetail,
                        rv_housedetail, true)
                rv_housedetail.addOnScrollListener(newsScrollListener!!)
            }

            3 -> {
                rv_housedetail.adapter = adapter3
                rv_housedetail.addOnScrollListener(SwipyAppBarScrollListener(
                        (context as HouseDetailActivity).findViewById(R.id.appbar_housedetail),
                        swipy_housedetail,
                        rv_housedetail, false))
            }
        }
        swipy_housedetail.setOnRefreshListener {
            // The spinner is cleared at once, not when the reply arrives. Only type 2 makes a
            // request, so on type 3 a pull does nothing.
            swipy_housedetail.isRefreshing = false
            if (arguments?.getInt("type") == 2) {
                vm?.getProjectNews(arguments?.getInt("lp_id")!!,
                        arguments?.getString("channel")!!, page)
            }
        }

        // Until this line runs, vm is null, and the update methods record a missed load instead of
        // making a request.
        vm = ViewModelProviders.of(this).get(HouseDetailViewModel::class.java)
        vm?.projectNewsResonse?.observe(this, object : BaseObserver2<ProjectNewsResponse>() {
            override fun onSucess(tResource: Resource<ProjectNewsResponse>?) {
                if (tResource?.data?.list != null) {
                    // An empty first page turns off load-more and hides the project list. An empty
                    // later page changes nothing: for example, if page 3 returns 0 items, page
                    // stays 3.
                    if (tResource.data!!.list!!.size == 0 && page == 1) {
                        newsScrollListener?.setLoadMore(false)
                        adapter2.updateShowProjectList(false)
                        adapter2.notifyDataSetChanged()
                    } else if (tResource.data!!.list!!.size > 0) {
                        // For example, if page 2 returns 10 items, they follow the existing ones
                        // and page becomes 3.
                        newsScrollListener?.setLoadMore(true)
                        adapter2.updateShowProjectList(true)
                        beans2.addAll(tResource.data!!.list!!)
                        adapter2.notifyDataSetChanged()
                        page++
                    }
                }
            }

            override fun onError(tResource: Resource<ProjectNewsResponse>?) {

            }
        })
        vm?.projectDetailResonse?.observe(this, object : BaseObserver2<ProjectDetailResponse>() {
            override fun onSucess(tResource: Resource<ProjectDetailResponse>?) {
                tResource?.data?.apply {
                    beans3.add(this)
                }
                // The adapter is refreshed even when the reply carried no data.
                adapter3.notifyDataSetChanged()
            }

            override fun onError(tResource: Resource<ProjectDetailResponse>?) {

            }

        })
    }

    /*更新头部*/
    fun updateTab2Top(response: Tab2TopResponse) {
        // Each call puts another header in front of the list.
        beans2.add(0, response)
        adapter2.notifyDataSetChanged()
        // Records whether the request below is skipped because vm is still null, so that loadData
        // can repeat it.
        missedLoad = vm == null
        vm?.getProjectNews(arguments?.getInt("lp_id")!!,
                arguments?.getString("channel")!!, page)
    }

    fun updateTab3() {
        missedLoad = vm == null
        vm?.getProjectDetail(arguments?.getInt("lp_id")!!,
                arguments?.getString("channel")!!)
    }

    override fun loadData() {
        // The flag is cleared first, so a missed request is repeated only once. Type 2 asks for
        // news directly because the header was already added; otherwise updateTab3 runs again, now
        // with vm set.
        if (missedLoad) {
            missedLoad = false
            if (arguments?.getInt("type") == 2) vm?.getProjectNews(arguments?.getInt("lp_id")!!,
                    arguments?.getString("channel")!!, page) else updateTab3()
        }
    }
}
