package com.braderix.cropiwa.util;

/**
 * A crop area as inclusive grid cell indices: columns left..right, rows top..bottom.
 */
public class AreaRect {
    public int left;
    public int top;
    public int right;
    public int bottom;

    @Override
    public String toString() {
        return "AreaRect{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "}";
    }
}
