// Stand-in for the Tuya SDK (not served here): applies a radio button's theme (the default look here).
package com.tuya.smart.widget.tyradiobutton;

import android.widget.CompoundButton;

public class TYRadioButtonDelegate {
    private final CompoundButton button;
    private String themeId;

    public TYRadioButtonDelegate(CompoundButton button) {
        this.button = button;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public void loadConfig() {
    }
}
