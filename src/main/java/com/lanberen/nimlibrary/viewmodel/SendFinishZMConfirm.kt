/*
 * Reports result and token when the preceding input is a ZMResponse whose card status is 0. It
 * posts the user's accid, result as status, the token and a client type, then parses the reply as
 * a SendFinishZMResponse. Any other input, such as a ZMResponse with another status or an error
 * string, is returned as it is. This lets SendFinishZMConsumer choose its branch by type.
 */
package com.lanberen.nimlibrary.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.lanberen.nimlibrary.bean.SendFinishZMResponse
import com.lanberen.nimlibrary.bean.ZMResponse
import com.lanberen.nimlibrary.manager.UserManager
import com.lanberen.nimlibrary.util.OKHttpUtils
import io.reactivex.functions.Function
import java.util.HashMap

internal class SendFinishZMConfirm(private val result: Int,
                                   private val token: String) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        // Only card status 0 leads to the post; any other status skips the request.
        if ((t is ZMResponse) && (t.card.status == 0)) {
            val paramsMap = HashMap<String, String>()
            // The first element of the account pair is sent as accid.
            paramsMap["accid"] = UserManager.getUserAccount().first
            paramsMap["status"] = result.toString()
            paramsMap["token"] = token
            // Every report carries the same fixed client type.
            paramsMap["clientType"] = "AOS"
            return OKHttpUtils.syncPost(OKHttpUtils.getInstance().okHttpClient,
                    "http://im.example/api/5de9be2c6d7fa",
                    paramsMap, hashMapOf())?.body()?.string()?.let { response ->
                GsonUtils.fromJson(response, SendFinishZMResponse::class.java)
            } ?: "网络异常，请稍后再试"
        }
        return t
    }
}
