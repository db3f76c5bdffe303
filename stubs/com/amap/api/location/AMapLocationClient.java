/*
 * Stand-in for AMap location (com.amap.api.location): location is a device that can't be had
 * here; the client reports the place set by LocationSetting's system properties.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * startLocation delivers one AMapLocation to the listener on the main thread (a start while one
 * is pending still delivers once); stopLocation drops a pending delivery.
 */
public class AMapLocationClient {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private final Runnable mDeliver = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                mListener.onLocationChanged(AMapLocation.fromSetting(mOption.isNeedAddress()));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            mOption = option;
        }
    }

    public void startLocation() {
        mMainHandler.removeCallbacks(mDeliver);
        mMainHandler.post(mDeliver);
    }

    public void stopLocation() {
        mMainHandler.removeCallbacks(mDeliver);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }
}
