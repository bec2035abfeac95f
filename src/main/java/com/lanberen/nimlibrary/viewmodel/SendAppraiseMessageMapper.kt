/*
 * Registers a sent IM message for appraisal. For an IMMessage it posts ratedAccid, accid, identity
 * and the message uuid, and passes the message on only when the server answers code 1. Otherwise
 * it returns a string: the server's msg or the network-error text. Any input that is not an
 * IMMessage becomes an empty string. The Serializable output lets the next step tell a message
 * from an error by its type.
 */
package com.lanberen.nimlibrary.viewmodel

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.lanberen.nimlibrary.util.OKHttpUtils
import io.reactivex.functions.Function
import java.io.Serializable
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

internal class SendAppraiseMessageMapper(private val ratedAccid: String,
                                         private val accid: String,
                                         private val identity: String) : Function<Serializable, Serializable> {

    override fun apply(t: Serializable): Serializable {
        // Input that is not a message, such as the empty string from SendAppraiseValidator, falls
        // to the else branch.
        return if (t is IMMessage) {
            val paramsMap = HashMap<String, String>()
            paramsMap["ratedAccid"] = ratedAccid
            paramsMap["accid"] = accid
            paramsMap["identity"] = identity
            // The message's uuid is sent under the messageId key.
            paramsMap["messageId"] = t.uuid
            val response = OKHttpUtils.syncPost(OKHttpUtils.getInstance().okHttpClient,
                    "http://im.example/api/5d82f835018f7",
                    paramsMap, hashMapOf())
            // No response and no body both give the same network-error text.
            if (null == response) {
                "网络异常，请稍后再试"
            } else {
                val result = response.body()?.string()
                if (result == null) {
                    "网络异常，请稍后再试"
                } else {
                    // The message goes on only with code 1; else the server's msg, or the network
                    // error for a body that is not JSON.
                    try {
                        if (JSONObject(result).getInt("code") == 1) t else JSONObject(result).getString("msg")
                    } catch (e: JSONException) {
                        "网络异常，请稍后再试"
                    }
                }
            }
        } else {
            ""
        }
    }
}
