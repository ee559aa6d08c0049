/*
 * Draws a picture under a dimmed overlay with a rectangular crop hole and lets the user drag or
 * resize that hole. cropRect, kept in view pixels, is the shared state. setSelectZone and
 * onSizeChanged set it, and the touch path edits it: onTouchEvent picks a mode with touchModeAt,
 * then drag changes the rect and clampCropRect bounds it. onDraw paints it. A zone given before
 * layout waits in pendingZone until onSizeChanged supplies a size. Listeners get a copy of
 * cropRect from setSelectZone and when a drag ends, not on each move or on a resize.
 */
package com.braderix.cropiwa.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.braderix.cropiwa.config.CropIwaOverlayConfig;
import com.braderix.cropiwa.shape.CropIwaRectShape;
import com.braderix.cropiwa.shape.CropIwaShape;

/**
 * Shows a picture stretched over the whole view with a rectangular crop area on top. While
 * editable, the area moves when dragged inside and resizes when a corner is dragged; each change
 * is reported in view pixels. setSelectZone takes an area in the 1920x1080 zone space that the
 * whole view stands for.
 */
public class CropView extends View {

    /**
     * Size of the zone space. For example, a zone left of 960 in a 600-pixel-wide view maps to 960
     * / 1920 * 600 = 300 px.
     */
    private static final float ZONE_WIDTH = 1920f;
    private static final float ZONE_HEIGHT = 1080f;

    /**
     * ACTION_DOWN sets touchMode, and it stays fixed for the gesture. Each corner mode moves only
     * the two edges that meet at that corner, while TOUCH_MOVE shifts the whole rect.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_MOVE = 1;
    private static final int TOUCH_LEFT_TOP = 2;
    private static final int TOUCH_RIGHT_TOP = 3;
    private static final int TOUCH_LEFT_BOTTOM = 4;
    private static final int TOUCH_RIGHT_BOTTOM = 5;

    private final CropIwaOverlayConfig config;
    private final CropIwaShape shape;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * onSizeChanged sets viewRect to (0, 0, w, h), and every clamp uses it as the bound. Listeners
     * only ever receive copies of cropRect.
     */
    private final RectF viewRect = new RectF();
    private final RectF cropRect = new RectF();
    private final float cornerTouchRadius;
    private final float cornerLength;
    private final float minCropSize;

    private Bitmap image;
    private RectF pendingZone;
    private boolean editable = true;
    private int touchMode = TOUCH_NONE;
    private float lastX;
    private float lastY;
    private OnBoundsChangeListener boundsChangeListener;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // At density 2, a corner can be grabbed within 48 px on each axis, the corner marks are 32
        // px long, and a corner drag cannot shrink either side below 96 px.
        float density = context.getResources().getDisplayMetrics().density;
        cornerTouchRadius = 24 * density;
        cornerLength = 16 * density;
        minCropSize = 2 * cornerTouchRadius;
        config = CropIwaOverlayConfig.createDefault(context);
        // The shape is registered as a config listener, so the grid change made in setEditStatus
        // reaches it.
        shape = new CropIwaRectShape(config);
        config.addConfigChangeListener(shape);
        // The overlay is cut open with a CLEAR paint, which needs a layer of its own.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Only one listener is kept. A later call replaces it, and null stops the reports.
     */
    public void setOnBoundshangeListener(OnBoundsChangeListener listener) {
        boundsChangeListener = listener;
    }

    /**
     * Loads the picture at path; a missing or unreadable file leaves the view without a picture.
     */
    public void setImage(@Nullable String path) {
        if (path != null && path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        image = path == null || path.isEmpty() ? null : BitmapFactory.decodeFile(path);
        invalidate();
    }

    public void setEditStatus(boolean editable) {
        this.editable = editable;
        // Resetting touchMode drops any drag in progress. If editing is turned back on
        // mid-gesture, the old gesture's MOVE and UP are ignored until a new DOWN.
        touchMode = TOUCH_NONE;
        config.setShouldDrawGrid(editable);
        invalidate();
    }

    /**
     * zone is in the 1920x1080 space; before the view has a size it is kept until it gets one.
     */
    public void setSelectZone(RectF zone) {
        // Before layout the size is 0 and the mapping would give an empty rect, so a copy of zone
        // is kept instead.
        if (getWidth() <= 0 || getHeight() <= 0) {
            pendingZone = new RectF(zone);
            return;
        }
        // Worked example: zone (480, 270, 1440, 810) in a 1000x500 view gives (250, 125, 750,
        // 375).
        cropRect.set(
                zone.left / ZONE_WIDTH * getWidth(),
                zone.top / ZONE_HEIGHT * getHeight(),
                zone.right / ZONE_WIDTH * getWidth(),
                zone.bottom / ZONE_HEIGHT * getHeight());
        // Zone values outside 0..1920 or 0..1080 are cut to the view edges. minCropSize is not
        // applied here.
        clampCropRect();
        invalidate();
        notifyBoundsChange();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // viewRect must be updated first, because setSelectZone clamps against it.
        viewRect.set(0, 0, w, h);
        // A parked zone is applied now that a size is known. pendingZone is cleared before the
        // call so that, if the size is still zero, setSelectZone can park the zone again instead
        // of losing it.
        if (pendingZone != null) {
            RectF zone = pendingZone;
            pendingZone = null;
            setSelectZone(zone);
        } else if (oldw > 0 && oldh > 0) {
            // A resize scales each edge by the same ratio: a left edge at 100 in a 400-wide view
            // ends up at 200 when the width becomes 800.
            cropRect.set(cropRect.left * w / oldw, cropRect.top * h / oldh,
                    cropRect.right * w / oldw, cropRect.bottom * h / oldh);
        } else {
            // With no earlier size and no parked zone, the area starts as the middle half of the
            // view in each direction.
            cropRect.set(w / 4f, h / 4f, w * 3 / 4f, h * 3 / 4f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image != null) {
            canvas.drawBitmap(image, null, viewRect, bitmapPaint);
        }
        // The overlay and the shape go into one layer bounded by viewRect, which restoreToCount
        // merges back. The picture stays outside that layer.
        int layer = canvas.saveLayer(viewRect, null);
        canvas.drawColor(config.getOverlayColor());
        shape.draw(canvas, cropRect);
        if (editable) {
            // The corner marks are drawn only while editable. The signs flip for the right and
            // bottom corners, so each length runs from its corner back toward the rect's interior.
            shape.drawCorners(canvas, cropRect.left, cropRect.top, cornerLength, cornerLength);
            shape.drawCorners(canvas, cropRect.right, cropRect.top, -cornerLength, cornerLength);
            shape.drawCorners(canvas, cropRect.left, cropRect.bottom, cornerLength, -cornerLength);
            shape.drawCorners(canvas, cropRect.right, cropRect.bottom, -cornerLength, -cornerLength);
        }
        canvas.restoreToCount(layer);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editable) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The DOWN event decides the mode for the whole gesture. Returning false when
                // nothing was hit declines the gesture. The parent is asked not to intercept only
                // when the crop area was grabbed.
                touchMode = touchModeAt(x, y);
                lastX = x;
                lastY = y;
                if (touchMode != TOUCH_NONE && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return touchMode != TOUCH_NONE;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == TOUCH_NONE) {
                    return false;
                }
                // Movement is applied as a delta since the previous event. lastX and lastY advance
                // even when drag clamps, so pulling past an edge builds up no extra offset.
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchMode == TOUCH_NONE) {
                    return false;
                }
                touchMode = TOUCH_NONE;
                // Listeners hear the final rect once per gesture, on UP or CANCEL.
                notifyBoundsChange();
                return true;
            default:
                // Other actions, such as extra pointers, are consumed while a drag is active.
                return touchMode != TOUCH_NONE;
        }
    }

    /**
     * Corners are checked before the interior, in a fixed order, so where corner hit boxes overlap
     * the earlier corner wins. A touch just outside a corner still resizes.
     */
    private int touchModeAt(float x, float y) {
        if (near(x, y, cropRect.left, cropRect.top)) return TOUCH_LEFT_TOP;
        if (near(x, y, cropRect.right, cropRect.top)) return TOUCH_RIGHT_TOP;
        if (near(x, y, cropRect.left, cropRect.bottom)) return TOUCH_LEFT_BOTTOM;
        if (near(x, y, cropRect.right, cropRect.bottom)) return TOUCH_RIGHT_BOTTOM;
        if (cropRect.contains(x, y)) return TOUCH_MOVE;
        return TOUCH_NONE;
    }

    /**
     * The hit box is a square with side 2 * cornerTouchRadius, not a circle. At density 2, a touch
     * 40 px right of and 40 px above a corner still counts.
     */
    private boolean near(float x, float y, float cornerX, float cornerY) {
        return Math.abs(x - cornerX) <= cornerTouchRadius && Math.abs(y - cornerY) <= cornerTouchRadius;
    }

    private void drag(float dx, float dy) {
        switch (touchMode) {
            case TOUCH_MOVE:
                // For a move the delta itself is clamped, so the rect slides up to the view edge
                // without changing size. With left at 10 and dx -30, dx becomes -10.
                dx = Math.max(viewRect.left - cropRect.left, Math.min(dx, viewRect.right - cropRect.right));
                dy = Math.max(viewRect.top - cropRect.top, Math.min(dy, viewRect.bottom - cropRect.bottom));
                cropRect.offset(dx, dy);
                return;
            case TOUCH_LEFT_TOP:
                // A corner drag stops each moved edge minCropSize short of the opposite edge. With
                // right at 500 and minCropSize 96, left can reach no further than 404.
                cropRect.left = Math.min(cropRect.left + dx, cropRect.right - minCropSize);
                cropRect.top = Math.min(cropRect.top + dy, cropRect.bottom - minCropSize);
                break;
            case TOUCH_RIGHT_TOP:
                cropRect.right = Math.max(cropRect.right + dx, cropRect.left + minCropSize);
                cropRect.top = Math.min(cropRect.top + dy, cropRect.bottom - minCropSize);
                break;
            case TOUCH_LEFT_BOTTOM:
                cropRect.left = Math.min(cropRect.left + dx, cropRect.right - minCropSize);
                cropRect.bottom = Math.max(cropRect.bottom + dy, cropRect.top + minCropSize);
                break;
            case TOUCH_RIGHT_BOTTOM:
                cropRect.right = Math.max(cropRect.right + dx, cropRect.left + minCropSize);
                cropRect.bottom = Math.max(cropRect.bottom + dy, cropRect.top + minCropSize);
                break;
            default:
                return;
        }
        // A resize can push the grabbed edges past the view, so they are cut back here. The move
        // case returned earlier because it is already in bounds.
        clampCropRect();
    }

    /**
     * Each edge is clamped against viewRect on its own, so the rect is trimmed rather than
     * shifted.
     */
    private void clampCropRect() {
        cropRect.left = Math.max(cropRect.left, viewRect.left);
        cropRect.top = Math.max(cropRect.top, viewRect.top);
        cropRect.right = Math.min(cropRect.right, viewRect.right);
        cropRect.bottom = Math.min(cropRect.bottom, viewRect.bottom);
    }

    /**
     * A copy is sent, so a listener that keeps or edits the RectF cannot change cropRect. Width
     * and height let the listener turn pixels into fractions, for example 250 of 1000 is 0.25.
     */
    private void notifyBoundsChange() {
        if (boundsChangeListener != null) {
            boundsChangeListener.onBoundsChange(new RectF(cropRect), getWidth(), getHeight());
        }
    }
}
