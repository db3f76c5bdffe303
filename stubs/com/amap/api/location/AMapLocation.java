/*
 * Stand-in for AMap location (com.amap.api.location): one location result, with its address
 * parts when they were asked for.
 */
package com.amap.api.location;

import android.location.Location;

/**
 * getErrorCode() is 0 on success; then getLatitude()/getLongitude() (from Location) and the
 * address parts hold the place.
 */
public class AMapLocation extends Location {
    private int mErrorCode;
    private String mErrorInfo = "success";
    private String mCity = "";
    private String mDistrict = "";
    private String mAdCode = "";
    private String mAddress = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    /** The location of LocationSetting; address parts only when needAddress. */
    static AMapLocation fromSetting(boolean needAddress) {
        AMapLocation location = new AMapLocation("lbs");
        int errorCode = LocationSetting.errorCode();
        if (errorCode != 0) {
            location.mErrorCode = errorCode;
            location.mErrorInfo = "location unavailable (zhaocai.location.error=" + errorCode + ")";
            return location;
        }
        location.setLatitude(LocationSetting.latitude());
        location.setLongitude(LocationSetting.longitude());
        location.setTime(System.currentTimeMillis());
        if (needAddress) {
            location.mCity = LocationSetting.city();
            location.mDistrict = LocationSetting.district();
            location.mAdCode = LocationSetting.adCode();
            location.mAddress = LocationSetting.address();
        }
        return location;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    /** The district's adcode. */
    public String getAdCode() {
        return mAdCode;
    }

    public String getAddress() {
        return mAddress;
    }
}
