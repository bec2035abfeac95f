/*
 * Posts the given params through OKHttpUtils.syncPost and returns the reply parsed as an
 * OperationResponse. If there is no response or no body, it returns the network-error text
 * instead. The input string t only starts the call.
 */
package com.lanberen.nimlibrary.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.lanberen.nimlibrary.bean.OperationResponse
import com.lanberen.nimlibrary.util.OKHttpUtils
import io.reactivex.functions.Function
import java.util.HashMap

internal class CheckZMRequest(private val params: HashMap<String, String>): Function<String, Any> {

    override fun apply(t: String): Any {
        val response = OKHttpUtils.syncPost(OKHttpUtils.getInstance().okHttpClient,
                "http://im.example/api/5de9b0b84882b",
                params, hashMapOf())
        return if (null == response) {
            "网络异常，请稍后再试"
        } else {
            val result = response.body()?.string()
            if (result == null) {
                "网络异常，请稍后再试"
            } else {
                // The reply is parsed whatever its code, so a failure code still arrives as an
                // OperationResponse rather than as a msg string.
                GsonUtils.fromJson(result, OperationResponse::class.java)
            }
        }
    }
}
