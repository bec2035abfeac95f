/*
 * Camera preview screen that publishes live video and audio over RTMP through HwPublisher.
 * onCreate wires the camera view and the encode, RTMP and record handlers to the publisher, then
 * sets the output size, frame rate and modes. The publish button's own label holds the publishing
 * state; a configuration change and RTMP failures both read or reset that label. Touch input is
 * split in two: a pinch drives zoom through ScaleListener and setZoom, and a single-finger tap
 * focuses at the touch point. onDestroy stops everything and releases the publisher.
 */
package com.jalrarix.propertyconsultant;

import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.faucamp.simplertmp.RtmpHandler;
import com.jalrarix.propertyconsultant.ui.view.FocusImageView;
import com.huawei.publishsdk.HWCameraSurfaceView;
import com.huawei.publishsdk.HWVideoFrame;
import com.huawei.publishsdk.HwEncodeHandler;
import com.huawei.publishsdk.HwPublisher;
import com.huawei.publishsdk.HwRecordHandler;

import java.io.IOException;
import java.net.SocketException;

public class MainActivity2 extends AppCompatActivity implements HwEncodeHandler.HwEncodeListener,
        RtmpHandler.RtmpListener, HwRecordHandler.HwRecordListener {

    private static final String TAG = "MainActivity2";

    /**
     * The RTMP destination, used both when the button starts publishing and when publishing
     * restarts after a configuration change.
     */
    private String rtmpUrl = "rtmp://kitpush.hwcloudlive.com/live1/sdkdemo3";

    private Button btnPublish;
    private Button btnSwitchCamera;

    private HwPublisher mPublisher;
    private HWCameraSurfaceView mCameraView;

    private FocusImageView mFocusImageView;

    /**
     * Set on the first finger down and cleared if a second finger joins, so that a pinch gesture
     * does not also trigger a focus when the fingers lift.
     */
    public boolean mIsFocus;

    /**
     * 手势缩放相关类成员
     * ZOOM_IN 放大  ZOOM_OUT 缩小
     * ScaleListener 继承SimpleOnScaleGestureListener 实现手势缩放回调接口
     */
    private static final int ZOOM_IN = 1;
    /**
     * Compared against the truncated scale factor, so only factors below 1 count as zoom out.
     */
    private static final int ZOOM_OUT = 0;
    private static final int ZOOM_DELTA = 1;
    /**
     * Holds the whole-number part of the latest pinch scale factor; the starting value of 1 is the
     * same value as ZOOM_IN.
     */
    private int mScaleFactor = 1;
    private ScaleGestureDetector mScaleDetector;
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The cast truncates the factor: 1.05 becomes 1 and zooms in, 0.95 becomes 0 and zooms
            // out, and 2.3 becomes 2, which leaves the zoom unchanged.
            mScaleFactor = (int)detector.getScaleFactor();
            if (mPublisher != null) {
                setZoom();
            }
            return true;
        }
    }

    /**
     * Registered on the camera view in onCreate; it tells the focus indicator whether the focus
     * that a tap started succeeded.
     */
    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (success) {
                Log.e(TAG, "onAutoFocus " + " success!! ");
                mFocusImageView.onFocusSuccess();
            } else {
                //未聚焦
                Log.e(TAG, "onAutoFocus " + " failed!! ");
                mFocusImageView.onFocusFailed();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is showing, so the preview and stream are not cut
        // off by screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_main2);

        btnPublish = (Button) findViewById(R.id.publish);
        btnSwitchCamera = (Button) findViewById(R.id.swCam);
        mCameraView = (HWCameraSurfaceView) findViewById(R.id.glsurfaceview_camera2);
        mFocusImageView = (FocusImageView) findViewById(R.id.focusImageView);

        mPublisher = new HwPublisher(this, mCameraView, new HwPublisher.HwPreviewCallback() {
            @Override
            public void onGetHwVideoFrame(HWVideoFrame hwFrame) {

            }
        }, false);
        // Each handler is given this activity as its listener, so the encode, RTMP and record
        // callbacks below are called on this object.
        mPublisher.setEncodeHandler(new HwEncodeHandler(this));
        mPublisher.setRtmpHandler(new RtmpHandler(this));
        mPublisher.setRecordHandler(new HwRecordHandler(this));
        mPublisher.setOutputResolution(720, 1280);
        mPublisher.setVideoHDMode();
        mPublisher.setVfps(15);
        mPublisher.setStatisticEnable(true);
        mCameraView.setAutoFocusCallback(autoFocusCallback);
        mScaleDetector = new ScaleGestureDetector(this, new ScaleListener());

        btnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact labels "publish" and "stop" act. Audio recording starts before
                // publishing and stops before publishing stops, and the label then flips.
                if (btnPublish.getText().toString().contentEquals("publish")) {
                    mPublisher.startAudioRecord();
                    mPublisher.startPublish(rtmpUrl);
                    btnPublish.setText("stop");
                } else if (btnPublish.getText().toString().contentEquals("stop")) {
                    mPublisher.stopAudioRecord();
                    mPublisher.stopPublish();
                    btnPublish.setText("publish");
                }
            }
        });

        btnSwitchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps to the next camera id and wraps around; with two cameras, id 0 goes to 1
                // and id 1 goes back to 0.
                mPublisher.switchCameraFace((mPublisher.getCamraId() + 1) % Camera.getNumberOfCameras());
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        /**
         * 多点触屏
         * ACTION_POINTER_DOWN 是第2个手指按下后显示回调
         */
        if (mScaleDetector != null) {
            Log.e(TAG, "dispatchTouchEvent " + "mScaleDetector is not null! ");
            // The scale detector sees every event, including the down and up events handled in the
            // switch below.
            mScaleDetector.onTouchEvent(event);
        }
        // Masking drops the pointer index, so a second finger matches ACTION_POINTER_DOWN whatever
        // index it has.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                //第一个点按下
                Log.e(TAG, "dispatchTouchEvent " + "ACTION_DOWN! ");
                mIsFocus = true;// 增加第一个手指按下才对焦的条件
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                //第二个点按下
                Log.e(TAG, "dispatchTouchEvent " + "ACTION_POINTER_DOWN! ");
                mIsFocus = false;
                break;
            // ACTION_UP fires only when the last finger lifts, so a tap focuses only if no second
            // finger went down after the first.
            case MotionEvent.ACTION_UP:
                //最后一个点抬起
                int x = (int) event.getX();
                int y = (int) event.getY();
                Point mPoint = new Point(x, y);
                Log.e(TAG, "dispatchTouchEvent " + "ACTION_UP! ");
                // 增加第一个手指按下才对焦的条件
                if (mIsFocus) {
                    mFocusImageView.startFocus(mPoint);
                    if(mPublisher!=null) {
                        mPublisher.setFocus(mPoint);
                    }
                }
                break;
        }
        // The result comes from the superclass, so this method neither consumes the event nor
        // blocks it.
        return super.onTouchEvent(event);
    }

    /**
     * 设置缩放级别
     */
    private void setZoom() {
        // Moves the zoom by one step and keeps it within 0 to getMaxZoom. Example: current 3, max
        // 10 and factor 1 give 4, while factor 0 at zoom 0 stays at 0. Any other factor writes the
        // current value back unchanged.
        int currentZoom = mPublisher.getZoom();
        if (mScaleFactor == ZOOM_IN) {
            if (currentZoom < mPublisher.getMaxZoom()) {
                currentZoom += ZOOM_DELTA;
            }
        } else if (mScaleFactor == ZOOM_OUT) {
            if (currentZoom > 0) {
                currentZoom -= ZOOM_DELTA;
            }
        }
        mPublisher.setZoom(currentZoom);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Stops publishing and recording before the orientation is applied, then restarts
        // publishing only when the label reads "stop". Audio recording is not touched here.
        mPublisher.stopPublish();
        mPublisher.stopRecord();
        mPublisher.setScreenOrientation(newConfig.orientation);
        if (btnPublish.getText().toString().contentEquals("stop")) {
            mPublisher.startPublish(rtmpUrl);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The publisher is stopped in this order: publish, record, audio, camera. release comes
        // last, after all the stop calls.
        super.onDestroy();
        mPublisher.stopPublish();
        mPublisher.stopRecord();
        mPublisher.stopAudioRecord();
        mPublisher.stopCamera();
        mPublisher.release();
    }

    /**
     * Encode errors are only logged; unlike the RTMP errors, they do not stop publishing or reset
     * the button.
     */
    @Override
    public void onEncodeIllegalArgumentException(IllegalArgumentException e) {
        Log.e(TAG, "onEncodeIllegalArgumentException: "+e);
    }

    @Override
    public void onRtmpConnecting(String msg) {
        Log.e(TAG, "onRtmpConnecting: ");
    }

    @Override
    public void onRtmpConnected(String msg) {
        Log.e(TAG, "onRtmpConnected: ");
    }

    @Override
    public void onRtmpVideoStreaming() {
    }

    @Override
    public void onRtmpAudioStreaming() {

    }

    @Override
    public void onRtmpStopped() {
        Log.e(TAG, "onRtmpStopped: ");
    }

    @Override
    public void onRtmpDisconnected() {
        Log.e(TAG, "onRtmpDisconnected: ");
    }

    @Override
    public void onRtmpVideoFpsChanged(double fps) {
    }

    @Override
    public void onRtmpVideoBitrateChanged(double bitrate) {
    }

    @Override
    public void onRtmpAudioBitrateChanged(double bitrate) {
    }

    @Override
    public void onRtmpSocketException(SocketException e) {
        // All four RTMP exception callbacks route to handleException, which ends the session and
        // resets the button label.
        handleException(e);
    }

    @Override
    public void onRtmpIOException(IOException e) {
        handleException(e);
    }

    @Override
    public void onRtmpIllegalArgumentException(IllegalArgumentException e) {
        handleException(e);
    }

    @Override
    public void onRtmpIllegalStateException(IllegalStateException e) {
        handleException(e);
    }

    @Override
    public void onRecordPause() {

    }

    @Override
    public void onRecordResume() {

    }

    @Override
    public void onRecordStarted(String recordPath) {
        Log.d(TAG, recordPath);
    }

    @Override
    public void onRecordFinished(String recordPath) {
        Log.d(TAG, recordPath);
    }

    @Override
    public void onRecordIOException(IOException e) {
    }

    @Override
    public void onRecordIllegalArgumentException(IllegalArgumentException e) {
    }

    /**
     * Shows the error text, stops publishing, recording and audio capture, and resets the label so
     * the next tap starts again. Any exception thrown during this is dropped.
     */
    private void handleException(Exception e) {
        // Every step shares one try block, so an exception in an earlier step skips the stops and
        // the label reset that follow it.
        try {
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            mPublisher.stopPublish();
            mPublisher.stopRecord();
            mPublisher.stopAudioRecord();
            btnPublish.setText("publish");
        } catch (Exception e1) {
        }
    }

    @Override
    public void onNetworkWeak() {
    }

    @Override
    public void onNetworkResume() {
    }
}
