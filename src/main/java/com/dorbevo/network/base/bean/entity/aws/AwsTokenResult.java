/*
 * Holds credential values as four strings: an access key id, a secret access key, a token and an
 * expiration.
 */
package com.dorbevo.network.base.bean.entity.aws;

public class AwsTokenResult {
    private String accesskeyid;
    private String secretaccesskey;
    /**
     * expiration stays a String and nothing here parses it as a date, so any check against the
     * current time falls to the caller.
     */
    private String expiration;
    private String token;

    public String getAccesskeyid() {
        return accesskeyid;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getSecretaccesskey() {
        return secretaccesskey;
    }

    public String getToken() {
        return token;
    }

    public void setAccesskeyid(String accesskeyid) {
        this.accesskeyid = accesskeyid;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setSecretaccesskey(String secretaccesskey) {
        this.secretaccesskey = secretaccesskey;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
