/*
 * Applies a shape's cutout to a bitmap and returns the result; implementations must be
 * Serializable.
 */
package com.braderix.cropiwa.shape;

import android.graphics.Bitmap;

import java.io.Serializable;

public interface CropIwaShapeMask extends Serializable {

    Bitmap applyMaskTo(Bitmap bitmap);
}
