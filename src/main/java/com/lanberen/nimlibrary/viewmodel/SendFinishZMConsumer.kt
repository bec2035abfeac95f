/*
 * Ends the stream by type. A SendFinishZMResponse passes its data status to action and toasts its
 * msg, a ZMResponse goes to changeUI, and a non-empty string is toasted.
 */
package com.lanberen.nimlibrary.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.lanberen.nimlibrary.bean.SendFinishZMResponse
import com.lanberen.nimlibrary.bean.ZMResponse
import com.lanberen.nimlibrary.util.PDUtils
import io.reactivex.functions.Consumer

internal class SendFinishZMConsumer(private val action: (Int) -> Unit,
                                    private val changeUI: (Any) -> Unit) : Consumer<Any> {

    override fun accept(t: Any?) {
        when (t) {
            is SendFinishZMResponse -> {
                action(t.data.status)
                ToastUtils.showShort(t.msg)
            }
            is ZMResponse -> changeUI(t)
            is String -> {
                // An empty string shows no toast.
                if (t.isNotEmpty()) {
                    ToastUtils.showShort(t)
                }
            }
        }
        // The dialog is dismissed after every branch, including for types that match none.
        PDUtils.getInstance().dismiss()
    }
}
