package com.lanberen.nimlibrary.bean

enum class ObserveResponseType {
    /** data: StatusCode */
    OnlineStatus,
    /** data: LoginSyncStatus (posted when the sync after a login is complete) */
    ObserveLoginSyncDataStatus,
    /** data: List<RecentContact>, the sessions that changed */
    ObserveRecentContact,
    /** data: RecentContact */
    ObserveRecentContactDeleted,
    /** data: NimUserInfo or an account String, one user per event */
    UserInfoUpdate,
    UserInfoAllUpdate,
    /** the changes are read from SharedPreferences "ChatListAvatarChange" */
    AvatarChange,
    /** data: List<MessageReceipt> */
    MessageReceipt,
    /** data: FriendChangedNotify */
    FriendChangedNotify,
    BlackListChangedNotify,
    /** a quick reply was added or edited */
    AutoEditAdd,
    /** data: the chosen quick-reply text */
    AutoReply
}
