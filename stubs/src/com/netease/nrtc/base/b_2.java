// Stand-in for the NetEase NRTC audio/video engine (com.netease.nrtc, not served here): only the members this project calls.
package com.netease.nrtc.base;

/** Precondition: throws with the message when the condition does not hold. */
public final class b_2 {
    private b_2() {
    }

    public static void a(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
