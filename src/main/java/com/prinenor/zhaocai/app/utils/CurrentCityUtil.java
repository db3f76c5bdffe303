/*
 * Runs one AMap location fix, then an asynchronous geocode of the located city name, and posts
 * only after both steps succeed. getPression and initLocation each set postCityInfo before
 * starting. post reads that flag only when the geocode returns, so it holds whatever the latest
 * call set. Each start tears down the earlier client held in mLocationClient, so one instance
 * keeps at most one client. A failure in either step is only logged and posts nothing.
 */
package com.prinenor.zhaocai.app.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.hrpart.home.bean.LatLngBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.LocationCityBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CityInfo;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 当前定位城市. Locates once through AMap and turns the located city name into its city code with
 * the geocoder, as SelectCityActivity does for its "current city".
 * - getPression() asks for the location permission first and then posts a CityInfo whose types
 *   tells the subscribers whether it is for them (1 home, 2 interview tab, 0 anyone).
 * - initLocation() is for screens that already hold the permission; it posts a LocationCityBean
 *   (city and district codes) and a LatLngBean (coordinates and address).
 */
public class CurrentCityUtil {
    private static final String TAG = "CurrentCityUtil";

    private Context mContext;
    /**
     * Copied unchanged into every CityInfo so subscribers can tell which screen asked; it is 0
     * when the one-argument constructor is used.
     */
    private int types;
    /**
     * Chooses which event post sends: true for CityInfo, false for the LocationCityBean and
     * LatLngBean pair.
     */
    private boolean postCityInfo;
    /**
     * Replaced on each start; the listener calls stopLocation on whichever client is current when
     * the fix arrives.
     */
    private AMapLocationClient mLocationClient;

    public CurrentCityUtil(Context context) {
        this(context, 0);
    }

    public CurrentCityUtil(Context context, int types) {
        this.mContext = context;
        this.types = types;
    }

    /**
     * The location starts only inside onGranted; on denial a toast is shown and no event is
     * posted.
     */
    public void getPression() {
        AndPermission.with(mContext).runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Set only once the permission is granted, so a denial leaves the flag as
                        // it was.
                        postCityInfo = true;
                        startLocation();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtil.showShortToast(mContext, R.string.permission_location_denied);
                    }
                })
                .start();
    }

    public void initLocation() {
        // No permission is requested on this path, so the caller must already hold the location
        // permission.
        postCityInfo = false;
        startLocation();
    }

    private void startLocation() {
        // Stops and destroys the previous client so that two clients never report into the same
        // listener.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(mContext.getApplicationContext());
        mLocationClient.setLocationListener(mAMapLocationListener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix only, with address fields such as city, district and adcode filled in. It uses a
        // 20-second network timeout and no cached fix, so an old position isn't reused.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        option.setHttpTimeOut(20000);
        option.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    private AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation == null) {
                return;
            }
            // Stopped on every non-null result, error or not, so the client does no further work
            // after its single fix.
            mLocationClient.stopLocation();
            // AMap uses error code 0 for success; any other code is logged with its message and
            // nothing is posted.
            if (amapLocation.getErrorCode() == 0) {
                findCityCode(amapLocation);
            } else {
                Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode()
                        + ", errInfo:" + amapLocation.getErrorInfo());
            }
        }
    };

    /**
     * Geocodes the located city name; the first match's adcode is the city code.
     */
    private void findCityCode(final AMapLocation location) {
        // The query passes the city name as both address and city, so the search stays inside that
        // city. The adcode of the first match becomes the city code, while the fix's own adcode
        // remains the district code.
        final String cityName = location.getCity();
        GeocodeSearch geocodeSearch = new GeocodeSearch(mContext);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                // 1000 is the success code of AMap search; an empty or missing address list counts
                // as failure and is only logged.
                if (rCode == 1000 && result != null && result.getGeocodeAddressList() != null
                        && result.getGeocodeAddressList().size() > 0) {
                    GeocodeAddress address = result.getGeocodeAddressList().get(0);
                    post(location, address.getAdcode());
                } else {
                    LogUtil.e(TAG, "geocode failed: " + rCode + " " + cityName);
                }
            }
        });
        geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(cityName.trim(), cityName.trim()));
    }

    private void post(AMapLocation location, String cityCode) {
        // In this case the geocoded code becomes the id and the fix's district adcode becomes the
        // area code, alongside the fix's coordinates.
        if (postCityInfo) {
            CityInfo cityInfo = new CityInfo();
            cityInfo.setId(cityCode);
            cityInfo.setName(location.getCity());
            cityInfo.setAreaCode(location.getAdCode());
            cityInfo.setAreaName(location.getDistrict());
            // The located place stands for the whole city.
            cityInfo.setCity(true);
            cityInfo.setTypes(types);
            cityInfo.setLat(location.getLatitude());
            cityInfo.setLng(location.getLongitude());
            EventBus.getDefault().post(cityInfo);
        } else {
            // Two separate events, codes first and then coordinates with address; each subscriber
            // receives the type it registers for.
            EventBus.getDefault().post(new LocationCityBean(cityCode, location.getCity(), location.getAdCode()));
            LatLngBean latLngBean = new LatLngBean(location.getLatitude(), location.getLongitude(),
                    cityCode, location.getAdCode());
            latLngBean.setAddress(location.getAddress());
            EventBus.getDefault().post(latLngBean);
        }
    }
}
