/*
 * Stand-in for AMap search (com.amap.api.services): one match of a geocode search.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private final String mFormatAddress;
    private final String mProvince;
    private final String mCity;
    private final String mDistrict;
    private final String mAdcode;
    private final LatLonPoint mLatLonPoint;

    GeocodeAddress(String formatAddress, String province, String city, String district, String adcode,
                   LatLonPoint latLonPoint) {
        mFormatAddress = formatAddress;
        mProvince = province;
        mCity = city;
        mDistrict = district;
        mAdcode = adcode;
        mLatLonPoint = latLonPoint;
    }

    public String getFormatAddress() {
        return mFormatAddress;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    /** Empty when the match is a whole city or province. */
    public String getDistrict() {
        return mDistrict;
    }

    /** The adcode of the matched area (district, city or province). */
    public String getAdcode() {
        return mAdcode;
    }

    public LatLonPoint getLatLonPoint() {
        return mLatLonPoint;
    }
}
