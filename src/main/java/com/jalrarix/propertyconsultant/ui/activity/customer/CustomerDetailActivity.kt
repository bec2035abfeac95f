/*
 * Shows one customer's details. The list entry passed in the Intent supplies the customer_id.
 * loadData asks CustomerDetailViewModel to fetch the details, and the observer registered in
 * initParams binds the first detail returned. Any CustomerDetailResponse.DetailBean posted on
 * RxBus also replaces the bound bean. The edit button forwards the currently bound bean to
 * CustomerEditActivity. Presenter callbacks open an IM conversation or the dialer.
 */
package com.jalrarix.propertyconsultant.ui.activity.customer

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.PhoneUtils
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.CustomerDetailResponse
import com.jalrarix.propertyconsultant.bean.CustomerListResponse
import com.jalrarix.propertyconsultant.binding.Presenter
import com.jalrarix.propertyconsultant.databinding.ActivityCustomerdetailBinding
import com.jalrarix.propertyconsultant.ui.activity.im.NimConversationActivity
import com.jalrarix.propertyconsultant.utils.BaseObserver2
import com.jalrarix.propertyconsultant.viewmodel.CustomerDetailViewModel
import com.lanberen.commonlibrary.baseact.BaseDataBindingActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer


class CustomerDetailActivity : BaseDataBindingActivity<ActivityCustomerdetailBinding>(), Presenter {
    override fun initViews(): Int {
        return R.layout.activity_customerdetail
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    /**
     * Read lazily from the launching Intent. The cast throws on first use in loadData unless the
     * caller put a CustomerListResponse.ListBean under "value".
     */
    private val listBean: CustomerListResponse.ListBean by lazy { intent.getSerializableExtra("value") as CustomerListResponse.ListBean }

    /**
     * ViewModelProviders.of(this) scopes the view model to this activity, so the same instance is
     * returned on every access.
     */
    private val vm: CustomerDetailViewModel by lazy {
        ViewModelProviders.of(this).get(CustomerDetailViewModel::class.java)
    }

    override fun loadData() {
        vm.getCustomerList(listBean.customer_id)
    }

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text = "客户"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(
            R.mipmap.ic_arrow_black_left
        )
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener(View.OnClickListener {
            finish()
        })
        findViewById<TextView>(R.id.tv_nav_right).text = "编辑"
        findViewById<TextView>(R.id.tv_nav_right).setOnClickListener(View.OnClickListener {
            if (viewDataBinding.bean != null) {
                val intent = Intent(this, CustomerEditActivity::class.java)
                intent.putExtra("value", viewDataBinding.bean)
                startActivity(intent)
            }
        })
        // With a safe call, a null customerDetailResponse means no observer is registered, so the
        // screen never receives loaded data.
        vm.customerDetailResponse?.observe(
            this,
            object : BaseObserver2<CustomerDetailResponse>(this) {
                override fun onSucess(tResource: Resource<CustomerDetailResponse>?) {
                    tResource?.data?.let {
                        // Only the first detail is shown. A null or empty list leaves the current
                        // bean in place, and a two-element list shows detail[0].
                        if (it.detail != null) {
                            if (it.detail.size > 0) {
                                viewDataBinding.bean = it.detail[0]
                            }
                        }
                    }
                }

                // Failures are ignored, so the previously bound bean stays on screen.
                override fun onError(tResource: Resource<CustomerDetailResponse>?) {

                }
            })

        // The bus event is delivered on the main thread because the binding is updated there. The
        // subscription is kept so onDestroy can release it.
        disposable = RxBus.getDefault().toObservable(CustomerDetailResponse.DetailBean::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                viewDataBinding.bean = it
            })

        // Starts from an empty DetailBean, so the layout binds blank fields until a response or
        // bus event arrives.
        viewDataBinding.bean = CustomerDetailResponse.DetailBean()
        viewDataBinding.presenter = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the dark status-bar style is set before the base class
        // builds the layout.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    private var disposable: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops later bus events from writing into the binding of a destroyed activity.
        disposable?.dispose()
    }

    override fun clickIM(view: View, accid: String) {
        super.clickIM(view, accid)
        NimConversationActivity.gotoConversationActivity(this, accid)
    }

    override fun clickTel(view: View, phone: String) {
        super.clickTel(view, phone)
        // PhoneUtils.dial opens the dialer with the number filled in rather than placing the call.
        PhoneUtils.dial(phone)
    }
}
