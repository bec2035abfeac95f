package com.lanberen.imagelibrary.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanberen.imagelibrary.R;
import com.lanberen.imagelibrary.commonutils.ImageFiles;

/**
 * Shows the photo at the intent's "path". "Use" answers RESULT_OK with the same "path";
 * "retake" (and back) answer RESULT_CANCELED, on which callers open the camera again.
 */
public class CameraPreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagelib_activity_camerapreview);
        String path = getIntent().getStringExtra("path");

        int screen = Math.max(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels);
        Bitmap bitmap = ImageFiles.decode(path, screen);
        ((ImageView) findViewById(R.id.imagelib_preview_photo)).setImageBitmap(bitmap);

        findViewById(R.id.imagelib_preview_retake).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        findViewById(R.id.imagelib_preview_confirm).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("path", path));
            finish();
        });
    }
}
