// Stand-in for the NetEase NRTC audio/video engine (com.netease.nrtc, not served here): only the members this project calls.
package com.netease.nrtc.base;

import android.util.Log;

/** The engine's log: info (log, a) and errors (b). */
public final class Trace {
    private Trace() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void a(String tag, String message) {
        Log.i(tag, message);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
