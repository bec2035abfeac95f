// Stand-in for the NetEase NRTC audio/video engine (com.netease.nrtc, not served here): only the members this project calls.
package com.netease.nrtc.voice.device;

/** An audio input device of the engine: start, stop, and PCM written into it. */
public abstract class e {
    /** Device state for the engine. */
    public interface a {
        void r();

        void s();

        void t();

        void a(String error);

        void b(String error);
    }

    /** Recorded PCM for the engine: data, length in bytes, sample rate, channels, timestamp. */
    public interface b {
        void a(byte[] data, int length, int sampleRate, int channels, long timestamp);
    }

    public abstract boolean a(int audioSource, int sampleRate, int channels);

    public abstract void a();

    public abstract int a(byte[] data, int samplesPerChannel, int sampleRateHz, int channels, int bytesPerSample, boolean block);
}
