// Stand-in for the Tuya SDK (not served here): where the Alexa authorization page sends the user back to.
package com.tuya.smart.alexa.authorize.api.bean;

public class AuthorizeCallBackModel {
    private String url;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
