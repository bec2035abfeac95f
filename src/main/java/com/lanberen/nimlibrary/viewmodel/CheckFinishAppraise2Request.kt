/*
 * Fetches the appraisal record for one messageId through OKHttpUtils.syncGet and waits for the
 * reply. The reply becomes an AppraiseResponse, the server's msg string, or the network-error
 * text. The input string t is never read and only starts the request.
 */
package com.lanberen.nimlibrary.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.lanberen.nimlibrary.bean.AppraiseResponse
import com.lanberen.nimlibrary.util.OKHttpUtils
import io.reactivex.functions.Function
import org.json.JSONException
import org.json.JSONObject

internal class CheckFinishAppraise2Request(private val messageId: String) : Function<String, Any> {

    override fun apply(t: String): Any {
        // This default is kept when the request yields no response or no body.
        var message: Any = "网络异常，请稍后再试"
        OKHttpUtils.syncGet(OKHttpUtils.getInstance().okHttpClient,
                "http://im.example/api/5d83106a64aea?messageId=${messageId}",
                hashMapOf())?.let { body ->
            body.body()?.string()?.let { result ->
                // A body that is not JSON, or lacks code or msg, leaves the network-error message.
                try {
                    if (JSONObject(result).getInt("code") == 1)
                        // On code 1 the whole reply is parsed into AppraiseResponse, not just its
                        // data object.
                        message = GsonUtils.fromJson(JSONObject(result).toString(),
                                AppraiseResponse::class.java)
                    else
                        message = JSONObject(result).getString("msg")
                } catch (e: JSONException) {
                }
            }
        }
        return message
    }
}
