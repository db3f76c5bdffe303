/*
 * Stand-in for AMap maps (com.amap.api.maps): a marker icon, known by its drawable resource.
 */
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }

    public int getResourceId() {
        return mResourceId;
    }
}
