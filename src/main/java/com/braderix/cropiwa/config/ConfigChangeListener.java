package com.braderix.cropiwa.config;

/**
 * Told when a CropIwaOverlayConfig value changes, so paints built from it can be refreshed.
 */
public interface ConfigChangeListener {

    void onConfigChanged();
}
