/*
 * Drives a home-style work screen: a banner carousel, shortcut tiles and a pull-to-refresh list of
 * notice items. initParams subscribes to the view model's workingResponse LiveData, wires the tile
 * clicks, and binds the RecyclerView and refresh gesture. onResume, onHiddenChanged and the
 * refresh listener call vm.workingIndex(page), and the response arrives in that observer. The
 * observer writes into the shared beans list that the adapter renders. When page is 1, the
 * observer rebuilds the banner and clears the list before appending new items.
 */
package com.jalrarix.propertyconsultant.ui.fragment

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.bigkoo.convenientbanner.listener.OnItemClickListener
import com.bigkoo.convenientbanner.listener.OnPageChangeListener
import com.blankj.utilcode.util.ToastUtils
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.UserConfig
import com.jalrarix.propertyconsultant.bean.WorkingResponse
import com.jalrarix.propertyconsultant.ui.activity.IndexActivity
import com.jalrarix.propertyconsultant.ui.activity.businesscard.BussinessCardActivity
import com.jalrarix.propertyconsultant.ui.activity.house.HouseDetailActivity
import com.jalrarix.propertyconsultant.ui.activity.marketingposter.MarketingPosterListActivity
import com.jalrarix.propertyconsultant.ui.activity.other.MyX5WebActivity
import com.jalrarix.propertyconsultant.ui.adapter.WorkingAdapter
import com.jalrarix.propertyconsultant.utils.BaseObserver
import com.jalrarix.propertyconsultant.utils.OtherUtils
import com.jalrarix.propertyconsultant.viewmodel.WorkingViewModel
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.InsideSwipyRefreshLayout
import com.lanberen.commonlibrary.views.LineIndicatorView
import com.lanberen.commonlibrary.views.LocalImageHolderView

class WorkingFragment : BaseFragment() {
    private val vm by lazy {
        ViewModelProviders.of(this).get(WorkingViewModel::class.java)
    }
    /**
     * The page number sent to workingIndex. The success handler compares it with 1 to decide
     * whether to reset the list and banner.
     */
    private var page = 1
    /**
     * Holds items of mixed types: the no_message object and the no_call list entries.
     * WorkingAdapter receives this same list.
     */
    private val beans: ArrayList<Any> by lazy {
        ArrayList<Any>()
    }
    /**
     * The adapter is built on the same beans instance, so it only shows changes made to beans
     * after notifyDataSetChanged is called.
     */
    private val adapter by lazy {
        WorkingAdapter(beans)
    }

    override fun initParams() {
        // Observed with the fragment as lifecycle owner. If workingResponse is null, no observer
        // is attached and no response ever updates the UI.
        vm.workingResponse?.observe(this, object : BaseObserver<WorkingResponse>() {
            override fun onError(tResource: Resource<WorkingResponse>?) {
                // Errors only stop the spinner. The list and banner from the previous successful
                // load stay on screen.
                val refreshView = requireView().findViewById<InsideSwipyRefreshLayout>(R.id.swipy_working)
                refreshView.isRefreshing = false
            }

            override fun onSucess(tResource: Resource<WorkingResponse>?) {
                val refreshView = requireView().findViewById<InsideSwipyRefreshLayout>(R.id.swipy_working)
                refreshView.isRefreshing = false
                tResource?.data?.run {
                    // 首页的情况，存储Banner以刷新轮播图
                    if (page == 1) {
                        // The banner data is copied into a new list, which refreshVP's click
                        // listener then keeps for its position lookups.
                        val banners = ArrayList<WorkingResponse.BannerBean>()
                        banners.addAll(banner)
                        refreshVP(banners)
                    }

                    // Only page 1 clears the list. For any other page value, items are appended
                    // after the existing ones.
                    if (page == 1) {
                        beans.clear()
                    }
                    // The message summary is added before the call entries, so it always sits
                    // above them in the list.
                    notice?.no_message?.run {
                        beans.add(this)
                    }
                    notice?.no_call?.list?.run {
                        beans.addAll(this)
                    }
                    adapter.notifyDataSetChanged()
                    // The unread-message count from this response, when it has one, is pushed to
                    // IndexActivity as the working badge number.
                    notice?.no_message?.count?.let { workingNum ->
                        (context as IndexActivity).updateWorkingNum(workingNum)
                    }
                }
            }
        })

        // 默认页面刷新布局
        updateHiName()

        /**
         * 点击名片
         */
        requireView().findViewById<LinearLayout>(R.id.layout_bussinesscard).setOnClickListener {
            // The cast assumes the host activity is IndexActivity; any other host throws
            // ClassCastException. Navigation only happens when checkAuth returns true.
            if (OtherUtils.checkAuth(context as IndexActivity)) {
                val intent = Intent(context, BussinessCardActivity::class.java)
                startActivity(intent)
            }
        }

        /**
         * 点击海报
         */
        requireView().findViewById<LinearLayout>(R.id.layout_marketposter).setOnClickListener {
            if (OtherUtils.checkAuth(context as IndexActivity)) {
                val intent = Intent(context, MarketingPosterListActivity::class.java)
                startActivity(intent)
            }
        }

        /**
         * 点击个人房源
         */
        requireView().findViewById<LinearLayout>(R.id.layout_house).setOnClickListener {
            if (OtherUtils.checkAuth(context as IndexActivity)) {
                // Integer.parseInt throws NumberFormatException when the stored house id is not a
                // decimal integer string.
                HouseDetailActivity.jumpToHouseDetail(requireContext(), Integer.parseInt(UserConfig.readNewHouseId()), UserConfig.readNewHouseChannel())
            }
        }

        /**
         * 点击企业房源
         */
        requireView().findViewById<LinearLayout>(R.id.layout_online).setOnClickListener {
            // This tile shows a toast and does not navigate.
            ToastUtils.showShort("敬请期待…")
        }

        // Each findViewById here looks up the same RecyclerView again.
        requireView().findViewById<RecyclerView>(R.id.rv_working).layoutManager = LinearLayoutManager(context)
        this.requireView().findViewById<RecyclerView>(R.id.rv_working).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rv_working).adapter = adapter
        requireView().findViewById<InsideSwipyRefreshLayout>(R.id.swipy_working).setOnRefreshListener(
            object : SwipyRefreshLayout.OnRefreshListener {
                override fun onRefresh(direction: SwipyRefreshLayoutDirection) {
                    // Only a pull from the top resets page to 1. A pull from another direction
                    // reloads whatever value page currently holds.
                    if (direction == SwipyRefreshLayoutDirection.TOP) {
                        page = 1
                    }
                    vm.workingIndex(page)
                }
            })
    }

    override fun onResume() {
        super.onResume()

        // Every resume reloads from page 1, which replaces the list and the banner.
        page = 1
        vm.workingIndex(page)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing a fragment with hide/show transactions does not call onResume, so the reload is
        // repeated here when it becomes visible.
        if (!hidden) {
            page = 1
            vm.workingIndex(page)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops the carousel's automatic page turning when the view is torn down.
        view.findViewById<ConvenientBanner<String>>(R.id.cb_working).stopTurning()
    }

    private fun refreshVP(banners: ArrayList<WorkingResponse.BannerBean>) {
        // The indicator is shown only for two or more banners. For example, 3 banners give 3 marks
        // with the first one selected; 0 or 1 banner hides it.
        if (banners.size > 1) {
            view.findViewById<LineIndicatorView>(R.id.indicator_working).visibility = View.VISIBLE
            view.findViewById<LineIndicatorView>(R.id.indicator_working).setIndicatorNums(banners.size)
            view.findViewById<LineIndicatorView>(R.id.indicator_working).setCurrentPosition(0)
        } else {
            view.findViewById<LineIndicatorView>(R.id.indicator_working).visibility = View.GONE
        }

        val urls = ArrayList<Uri>()
        for (bean in banners) {
            urls.add(Uri.parse(bean.image))
        }

        val cb = view.findViewById<ConvenientBanner<Uri>>(R.id.cb_working)
        cb.setPages(object : CBViewHolderCreator {
            override fun createHolder(itemView: View): Holder<*> {
                return LocalImageHolderView(itemView)
            }

            override fun getLayoutId(): Int {
                return R.layout.adapter_working_cb
            }
        }, urls)
        // The position indexes the banners list captured here. A banner with an empty or null url
        // ignores clicks; otherwise its url opens in MyX5WebActivity.
        cb.setOnItemClickListener(OnItemClickListener { position ->
            if (!TextUtils.isEmpty(banners[position].url)) {
                val intent = Intent(context, MyX5WebActivity::class.java)
                intent.putExtra("url", banners[position].url)
                startActivity(intent)
            }
        })
        cb.setOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageSelected(index: Int) {
                // Keeps the line indicator in step with the page the carousel lands on.
                view.findViewById<LineIndicatorView>(R.id.indicator_working).setCurrentPosition(index)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newstate: Int) {
            }
        })
        // Looping is enabled only when there is more than one banner.
        cb.setCanLoop(banners.size > 1)
        // Posted so the carousel starts turning after the view is laid out. It turns every 6000
        // ms.
        cb.post { cb.startTurning(6000L) }
    }

    fun updateHiName() {
        // 默认页面刷新布局
        var username = ""
        // When the stored status equals "4", the masked phone number is shown instead of the user
        // name.
        if (UserConfig.readStatus() == "4") {
            val phone = UserConfig.readMobilePhone()
            if (phone.length == 11) {
                // Masks the middle four digits. For example, 12345678901 becomes "123" + "****" +
                // "8901" = "123****8901". Numbers that are not 11 characters long are shown
                // unmasked.
                username = phone.substring(0, 3) + "****" + phone.substring(7, 11)
            } else {
                username = UserConfig.readMobilePhone()
            }
        } else {
            username = UserConfig.readUserName()
        }
        // Public so other code can refresh the greeting after the stored user data changes.
        // initParams also calls it once.
        requireView().findViewById<TextView>(R.id.tv_working_truename).text = "Hi," + username
    }

    /**
     * Returns the layout resource this fragment uses.
     */
    override fun initViews(): Int {
        return R.layout.fragment_working
    }

    /**
     * Left empty because loading is triggered from onResume, onHiddenChanged and the refresh
     * gesture instead.
     */
    override fun loadData() {

    }
}
