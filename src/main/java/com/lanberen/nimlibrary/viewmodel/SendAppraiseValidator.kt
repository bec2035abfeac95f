/*
 * Turns SendAppraiseRequest's string into the next step's input. An empty string means the message
 * is built with prepare; any other string is shown as a toast.
 */
package com.lanberen.nimlibrary.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.netease.nimlib.sdk.msg.model.IMMessage
import io.reactivex.functions.Function
import java.io.Serializable

internal class SendAppraiseValidator(private val prepare: () -> IMMessage?) : Function<String, Serializable> {

    override fun apply(t: String): Serializable {
        return if (t.isEmpty()) {
            // When prepare returns null, the result is an empty string, as in the toast branch.
            prepare() as Serializable? ?: ""
        } else {
            ToastUtils.showShort(t)
            ""
        }
    }
}
