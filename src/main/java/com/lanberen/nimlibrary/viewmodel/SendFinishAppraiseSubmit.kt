/*
 * Posts rate, content and messageId with no precondition, unlike SendFinishAppraiseConfirm, which
 * sends the same fields only for an AppraiseResponse with rate 0. The reply becomes an
 * OperationResponse, or the network-error text when the response or its body is missing. The input
 * string t only starts the call.
 */
package com.lanberen.nimlibrary.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.lanberen.nimlibrary.bean.OperationResponse
import com.lanberen.nimlibrary.util.OKHttpUtils
import io.reactivex.functions.Function
import java.util.HashMap

internal class SendFinishAppraiseSubmit(private val rate: String,
                                        private val content: String,
                                        private val messageId: String) : Function<String, Any> {

    override fun apply(t: String): Any {
        val paramsMap = HashMap<String, String>()
        paramsMap["rate"] = rate
        paramsMap["content"] = content
        paramsMap["messageId"] = messageId
        val response = OKHttpUtils.syncPost(OKHttpUtils.getInstance().okHttpClient,
                "http://im.example/api/5d830f8735286",
                paramsMap, hashMapOf())
        return if (null == response) {
            "网络异常，请稍后再试"
        } else {
            val result = response.body()?.string()
            if (result == null) {
                "网络异常，请稍后再试"
            } else {
                // The reply is parsed regardless of its code, so callers read success or failure
                // from the OperationResponse itself.
                GsonUtils.fromJson(result, OperationResponse::class.java)
            }
        }
    }
}
