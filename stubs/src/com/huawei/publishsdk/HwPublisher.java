// Stand-in for the Huawei live-publish SDK (not served here): only the members this project calls.
// The camera and the RTMP server are a device and a server: this publisher keeps the camera state
// and, on startPublish, reports through the RtmpHandler what a reachable server gives (connecting,
// connected, streaming); stopPublish reports the disconnection. No frames are produced or sent.
package com.huawei.publishsdk;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;

import com.github.faucamp.simplertmp.RtmpHandler;

public class HwPublisher {
    /**
     * Here getMaxZoom always gives this fixed value and setZoom clamps to 0..30, whereas on a
     * device the camera reports its own maximum zoom, which varies from model to model.
     */
    private static final int MAX_ZOOM = 30;

    private final Context context;
    private final HWCameraSurfaceView cameraView;
    private final HwPreviewCallback previewCallback;

    private HwEncodeHandler encodeHandler;
    private RtmpHandler rtmpHandler;
    private HwRecordHandler recordHandler;

    private int outputWidth;
    private int outputHeight;
    private boolean hdMode;
    private int vfps;
    private boolean statisticEnable;
    private int screenOrientation;

    private boolean cameraOn = true;
    private int cameraId;
    private int zoom;
    private boolean audioRecording;
    private boolean publishing;

    public HwPublisher(Context context, HWCameraSurfaceView cameraView, HwPreviewCallback previewCallback,
                       boolean unused /* meaning unknown from the caller (false); ignored */) {
        this.context = context;
        this.cameraView = cameraView;
        this.previewCallback = previewCallback;
    }

    public void setEncodeHandler(HwEncodeHandler handler) {
        encodeHandler = handler;
    }

    public void setRtmpHandler(RtmpHandler handler) {
        rtmpHandler = handler;
    }

    public void setRecordHandler(HwRecordHandler handler) {
        recordHandler = handler;
    }

    public void setOutputResolution(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public void setVideoHDMode() {
        hdMode = true;
    }

    public void setVfps(int fps) {
        vfps = fps;
    }

    public void setStatisticEnable(boolean enable) {
        statisticEnable = enable;
    }

    public void startAudioRecord() {
        audioRecording = true;
        if (publishing && rtmpHandler != null) {
            rtmpHandler.notifyRtmpAudioStreaming();
        }
    }

    public void stopAudioRecord() {
        audioRecording = false;
    }

    public void startPublish(String url) {
        if (publishing || rtmpHandler == null) {
            return;
        }
        Uri uri = url == null ? null : Uri.parse(url);
        if (uri == null || !"rtmp".equals(uri.getScheme()) || uri.getHost() == null) {
            rtmpHandler.notifyRtmpIllegalArgumentException(new IllegalArgumentException("Invalid RTMP URL: " + url));
            return;
        }
        publishing = true;
        rtmpHandler.notifyRtmpConnecting("Connecting to " + url);
        rtmpHandler.notifyRtmpConnected("Connected " + uri.getHost());
        rtmpHandler.notifyRtmpVideoStreaming();
        if (audioRecording) {
            rtmpHandler.notifyRtmpAudioStreaming();
        }
    }

    public void stopPublish() {
        if (!publishing) {
            return;
        }
        publishing = false;
        if (rtmpHandler != null) {
            rtmpHandler.notifyRtmpDisconnected();
            rtmpHandler.notifyRtmpStopped();
        }
    }

    /** No recording is ever started here, so there is nothing to stop. */
    public void stopRecord() {
    }

    public void switchCameraFace(int id) {
        cameraId = id;
        zoom = 0;
    }

    public int getCamraId() {
        return cameraId;
    }

    public void setFocus(Point point) {
        if (cameraOn) {
            cameraView.autoFocus();
        }
    }

    public int getZoom() {
        return zoom;
    }

    public int getMaxZoom() {
        return MAX_ZOOM;
    }

    public void setZoom(int value) {
        zoom = Math.max(0, Math.min(MAX_ZOOM, value));
    }

    public void setScreenOrientation(int orientation) {
        screenOrientation = orientation;
    }

    /**
     * Here stopCamera only clears the flag that lets setFocus reach the surface view, since there
     * is no camera device to stop.
     */
    public void stopCamera() {
        cameraOn = false;
    }

    public void release() {
        stopPublish();
        cameraOn = false;
        encodeHandler = null;
        rtmpHandler = null;
        recordHandler = null;
    }

    public interface HwPreviewCallback {
        void onGetHwVideoFrame(HWVideoFrame frame);
    }
}
