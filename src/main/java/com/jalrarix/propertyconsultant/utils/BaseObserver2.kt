package com.jalrarix.propertyconsultant.utils

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.commonlibrary.dialog.NetworkLoadingDialog
import com.lanberen.commonlibrary.network.other.NetworkException
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.network.other.State

/**
 * Observer of a request's Resource for screens that talk to the user: with an activity, a loading
 * dialog is shown over it while the request runs; a failure shows the server's message (or a
 * network error text) as a toast before onError.
 */
abstract class BaseObserver2<T>(private val activity: BaseActivity? = null) : Observer<Resource<T>> {
    private var loadingDialog: NetworkLoadingDialog? = null

    override fun onChanged(t: Resource<T>?) {
        if (t == null) {
            return
        }
        when (t.state) {
            State.SUCCESS -> {
                closeLoading()
                onSucess(t)
            }
            State.FAIL -> {
                closeLoading()
                showError(t.threwable)
                onError(t)
            }
            else -> showLoading()
        }
    }

    private fun showLoading() {
        val host = activity ?: return
        if (host.isFinishing || loadingDialog != null) {
            return
        }
        loadingDialog = NetworkLoadingDialog.getInstance().apply { show(host) }
    }

    private fun closeLoading() {
        loadingDialog?.close()
        loadingDialog = null
    }

    private fun showError(throwable: Throwable?) {
        val message = if (throwable is NetworkException) throwable.message else null
        ToastUtils.showShort(if (TextUtils.isEmpty(message)) "网络异常，请稍后重试" else message)
    }

    abstract fun onSucess(tResource: Resource<T>?)

    abstract fun onError(tResource: Resource<T>?)
}
