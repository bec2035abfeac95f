// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): only the members this project calls.
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

/** App hook for taps on vendor-push (Huawei, Xiaomi, OPPO, vivo) notifications. */
public interface MixPushMessageHandler {
    /** @return true when the app handled the tap. */
    boolean onNotificationClicked(Context context, Map<String, String> payload);

    /** @return true when the app clears the vendor notifications itself. */
    boolean cleanMixPushNotifications(int pushType);
}
