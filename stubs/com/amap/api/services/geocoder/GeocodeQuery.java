/*
 * Stand-in for AMap search (com.amap.api.services): a place name to turn into coordinates.
 */
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    private final String mLocationName;
    private final String mCity;

    /** city: the city to search in (name, citycode or adcode); the stand-in knows one place only. */
    public GeocodeQuery(String locationName, String city) {
        mLocationName = locationName;
        mCity = city;
    }

    public String getLocationName() {
        return mLocationName;
    }

    public String getCity() {
        return mCity;
    }
}
