// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the message object behind IMMessage.
package com.netease.nimlib.stub;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;
import java.util.UUID;

/**
 * Holds one message in package-visible fields. empty builds a query anchor with the given time.
 * outgoing makes a draft with time 0 and a new uuid: a random UUID with its dashes removed, 32 hex
 * characters. copy keeps every field but shares the attachment and extension map. receivedCopy
 * makes the receiver's view of the message: the session id becomes the sender, the direction is
 * In, the status is success and remoteRead stays false.
 */
public class IMMessageImpl implements IMMessage {
    String uuid;
    String sessionId;
    SessionTypeEnum sessionType;
    String fromAccount;
    MsgTypeEnum msgType;
    String content;
    MsgAttachment attachment;
    MsgDirectionEnum direct;
    MsgStatusEnum status;
    long time;
    boolean remoteRead;
    Map<String, Object> remoteExtension;

    IMMessageImpl(String uuid, String sessionId, SessionTypeEnum sessionType, String fromAccount, MsgTypeEnum msgType,
                  String content, MsgAttachment attachment, MsgDirectionEnum direct, MsgStatusEnum status, long time) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.fromAccount = fromAccount;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
        this.direct = direct;
        this.status = status;
        this.time = time;
    }

    public static IMMessageImpl empty(String sessionId, SessionTypeEnum sessionType, long time) {
        return new IMMessageImpl("", sessionId, sessionType, null, MsgTypeEnum.undef, "", null,
                MsgDirectionEnum.Out, MsgStatusEnum.draft, time);
    }

    public static IMMessageImpl outgoing(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type, String content,
                                         MsgAttachment attachment) {
        return new IMMessageImpl(newUuid(), sessionId, sessionType, null, type, content, attachment,
                MsgDirectionEnum.Out, MsgStatusEnum.draft, 0);
    }

    static String newUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    IMMessageImpl copy() {
        IMMessageImpl m = new IMMessageImpl(uuid, sessionId, sessionType, fromAccount, msgType, content, attachment,
                direct, status, time);
        m.remoteRead = remoteRead;
        m.remoteExtension = remoteExtension;
        return m;
    }

    /** The same message as its receiver stores it. */
    IMMessageImpl receivedCopy() {
        IMMessageImpl m = new IMMessageImpl(uuid, fromAccount, sessionType, fromAccount, msgType, content, attachment,
                MsgDirectionEnum.In, MsgStatusEnum.success, time);
        m.remoteExtension = remoteExtension;
        return m;
    }

    @Override public String getUuid() { return uuid; }
    @Override public String getSessionId() { return sessionId; }
    @Override public SessionTypeEnum getSessionType() { return sessionType; }
    @Override public String getFromAccount() { return fromAccount; }
    @Override public MsgTypeEnum getMsgType() { return msgType; }
    @Override public String getContent() { return content; }
    @Override public MsgAttachment getAttachment() { return attachment; }
    @Override public MsgDirectionEnum getDirect() { return direct; }
    @Override public MsgStatusEnum getStatus() { return status; }
    @Override public long getTime() { return time; }
    @Override public boolean isRemoteRead() { return remoteRead; }
    @Override public Map<String, Object> getRemoteExtension() { return remoteExtension; }
    @Override public void setRemoteExtension(Map<String, Object> extension) { remoteExtension = extension; }
}
