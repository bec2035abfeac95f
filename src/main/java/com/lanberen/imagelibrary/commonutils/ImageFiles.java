package com.lanberen.imagelibrary.commonutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.lanberen.commonlibrary.params.InitParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** File and bitmap helpers shared by the library's screens. */
public class ImageFiles {

    /** The app's image directory: {@link InitParams#IMAGE_PATH}, or files/image when it was not set. */
    public static File imageDir(Context context) {
        File dir = TextUtils.isEmpty(InitParams.IMAGE_PATH)
                ? new File(context.getFilesDir(), "image")
                : new File(InitParams.IMAGE_PATH);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** A new, not yet existing JPEG file in the image directory. */
    public static File newImageFile(Context context, String prefix) {
        File dir = imageDir(context);
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(dir, prefix + stamp + ".jpg");
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, prefix + stamp + "_" + i + ".jpg");
        }
        return file;
    }

    /** Decodes the file with a power-of-two sample size so that neither side exceeds maxSide; null if unreadable. */
    public static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return decode(path, options);
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the bitmap as JPEG; false when the file could not be written. */
    public static boolean saveJpeg(Bitmap bitmap, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
