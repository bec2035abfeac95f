// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): only the members this project calls.
package com.netease.nimlib.sdk.mixpush;

import com.netease.nimlib.stub.NimCore;

public class NIMPushClient {
    public static void registerMixPushMessageHandler(MixPushMessageHandler handler) {
        NimCore.setMixPushHandler(handler);
    }
}
