/*
 * Opens an installed map app at a coordinate. It picks the first of three package names found, in
 * a fixed order, and launches that app through its own deep-link URI, or shows a toast when none
 * is installed. One lazily created static instance holds the context used for the package lookup,
 * the activity launches and the toasts. A separate static helper converts GCJ-02 coordinates to
 * BD-09, and openMap does not call it.
 */
package com.prinenor.zhaocai.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.util.List;

public class MapInstallUtil {
    private Context context;
    private static MapInstallUtil mapInstallUtil;

    private MapInstallUtil() {

    }

    private MapInstallUtil(Context context) {
        this.context = context;
    }

    /**
     * 单例模式
     */
    public static MapInstallUtil getInstance(Context context) {
        // Only the application context is kept, so no screen is held after it is destroyed.
        if (mapInstallUtil == null) {
            mapInstallUtil = new MapInstallUtil(context);
        }
        mapInstallUtil.context = context.getApplicationContext();
        return mapInstallUtil;
    }

    /**
     * 判断是否安装目标应用
     *
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    private boolean isInstalled(String packageName) {
        // Linear scan over every installed package; one openMap call can repeat it up to three
        // times before finding a match.
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> pinfo = manager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Latitude and longitude reach the chosen launcher unchanged; the first installed package in
     * the order below wins.
     */
    public void openMap(double latitude,double longitude) {
        /*存在高德地图，优先启动高德地图，否则依次往下查找*/
        if (isInstalled("com.autonavi.minimap")) {
            goToGaodeMap(latitude,longitude);
        } else if (isInstalled("com.tencent.map")) {/*存在腾讯地图， 启动腾讯地图*/
            goToTencentMap(latitude,longitude);
        } else if (isInstalled("com.baidu.BaiduMap")) {/*存在百度地图，启动百度地图*/
            goToBaiduMap(latitude,longitude);
        } else {/*提示没有找到地图客户端*/
            showToast("请先安装高德地图客户端");
        }
    }


    public void goToBaiduMap(double latitude, double longitude) {
        Intent intent = new Intent();
        // The URI declares its coordinates as gcj02, so the raw latitude and longitude are sent
        // without conversion, as in the other launchers.
        intent.setData(Uri.parse("baidumap://map/geocoder?location="+latitude+","+longitude+"&coord_type=gcj02&src=andr.baidu.openAPIdemo"));
        // NEW_TASK is required because the held context is the application context, not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public void goToGaodeMap(double latitude, double longitude) {
        StringBuffer sbuf = new StringBuffer("androidamap://navi?sourceApplication=").append("amap");
        sbuf.append("&lat=").append(latitude);
        sbuf.append("&lon=").append(longitude);
        sbuf.append("&dev=").append(0);
        sbuf.append("&style=").append(2);
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(sbuf.toString()));
        // Pinning the package delivers the intent only to that app; the other two launchers leave
        // the choice to intent resolution.
        intent.setPackage("com.autonavi.minimap");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void goToTencentMap(double latitude, double longitude) {
        // Builds a driving route whose destination is "lat,lng"; for example, 30.5 and 114.3 give
        // tocoord=30.5,114.3.
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive").append("&tocoord=").append(latitude).append(",").append(longitude);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //GCJ-02到BD-09，52.35987755982988 = 3000 * PI / 180
    public static double[] Gcj02ToBd09(double gcj02_lat, double gcj02_lng) {
        // Works in polar form: x is longitude and y is latitude, the radius and the angle each get
        // a small sinusoidal nudge, and a fixed offset is added after converting back to
        // Cartesian.
        double x = gcj02_lng, y = gcj02_lat;
        double z = Math.sqrt(x * x + y * y) + Math.sin(y * 52.35987755982988) * 0.00002;
        double theta = Math.atan2(y, x) + Math.cos(x * 52.35987755982988) * 0.000003;
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        // Returned as {latitude, longitude}, the same order as the parameters, even though the
        // math treats longitude as x and latitude as y.
        double[] gps = {bd_lat, bd_lng};
        Log.e("Gcj02ToBd09", "Gcj02ToBd09---" + bd_lat + "        " + bd_lng);
        return gps;
    }


    public void showToast(String msg) {
        // Uses the held application context, so callers need no Activity to show the long toast.
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }


}
