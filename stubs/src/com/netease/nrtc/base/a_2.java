// Stand-in for the NetEase NRTC audio/video engine (com.netease.nrtc, not served here): only the members this project calls.
package com.netease.nrtc.base;

/** Membership: is the value one of the allowed ones. */
public final class a_2 {
    private a_2() {
    }

    public static boolean a(int[] allowed, int value) {
        for (int v : allowed) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }
}
