// Stand-in for the NetEase NRTC audio/video engine (com.netease.nrtc, not served here): only the members this project calls.
package com.netease.nrtc.voice.a;

/** The audio formats the engine takes: sample rates (a_4) and channel counts (b). */
public final class a {
    public static final int[] a_4 = {8000, 16000, 32000, 44100, 48000};
    public static final int[] b = {1, 2};

    private a() {
    }
}
