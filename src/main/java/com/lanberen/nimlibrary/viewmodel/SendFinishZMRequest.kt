/*
 * Looks up the card state for token through OKHttpUtils.syncGet. On code 1 it returns the reply's
 * data object parsed as a ZMResponse, on other codes the server's msg, and otherwise the
 * network-error text. A missing response, a missing body or a body that cannot be parsed all keep
 * that default. Its ZMResponse is the type that SendFinishZMConfirm checks for card status 0.
 */
package com.lanberen.nimlibrary.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.lanberen.nimlibrary.bean.ZMResponse
import com.lanberen.nimlibrary.util.OKHttpUtils
import io.reactivex.functions.Function
import org.json.JSONException
import org.json.JSONObject

internal class SendFinishZMRequest(private val token: String) : Function<String, Any> {

    override fun apply(t: String): Any {
        // This default is replaced only after a body is read and parsed.
        var message: Any = "网络异常，请稍后再试"
        OKHttpUtils.syncGet(OKHttpUtils.getInstance().okHttpClient,
                "http://im.example/api/5deda54e7e5a1?token=${token}",
                hashMapOf())?.let { body ->
            body.body()?.string()?.let { response ->
                // A body that is not JSON, or lacks code, data or msg, leaves the network-error message.
                try {
                    if (JSONObject(response).getInt("code") == 1) {
                        // Only the data object is parsed into ZMResponse, unlike the appraisal
                        // requests, which parse the whole reply.
                        message = GsonUtils.fromJson(JSONObject(response).getJSONObject("data").toString(),
                                ZMResponse::class.java)
                    } else {
                        message = JSONObject(response).getString("msg")
                    }
                } catch (e: JSONException) {
                }
            }
        }
        return message
    }
}
