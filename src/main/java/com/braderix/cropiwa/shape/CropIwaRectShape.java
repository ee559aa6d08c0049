/*
 * Rectangular crop frame: fill and border both use the bounds rectangle as is, and the grid comes
 * unchanged from the base class.
 */
package com.braderix.cropiwa.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.braderix.cropiwa.config.CropIwaOverlayConfig;

public class CropIwaRectShape extends CropIwaShape {

    private static class RectShapeMask implements CropIwaShapeMask {

        @Override
        public Bitmap applyMaskTo(Bitmap bitmap) {
            // A rectangular crop needs no cutout, so the bitmap comes back untouched.
            return bitmap;
        }
    }

    public CropIwaRectShape(CropIwaOverlayConfig config) {
        super(config);
    }

    @Override
    protected void drawFill(Canvas canvas, RectF boundsRectF, Paint clearPaint) {
        canvas.drawRect(boundsRectF, clearPaint);
    }

    @Override
    protected void drawBorder(Canvas canvas, RectF boundsRectF, Paint borderPaint) {
        canvas.drawRect(boundsRectF, borderPaint);
    }
}
