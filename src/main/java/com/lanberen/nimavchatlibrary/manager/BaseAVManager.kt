package com.lanberen.nimavchatlibrary.manager

import android.app.Activity

import com.blankj.utilcode.util.ActivityUtils
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import com.netease.nimlib.sdk.avchat.model.AVChatData

/**
 * Watches for incoming calls and hands them to the app through com.tortavel.params.NimInitParams (by
 * reflection, so this library does not depend on the app): a voice call is a VR viewing call, opened with
 * openTelAVChatActivity; a video call goes to onCallReceive with the activity on top.
 */
class BaseAVManager private constructor() {

    companion object {
        private const val PARAMS_CLASS = "com.tortavel.params.NimInitParams"

        /** The call in progress; null when there is none. */
        @JvmField
        var avChatData: AVChatData? = null

        private val manager by lazy { BaseAVManager() }

        @JvmStatic
        fun getInstance(): BaseAVManager = manager
    }

    private val incomingCallObserver = Observer<AVChatData> { data ->
        avChatData = data
        val params = Class.forName(PARAMS_CLASS)
        if (data.chatType == AVChatType.AUDIO) {
            // (conversionId, extra): the chat id and the call's JSON (customer, cardInfo).
            params.getMethod("openTelAVChatActivity", String::class.java, String::class.java)
                    .invoke(null, data.chatId.toString(), data.extra)
        } else {
            params.getMethod("onCallReceive", Activity::class.java, String::class.java, String::class.java, String::class.java)
                    .invoke(null, ActivityUtils.getTopActivity(), data.account, data.extra, data.chatId.toString())
        }
    }

    /** Main process, once. */
    fun registerInComingObserver() {
        AVChatManager.getInstance().observeIncomingCall(incomingCallObserver, true)
    }
}
