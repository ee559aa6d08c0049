// Stand-in for the Tuya SDK (not served here): the panel to open for a device: its UI, product and translations' time.
package com.tuya.smart.panelcaller.bean;

public class PanelUiBean extends PanelBean {
}
