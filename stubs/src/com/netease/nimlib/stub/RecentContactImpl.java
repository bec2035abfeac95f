// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the object behind RecentContact.
package com.netease.nimlib.stub;

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * Holds one session entry. update takes the last message's fields and leaves unreadCount and tag
 * to the caller. copy gives a separate snapshot, so later updates don't show in entries already
 * handed out.
 */
class RecentContactImpl implements RecentContact {
    final String contactId;
    final SessionTypeEnum sessionType;
    String recentMessageId;
    String fromAccount;
    String content;
    MsgTypeEnum msgType;
    MsgStatusEnum msgStatus;
    long time;
    int unreadCount;
    long tag;

    RecentContactImpl(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    /** Takes the session's last message. */
    void update(IMMessageImpl last) {
        recentMessageId = last.uuid;
        fromAccount = last.fromAccount;
        content = last.content;
        msgType = last.msgType;
        msgStatus = last.status;
        time = last.time;
    }

    RecentContactImpl copy() {
        RecentContactImpl c = new RecentContactImpl(contactId, sessionType);
        c.recentMessageId = recentMessageId;
        c.fromAccount = fromAccount;
        c.content = content;
        c.msgType = msgType;
        c.msgStatus = msgStatus;
        c.time = time;
        c.unreadCount = unreadCount;
        c.tag = tag;
        return c;
    }

    @Override public String getContactId() { return contactId; }
    @Override public SessionTypeEnum getSessionType() { return sessionType; }
    @Override public String getRecentMessageId() { return recentMessageId; }
    @Override public String getFromAccount() { return fromAccount; }
    @Override public String getContent() { return content; }
    @Override public MsgTypeEnum getMsgType() { return msgType; }
    @Override public MsgStatusEnum getMsgStatus() { return msgStatus; }
    @Override public long getTime() { return time; }
    @Override public int getUnreadCount() { return unreadCount; }
    @Override public long getTag() { return tag; }
}
