/*
 * Base for crop frame shapes, holding four paints built from the overlay config and drawing a
 * frame in a fixed order. draw clears the inside, adds a thirds grid when the config asks for it,
 * then strokes the border. Subclasses supply the fill and border geometry and may clip the grid.
 * As a config listener, it refreshes paint colors and widths whenever the config changes.
 */
package com.braderix.cropiwa.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.braderix.cropiwa.config.ConfigChangeListener;
import com.braderix.cropiwa.config.CropIwaOverlayConfig;

public abstract class CropIwaShape implements ConfigChangeListener {

    protected CropIwaOverlayConfig config;
    private Paint cornerPaint, borderPaint, gridPaint, clearPaint;

    public CropIwaShape(CropIwaOverlayConfig config) {
        this.config = config;
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The CLEAR paint erases pixels under the shape, leaving the inside of the frame
        // transparent.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeCap(Paint.Cap.SQUARE);

        // Copies the grid paint's stroke style and square cap; color and width are set separately
        // in updatePaints.
        borderPaint = new Paint(gridPaint);

        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeCap(Paint.Cap.ROUND);

        updatePaints();
    }

    private void updatePaints() {
        cornerPaint.setStrokeWidth(config.getCornerStrokeWidth());
        cornerPaint.setColor(config.getCornerColor());
        gridPaint.setColor(config.getGridColor());
        gridPaint.setStrokeWidth(config.getGridStrokeWidth());
        borderPaint.setColor(config.getBorderColor());
        borderPaint.setStrokeWidth(config.getBorderStrokeWidth());
    }

    public final void draw(Canvas canvas, RectF boundsRectF) {
        // Fill goes first so the CLEAR paint does not erase the grid and border drawn next.
        drawFill(canvas, boundsRectF, clearPaint);

        if (config.shouldDrawGrid()) {
            drawGrid(canvas, boundsRectF, gridPaint);
        }

        drawBorder(canvas, boundsRectF, borderPaint);
    }

    /**
     * Draws an L from (x, y), one arm along width and one along height; negative values point the
     * arms left or up.
     */
    public void drawCorners(Canvas canvas, float x, float y, float width, float height) {
        canvas.drawLine(x, y, x + width, y, cornerPaint);
        canvas.drawLine(x, y, x, y + height, cornerPaint);
    }

    protected void drawGrid(Canvas canvas, RectF boundsRectF, Paint gridPaint) {
        float widthOneThird = boundsRectF.width() * 0.333f;
        float heightOneThird = boundsRectF.height() * 0.333f;

        float x = boundsRectF.left;
        float y = boundsRectF.top;

        for (int i = 0; i < 2; i++) {
            x += widthOneThird;
            y += heightOneThird;
            canvas.drawLine(x, boundsRectF.top, x, boundsRectF.bottom, gridPaint);
            canvas.drawLine(boundsRectF.left, y, boundsRectF.right, y, gridPaint);
        }
    }

    protected abstract void drawFill(Canvas canvas, RectF boundsRectF, Paint clearPaint);

    protected abstract void drawBorder(Canvas canvas, RectF boundsRectF, Paint borderPaint);

    @Override
    public void onConfigChanged() {
        updatePaints();
    }
}
