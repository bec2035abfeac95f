/*
 * Shows a paged message list in a RecyclerView, newest page at the bottom, and marks messages as
 * read through a view model. loadData requests the current page and the read update. Each
 * successful page is prepended to the list shared with the adapter, time headers are rebuilt and
 * the view is scrolled. Only after that does page advance, so pulling down from the top fetches
 * the next page. An error on the first page clears the list and shows the empty placeholder.
 */
package com.jalrarix.propertyconsultant.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.NewsResponse
import com.jalrarix.propertyconsultant.databinding.ActivityNewsBinding
import com.jalrarix.propertyconsultant.ui.adapter.NewsAdapter
import com.jalrarix.propertyconsultant.utils.BaseObserver2
import com.jalrarix.propertyconsultant.viewmodel.NewsViewModel
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.lanberen.commonlibrary.baseact.BaseDataBindingActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

class NewsActivity : BaseDataBindingActivity<ActivityNewsBinding>() {
    // 顶部状态栏设置
    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(): Int {
        return R.layout.activity_news
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    private val vm by lazy { ViewModelProviders.of(this).get(NewsViewModel::class.java) }
    /**
     * The adapter is built on this same list, so changing beans and then notifying the adapter
     * updates the rows.
     */
    private val beans by lazy { arrayListOf<NewsResponse.ListBean>() }
    private val adapter by lazy { NewsAdapter(beans) }
    /**
     * Page number for the next request. It starts at 1 and advances only after a successful
     * response with data, so a failed request is retried with the same page.
     */
    private var page = 1

    override fun loadData() {
        vm.getNewsList(page)
        vm.updateNewsRead()
    }

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text = "客管家"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener { finish() }

        // 空展位
        findViewById<TextView>(R.id.tv_empty_nodata).text = "当前暂无消息记录"

        // 列表
        viewDataBinding.setAdapter(adapter)

        // 列表返回
        vm.newsResponse.observe(this@NewsActivity, object : BaseObserver2<NewsResponse>() {
            override fun onError(tResource: Resource<NewsResponse>?) {
                findViewById<SwipyRefreshLayout>(R.id.swipy_swipy).setRefreshing(false)
                // Only a failed first page empties the list; a failure on a later page keeps the
                // rows already loaded.
                if (page==1) {
                    findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                    beans.clear()
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onSucess(tResource: Resource<NewsResponse>?) {
                findViewById<SwipyRefreshLayout>(R.id.swipy_swipy).setRefreshing(false)
                if (tResource?.data!=null) {
                    // Each new page goes in at index 0, so older messages appear above the ones
                    // already shown. A response whose data has a null list throws here.
                    beans.addAll(0, tResource?.data?.list?:throw NullPointerException())
                    if (beans.size>0) {
                        // Recomputed over the whole list, so headers of earlier pages start afresh.
                        adapter.timeArrayList.clear()
                        // Example: times 0, 180000, 420000 and 720000 give headers [0, 420000].
                        // 180000 is within 300000 of 0. 420000 exceeds it and becomes the new
                        // reference. 720000 is exactly 300000 past that reference and is skipped.
                        var lastTime:Long = 0
                        for ((index, item) in beans.withIndex()) {
                            if (index==0) {
                                lastTime = item.create_time
                                adapter.timeArrayList.add(lastTime)
                            }
                            else {
                                // The test is strict, so a gap of exactly 300000 adds no header.
                                if (item.create_time-lastTime>5*60*1000) {
                                    lastTime = item.create_time
                                    adapter.timeArrayList.add(lastTime)
                                }
                            }
                        }
                    }

                    if (beans.size==0) {
                        findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                    }
                    else {
                        findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.GONE
                    }
                    if (page==1) {
                        adapter.notifyDataSetChanged()
                        // Posted so the scroll runs after the RecyclerView has handled the data
                        // change. Jumping to the last item and then scrolling by a large amount
                        // reaches the end of that item, even if it is tall.
                        Handler().post {
                            val linearLayoutManager = findViewById<RecyclerView>(R.id.rv_rv).layoutManager as LinearLayoutManager
                            linearLayoutManager.scrollToPositionWithOffset(adapter.itemCount - 1, 0)
                            findViewById<RecyclerView>(R.id.rv_rv).scrollBy(0, 200000)
                        }
                    }
                    else {
                        // After a later page, the whole range is notified as changed instead of
                        // only the inserted rows.
                        adapter.notifyItemRangeChanged(0, beans.size, false)
                        Handler().post {
                            val linearLayoutManager = findViewById<RecyclerView>(R.id.rv_rv).layoutManager as LinearLayoutManager
                            // Places the last of the newly prepended items at the top of the view,
                            // next to the rows that were shown before.
                            linearLayoutManager.scrollToPositionWithOffset((tResource?.data?.list?.size?:throw NullPointerException()) - 1, 0)
                        }
                    }
                    page ++
                }
            }
        })

        // 更新已读消息
        vm.updateReadResonse.observe(this@NewsActivity, object : BaseObserver2<EmptyResponse>() {
            // Both outcomes of the read-status update are ignored.
            override fun onError(tResource: Resource<EmptyResponse>?) {
            }

            override fun onSucess(tResource: Resource<EmptyResponse>?) {
            }
        })

        findViewById<SwipyRefreshLayout>(R.id.swipy_swipy).setOnRefreshListener {
            direction ->
            if (direction== SwipyRefreshLayoutDirection.TOP) {
                vm.getNewsList(page)
            }
        }
    }
}
