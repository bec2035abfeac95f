/*
 * Removes a friend through the SDK's FriendService; the caller learns the outcome only through the
 * change event.
 */
package com.lanberen.nimlibrary.manager

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService

object FriendManager {
    /** FriendChangedNotify follows. */
    @JvmStatic
    fun deleteFriend(account: String) {
        NIMClient.getService(FriendService::class.java).deleteFriend(account)
    }
}
