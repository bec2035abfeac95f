/*
 * Sizes the page's image view to the image's aspect ratio inside the page, then zooms and pans by
 * changing that view's scale and translation rather than its layout. onViewCreated attaches a
 * Fresco controller whose listener, once the final image is set, calls update with the decoded
 * size and then reports it with the page position. update may run before the view exists. It
 * stores the size, and onViewCreated or a posted retry applies it later. A touch listener on the
 * page feeds a ScaleGestureDetector, and every scale change runs through pan, which keeps the
 * image's edges within reach of the page.
 */
package com.lanberen.imagelibrary.preview;

import android.annotation.SuppressLint;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lanberen.imagelibrary.R;

/**
 * One page of a full-screen image pager: loads the image at "url", reports its decoded size to
 * the {@link OnPicChangedListener} with the page "position", and zooms with two fingers
 * (1x to 4x; a zoomed image pans with one finger and keeps the pager from turning).
 */
public class ImagePreviewFragment extends Fragment {
    /**
     * Upper clamp for scaleX and scaleY in onScale. The lower clamp of 1 keeps the image at least
     * at its fitted size.
     */
    private static final float MAX_SCALE = 4f;

    /** Told the decoded size of the page's image once it is shown. */
    public interface OnPicChangedListener {
        void onPicChanged(int position, ImageInfo imageInfo);
    }

    private OnPicChangedListener onPicChangedListener;
    private SimpleDraweeView image;
    /**
     * Last size given to update, kept even when there is no view yet so that onViewCreated and the
     * posted retry can apply it.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Previous touch position in page coordinates. Each single-finger MOVE pans by the difference
     * from these values.
     */
    private float lastX;
    private float lastY;

    public static ImagePreviewFragment newInstance(String url, int position) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnPicChangedListener(OnPicChangedListener listener) {
        onPicChangedListener = listener;
    }

    /**
     * Fits the image view to an image of width x height inside the page and takes back any zoom.
     * Kept for when the view is made if it does not exist yet.
     */
    public void update(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        View page = getView();
        // The size is stored before this check, so a call made before the view exists still takes
        // effect later. A zero or negative size is ignored.
        if (image == null || page == null || width <= 0 || height <= 0) {
            return;
        }
        // Zoom is cleared before the layout check, so a new image never inherits the previous zoom
        // even when fitting is deferred.
        resetZoom();
        if (!page.isLaidOut()) {
            // fit once the page has its size
            page.post(() -> update(imageWidth, imageHeight));
            return;
        }
        // Fits the whole image and keeps its ratio. For example, a 1080x1920 page and a 4000x3000
        // image give min(0.27, 0.64) = 0.27, so the view becomes 1080x810.
        float scale = Math.min(page.getWidth() / (float) width, page.getHeight() / (float) height);
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.width = Math.round(width * scale);
        params.height = Math.round(height * scale);
        image.setLayoutParams(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.imagelib_fragment_imagepreview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        image = view.findViewById(R.id.imagelib_preview_image);
        int position = requireArguments().getInt("position");
        String url = requireArguments().getString("url");
        image.setController(Fresco.newDraweeControllerBuilder()
                .setUri(url == null ? null : Uri.parse(url))
                .setOldController(image.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        // Without image info there is no size to fit or report.
                        if (imageInfo == null) {
                            return;
                        }
                        update(imageInfo.getWidth(), imageInfo.getHeight());
                        if (onPicChangedListener != null) {
                            onPicChangedListener.onPicChanged(position, imageInfo);
                        }
                    }
                })
                .build());
        enableZoom(view);
        // Applies a size that update received before this view existed.
        if (imageWidth > 0) {
            update(imageWidth, imageHeight);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is released here, so update and the touch listener check for null before
        // touching it.
        image = null;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void enableZoom(View page) {
        ScaleGestureDetector detector = new ScaleGestureDetector(requireContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector d) {
                        // Multiplies the current zoom by this step's factor. For example, 3.5 ×
                        // 1.5 = 5.25 is clamped to 4. pan(0, 0) then pulls the translation back
                        // inside the limits, which shrink along with the scale.
                        float scale = Math.max(1f, Math.min(MAX_SCALE, image.getScaleX() * d.getScaleFactor()));
                        image.setScaleX(scale);
                        image.setScaleY(scale);
                        pan(0, 0);
                        return true;
                    }
                });
        page.setOnTouchListener((v, event) -> {
            if (image == null) {
                return false;
            }
            detector.onTouchEvent(event);
            // This is read after the detector has handled the event, so it already reflects this
            // step's scale.
            boolean zoomed = image.getScaleX() > 1f;
            // the pager turns pages only while the image is not zoomed
            v.getParent().requestDisallowInterceptTouchEvent(zoomed || event.getPointerCount() > 1);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Finger movement during a pinch belongs to the scale gesture and is not
                    // treated as a pan.
                    if (zoomed && !detector.isInProgress() && event.getPointerCount() == 1) {
                        pan(event.getX() - lastX, event.getY() - lastY);
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    int stays = event.getActionIndex() == 0 ? 1 : 0;
                    lastX = event.getX(stays);
                    lastY = event.getY(stays);
                    // Returns early so the code below does not overwrite lastX and lastY with
                    // pointer index 0, which may be the finger that was lifted.
                    return true;
                default:
                    break;
            }
            // Also runs on ACTION_DOWN, so the first MOVE pans relative to where the finger
            // landed.
            lastX = event.getX();
            lastY = event.getY();
            return true;
        });
    }

    /** Moves the zoomed image by (dx, dy), no further than its edges reach the page's. */
    private void pan(float dx, float dy) {
        View page = (View) image.getParent();
        float scale = image.getScaleX();
        // The limit is half of how far the scaled image overflows the page. For example, a view
        // 1080 wide at scale 2 is 2160 wide on a 1080-wide page, giving a limit of 540 on each
        // side, because scaling is about the view's centre pivot.
        float maxX = Math.max(0, (image.getWidth() * scale - page.getWidth()) / 2f);
        float maxY = Math.max(0, (image.getHeight() * scale - page.getHeight()) / 2f);
        image.setTranslationX(Math.max(-maxX, Math.min(maxX, image.getTranslationX() + dx)));
        image.setTranslationY(Math.max(-maxY, Math.min(maxY, image.getTranslationY() + dy)));
    }

    /**
     * Used by update, so each newly fitted image starts unzoomed and centred.
     */
    private void resetZoom() {
        image.setScaleX(1f);
        image.setScaleY(1f);
        image.setTranslationX(0f);
        image.setTranslationY(0f);
    }
}
