/*
 * Lets the user pick an address on a map. Once the location permission is granted, CurrentCityUtil
 * starts locating, and the two EventBus subscribers receive the located city codes and the current
 * place, which is added at the top of the list and marked on the map. Tapping the search text
 * geocodes the typed address within the located city and replaces the list with the hits; tapping
 * a row selects it and moves the marker. Confirm hands the selection back either as an activity
 * result or as a posted AddressBean, depending on forResult. The MapView is created in initView
 * and receives the host's resume, pause, save and destroy calls.
 */
package com.prinenor.zhaocai.app.hrpart.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.hrpart.home.adapter.JobAddressAdapter;
import com.prinenor.zhaocai.app.hrpart.home.bean.LatLngBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.LocationCityBean;
import com.prinenor.zhaocai.app.tencentIM.bean.AddressBean;
import com.prinenor.zhaocai.app.utils.CurrentCityUtil;
import com.prinenor.zhaocai.app.utils.StaticMethod;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择地址：shows the current location and the places found for the typed address in the located
 * city. Started for a result (startActivity(activity, requestCode)) it returns the chosen PoiItem as
 * "bean" with the city and district codes "cityCode"/"areaCode"; opened from a chat it posts the
 * place as an AddressBean, which the chat sends as a location message.
 */
public class ChooseJobAddressActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.page_title)
    TextView mTitleTv;
    @BindView(R.id.right_btn)
    TextView mRightTitleTv;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.address_rl)
    RecyclerView mAddressRl;
    @BindView(R.id.write_address_et)
    EditText mWriteAddressEt;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.maplayout)
    LinearLayout maplayout;

    /**
     * Taken from mapView in initView; showOnMap moves its camera and redraws the marker.
     */
    private AMap aMap;
    private JobAddressAdapter adapter;
    /**
     * The row click indexes this list with the adapter's position, so it has to hold the same rows
     * the adapter shows. Each search clears it, which also drops the current-location entry.
     */
    private List<PoiItem> poiItems;
    /**
     * Null until a location arrives or a row is tapped, and reset to null by every search result,
     * so confirm refuses until a row is chosen again.
     */
    private PoiItem selectItem;
    private CurrentCityUtil util;
    /**
     * Codes of the located city and district; searches stay inside that city.
     */
    private String cityCode;
    /**
     * Used as the geocode city; until LocationCityBean arrives it is null and the search is sent
     * with "" in its place.
     */
    private String cityName;
    /**
     * Fallback district code for confirm when the selected item carries no adCode of its own.
     */
    private String areaCode;
    /**
     * True when a caller waits for the result; a chat opens this screen without it.
     */
    private boolean forResult;

    /**
     * Needed because initView receives no Bundle, but mapView.onCreate does.
     */
    private Bundle savedState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Kept for initView, which BaseActivity runs inside super.onCreate.
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_choose_job_address);
        ButterKnife.bind(this);
        // MapView needs the host lifecycle forwarded, and the map must exist before a location
        // can arrive.
        mapView.onCreate(savedState);
        aMap = mapView.getMap();
        // Registered here and unregistered in onDestroy; the two subscribers only receive posts in
        // between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        mTitleTv.setText("选择地址");
        mRightTitleTv.setVisibility(View.VISIBLE);
        mRightTitleTv.setText(getString(R.string.confirm));
        // False by default; only the static startActivity sets it, so any other launch ends by
        // posting an AddressBean.
        forResult = getIntent().getBooleanExtra("forResult", false);
        poiItems = new ArrayList<>();
        adapter = new JobAddressAdapter(this);
        adapter.setData(poiItems);
        mAddressRl.setLayoutManager(new LinearLayoutManager(this));
        mAddressRl.setAdapter(adapter);

        util = new CurrentCityUtil(this);
        // Locating starts only after the permission is granted; if it is denied, a toast is shown
        // and the list stays empty until a search.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        util.initLocation();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        showToast(getString(R.string.permission_location_denied));
                    }
                })
                .start();
    }

    @Override
    public void initEvent() {
        adapter.setOnItemClick(new JobAddressAdapter.OnItemOnClick() {
            @Override
            public void onClick(int pos) {
                // The selection, the highlighted row and the map marker are all updated from the
                // same position.
                selectItem = poiItems.get(pos);
                adapter.setPos(pos);
                showOnMap(selectItem.getLatLonPoint());
            }
        });
    }

    //定位的城市和区域
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationCity(LocationCityBean cityBean) {
        cityCode = cityBean.getPublishCityCode();
        cityName = cityBean.getPublishCityName();
        areaCode = cityBean.getPublishAreadCode();
    }

    //当前位置，作为第一个可选地址
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void currentLocation(LatLngBean latLngBean) {
        LatLonPoint point = new LatLonPoint(latLngBean.getLat(), latLngBean.getLon());
        // The address goes in as the title, with empty id and snippet.
        PoiItem item = new PoiItem("", point, latLngBean.getAddress(), "");
        // The list shows province + city + snippet, and the address already holds them.
        item.setProvinceName("");
        item.setCityName("");
        // Carries the located district code, so confirming this row returns it as "areaCode".
        item.setAdCode(latLngBean.getAreaCode());
        // Inserted at the top; a second LatLngBean adds another row above the first instead of
        // replacing it.
        poiItems.add(0, item);
        selectItem = item;
        adapter.setPos(0);
        showOnMap(point);
    }

    @OnClick({R.id.back_button, R.id.right_btn, R.id.address_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.address_tv:
                searchAddress();
                break;
            case R.id.right_btn:
                chooseFinish();
                break;
        }
    }

    /**
     * Geocodes the typed address in the located city and lists the hits.
     */
    private void searchAddress() {
        // Trimmed, so input made only of spaces ends in the toast and no search is sent.
        String keyword = mWriteAddressEt.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入地址");
            return;
        }
        showCircleDialog();
        // A new GeocodeSearch and listener for each tap, each bound to the keyword typed at that
        // moment.
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                // Hidden first, so the dialog closes whatever the result.
                hideCircleDialog();
                poiItems.clear();
                selectItem = null;
                // Only rCode 1000 with a non-null list fills the list; any other outcome leaves it
                // empty and ends in the not-found toast.
                if (rCode == 1000 && result != null && result.getGeocodeAddressList() != null) {
                    for (GeocodeAddress address : result.getGeocodeAddressList()) {
                        // Like a POI, the title leaves out the province and city it is shown with.
                        PoiItem item = new PoiItem(address.getAdcode(), address.getLatLonPoint(),
                                shortName(address), address.getDistrict());
                        item.setProvinceName(address.getProvince());
                        item.setCityName(address.getCity());
                        item.setAdCode(address.getAdcode());
                        poiItems.add(item);
                    }
                }
                // -1 highlights no row, which matches the selectItem reset above.
                adapter.setPos(-1);
                if (poiItems.isEmpty()) {
                    showToast("没有找到该地址");
                }
            }
        });
        // Asynchronous; the list changes only when onGeocodeSearched runs later.
        geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(keyword, cityName == null ? "" : cityName));
    }

    /**
     * Strips the province, then the city, from the front of the formatted address. For example,
     * "浙江省杭州市西湖区文三路" with province "浙江省" and city "杭州市" becomes "西湖区文三路". When province and city
     * are the same, such as "北京市", the first cut removes it and the city no longer matches. The
     * length check keeps an address that is exactly the prefix from turning into an empty string.
     */
    private static String shortName(GeocodeAddress address) {
        String name = address.getFormatAddress() == null ? "" : address.getFormatAddress();
        for (String prefix : new String[]{address.getProvince(), address.getCity()}) {
            if (!TextUtils.isEmpty(prefix) && name.startsWith(prefix) && name.length() > prefix.length()) {
                name = name.substring(prefix.length());
            }
        }
        return name;
    }

    private void showOnMap(LatLonPoint point) {
        // A row without coordinates leaves the map unchanged.
        if (point == null) {
            return;
        }
        LatLng center = new LatLng(point.getLatitude(), point.getLongitude());
        // Zoom level 16, with tilt and bearing set to 0.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(center, 16, 0, 0)));
        // Clears the old marker first, so only the current selection is marked.
        aMap.clear();
        aMap.addMarker(new MarkerOptions().position(center).icon(BitmapDescriptorFactory.fromResource(R.drawable.location_iocn)));
    }

    private void chooseFinish() {
        if (selectItem == null) {
            showToast("请选择地址");
            return;
        }
        if (forResult) {
            Intent intent = new Intent();
            intent.putExtra("bean", selectItem);
            intent.putExtra("cityCode", cityCode);
            // Prefers the selected item's own district code, which is the geocode adcode for a
            // search hit and the located area code for the current place, and otherwise falls back
            // to the located areaCode.
            intent.putExtra("areaCode", TextUtils.isEmpty(selectItem.getAdCode()) ? areaCode : selectItem.getAdCode());
            setResult(RESULT_OK, intent);
        } else {
            AddressBean addressBean = new AddressBean();
            addressBean.setName(selectItem.getTitle());
            addressBean.setLatitude(selectItem.getLatLonPoint().getLatitude());
            addressBean.setLongitude(selectItem.getLatLonPoint().getLongitude());
            // Posted rather than returned, because the chat that opened this screen does not wait
            // for a result.
            EventBus.getDefault().post(addressBean);
        }
        finish();
    }

    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ChooseJobAddressActivity.class);
        // Marks the launch as waiting for a result, which makes chooseFinish call setResult
        // instead of posting.
        intent.putExtra("forResult", true);
        StaticMethod.startActivityForResult(activity, intent, requestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView has to receive the host's lifecycle calls; the next three overrides forward
        // pause, save and destroy in the same way.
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
        // Unregistered before the map is destroyed, so a late location post cannot reach showOnMap
        // on a destroyed map.
        EventBus.getDefault().unregister(this);
        mapView.onDestroy();
        super.onDestroy();
    }
}
