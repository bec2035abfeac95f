package com.lanberen.imagelibrary.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows a bitmap fitted to the view with a crop frame of a fixed width / height ratio over it.
 * Dragging moves the frame, pinching resizes it; the frame always stays inside the bitmap.
 * The frame is kept in bitmap pixels, so {@link #getCropRect()} needs no layout.
 */
public class CropImageView extends View {
    private static final float MIN_FRACTION = 0.2f;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private final RectF shown = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private float maxWidth;
    private float ratio;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // a bigger pinch on the screen means a smaller frame over the picture
                resizeFrame(frame.width() / detector.getScaleFactor());
                return true;
            }
        });
    }

    /** Shows the bitmap with the largest centred frame of the given width / height ratio. */
    public void setImage(Bitmap bitmap, float ratio) {
        this.bitmap = bitmap;
        this.ratio = ratio;
        maxWidth = Math.min(bitmap.getWidth(), bitmap.getHeight() * ratio);
        frame.set(0, 0, maxWidth, maxWidth / ratio);
        frame.offset((bitmap.getWidth() - frame.width()) / 2f, (bitmap.getHeight() - frame.height()) / 2f);
        invalidate();
    }

    /** The frame in bitmap pixels. */
    public Rect getCropRect() {
        Rect rect = new Rect();
        frame.round(rect);
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return rect;
    }

    private void resizeFrame(float width) {
        width = Math.max(maxWidth * MIN_FRACTION, Math.min(maxWidth, width));
        float cx = frame.centerX();
        float cy = frame.centerY();
        frame.set(cx - width / 2, cy - width / ratio / 2, cx + width / 2, cy + width / ratio / 2);
        moveFrame(0, 0);
    }

    /** Moves the frame by (dx, dy) bitmap pixels, keeping it inside the bitmap. */
    private void moveFrame(float dx, float dy) {
        dx = Math.max(-frame.left, Math.min(bitmap.getWidth() - frame.right, dx));
        dy = Math.max(-frame.top, Math.min(bitmap.getHeight() - frame.bottom, dy));
        frame.offset(dx, dy);
        invalidate();
    }

    /** Bitmap pixels per screen pixel is 1 / scale. */
    private float scale() {
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    float s = scale();
                    moveFrame((event.getX() - lastX) / s, (event.getY() - lastY) / s);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // carry on dragging from the finger that stays
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float s = scale();
        float dx = (getWidth() - bitmap.getWidth() * s) / 2f;
        float dy = (getHeight() - bitmap.getHeight() * s) / 2f;
        matrix.setScale(s, s);
        matrix.postTranslate(dx, dy);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);

        matrix.mapRect(shown, frame);
        canvas.drawRect(0, 0, getWidth(), shown.top, maskPaint);
        canvas.drawRect(0, shown.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, shown.top, shown.left, shown.bottom, maskPaint);
        canvas.drawRect(shown.right, shown.top, getWidth(), shown.bottom, maskPaint);
        canvas.drawRect(shown, framePaint);
    }
}
