package com.braderix.cropiwa.view;

import android.graphics.RectF;

/**
 * Told the crop area in view pixels, with the view's width and height, whenever it changes.
 */
public interface OnBoundsChangeListener {

    void onBoundsChange(RectF bounds, int width, int height);
}
