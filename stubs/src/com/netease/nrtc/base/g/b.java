// Stand-in for the NetEase NRTC audio/video engine (com.netease.nrtc, not served here): only the members this project calls.
package com.netease.nrtc.base.g;

import android.os.Handler;
import android.os.HandlerThread;

/** The engine's worker thread and thread helpers. */
public final class b {
    private static Handler handler;

    private b() {
    }

    /** The worker thread's handler. */
    public static synchronized Handler a() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("nrtc_worker");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static void a(Runnable task, long delayMs) {
        a().postDelayed(task, delayMs);
    }

    /** Joins the thread for at most timeoutMs; true when it ended. */
    public static boolean a(Thread thread, long timeoutMs) {
        try {
            thread.join(timeoutMs);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return !thread.isAlive();
    }

    /** The calling thread, for the log. */
    public static String b() {
        return "@" + Thread.currentThread().getName();
    }
}
