// Stub-only (not part of the NetEase IM SDK): what the IM server and the other side (customers) do, for the stub
// server and for tests. The account and message data live in NimCore, in this process.
package com.netease.nimlib.stub;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;
import java.util.Map;

public final class NimServer {
    private NimServer() {
    }

    /** A fresh server: forgets every account with its messages, sessions and friends, and every call. */
    public static void reset() {
        NimCore.reset();
    }

    /**
     * Registers an account, or updates it (then signed-in clients that know it get observeUserInfoUpdate).
     *
     * @param extension JSON object text such as {"identity":"1"}, or null
     */
    public static void addAccount(String accid, String token, String name, String avatar, String extension) {
        NimCore.addAccount(accid, token, name, avatar, extension);
    }

    /** Makes two registered accounts friends. */
    public static void addFriend(String accid1, String accid2) {
        NimCore.addFriend(accid1, accid2);
    }

    /**
     * fromAccid sends a text message to toAccid. If toAccid is signed in here, the observers fire and, unless its
     * session with fromAccid is on screen, a status-bar notification is shown.
     *
     * @return the message uuid
     */
    public static String deliver(String fromAccid, String toAccid, String text) {
        return NimCore.deliver(fromAccid, toAccid, MsgTypeEnum.text, text, null);
    }

    /** Like {@link #deliver(String, String, String)}, for any message type and attachment. */
    public static String deliver(String fromAccid, String toAccid, MsgTypeEnum type, String content, MsgAttachment attachment) {
        return NimCore.deliver(fromAccid, toAccid, type, content, attachment);
    }

    /** What accid's session with peerAccid holds (P2P), oldest first. */
    public static List<IMMessage> messages(String accid, String peerAccid) {
        return NimCore.history(accid, peerAccid);
    }

    /** readerAccid has read every message senderAccid sent it (read receipt to senderAccid). */
    public static void readMessages(String readerAccid, String senderAccid) {
        NimCore.readMessages(readerAccid, senderAccid);
    }

    /**
     * fromAccid calls toAccid; the incoming-call observers fire if toAccid is signed in here.
     *
     * @param extra the caller's custom data (JSON)
     * @return the chat id, or -1 when toAccid is not signed in here
     */
    public static long incomingCall(String fromAccid, String toAccid, AVChatType type, String extra) {
        return NimCore.incomingCall(fromAccid, toAccid, type, extra);
    }

    /** A vendor-push notification with this payload is tapped: calls the registered MixPushMessageHandler. */
    public static boolean clickMixPushNotification(Map<String, String> payload) {
        return NimCore.clickMixPushNotification(payload);
    }
}
