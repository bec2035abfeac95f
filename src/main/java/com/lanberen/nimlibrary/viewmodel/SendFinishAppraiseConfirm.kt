/*
 * Submits the rating only for an unrated AppraiseResponse. For one with rate 0 it posts rate,
 * content and messageId and parses the reply as an OperationResponse. Any other input, such as a
 * rated response or an error string, passes through unchanged, so the consumer can tell the cases
 * apart by type.
 */
package com.lanberen.nimlibrary.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.lanberen.nimlibrary.bean.AppraiseResponse
import com.lanberen.nimlibrary.bean.OperationResponse
import com.lanberen.nimlibrary.util.OKHttpUtils
import io.reactivex.functions.Function
import java.util.HashMap

internal class SendFinishAppraiseConfirm(private val rate: String,
                                         private val content: String,
                                         private val messageId: String) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        // Rate 0 is the same case in which CheckFinishAppraise2Consumer calls showPop.
        if ((t is AppraiseResponse) && (t.data.rate == 0)) {
            val paramsMap = HashMap<String, String>()
            paramsMap["rate"] = rate
            paramsMap["content"] = content
            paramsMap["messageId"] = messageId
            // A missing response or body gives the network-error text; a body that is present is
            // parsed whatever its code.
            return OKHttpUtils.syncPost(OKHttpUtils.getInstance().okHttpClient,
                    "http://im.example/api/5d830f8735286",
                    paramsMap, hashMapOf())?.body()?.string()?.let { result ->
                GsonUtils.fromJson(result, OperationResponse::class.java)
            } ?: "网络异常，请稍后再试"
        }
        return t
    }
}
