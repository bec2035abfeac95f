package com.lanberen.imagelibrary.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanberen.imagelibrary.R;
import com.lanberen.imagelibrary.commonutils.ImageFiles;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the camera device (none on this host): the shutter makes a generated picture.
 * The camera screen: the shutter takes a picture, writes it as a JPEG into the app's image
 * directory and answers RESULT_OK with its "path"; cancel answers RESULT_CANCELED.
 */
public class CameraActivity extends AppCompatActivity {
    public static final String EXTRA_FRONT = "frontCamera";

    private boolean front;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagelib_activity_camera);
        front = getIntent().getBooleanExtra(EXTRA_FRONT, false);
        findViewById(R.id.imagelib_camera_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.imagelib_camera_shutter).setOnClickListener(v -> shoot());
    }

    private void shoot() {
        Bitmap picture = captureFrame(front);
        File file = ImageFiles.newImageFile(this, "IMG_");
        boolean saved = ImageFiles.saveJpeg(picture, file);
        picture.recycle();
        if (!saved) {
            Toast.makeText(this, R.string.imagelib_save_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
        finish();
    }

    /**
     * Stand-in for the camera device, which this host does not have: the "frame" is a generated
     * 960x1280 portrait picture (a gradient stamped with the lens and the capture time).
     */
    private static Bitmap captureFrame(boolean front) {
        Bitmap frame = Bitmap.createBitmap(960, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new LinearGradient(0, 0, 960, 1280, Color.rgb(40, 90, 160), Color.rgb(230, 180, 90),
                Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, 960, 1280, paint);
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        paint.setTextSize(48);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        canvas.drawText((front ? "front " : "back ") + time, 48, 1200, paint);
        return frame;
    }
}
