/*
 * Stand-in for AMap location (com.amap.api.location): told each location the client finds.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation amapLocation);
}
