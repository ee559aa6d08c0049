// Stand-in for the Tuya SDK (not served here): an Alexa authorization token.
package com.tuya.smart.alexa.authorize.api.bean;

public class TokenResponse {
    public String access_token;
    public String refresh_token;
    public String token_type;
    public long expires_in;
}
