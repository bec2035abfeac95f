// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): only the members this project calls.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.stub.NimCore;

public class NIMClient {
    /**
     * Starts this process's client. A non-null loginInfo opens that account's local data at once and
     * signs in automatically.
     */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        NimCore.init(context, loginInfo, options);
    }

    public static <T> T getService(Class<T> clazz) {
        return NimCore.service(clazz);
    }

    public static StatusCode getStatus() {
        return NimCore.getStatus();
    }
}
