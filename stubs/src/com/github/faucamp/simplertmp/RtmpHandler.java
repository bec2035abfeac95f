// Stand-in for SimpleRtmp's RtmpHandler (not served here): only the members this project calls.
// The publisher reports connection events through it; they reach the listener on the main thread.
package com.github.faucamp.simplertmp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketException;

public class RtmpHandler {
    private final WeakReference<RtmpListener> listener;
    /**
     * Every event is posted to the main thread's looper, whichever thread built this object; the
     * real RtmpHandler is itself a Handler, so its events run on the looper of the thread that
     * created it.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public RtmpHandler(RtmpListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    private void post(final Event event) {
        main.post(new Runnable() {
            @Override
            public void run() {
                RtmpListener l = listener.get();
                if (l != null) {
                    event.on(l);
                }
            }
        });
    }

    private interface Event {
        void on(RtmpListener l);
    }

    public void notifyRtmpConnecting(final String msg) {
        post(l -> l.onRtmpConnecting(msg));
    }

    public void notifyRtmpConnected(final String msg) {
        post(l -> l.onRtmpConnected(msg));
    }

    public void notifyRtmpVideoStreaming() {
        post(RtmpListener::onRtmpVideoStreaming);
    }

    public void notifyRtmpAudioStreaming() {
        post(RtmpListener::onRtmpAudioStreaming);
    }

    public void notifyRtmpStopped() {
        post(RtmpListener::onRtmpStopped);
    }

    public void notifyRtmpDisconnected() {
        post(RtmpListener::onRtmpDisconnected);
    }

    public void notifyRtmpIllegalArgumentException(final IllegalArgumentException e) {
        post(l -> l.onRtmpIllegalArgumentException(e));
    }

    public interface RtmpListener {
        void onRtmpConnecting(String msg);

        void onRtmpConnected(String msg);

        void onRtmpVideoStreaming();

        void onRtmpAudioStreaming();

        void onRtmpStopped();

        void onRtmpDisconnected();

        void onRtmpVideoFpsChanged(double fps);

        void onRtmpVideoBitrateChanged(double bitrate);

        void onRtmpAudioBitrateChanged(double bitrate);

        void onRtmpSocketException(SocketException e);

        void onRtmpIOException(IOException e);

        void onRtmpIllegalArgumentException(IllegalArgumentException e);

        void onRtmpIllegalStateException(IllegalStateException e);
    }
}
