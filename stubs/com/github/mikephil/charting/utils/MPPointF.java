// Stand-in for MPAndroidChart (com.github.mikephil, not served here): a point with float coordinates.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;
}
