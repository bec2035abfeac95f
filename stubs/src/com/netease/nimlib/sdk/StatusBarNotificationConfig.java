// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): only the members this project calls.
package com.netease.nimlib.sdk;

import android.app.Activity;

/** How the SDK shows new-message notifications. */
public class StatusBarNotificationConfig {
    /** Activity started when a notification is tapped. */
    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
    /** A colour value (not a resource id); 0 = none. */
    public int notificationColor;
}
