// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): only the members this project calls.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.stub.NimCore;

/** Calls: the signalling only (no audio or video engine here). */
public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        NimCore.observe(NimCore.EV_INCOMING_CALL, observer, register);
    }

    /** Answers a ringing call; fails with 404 when there is none with this id. */
    public void accept2(long chatId, AVChatCallback<Void> callback) {
        NimCore.acceptCall(chatId, callback);
    }

    /** Rejects a ringing call or ends an answered one. */
    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        NimCore.hangUpCall(chatId, callback);
    }
}
