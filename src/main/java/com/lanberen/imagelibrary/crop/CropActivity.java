package com.lanberen.imagelibrary.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanberen.imagelibrary.R;
import com.lanberen.imagelibrary.commonutils.ImageFiles;

import java.io.File;

/**
 * The crop screen: shows the image at "path" under a frame of the given "ratio" (width / height);
 * "done" cuts the framed part into a new JPEG in the app's image directory and answers RESULT_OK
 * with its "path".
 */
public class CropActivity extends AppCompatActivity {
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_RATIO = "ratio";
    /** Longest side the picture is decoded at. */
    private static final int MAX_SIDE = 2048;

    private Bitmap bitmap;
    private CropImageView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagelib_activity_crop);
        bitmap = ImageFiles.decode(getIntent().getStringExtra(EXTRA_PATH), MAX_SIDE);
        if (bitmap == null) {
            Toast.makeText(this, R.string.imagelib_crop_unreadable, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        cropView = findViewById(R.id.imagelib_crop_image);
        cropView.setImage(bitmap, getIntent().getFloatExtra(EXTRA_RATIO, 1f));
        findViewById(R.id.imagelib_crop_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.imagelib_crop_done).setOnClickListener(v -> crop());
    }

    private void crop() {
        Rect r = cropView.getCropRect();
        Bitmap cut = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
        File file = ImageFiles.newImageFile(this, "CROP_");
        boolean saved = ImageFiles.saveJpeg(cut, file);
        if (cut != bitmap) {
            cut.recycle();
        }
        if (!saved) {
            Toast.makeText(this, R.string.imagelib_save_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
        finish();
    }
}
