/*
 * Stand-in for AMap (com.amap.api): location is a device and geocoding AMap's server, neither of
 * which can be had here, so the stand-in's one known place comes from system properties. This
 * class reads them for the location client and the geocoder.
 */
package com.amap.api.location;

/**
 * System properties (defaults in brackets):
 * zhaocai.location.lat [34.2226], zhaocai.location.lng [108.9480], zhaocai.location.province
 * [陕西省], zhaocai.location.city [西安市], zhaocai.location.district [雁塔区],
 * zhaocai.location.adcode [610113] (the district's adcode; the city's and province's follow from
 * it), zhaocai.location.citycode [029], zhaocai.location.address [province + city + district],
 * zhaocai.location.error [0] (a non-zero value makes every location fail with that code).
 */
public final class LocationSetting {

    private LocationSetting() {
    }

    public static double latitude() {
        return Double.parseDouble(get("lat", "34.2226"));
    }

    public static double longitude() {
        return Double.parseDouble(get("lng", "108.9480"));
    }

    public static String province() {
        return get("province", "陕西省");
    }

    public static String city() {
        return get("city", "西安市");
    }

    public static String district() {
        return get("district", "雁塔区");
    }

    /** The district's six-digit adcode. */
    public static String adCode() {
        return get("adcode", "610113");
    }

    /** The city's adcode: the district's first four digits and 00. */
    public static String cityAdCode() {
        String adCode = adCode();
        return adCode.length() == 6 ? adCode.substring(0, 4) + "00" : adCode;
    }

    /** The province's adcode: the district's first two digits and 0000. */
    public static String provinceAdCode() {
        String adCode = adCode();
        return adCode.length() == 6 ? adCode.substring(0, 2) + "0000" : adCode;
    }

    public static String cityCode() {
        return get("citycode", "029");
    }

    public static String address() {
        return get("address", province() + city() + district());
    }

    public static int errorCode() {
        return Integer.parseInt(get("error", "0"));
    }

    private static String get(String key, String defaultValue) {
        String value = System.getProperty("zhaocai.location." + key);
        return value == null || value.trim().isEmpty() ? defaultValue : value.trim();
    }
}
