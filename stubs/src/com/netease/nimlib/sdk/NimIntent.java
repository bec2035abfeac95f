// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): only the members this project calls.
package com.netease.nimlib.sdk;

public class NimIntent {
    /** Extra of the notification entrance intent: ArrayList of IMMessage. */
    public static final String EXTRA_NOTIFY_CONTENT = "com.netease.nim.EXTRA.NOTIFY_CONTENT";
}
