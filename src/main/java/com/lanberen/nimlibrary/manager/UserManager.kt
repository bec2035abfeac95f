package com.lanberen.nimlibrary.manager

import com.blankj.utilcode.util.SPUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

import org.json.JSONArray
import org.json.JSONObject

/**
 * The IM account (accid, token, role) kept in SharedPreferences so it survives a restart; user infos through the
 * SDK; the cached quick-reply texts and the appraisal state of messages.
 */
object UserManager {
    enum class UserRole {
        AGENT,
        CUSTOMER
    }

    private const val SP_NAME = "nim_user"
    private const val KEY_ACCID = "accid"
    private const val KEY_TOKEN = "token"
    private const val KEY_ROLE = "role"

    private fun sp(): SPUtils = SPUtils.getInstance(SP_NAME)

    /** ("", "", AGENT) when no account is stored. */
    @JvmStatic
    fun getUserAccount(): Triple<String, String, UserRole> {
        val sp = sp()
        return Triple(sp.getString(KEY_ACCID, ""), sp.getString(KEY_TOKEN, ""),
                UserRole.valueOf(sp.getString(KEY_ROLE, UserRole.AGENT.name)))
    }

    @JvmStatic
    @JvmOverloads
    fun setUserAccount(accid: String?, token: String?, role: UserRole = UserRole.AGENT) {
        val sp = sp()
        sp.put(KEY_ACCID, accid ?: "")
        sp.put(KEY_TOKEN, token ?: "")
        sp.put(KEY_ROLE, role.name)
    }

    /** From the SDK's local cache; null when that user was never loaded. */
    @JvmStatic
    fun getUserInfo(account: String): NimUserInfo? =
            NIMClient.getService(UserService::class.java).getUserInfo(account)

    /** Loads the users from the server into the local cache. */
    @JvmStatic
    fun fetchUserInfo(accounts: ArrayList<String>, callback: RequestCallbackWrapper<MutableList<NimUserInfo>>) {
        NIMClient.getService(UserService::class.java).fetchUserInfo(accounts).setCallback(callback)
    }

    /** The signed-in account's quick replies as a JSON array of texts; "" when none is cached. */
    @JvmStatic
    fun getAutoReplyTexts(): String = sp().getString(autoReplyKey(), "")

    @JvmStatic
    fun setAutoReplyTexts(texts: ArrayList<String>) {
        sp().put(autoReplyKey(), JSONArray(texts).toString())
    }

    private fun autoReplyKey() = "autoReply_" + getUserAccount().first

    /** Remembers that the appraisal message uuid was rated, with its rate and comment. */
    @JvmStatic
    fun setAppariseClick(uuid: String, rate: String, content: String) {
        sp().put("appraise_$uuid", JSONObject().put("rate", rate).put("content", content).toString())
    }
}
