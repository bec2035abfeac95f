// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): only the members this project calls.
package com.netease.nimlib.sdk.avchat;

import com.blankj.utilcode.util.Utils;
import com.netease.nrtc.engine.CallEngine;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.stub.NimCore;

/** Calls: the signalling here, the media in the NRTC stand-in (CallEngine). */
public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        NimCore.observe(NimCore.EV_INCOMING_CALL, observer, register);
    }

    /** Answers a ringing call; fails with 404 when there is none with this id. */
    public void accept2(final long chatId, final AVChatCallback<Void> callback) {
        NimCore.acceptCall(chatId, new AVChatCallback<Void>() {
            public void onSuccess(Void v) {
                CallEngine.start(Utils.getApp(), chatId);
                if (callback != null) {
                    callback.onSuccess(v);
                }
            }

            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
    }

    /** Rejects a ringing call or ends an answered one. */
    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        CallEngine.stop(chatId);
        NimCore.hangUpCall(chatId, callback);
    }
}
