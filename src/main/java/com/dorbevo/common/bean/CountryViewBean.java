package com.dorbevo.common.bean;

import android.content.Context;
import android.text.TextUtils;

import com.dorbevo.common.widget.contact.ContactItemInterface;

import java.util.Locale;

/**
 * A country of the country picker: key is its ISO 3166 code, number its calling code.
 */
public class CountryViewBean implements ContactItemInterface {

    private String key;
    private String countryName;
    private String number;
    private String sortKey;

    /**
     * An empty countryName is taken from key in the context's language; an empty sortKey sorts
     * by the name.
     */
    public CountryViewBean(String key, String countryName, String number, String sortKey, Context context) {
        this.key = key;
        this.number = number;
        this.sortKey = sortKey;
        if (TextUtils.isEmpty(countryName) && !TextUtils.isEmpty(key) && context != null) {
            countryName = new Locale("", key).getDisplayCountry(context.getResources().getConfiguration().locale);
        }
        this.countryName = countryName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String getDisplayInfo() {
        return TextUtils.isEmpty(sortKey) ? countryName : sortKey;
    }
}
