// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): only the members this project calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    /** setChattingAccount: no notification for any session. */
    String MSG_CHATTING_ACCOUNT_ALL = "all";
    /** setChattingAccount: notifications for every session. */
    String MSG_CHATTING_ACCOUNT_NONE = "none";

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Takes back an outgoing message that was sent: it is deleted on both sides. */
    InvocationFuture<Void> revokeMessage(IMMessage message);

    /** Deletes the message from the local history. */
    void deleteChattingHistory(IMMessage message);

    InvocationFuture<List<RecentContact>> queryRecentContacts();

    List<RecentContact> queryRecentContactsBlock();

    /** Up to limit messages of the anchor's session before (QUERY_OLD) or after (QUERY_NEW) the anchor. */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);

    /** Removes the session from the list without notifying observers. */
    void deleteRecentContact(RecentContact recent);

    /** Removes the session from the list and notifies observeRecentContactDeleted. */
    void deleteRecentContact2(String account, SessionTypeEnum sessionType);

    /**
     * The session on screen: no notification and no unread count for it (its count is cleared now);
     * MSG_CHATTING_ACCOUNT_ALL / _NONE turn every notification off / on.
     */
    void setChattingAccount(String account, SessionTypeEnum sessionType);
}
