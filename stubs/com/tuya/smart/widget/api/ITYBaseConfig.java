// Stand-in for the Tuya SDK (not served here): a themed widget.
package com.tuya.smart.widget.api;

public interface ITYBaseConfig {
    void setThemeId(String themeId);
}
