package com.braderix.cropiwa.config;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * How the crop overlay looks: stroke widths in pixels, colours, and whether the grid and the
 * bounding rect of a non-rect shape are drawn.
 */
public class CropIwaOverlayConfig {

    private int overlayColor;
    private int borderColor;
    private int cornerColor;
    private int gridColor;
    private float borderStrokeWidth;
    private float cornerStrokeWidth;
    private float gridStrokeWidth;
    private boolean drawGrid;
    private boolean drawRectBorder;

    private final List<ConfigChangeListener> listeners = new ArrayList<>();

    /**
     * Dimmed surroundings, white frame and corners, a translucent grid; widths scaled to the
     * screen density.
     */
    public static CropIwaOverlayConfig createDefault(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        CropIwaOverlayConfig config = new CropIwaOverlayConfig();
        config.overlayColor = Color.argb(0x99, 0, 0, 0);
        config.borderColor = Color.WHITE;
        config.cornerColor = Color.WHITE;
        config.gridColor = Color.argb(0x80, 0xFF, 0xFF, 0xFF);
        config.borderStrokeWidth = 1 * density;
        config.cornerStrokeWidth = 3 * density;
        config.gridStrokeWidth = 0.7f * density;
        config.drawGrid = true;
        config.drawRectBorder = false;
        return config;
    }

    public int getOverlayColor() {
        return overlayColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getCornerColor() {
        return cornerColor;
    }

    public int getGridColor() {
        return gridColor;
    }

    public float getBorderStrokeWidth() {
        return borderStrokeWidth;
    }

    public float getCornerStrokeWidth() {
        return cornerStrokeWidth;
    }

    public float getGridStrokeWidth() {
        return gridStrokeWidth;
    }

    public boolean shouldDrawGrid() {
        return drawGrid;
    }

    public boolean shouldDrawRectBorder() {
        return drawRectBorder;
    }

    /**
     * The grid shows only while the crop area can be edited.
     */
    public void setShouldDrawGrid(boolean drawGrid) {
        if (this.drawGrid == drawGrid) {
            return;
        }
        this.drawGrid = drawGrid;
        for (ConfigChangeListener listener : listeners) {
            listener.onConfigChanged();
        }
    }

    public void addConfigChangeListener(ConfigChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
