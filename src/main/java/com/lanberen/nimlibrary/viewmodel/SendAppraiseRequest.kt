/*
 * Posts ratedAccid and accid and reduces the reply to one string. That string is empty on code 1,
 * the server's msg on any other code, or the network-error text when no response or body comes
 * back. SendAppraiseValidator reads the empty string as the go-ahead.
 */
package com.lanberen.nimlibrary.viewmodel

import com.lanberen.nimlibrary.util.OKHttpUtils
import io.reactivex.functions.Function
import java.util.HashMap
import org.json.JSONObject

internal class SendAppraiseRequest(private val ratedAccid: String,
                                   private val accid: String): Function<String, String> {

    override fun apply(t: String): String {
        val paramsMap = HashMap<String, String>()
        paramsMap["ratedAccid"] = ratedAccid
        paramsMap["accid"] = accid
        val response = OKHttpUtils.syncPost(OKHttpUtils.getInstance().okHttpClient,
                "http://im.example/api/5d830f1d574f3",
                paramsMap, hashMapOf())
        return if (null == response) {
            "网络异常，请稍后再试"
        } else {
            val result = response.body()?.string()
            // Past this null check the body is read as JSON without a catch, so a body that is not
            // JSON, or lacks code or msg, throws JSONException from apply.
            if (result == null) {
                "网络异常，请稍后再试"
            } else if (JSONObject(result).getInt("code") != 1) {
                JSONObject(result).getString("msg")
            } else {
                ""
            }
        }
    }
}
