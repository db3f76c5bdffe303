/*
 * Stand-in for AMap location (com.amap.api.location): the location client's options.
 */
package com.amap.api.location;

/**
 * Only needAddress changes the result (default true): the place comes from a setting, so mode,
 * purpose, once, time-out and cache have nothing to act on.
 */
public class AMapLocationClientOption {
    private boolean mNeedAddress = true;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public enum AMapLocationPurpose {
        SignIn
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        mNeedAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long httpTimeOut) {
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        return this;
    }

    boolean isNeedAddress() {
        return mNeedAddress;
    }
}
