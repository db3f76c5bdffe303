/*
 * Stand-in for AMap search (com.amap.api.services): geocoding is AMap's server, which can't be
 * had here; searches are answered from the place set by the system properties that
 * com.amap.api.location.LocationSetting reads.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.LocationSetting;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers come to the listener on the main thread with code SUCCESS (1000).
 * A name search matches the known place's full address or district (adcode of the district),
 * its city (the city's adcode) or its province (the province's adcode); a name may leave out the
 * last character (市, 区, 省 ...). Any other text searched in the known city (query city given as
 * its name, citycode or adcode) is taken as an address there: it gets the known point and the
 * district's adcode when it names the district, else the city's. Other names give an empty list.
 */
public class GeocodeSearch {
    /** The code of a successful search. */
    public static final int SUCCESS = 1000;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener mListener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final GeocodeResult result = new GeocodeResult(geocode(query));
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGeocodeSearched(result, SUCCESS);
                }
            }
        });
    }

    private static List<GeocodeAddress> geocode(GeocodeQuery geocodeQuery) {
        List<GeocodeAddress> addresses = new ArrayList<>();
        String text = geocodeQuery.getLocationName() == null ? "" : geocodeQuery.getLocationName().trim();
        String province = LocationSetting.province();
        String city = LocationSetting.city();
        String district = LocationSetting.district();
        String address = LocationSetting.address();
        if (text.isEmpty()) {
            return addresses;
        }
        if (text.equals(address) || sameName(text, district)) {
            addresses.add(place(address, district, LocationSetting.adCode()));
        } else if (sameName(text, city)) {
            addresses.add(place(province + city, "", LocationSetting.cityAdCode()));
        } else if (sameName(text, province)) {
            addresses.add(new GeocodeAddress(province, province, "", "", LocationSetting.provinceAdCode(),
                    new LatLonPoint(LocationSetting.latitude(), LocationSetting.longitude())));
        } else if (isKnownCity(geocodeQuery.getCity())) {
            // an address typed inside the known city: placed at the known point, in the known
            // district when it names it
            String full = text.startsWith(province) ? text
                    : text.startsWith(city) ? province + text : province + city + text;
            boolean inDistrict = text.contains(district);
            addresses.add(place(full, inDistrict ? district : "",
                    inDistrict ? LocationSetting.adCode() : LocationSetting.cityAdCode()));
        }
        return addresses;
    }

    private static GeocodeAddress place(String formatAddress, String district, String adcode) {
        return new GeocodeAddress(formatAddress, LocationSetting.province(), LocationSetting.city(), district, adcode,
                new LatLonPoint(LocationSetting.latitude(), LocationSetting.longitude()));
    }

    /** The known city by name, citycode or adcode. */
    private static boolean isKnownCity(String city) {
        if (city == null) {
            return false;
        }
        String value = city.trim();
        return sameName(value, LocationSetting.city()) || value.equals(LocationSetting.cityCode())
                || value.equals(LocationSetting.cityAdCode());
    }

    /** "西安市" matches "西安市" and "西安". */
    private static boolean sameName(String query, String known) {
        return !query.isEmpty() && (query.equals(known)
                || (known.length() > 1 && query.equals(known.substring(0, known.length() - 1))));
    }
}
