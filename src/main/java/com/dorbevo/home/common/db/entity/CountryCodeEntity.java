/*
 * Plain holder for one row of COUNTRY_CODE_ENTITY, filled by its DAO from a cursor or by callers
 * before a write.
 */
package com.dorbevo.home.common.db.entity;

/**
 * The country an account was registered in, kept to find its server again.
 */
public class CountryCodeEntity {
    /**
     * Null until the row is inserted; the DAO then sets it to the new row id.
     */
    private Long id;
    /**
     * Must be non-null when written, since ACCOUNT is NOT NULL and the DAO binds it without a
     * check.
     */
    private String account;
    private String countryCode;

    public CountryCodeEntity(Long id, String account, String countryCode) {
        this.id = id;
        this.account = account;
        this.countryCode = countryCode;
    }

    public CountryCodeEntity() {
    }

    public String getAccount() {
        return account;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Long getId() {
        return id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
