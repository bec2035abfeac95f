/*
 * Shows a searchable customer list and opens a customer's detail screen when a row is tapped. Text
 * typed into the search box, and each resume or reveal of the fragment, triggers `getCustomerList`
 * on the view model with the current search text. The view model's `customerListResponse` observer
 * then replaces the contents of `beans`, which the adapter shares. It also toggles the "no
 * records" layout. The search subscription lives from `initParams` until `onDestroy`.
 */
package com.jalrarix.propertyconsultant.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProviders
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.CityResponse
import com.jalrarix.propertyconsultant.bean.CustomerListResponse
import com.jalrarix.propertyconsultant.bean.CustomerListResponse.ListBean
import com.jalrarix.propertyconsultant.binding.Presenter
import com.jalrarix.propertyconsultant.databinding.FragmentCustomerBinding
import com.jalrarix.propertyconsultant.ui.activity.IndexActivity
import com.jalrarix.propertyconsultant.ui.activity.customer.CustomerDetailActivity
import com.jalrarix.propertyconsultant.ui.adapter.CustomerAdapter
import com.jalrarix.propertyconsultant.utils.BaseObserver
import com.jalrarix.propertyconsultant.viewmodel.CustomerViewModel
import com.jakewharton.rxbinding3.widget.textChanges
import com.lanberen.commonlibrary.basefrag.BaseDataBindingFragment
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class CustomerFragment : BaseDataBindingFragment<FragmentCustomerBinding>(), Presenter {
    /**
     * Scoped to this fragment, so the same view model instance survives configuration changes for
     * as long as the fragment does.
     */
    private val vm by lazy {
        ViewModelProviders.of(this).get(CustomerViewModel::class.java)
    }
    /**
     * The adapter holds this same list, so the observer changes `beans` in place and then calls
     * `notifyDataSetChanged` instead of giving the adapter a new list.
     */
    private val beans by lazy {
        ArrayList<ListBean>()
    }
    private val adapter by lazy {
        CustomerAdapter(beans, this)
    }
    private var disposable: Disposable? = null
    override fun initViews(): Int {
        return R.layout.fragment_customer
    }

    override fun initParams() {
        BarUtils.adjustStatusBar(context as IndexActivity, viewDataBinding!!.root.findViewById<ViewGroup>(R.id.layout_customer_root), -1)
        val tvTitle = viewDataBinding!!.root.findViewById<TextView>(R.id.tv_nav_title)
        tvTitle.text = "客户"
        viewDataBinding!!.root.findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)

        viewDataBinding!!.adapter = adapter

        val tv = requireView().findViewById<TextView>(R.id.tv_empty_nodata)
        tv.text = "当前暂无客户记录"
        val ed = requireView().findViewById<AppCompatEditText>(R.id.ed_customer_search)
        // `textChanges` emits the current text on subscription and again on every edit.
        // `throttleLast` sends only the latest value in each 500 ms window, so typing "abc" within
        // half a second sends one request. The window runs off the main thread, so `observeOn`
        // must come before the view is read.
        disposable = ed.textChanges()
                .throttleLast(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    vm.getCustomerList(requireView().findViewById<AppCompatEditText>(R.id.ed_customer_search).text.toString())
                }
        vm.customerListResponse?.observe(this, object : BaseObserver<CustomerListResponse>() {
            override fun onSucess(tResource: Resource<CustomerListResponse>?) {
                // A success with null data leaves the list already on screen unchanged.
                if (tResource?.data != null) {
                    // Clearing before `addAll` replaces the results, so an earlier search never
                    // mixes with a later one.
                    beans.clear()
                    beans.addAll(tResource.data!!.list)
                    if (beans.size == 0) {
                        requireView().findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.GONE
                    }
                    adapter.notifyDataSetChanged()
                }
            }

            // On error, the list is emptied and the empty layout is shown, so stale results are
            // not left displayed.
            override fun onError(tResource: Resource<CustomerListResponse>?) {
                requireView().findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                beans.clear()
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun loadData() {
        // 空函数,不做处理
    }

    override fun onResume() {
        super.onResume()
        // Reloads with whatever search text is present, so data changed on the detail screen shows
        // up on return.
        vm.getCustomerList(requireView().findViewById<AppCompatEditText>(R.id.ed_customer_search).text.toString())
    }

    /**
     * A fragment shown or hidden by a transaction gets no `onResume`, so the list is reloaded here
     * when it becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            vm.getCustomerList(requireView().findViewById<AppCompatEditText>(R.id.ed_customer_search).text.toString())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun clickCustomer(view: View, bean: ListBean) {
        super.clickCustomer(view, bean)
        val intent = Intent(context, CustomerDetailActivity::class.java)
        // The bean is passed under the key "value", so the detail activity must read that same
        // key.
        intent.putExtra("value", bean)
        startActivity(intent)
    }
}
