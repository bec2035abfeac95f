package com.lanberen.imagelibrary.commonutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lanberen.imagelibrary.album.AlbumActivity;
import com.lanberen.imagelibrary.camera.CameraActivity;
import com.lanberen.imagelibrary.crop.CropActivity;

/**
 * Entry points of the image library. The screens answer the caller's onActivityResult under its
 * request code: the camera and the crop screen with the extra "path", the album with
 * "choiceImages" (an ArrayList of file paths).
 */
public class Utils {

    /** Opens the camera screen; {@code frontCamera} picks the lens facing the user. */
    public static void takePicture(Activity activity, int requestCode, boolean frontCamera) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(CameraActivity.EXTRA_FRONT, frontCamera);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens the album to choose up to {@code max} images. */
    public static void choicePic(Activity activity, int max, int requestCode) {
        Intent intent = new Intent(activity, AlbumActivity.class);
        intent.putExtra(AlbumActivity.EXTRA_MAX, max);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens the crop screen on the image at {@code path}; {@code ratio} is width / height of the cut. */
    public static void cropImage(String path, Activity activity, int requestCode, float ratio) {
        Intent intent = new Intent(activity, CropActivity.class);
        intent.putExtra(CropActivity.EXTRA_PATH, path);
        intent.putExtra(CropActivity.EXTRA_RATIO, ratio);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Loads {@code url} into the view, decoded at about {@code width} x {@code height} pixels. */
    public static void loadFresco(String url, int width, int height, SimpleDraweeView view) {
        ImageRequest request = TextUtils.isEmpty(url) ? null
                : ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(request)
                .build());
    }

    /** As {@link #loadFresco(String, int, int, SimpleDraweeView)}, with the size in dp. */
    public static void loadFresco(String url, float widthDp, float heightDp, SimpleDraweeView view) {
        float density = view.getResources().getDisplayMetrics().density;
        loadFresco(url, Math.round(widthDp * density), Math.round(heightDp * density), view);
    }

    /** Lets the system media store (and so the phone's gallery) know about a new file. */
    public static void refreshAlbum(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
