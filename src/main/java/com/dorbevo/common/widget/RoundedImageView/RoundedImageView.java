/*
 * Clips everything the view draws, its background as well as its image, to a rectangle with
 * rounded corners of a fixed 8 dp. onSizeChanged rebuilds the clip path whenever the view is laid
 * out at a new size, and draw applies that path around the whole of the normal drawing.
 */
package com.dorbevo.common.widget.RoundedImageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose picture and background are clipped to a rectangle with rounded corners.
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * Converted to pixels once in the constructor, so at a density of 2 the corners are 16 px.
     */
    private static final float CORNER_RADIUS_DP = 8f;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float cornerRadius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS_DP,
                context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
        clipPath.reset();
        // The same radius on both axes gives circular corners; the path covers the view's full
        // size in its own coordinates.
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving here and restoring to this count below keeps the clip from leaking into whatever
        // the parent draws next.
        int save = canvas.save();
        // Before the first layout the path is still empty, and clipping to it would hide
        // everything, so the view draws unclipped until it has a size.
        if (!clipPath.isEmpty()) {
            canvas.clipPath(clipPath);
        }
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
