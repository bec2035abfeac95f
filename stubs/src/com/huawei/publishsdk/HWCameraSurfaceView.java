// Stand-in for the Huawei live-publish SDK (not served here): only the members this project calls.
package com.huawei.publishsdk;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** The camera preview surface. The camera is a device: focusing always succeeds. */
public class HWCameraSurfaceView extends SurfaceView {
    private Camera.AutoFocusCallback autoFocusCallback;
    private final Handler main = new Handler(Looper.getMainLooper());

    public HWCameraSurfaceView(Context context) {
        super(context);
    }

    public HWCameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoFocusCallback(Camera.AutoFocusCallback callback) {
        autoFocusCallback = callback;
    }

    /** Runs a focus pass and reports its result to the callback, on the main thread. */
    void autoFocus() {
        final Camera.AutoFocusCallback callback = autoFocusCallback;
        if (callback != null) {
            main.post(() -> callback.onAutoFocus(true, null));
        }
    }
}
