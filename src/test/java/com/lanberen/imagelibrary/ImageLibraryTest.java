/*
 * Tests the image library's camera, preview, album and crop screens the way the app's profile and
 * certification screens chain them. HostActivity stands in for such a screen: its onActivityResult
 * opens the next screen from the previous result and keeps the final paths. The answer helper
 * plays each screen the host started for a result, then hands its result back, which may make the
 * host start the next one. Test pictures are plain JPEGs written through ImageFiles, and results
 * are checked by decoding the saved files.
 */
package com.lanberen.imagelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.propertyconsultant.host.AppHost;
import com.lanberen.imagelibrary.album.AlbumActivity;
import com.lanberen.imagelibrary.camera.CameraActivity;
import com.lanberen.imagelibrary.camera.CameraPreviewActivity;
import com.lanberen.imagelibrary.commonutils.ImageFiles;
import com.lanberen.imagelibrary.commonutils.Utils;
import com.lanberen.imagelibrary.crop.CropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;

/** The library's screens as the profile and certification screens use them: camera → preview, album → crop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppHost.QUALIFIERS)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLibraryTest {

    /** Handles the results as UpdateUserInfoActivity does (102 → preview 111, 105 → crop 108). */
    public static class HostActivity extends Activity {
        /**
         * Path of the photo kept on the preview screen; stays null when that screen answers
         * RESULT_CANCELED, because such results are dropped.
         */
        String previewed;
        String cropped;
        ArrayList<String> chosen;

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (resultCode != RESULT_OK) {
                return;
            }
            // Request codes as the app uses them: 102 camera → 111 preview, 105 album → 108 crop.
            if (requestCode == 102) {
                startActivityForResult(new Intent(this, CameraPreviewActivity.class)
                        .putExtra("path", data.getExtras().getString("path")), 111);
            } else if (requestCode == 111) {
                previewed = data.getExtras().getString("path");
            } else if (requestCode == 105) {
                chosen = data.getExtras().getStringArrayList("choiceImages");
                // Only the first chosen picture is cropped, with ratio 1f, so the result is
                // square.
                Utils.cropImage(chosen.get(0), this, 108, 1f);
            } else if (requestCode == 108) {
                cropped = data.getExtras().getString("path");
            }
        }
    }

    /**
     * JUnit makes a new test instance per test, so each test gets its own set-up host.
     */
    private final HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

    /** Opens the screen the host asked for, lets {@code use} work it, and hands its answer back. */
    private Activity answer(Class<? extends Activity> expected, java.util.function.Consumer<Activity> use) {
        // Takes the next intent the host started for a result, builds that screen with it, idles
        // the main looper so its start-up work runs, lets the caller work it, insists it is
        // finishing, and hands its result code and intent to the host's onActivityResult.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(expected, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        use.accept(screen);
        assertTrue(screen.isFinishing());
        shadowOf(host).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    @Test
    public void takenPictureGoesThroughThePreview_retakeCancels() {
        Utils.takePicture(host, 102, false);
        answer(CameraActivity.class, s -> s.findViewById(R.id.imagelib_camera_shutter).performClick());
        // the host opened the preview; "retake" answers RESULT_CANCELED, "use" the photo
        Intent preview = shadowOf(host).peekNextStartedActivityForResult().intent;
        Activity retake = Robolectric.buildActivity(CameraPreviewActivity.class, preview).setup().get();
        retake.findViewById(R.id.imagelib_preview_retake).performClick();
        // This retake screen's cancel is never handed to the host, which therefore still waits for
        // the preview answered next.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(retake).getResultCode());
        answer(CameraPreviewActivity.class, s -> s.findViewById(R.id.imagelib_preview_confirm).performClick());

        Bitmap photo = ImageFiles.decode(host.previewed, 4096);
        assertEquals(960, photo.getWidth());
        assertEquals(1280, photo.getHeight());
    }

    @Test
    public void chosenImageIsCroppedToTheRatio_albumKeepsToMax() throws Exception {
        File older = write(600, 400);
        File newer = write(300, 300);
        // The newer picture gets a modification time 5 s later, so the album lists it first: child
        // 0 is the newer, child 1 the older one picked first.
        newer.setLastModified(older.lastModified() + 5000);

        Utils.choicePic(host, 1, 105);
        answer(AlbumActivity.class, s -> {
            RecyclerView grid = s.findViewById(R.id.imagelib_album_grid);
            grid.getChildAt(1).performClick();
            grid.getChildAt(0).performClick(); // a second one is over max = 1
            s.findViewById(R.id.imagelib_album_done).performClick();
        });
        assertEquals(1, host.chosen.size());
        assertEquals(older.getAbsolutePath(), host.chosen.get(0));

        answer(CropActivity.class, s -> s.findViewById(R.id.imagelib_crop_done).performClick());
        Bitmap cut = ImageFiles.decode(host.cropped, 4096);
        // Cropping the 600×400 picture to ratio 1 gives the largest square that fits, 400×400.
        assertEquals(400, cut.getWidth());
        assertEquals(400, cut.getHeight());
    }

    private File write(int width, int height) {
        // Writes a solid-colour JPEG of the given size through ImageFiles under a name starting
        // with T and the width, and fails the test if saving fails.
        File file = ImageFiles.newImageFile(host, "T" + width + "_");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        assertTrue(ImageFiles.saveJpeg(bitmap, file));
        return file;
    }
}
