/*
 * Requests an access token from the rent API and keeps the last one issued. At setup the activity
 * injects MMKV, builds ArchitectureViewModel around the binding, shows the stored token through
 * the Demo holder and observes vm.tokenResponse. loadData puts a freshly signed AccessTokenRequest
 * into the layout. A click hands that request to the view model and at once replaces it with a new
 * one. A successful response refreshes the view model's UI, updates the shown token and writes it
 * under TOKEN_KEY.
 */
package com.jalrarix.propertyconsultant.ui.activity

import android.graphics.Color
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils
import com.jalrarix.propertyconsultant.PropertyConsultantApp
import com.jalrarix.propertyconsultant.R
import com.jalrarix.propertyconsultant.bean.AccessTokenRequest
import com.jalrarix.propertyconsultant.bean.AccessTokenResponse
import com.jalrarix.propertyconsultant.bean.Demo
import com.jalrarix.propertyconsultant.bean.UserConfig
import com.jalrarix.propertyconsultant.databinding.ActivityArchitectureBinding
import com.jalrarix.propertyconsultant.impl.EventImpl
import com.jalrarix.propertyconsultant.utils.BaseObserver
import com.jalrarix.propertyconsultant.utils.OtherUtils
import com.jalrarix.propertyconsultant.viewmodel.ArchitectureViewModel
import com.jalrarix.propertyconsultant.viewmodel.ArchitectureViewModelFactory
import com.lanberen.commonlibrary.baseact.BaseDataBindingActivity
import com.lanberen.commonlibrary.network.other.Resource
import com.tencent.mmkv.MMKV
import java.util.UUID
import javax.inject.Inject

/**
 * Asks the rent API for an access token: the button sends the request, the issued token shows and is kept.
 */
class ArchitectureActivity : BaseDataBindingActivity<ActivityArchitectureBinding>(), EventImpl {

    @Inject
    @JvmField
    var mmkv: MMKV? = null

    private lateinit var vm: ArchitectureViewModel
    /**
     * These are observable fields the layout reads; access_token starts empty and then holds the
     * stored or newly issued token.
     */
    private val demo = Demo(ObservableField(""), ObservableInt(0))

    override fun initViews(): Int = R.layout.activity_architecture

    override fun initParams() {
        (Utils.getApp() as PropertyConsultantApp).appComponent.plusAct().inject(this)
        vm = ViewModelProvider(this, ArchitectureViewModelFactory(viewDataBinding)).get(ArchitectureViewModel::class.java)
        vm.dataBinding = viewDataBinding
        // Until a token has been saved, the empty default leaves the field blank.
        demo.access_token.set(mmkv!!.decodeString(TOKEN_KEY, ""))
        viewDataBinding.demo = demo
        viewDataBinding.eventImpl = this
        vm.tokenResponse.observe(this, object : BaseObserver<AccessTokenResponse>() {
            override fun onError(tResource: Resource<AccessTokenResponse>?) {}
            override fun onSucess(tResource: Resource<AccessTokenResponse>?) {
                // A success that carries no data changes nothing, so the stored token stays.
                tResource?.data?.let {
                    vm.refreshUI(it)
                    demo.access_token.set(it.access_token)
                    mmkv!!.encode(TOKEN_KEY, it.access_token)
                }
            }
        })
    }

    override fun loadData() {
        viewDataBinding.tokenRequest = newRequest()
    }

    /** The signed request: md5 of app id, random string and time, as the rent API checks it. */
    private fun newRequest(): AccessTokenRequest {
        val request = AccessTokenRequest()
        request.city = UserConfig.readCity()
        // The timestamp is in seconds, not milliseconds: 12345678 ms becomes 12345.
        request.timestamp = (System.currentTimeMillis() / 1000).toInt()
        request.app_id = APP_ID
        // The UUID's 32 hex digits, with the dashes removed and cut to the first 16.
        request.rand_str = UUID.randomUUID().toString().replace("-", "").substring(0, 16)
        // The app_id, rand_str and timestamp are joined as text in that order, with the timestamp
        // in decimal, then hashed, and the hex digest is lowercased. A change to either the order
        // or the case gives a different signature.
        request.signature = EncryptUtils.encryptMD5ToString(request.app_id + request.rand_str + request.timestamp).lowercase()
        request.device_id = OtherUtils.getDeviceId()
        return request
    }

    override fun click(view: View, request: AccessTokenRequest) {
        vm.sendRequest(request)
        // A new request is built right after sending, so a second tap never reuses the same
        // rand_str and timestamp.
        viewDataBinding.tokenRequest = newRequest()
    }

    override fun setStatusBarColor(): Int = Color.WHITE

    override fun setStatusBarTranslucent(): Int = 0

    companion object {
        const val APP_ID = "rent_app_android"
        const val TOKEN_KEY = "rent_access_token"
    }
}
