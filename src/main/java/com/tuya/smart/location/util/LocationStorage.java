/*
 * Persists the last known location in global preferences through PreferencesGlobalUtil and reads
 * it back. A city record is split across four string keys, with coordinates saved as decimal text
 * and parsed on read. The full LocationBean is kept as one fastjson string under a separate key.
 * TuyaLocationManager reads that bean at startup and writes it after each successful country
 * lookup.
 */
package com.tuya.smart.location.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuyasmart.stencil.bean.location.LocationBean;
import com.tuyasmart.stencil.utils.PreferencesGlobalUtil;

public class LocationStorage {

    private static final String LOCATION_CITY_ID = "LOCATION_CITY_ID";
    private static final String LOCATION_CITY_NAME = "LOCATION_CITY_NAME";
    private static final String LOCATION_POSX = "LOCATION_POSX";
    private static final String LOCATION_POSY = "LOCATION_POSY";
    private static final String LOCATION_INFO = "LOCATION_INFO";
    private static final String TY_LOCATION = "TY_LOCATION";

    private static LocationStorage sCityStorage;

    /**
     * Lazily creates one shared instance, synchronized so concurrent first calls cannot build two;
     * later calls return that instance whatever context they pass.
     */
    public static synchronized LocationStorage getInstance(Context context) {
        if (sCityStorage == null) {
            sCityStorage = new LocationStorage(context);
        }
        return sCityStorage;
    }

    private LocationStorage(Context context) {
    }

    /**
     * Returns null for missing text so callers can fall back to 0; text that is not a number makes
     * Double.valueOf throw NumberFormatException, which nothing here catches.
     */
    private Double createDouble(String posXY) {
        if (posXY == null) {
            return null;
        }
        return Double.valueOf(posXY);
    }

    private String getCityId() {
        return PreferencesGlobalUtil.getString(LOCATION_CITY_ID);
    }

    private String getCityName() {
        return PreferencesGlobalUtil.getString(LOCATION_CITY_NAME);
    }

    /**
     * Null stored text gives 0.0; a value saved by setPosx as 120.5 was written as "120.5" and
     * parses back to the same double.
     */
    private double getPosx() {
        Double posx = createDouble(PreferencesGlobalUtil.getString(LOCATION_POSX));
        return posx == null ? 0d : posx;
    }

    private double getPosy() {
        Double posy = createDouble(PreferencesGlobalUtil.getString(LOCATION_POSY));
        return posy == null ? 0d : posy;
    }

    private void setCityId(String cityId) {
        PreferencesGlobalUtil.set(LOCATION_CITY_ID, cityId);
    }

    private void setCityName(String cityName) {
        PreferencesGlobalUtil.set(LOCATION_CITY_NAME, cityName);
    }

    private void setPosx(double posx) {
        PreferencesGlobalUtil.set(LOCATION_POSX, String.valueOf(posx));
    }

    private void setPosy(double posy) {
        PreferencesGlobalUtil.set(LOCATION_POSY, String.valueOf(posy));
    }

    /**
     * Synchronized on the shared instance, so it never interleaves with setCity and sees all four
     * values from one write.
     */
    public synchronized CityInfo getCity() {
        return new CityInfo(getCityId(), getCityName(), getPosx(), getPosy());
    }

    /**
     * A null city is ignored and the stored values stay as they were.
     */
    public synchronized void setCity(CityInfo cityInfo) {
        if (cityInfo == null) {
            return;
        }
        setCityId(cityInfo.cityId);
        setCityName(cityInfo.cityName);
        setPosx(cityInfo.posx);
        setPosy(cityInfo.posy);

    }

    public static class CityInfo {
        public String cityId;
        public String cityName;

        public double posx;
        public double posy;

        public CityInfo(String cityId, String cityName, double posx, double posy) {
            this.cityId = cityId;
            this.cityName = cityName;
            this.posx = posx;
            this.posy = posy;

        }
    }


    /**
     * Falls back to a freshly constructed bean when nothing is stored or parsing throws; the
     * exception is swallowed rather than reaching the caller.
     */
    public LocationBean getLocation() {
        LocationBean locationBean = new LocationBean();
        try {
            String location = PreferencesGlobalUtil.getString(LOCATION_INFO);
            if (!TextUtils.isEmpty(location)) {
                locationBean = JSON.parseObject(location, LocationBean.class);
            }
        } catch (Exception e) {

        }
        return locationBean;
    }


    /**
     * Overwrites the whole stored bean with its fastjson serialization, which getLocation parses
     * back.
     */
    public void setLocation(LocationBean bean) {
        PreferencesGlobalUtil.set(LOCATION_INFO, JSON.toJSONString(bean));
    }

}
