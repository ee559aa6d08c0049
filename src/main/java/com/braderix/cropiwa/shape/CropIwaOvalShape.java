/*
 * Oval crop frame: it fills and strokes the ellipse inscribed in the bounds and clips the base
 * grid to it. Its mask clears the bitmap outside that ellipse.
 */
package com.braderix.cropiwa.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.braderix.cropiwa.config.CropIwaOverlayConfig;

public class CropIwaOvalShape extends CropIwaShape {

    private static class OvalShapeMask implements CropIwaShapeMask {

        @Override
        public Bitmap applyMaskTo(Bitmap bitmap) {
            // Marks the bitmap as having alpha so the cleared corners become transparent.
            bitmap.setHasAlpha(true);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());

            Path path = new Path();
            // The rectangle clockwise and the oval counter-clockwise cancel under the path's
            // default winding fill, so only the four corners outside the oval are cleared. The
            // bitmap is changed in place and returned.
            path.addRect(rectF, Path.Direction.CW);
            path.addOval(rectF, Path.Direction.CCW);

            (new Canvas(bitmap)).drawPath(path, paint);
            return bitmap;
        }
    }

    private Path ovalPath = new Path();

    public CropIwaOvalShape(CropIwaOverlayConfig config) {
        super(config);
    }

    @Override
    protected void drawBorder(Canvas canvas, RectF boundsRectF, Paint borderPaint) {
        canvas.drawOval(boundsRectF, borderPaint);

        // When the config asks for it, a rectangle is drawn around the oval as well.
        if (config.shouldDrawRectBorder()) {
            canvas.drawRect(boundsRectF, borderPaint);
        }
    }

    @Override
    protected void drawGrid(Canvas canvas, RectF boundsRectF, Paint gridPaint) {
        // Rewind empties the reused path without a new allocation. Save and restore keep the oval
        // clip from affecting the border drawn afterwards.
        ovalPath.rewind();
        ovalPath.addOval(boundsRectF, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(ovalPath);
        super.drawGrid(canvas, boundsRectF, gridPaint);
        canvas.restore();
    }

    @Override
    protected void drawFill(Canvas canvas, RectF boundsRectF, Paint clearPaint) {
        canvas.drawOval(boundsRectF, clearPaint);
    }
}
