/*
 * Shows one location on an embedded AMap map and lets the user open that same spot in another map
 * app. onCreate reads lat, lng and address from the launching intent, shows the address text, then
 * centres the camera on the point and places a marker there. The next-step button hands the same
 * coordinates to MapInstallUtil. Each lifecycle callback is forwarded to the MapView, which needs
 * them to create, pause, save and release its map.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.utils.MapInstallUtil;

public class SeekerMapActivity extends BaseActivity {
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.company_address)
    TextView companyAddress;
    @BindView(R.id.next_step)
    Button nextStep;
    private AMap aMap;
    double lat;
    double lng;
    String address = "";
    MapInstallUtil mapInstallUtil;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seeker_map);
        ButterKnife.bind(this);
        pageTitle.setText(getString(R.string.address_info));
        // The MapView must get onCreate with the saved state before getMap is called below, or the
        // map is not set up.
        mapView.onCreate(savedInstanceState);
        // A missing extra defaults to 0.0, so with no extras the map centres at latitude 0,
        // longitude 0.
        lat=getIntent().getDoubleExtra("lat",0.0);
        lng=getIntent().getDoubleExtra("lng",0.0);
        address=getIntent().getStringExtra("address");

        Log.e("onCreate","lat---------"+lat+"     "+lng);
        if (aMap == null) {
            aMap = mapView.getMap();

        }
        companyAddress.setText(address);
        // Runs after aMap is assigned above, since locationCompanyAdress calls it directly.
        locationCompanyAdress();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.back_button, R.id.next_step})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.next_step:
                gotoOtherMap();
                break;
        }
    }

    @Override
    public void initEvent() {

    }


    public void locationCompanyAdress() {
        Log.e("locationCompanyAdress","lat---------"+lat+"     "+lng);
        //中心点
        LatLng center = new LatLng(lat, lng);
        //中心点移动到地图中央
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(center, 18,30,30));
        aMap.moveCamera(update);
        // clear runs after the camera move and before addMarker, so the map ends up with only this
        // one marker.
        aMap.clear();
        //在中心点添加一个标记
        aMap.addMarker(new MarkerOptions().position(center).icon(BitmapDescriptorFactory.fromResource(R.drawable.location_iocn)));
    }

    private void gotoOtherMap() {
        // openMap gets the same lat and lng the embedded map shows.
        mapInstallUtil = MapInstallUtil.getInstance(this);
        mapInstallUtil.openMap(lat, lng);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
