// Stand-in for the NetEase NRTC audio/video engine (com.netease.nrtc, not served here): only the members this project calls.
package com.netease.nrtc.engine;

import android.content.Context;

import com.netease.nrtc.event.av.AvActionEvent;
import com.netease.nrtc.event.av.AvExtraEvent;
import com.netease.nrtc.event.media.MediaStatsEvent;
import com.netease.nrtc.event.report.CycleEventReporter;
import com.netease.nrtc.voice.device.e;
import com.netease.nrtc.voice.device.mock.MockAudioRecorder;

import java.io.File;

/**
 * The media side of an answered call: events go to a CycleEventReporter (reports under the cache dir), and the
 * remote peer (a device here) speaks through a MockAudioRecorder: it writes 20 ms of 16 kHz PCM every 20 ms,
 * which the recorder hands on in 10 ms frames.
 */
public final class CallEngine {
    private static CycleEventReporter reporter;
    private static MockAudioRecorder recorder;
    private static Thread peer;
    private static long framesHeard;

    private CallEngine() {
    }

    public static synchronized void start(Context context, long chatId) {
        stop(chatId);
        framesHeard = 0;
        reporter = new CycleEventReporter(com.netease.nrtc.base.g.b.a(), new File(context.getCacheDir(), "nrtc"));
        reporter.start();
        reporter.addEvent(new AvActionEvent("accept", String.valueOf(chatId)));
        final CycleEventReporter events = reporter;
        recorder = new MockAudioRecorder((data, length, sampleRate, channels, timestamp) -> {
            synchronized (CallEngine.class) {
                framesHeard++;
            }
        }, new e.a() {
            public void r() {
                events.addEvent(new AvExtraEvent("recorder", "starting"));
            }

            public void s() {
                events.addEvent(new AvExtraEvent("recorder", "stopped"));
            }

            public void t() {
                events.addEvent(new AvExtraEvent("recorder", "started"));
            }

            public void a(String error) {
                events.addEvent(new AvExtraEvent("recorder", error));
            }

            public void b(String error) {
                events.addEvent(new AvExtraEvent("recorder", error));
            }
        });
        recorder.a(1, 16000, 1);
        final MockAudioRecorder input = recorder;
        peer = new Thread(() -> {
            byte[] pcm = new byte[640];
            while (!Thread.currentThread().isInterrupted()) {
                input.a(pcm, 320, 16000, 1, 2, false);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException ex) {
                    return;
                }
            }
        }, "nrtc_remote_peer");
        peer.start();
    }

    public static synchronized void stop(long chatId) {
        if (reporter == null) {
            return;
        }
        peer.interrupt();
        recorder.a();
        reporter.addEvent(new MediaStatsEvent("frames", String.valueOf(framesHeard)));
        reporter.addEvent(new AvActionEvent("hangup", String.valueOf(chatId)));
        reporter.stop();
        reporter = null;
        recorder = null;
        peer = null;
    }

    /** Whether a call's media is running. */
    public static synchronized boolean inCall() {
        return reporter != null;
    }
}
