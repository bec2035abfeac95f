/*
 * Launches MainActivity2 by name on a device with two cameras and drives it under Robolectric's
 * main looper. The publish button toggles between publish and stop, the switch button cycles the
 * camera id, a tap on the preview places the focus marker, and an RTMP IO error resets the screen.
 * Camera and audio state are read through reflection from the HwPublisher the activity keeps in
 * its private mPublisher field. Checks that depend on posted work idle the looper first.
 */
package com.jalrarix.propertyconsultant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.huawei.publishsdk.HwPublisher;
import com.jalrarix.propertyconsultant.host.AppHost;
import com.jalrarix.propertyconsultant.ui.view.FocusImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;

import java.time.Duration;

/** J20: the RTMP publisher screen publishes and stops, switches camera and focuses where tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.QUALIFIERS)
public class MainActivity2Test {
    private MainActivity2 activity;

    @Before
    public void setUp() {
        // the device's cameras: back and front
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registered before launch so the activity finds id 0 facing back and id 1 facing front.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        activity = (MainActivity2) AppHost.launch("MainActivity2");
        // Runs the work the launch posted so the views and publisher are ready before each test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void publishStartsAndStops_switchCameraWraps() throws Exception {
        Button publish = activity.findViewById(R.id.publish);
        assertEquals("publish", publish.getText().toString());
        // Each click flips the label once the looper has run.
        publish.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("stop", publish.getText().toString());
        publish.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("publish", publish.getText().toString());

        java.lang.reflect.Field f = MainActivity2.class.getDeclaredField("mPublisher");
        f.setAccessible(true);
        HwPublisher publisher = (HwPublisher) f.get(activity);
        // Switching goes from 0 to 1 and from 1 back to 0, so with two cameras the id wraps.
        activity.findViewById(R.id.swCam).performClick();
        assertEquals(1, publisher.getCamraId());
        activity.findViewById(R.id.swCam).performClick();
        assertEquals(0, publisher.getCamraId());
    }

    @Test
    public void tapFocusesAtThePoint() {
        FocusImageView focus = activity.findViewById(R.id.focusImageView);
        View preview = activity.findViewById(R.id.glsurfaceview_camera2);
        int[] at = new int[2];
        preview.getLocationInWindow(at);
        // A tap 200 by 300 pixels into the preview, in window coordinates, sent as a down and an
        // up 50 ms apart.
        float x = at[0] + 200, y = at[1] + 300;
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(View.VISIBLE, focus.getVisibility());
        assertEquals(R.drawable.focus_focusing, shadowOf(focus.getDrawable()).getCreatedFromResId());
        // The marker's centre matches the tap's offset within the preview, to within 1 pixel.
        assertEquals(200f, focus.getX() + focus.getWidth() / 2f, 1f);
        assertEquals(300f, focus.getY() + focus.getHeight() / 2f, 1f);

        shadowOf(Looper.getMainLooper()).idle(); // the camera reports the focus result
        assertEquals(R.drawable.focus_succeed, shadowOf(focus.getDrawable()).getCreatedFromResId());
        // 2 s after the result, the marker hides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.INVISIBLE, focus.getVisibility());
    }

    @Test
    public void aStreamErrorStopsTheAudioCapture() throws Exception {
        Button publish = activity.findViewById(R.id.publish);
        publish.performClick();
        // Fails the stream while publishing by calling the activity's error callback directly.
        activity.onRtmpIOException(new java.io.IOException("Connection reset"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("publish", publish.getText().toString());
        java.lang.reflect.Field f = MainActivity2.class.getDeclaredField("mPublisher");
        f.setAccessible(true);
        java.lang.reflect.Field audio = HwPublisher.class.getDeclaredField("audioRecording");
        audio.setAccessible(true);
        // The publisher's private audioRecording flag has to be false afterwards.
        assertEquals(false, audio.get(f.get(activity)));
    }
}
