// Stand-in for SimpleCropView (com.isseiaoki.simplecropview), not served here: shows the image fitted in
// the view with a crop frame over it; dragging inside the frame moves it, dragging a corner resizes it
// (kept square in SQUARE mode); getCroppedBitmap() cuts the framed part out of the original bitmap.
package com.isseiaoki.simplecropview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    /**
     * Only FREE and SQUARE exist in this stub, while SimpleCropView's CropMode also has FIT_IMAGE,
     * fixed ratio modes such as RATIO_4_3 and RATIO_16_9, CUSTOM, CIRCLE and CIRCLE_SQUARE, so
     * code that names any of those will not compile against this stub.
     */
    public enum CropMode {
        FREE, SQUARE
    }

    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT_TOP = 2;
    private static final int RIGHT_TOP = 3;
    private static final int LEFT_BOTTOM = 4;
    private static final int RIGHT_BOTTOM = 5;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private Bitmap bitmap;
    private CropMode cropMode = CropMode.SQUARE;
    private float handleSize;
    private final RectF imageRect = new RectF();
    private final RectF frame = new RectF();
    private float scale = 1f;
    private int touchArea = NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        handleSize = 14 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density);
        framePaint.setColor(Color.WHITE);
        handlePaint.setColor(Color.WHITE);
        overlayPaint.setColor(0xBB000000);
        setScaleType(ScaleType.MATRIX);
    }

    public void setHandleSizeInDp(int handleDp) {
        handleSize = handleDp * density;
        invalidate();
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        layoutImage();
    }

    /** The part of the original bitmap inside the frame; null without an image. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null || frame.isEmpty()) {
            return null;
        }
        int x = clamp(Math.round((frame.left - imageRect.left) / scale), 0, bitmap.getWidth() - 1);
        int y = clamp(Math.round((frame.top - imageRect.top) / scale), 0, bitmap.getHeight() - 1);
        int w = clamp(Math.round(frame.width() / scale), 1, bitmap.getWidth() - x);
        int h = clamp(Math.round(frame.height() / scale), 1, bitmap.getHeight() - y);
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(v, max));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    private void layoutImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float availW = getWidth() - getPaddingLeft() - getPaddingRight();
        float availH = getHeight() - getPaddingTop() - getPaddingBottom();
        scale = Math.min(availW / bitmap.getWidth(), availH / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = getPaddingLeft() + (availW - w) / 2;
        float top = getPaddingTop() + (availH - h) / 2;
        imageRect.set(left, top, left + w, top + h);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(left, top);
        setImageMatrix(matrix);
        resetFrame();
    }

    private void resetFrame() {
        if (imageRect.isEmpty()) {
            return;
        }
        frame.set(imageRect);
        if (cropMode == CropMode.SQUARE) {
            float side = Math.min(imageRect.width(), imageRect.height());
            frame.set(imageRect.centerX() - side / 2, imageRect.centerY() - side / 2,
                    imageRect.centerX() + side / 2, imageRect.centerY() + side / 2);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || frame.isEmpty()) {
            return;
        }
        Path outside = new Path();
        outside.addRect(imageRect, Path.Direction.CW);
        outside.addRect(frame, Path.Direction.CCW);
        canvas.drawPath(outside, overlayPaint);
        canvas.drawRect(frame, framePaint);
        float r = handleSize / 2;
        canvas.drawCircle(frame.left, frame.top, r, handlePaint);
        canvas.drawCircle(frame.right, frame.top, r, handlePaint);
        canvas.drawCircle(frame.left, frame.bottom, r, handlePaint);
        canvas.drawCircle(frame.right, frame.bottom, r, handlePaint);
    }

    private boolean near(float x, float y, float px, float py) {
        float reach = handleSize * 1.5f;
        return Math.abs(x - px) <= reach && Math.abs(y - py) <= reach;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (near(x, y, frame.left, frame.top)) {
                    touchArea = LEFT_TOP;
                } else if (near(x, y, frame.right, frame.top)) {
                    touchArea = RIGHT_TOP;
                } else if (near(x, y, frame.left, frame.bottom)) {
                    touchArea = LEFT_BOTTOM;
                } else if (near(x, y, frame.right, frame.bottom)) {
                    touchArea = RIGHT_BOTTOM;
                } else if (frame.contains(x, y)) {
                    touchArea = MOVE;
                } else {
                    touchArea = NONE;
                    return false;
                }
                lastX = x;
                lastY = y;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchArea = NONE;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }

    private void drag(float dx, float dy) {
        if (touchArea == MOVE) {
            dx = Math.max(imageRect.left - frame.left, Math.min(dx, imageRect.right - frame.right));
            dy = Math.max(imageRect.top - frame.top, Math.min(dy, imageRect.bottom - frame.bottom));
            frame.offset(dx, dy);
            return;
        }
        if (cropMode == CropMode.SQUARE) {
            // one corner moves along the diagonal so the frame stays square
            float d = (touchArea == LEFT_TOP || touchArea == RIGHT_BOTTOM) ? (dx + dy) / 2 : (dx - dy) / 2;
            dx = d;
            dy = (touchArea == LEFT_TOP || touchArea == RIGHT_BOTTOM) ? d : -d;
        }
        float min = handleSize * 2;
        RectF next = new RectF(frame);
        if (touchArea == LEFT_TOP || touchArea == LEFT_BOTTOM) {
            next.left = Math.max(imageRect.left, Math.min(frame.left + dx, frame.right - min));
        } else {
            next.right = Math.min(imageRect.right, Math.max(frame.right + dx, frame.left + min));
        }
        if (touchArea == LEFT_TOP || touchArea == RIGHT_TOP) {
            next.top = Math.max(imageRect.top, Math.min(frame.top + dy, frame.bottom - min));
        } else {
            next.bottom = Math.min(imageRect.bottom, Math.max(frame.bottom + dy, frame.top + min));
        }
        if (cropMode == CropMode.SQUARE && Math.abs(next.width() - next.height()) > 0.5f) {
            return; // an edge of the image stopped one side: keep the last square frame
        }
        frame.set(next);
    }
}
