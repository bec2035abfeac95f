package com.lanberen.nimlibrary.manager

import android.app.Activity
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.Utils
import com.lanberen.nimlibrary.bean.ObserveResponse
import com.lanberen.nimlibrary.bean.ObserveResponseType
import com.lanberen.nimlibrary.util.RxBus
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus
import com.netease.nimlib.sdk.friend.FriendServiceObserve
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.MessageReceipt
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.UserServiceObserve
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

import java.io.File

/**
 * Start-up and sign-in of the IM SDK. The app's settings are read by reflection from
 * com.tortavel.params.NimInitParams, so this library does not depend on the app.
 */
object AuthManager {
    private const val PARAMS_CLASS = "com.tortavel.params.NimInitParams"

    /** init handed the stored account to the SDK, which then signs in by itself. */
    private var autoSignIn = false

    private fun param(name: String): Any? = Class.forName(PARAMS_CLASS).getField(name).get(null)

    /**
     * Starts the SDK (in every process). With autoLogin and a stored account and token, the SDK opens that
     * account's local data and signs in by itself; then it returns true.
     *
     * @param sdkRoot root directory of the SDK's data; name is the sub-directory of this app
     */
    @JvmStatic
    fun init(sdkRoot: String, name: String, autoLogin: Boolean): Boolean {
        val context = Utils.getApp()
        val options = SDKOptions()
        options.appKey = param("APPID") as String
        options.sdkStorageRootPath = sdkRoot + File.separator + name
        options.databaseEncryptKey = param("databaseEncryptKey") as String
        val notification = StatusBarNotificationConfig()
        // The screen a tapped notification opens.
        @Suppress("UNCHECKED_CAST")
        notification.notificationEntrance = Class.forName(param("NotificationActivityName") as String) as Class<out Activity>
        notification.notificationSmallIconId = param("notificationIcon") as Int
        notification.notificationColor = ContextCompat.getColor(context, param("notificationColor") as Int)
        options.statusBarNotificationConfig = notification

        val (account, token, _) = UserManager.getUserAccount()
        val loginInfo = if (autoLogin && account.isNotEmpty() && token.isNotEmpty()) LoginInfo(account, token) else null
        NIMClient.init(context, loginInfo, options)
        autoSignIn = loginInfo != null
        return autoSignIn
    }

    /**
     * Registers the SDK observers (main process); each event is posted as ObserveResponse(data, type) on the
     * library's RxBus.
     */
    @JvmStatic
    fun initObserve() {
        val authObserver = NIMClient.getService(AuthServiceObserver::class.java)
        authObserver.observeOnlineStatus(Observer<StatusCode> {
            post(it, ObserveResponseType.OnlineStatus)
        }, true)
        authObserver.observeLoginSyncDataStatus(Observer<LoginSyncStatus> {
            if (it == LoginSyncStatus.SYNC_COMPLETED) {
                post(it, ObserveResponseType.ObserveLoginSyncDataStatus)
            }
        }, true)

        val msgObserver = NIMClient.getService(MsgServiceObserve::class.java)
        msgObserver.observeRecentContact(Observer<List<RecentContact>> {
            post(it, ObserveResponseType.ObserveRecentContact)
        }, true)
        msgObserver.observeRecentContactDeleted(Observer<RecentContact> {
            post(it, ObserveResponseType.ObserveRecentContactDeleted)
        }, true)
        msgObserver.observeMessageReceipt(Observer<List<MessageReceipt>> {
            post(it, ObserveResponseType.MessageReceipt)
        }, true)

        NIMClient.getService(UserServiceObserve::class.java).observeUserInfoUpdate(Observer<List<NimUserInfo>> { users ->
            users.forEach { post(it, ObserveResponseType.UserInfoUpdate) }
        }, true)

        NIMClient.getService(FriendServiceObserve::class.java).observeFriendChangedNotify(Observer<FriendChangedNotify> {
            post(it, ObserveResponseType.FriendChangedNotify)
        }, true)
    }

    private fun post(data: Any?, type: ObserveResponseType) {
        RxBus.getDefault().post(ObserveResponse(data, type))
    }

    /**
     * When init did not sign in by itself: opens the stored account's local data without signing in, so its
     * sessions can be shown before a sign-in.
     */
    @JvmStatic
    fun fakeLogin() {
        val account = UserManager.getUserAccount().first
        if (account.isNotEmpty()) {
            NIMClient.getService(AuthService::class.java).openLocalCache(account)
        }
    }

    /** The first sign-in of an account, right after the app's own sign-in. */
    @JvmStatic
    fun firstLogin(accid: String, token: String, callback: RequestCallback<LoginInfo>) {
        NIMClient.getService(AuthService::class.java).login(LoginInfo(accid, token)).setCallback(callback)
    }

    @JvmStatic
    fun login(account: String, token: String) {
        NIMClient.getService(AuthService::class.java).login(LoginInfo(account, token))
    }

    @JvmStatic
    fun logout() {
        NIMClient.getService(AuthService::class.java).logout()
        autoSignIn = false
    }

    /** Whether the SDK signs in by itself for this (agent) account. */
    @JvmStatic
    fun isAutoSignIn(isAgent: Boolean): Boolean = isAgent && autoSignIn

    @JvmStatic
    fun getStatus(): StatusCode = NIMClient.getStatus()
}
