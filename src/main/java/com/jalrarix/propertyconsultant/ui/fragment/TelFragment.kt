/*
 * Shows a paged list of call records and lets the user dial a number or open a customer's detail
 * screen. Resuming the fragment or calling update() requests page 1. A top pull also restarts at
 * page 1, while a bottom pull requests the next page. Every result goes to one observer, which
 * fills the shared beans list that the adapter displays and then advances page. That observer also
 * shows or hides the empty-state layout.
 */
package com.jalrarix.propertyconsultant.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.PhoneUtils
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.CityResponse
import com.jalrarix.propertyconsultant.bean.CustomerListResponse
import com.jalrarix.propertyconsultant.bean.TelResponse
import com.jalrarix.propertyconsultant.binding.Presenter
import com.jalrarix.propertyconsultant.databinding.FragmentTelBinding
import com.jalrarix.propertyconsultant.ui.activity.customer.CustomerDetailActivity
import com.jalrarix.propertyconsultant.ui.adapter.TelAdapter
import com.jalrarix.propertyconsultant.utils.BaseObserver
import com.jalrarix.propertyconsultant.viewmodel.TelViewModel
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.lanberen.commonlibrary.basefrag.BaseDataBindingFragment
import com.lanberen.commonlibrary.network.other.Resource

class TelFragment : BaseDataBindingFragment<FragmentTelBinding>(), Presenter {
    private val vm: TelViewModel by lazy { TelViewModel() }
    private val beans: ArrayList<TelResponse> by lazy { ArrayList<TelResponse>() }
    private val adapter: TelAdapter by lazy { TelAdapter(beans, this) }
    /**
     * Next page to request. It starts at 1 and moves forward only after a successful response with
     * non-null data.
     */
    private var page = 1

    override fun initParams() {
        requireView().findViewById<TextView>(R.id.tv_empty_nodata).text = "当前暂无来电记录"
        viewDataBinding.adapter = adapter

        vm.telResponse?.observe(this, object : BaseObserver<List<TelResponse>>() {
            override fun onSucess(tResource: Resource<List<TelResponse>>?) {
                requireView().findViewById<SwipyRefreshLayout>(R.id.swipy_tel).isRefreshing = false
                tResource?.data?.let {
                    // Page 1 means a fresh load, so old rows are dropped before new ones are
                    // added. For example, after page 1 loads, page becomes 2, and a bottom pull
                    // then appends page 2.
                    if (1 == page) beans.clear()
                    beans.addAll(it)
                    if (beans.size == 0) {
                        requireView().findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.GONE
                    }
                    adapter.notifyDataSetChanged()
                    // This runs even when the page came back empty, so the next bottom pull asks
                    // for the page after it.
                    page++
                }
            }

            override fun onError(tResource: Resource<List<TelResponse>>?) {
                requireView().findViewById<SwipyRefreshLayout>(R.id.swipy_tel).isRefreshing = false
                // A failed later page keeps the rows already shown. Only a failed first-page load
                // clears the list and shows the empty view.
                if (page == 1) {
                    requireView().findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                    beans.clear()
                    adapter.notifyDataSetChanged()
                }
            }
        })
        // Any direction other than TOP sends the current page value, which is the first page not
        // yet loaded.
        requireView().findViewById<SwipyRefreshLayout>(R.id.swipy_tel).setOnRefreshListener { direction ->
            if (direction == SwipyRefreshLayoutDirection.TOP) {
                page = 1
            }
            vm.getRecordList(page)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to this fragment reloads from the first page, which replaces the whole list.
        page = 1
        vm.getRecordList(page)
    }

    override fun initViews(): Int {
        return R.layout.fragment_tel
    }

    override fun loadData() {

    }

    /**
     * Lets callers outside the fragment force a reload from page 1.
     */
    fun update() {
        page = 1
        vm.getRecordList(page)
    }

    override fun clickTel(view: View, phone: String) {
        super.clickTel(view, phone)
        // Passes the tapped number to PhoneUtils.dial.
        PhoneUtils.dial(phone)
    }

    override fun clickCity(view: View, cityResponse: CityResponse) {
        super.clickCity(view, cityResponse)
    }

    override fun clickCustomer(view: View, bean: CustomerListResponse.ListBean) {
        super.clickCustomer(view, bean)
    }

    override fun clickIM(view: View, accid: String) {
        super.clickIM(view, accid)
    }

    override fun clickCustomer(view: View, id: String) {
        super.clickCustomer(view, id)
        // The detail screen gets a ListBean under the key "value", and only its customer_id is
        // set.
        startActivity(Intent(context, CustomerDetailActivity::class.java).apply {
            putExtra("value", CustomerListResponse.ListBean().apply {
                customer_id = id
            })
        })
    }
}
