package com.lanberen.nimlibrary.manager

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact

/**
 * Messages and sessions of the signed-in account, through the SDK's MsgService.
 */
object MessageManager {
    private fun service(): MsgService = NIMClient.getService(MsgService::class.java)

    @JvmStatic
    fun queryRecentContacts(callback: RequestCallbackWrapper<MutableList<RecentContact>>) {
        service().queryRecentContacts().setCallback(callback)
    }

    /** Up to limit messages of the anchor's session, before or after the anchor, oldest first. */
    @JvmStatic
    fun queryMessageListEx(anchor: IMMessage, direction: QueryDirectionEnum, limit: Int, callback: RequestCallback<List<IMMessage>>) {
        service().queryMessageListEx(anchor, direction, limit, true).setCallback(callback)
    }

    @JvmStatic
    fun queryMessageListByUuidBlock(uuids: ArrayList<String>): List<IMMessage>? =
            service().queryMessageListByUuidBlock(uuids)

    /** Removes the session from the list (no ObserveRecentContactDeleted event). */
    @JvmStatic
    fun deleteRecentContact(recentContact: RecentContact) {
        service().deleteRecentContact(recentContact)
    }

    /** Removes the session from the list; ObserveRecentContactDeleted follows. */
    @JvmStatic
    fun deleteRecentContact2(account: String, sessionType: SessionTypeEnum) {
        service().deleteRecentContact2(account, sessionType)
    }

    /** The session on screen: its messages are counted read and raise no notification. */
    @JvmStatic
    fun setChattingAccount(account: String?, sessionType: SessionTypeEnum) {
        service().setChattingAccount(account, sessionType)
    }

    /** true: notifications for every session; false: none. */
    @JvmStatic
    fun enableMsgNotification(enable: Boolean) {
        service().setChattingAccount(
                if (enable) MsgService.MSG_CHATTING_ACCOUNT_NONE else MsgService.MSG_CHATTING_ACCOUNT_ALL,
                SessionTypeEnum.None)
    }
}
