/*
 * Plain profile holder with getters and setters and no logic; every field stays null until it is
 * set or filled from JSON.
 */
package com.dorbevo.home.bean;

/**
 * The signed-in user's profile, kept as JSON in the preferences.
 */
public class User {

    private String account;
    private String nickname;
    private String photo;
    private String country;
    /**
     * Kept as text; nothing here parses or checks it.
     */
    private String level;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
