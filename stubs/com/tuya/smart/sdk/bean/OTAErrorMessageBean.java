// Stand-in for the Tuya SDK (not served here): the text of a firmware-upgrade failure.
package com.tuya.smart.sdk.bean;

public class OTAErrorMessageBean {
    private String title;
    private String text;

    public String getTitle() { return title; }
    public String getText() { return text; }
}
