// Stand-in for the Tuya SDK (not served here): custom panel settings (none here).
package com.tuya.smart.panel.custom.service.api;

public abstract class AbsCustomPanelService {
    public abstract void reloadConfig();
}
