/*
 * Lets the user pick a city, either the device's located city or one from a server-supplied list
 * grouped into sections. initEvent starts an AMap location fix and an HTTP request. The fix is
 * shown in currentCity and geocoded into cityInfo, while the request's reply reaches CodeHandler,
 * which stores citysList and calls mergeList to fill the RecyclerView. Tapping the located city
 * posts cityInfo on EventBus and finishes, and the activity also subscribes to CityInfo events and
 * finishes on any non-null one. The side SlidView scrolls the list to the section whose label
 * matches the touched entry.
 */
package com.prinenor.zhaocai.app.jobseeker.persioninfo;

import android.os.Build;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.adapter.CityTitleAdapter;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CityInfo;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.DropDwonBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.albumCityListList;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.citys;
import com.prinenor.zhaocai.app.utils.ToastUtil;
import com.prinenor.zhaocai.app.view.SlidView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectCityActivity extends BaseActivity{

    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.position_city)
    TextView positionCity;
    @BindView(R.id.current_city)
    TextView currentCity;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.slidView)
    SlidView slidViewControl;

    private HttpEngine httpEngine;
    private CodeHandler handler;
    CityTitleAdapter cityTitleAdapter;
    List<CityInfo> hotcitylist = new ArrayList<CityInfo>();
    /**
     * Section list shown by the adapter. It starts empty and is replaced in mergeList, so index
     * touches before the server reply find nothing to scroll to.
     */
    List<albumCityListList> albumcityListList = new ArrayList<albumCityListList>();
    citys citysList;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Located city with its adcode as id. It stays null until the geocode callback succeeds, and
     * onClick ignores taps on current_city while it is null.
     */
    CityInfo cityInfo;

    @Override
    public void initView() {
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        getPression();
        slidViewControl.setFirstListener(new SlidView.OnTouchFirstListener() {
            @Override
            public void onTouch(String str) {
                // Positions here are the ones handed to the adapter in mergeList, with the
                // hot-city section at 0. For "top", the else branch runs on each non-matching
                // section and scrolls to 0; with an empty list nothing scrolls.
                for (int i = 0; i < albumcityListList.size(); i++) {
                    if (albumcityListList.get(i).getFirstAlbum().equals(str)){
                        recyclerview.scrollToPosition(i);
                    }else if (str.equals("top")){
                        recyclerview.scrollToPosition(0);
                    }
                }
            }

            @Override
            public void onRelease() {

            }
        });
    }



    @Override
    public void initData() {
        handler = new CodeHandler(this);
        httpEngine = HttpEngine.getInstance();
    }

    @Override
    public void initEvent() {
        // Location also starts after the permission grant in getPression. initLocation tears down
        // any earlier client, so a second call replaces the first.
        initLocation();
        showProgressDialog();
        // handler and httpEngine are created in initData, so it must run before this for the
        // request to be sent. The reply arrives in CodeHandler, which hides the progress dialog
        // shown just above.
        HttpTask task = HttpTaskFactory.getDropDownValue(handler);
        httpEngine.execute(task);
    }

    @OnClick({R.id.back_button, R.id.current_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.current_city:
                if (cityInfo != null){
                    // This activity is registered for CityInfo too, so the post also reaches
                    // getCompanyString on the main thread.
                    EventBus.getDefault().post(cityInfo);
                    finish();
                }
                break;
        }
    }

    /**
     * 定位回调
     */

    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Error code 0 marks a successful fix, and only then is the city name shown and
                // sent to geocoding.
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    currentCity.setText(amapLocation.getCity());
                    getLatlon(amapLocation.getCity());
                }else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                    Log.e("AmapError","location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Called from initEvent and again from the permission grant. Stopping and destroying any
     * existing client first keeps a single client delivering to mAMapLocationListener.
     */
    public void initLocation() {

        //初始化client
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mAMapLocationListener);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();

        // The client is first given the sign-in scenario option and started, then given
        // mLocationOption below and started again with it.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if(null != mLocationClient){
            mLocationClient.setLocationOption(mOption);
            //设置场景模式后调用一次stop，再调用start
            mLocationClient.stopLocation();
            mLocationClient.startLocation();

        }
        //高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);

        //设置返回逆地理地址信息
        mLocationOption.setNeedAddress(true);
        //设置超时时间为20000毫秒
        mLocationOption.setHttpTimeOut(20000);
        //不使用缓存定位
        mLocationOption.setLocationCacheEnable(false);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 传入城市，获取city
     */
    private void getLatlon(final String name) {
        // Forward-geocodes the city name to its administrative code. The result arrives
        // asynchronously, so cityInfo is set some time after the located city text appears.
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                // 1000 is the success code checked here. Any other code leaves cityInfo unchanged
                // and shows no message.
                if (rCode == 1000) {
                    if (result != null && result.getGeocodeAddressList() != null
                            && result.getGeocodeAddressList().size() > 0) {
                        // Only the first match is used, and its adcode becomes the CityInfo id
                        // next to the located name.
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        String cityCode = address.getAdcode();
                        cityInfo = new CityInfo();
                        cityInfo.setName(name);
                        cityInfo.setId(cityCode);
                    } else {
                        showToast("地址名出错");
                    }
                }
            }
        });

        // 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        GeocodeQuery query = new GeocodeQuery(name.trim(), name.trim());
        // The trimmed name serves as both the address and the city to search within.
        geocoderSearch.getFromLocationNameAsyn(query);// 异步查询
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCompanyString(CityInfo cityInfo){
        // Any non-null CityInfo on the bus closes the page, including the one this activity posts
        // itself from onClick.
        if (cityInfo!=null){
            finish();
        }
    }

    /**
     * Requires citysList, which CodeHandler sets just before the call. The hot cities become a
     * labelled section inserted at index 0 of the server's section list, so each later section
     * shifts down by one. A new adapter and layout manager are installed on every call.
     */
    public void mergeList(){

        hotcitylist = citysList.getHotCitylist();
        albumcityListList = citysList.getAlbumcityListList();
        albumCityListList albumCityListList = new albumCityListList();
        albumCityListList.setFirstAlbum("热门城市");
        albumCityListList.setCityviewList(hotcitylist);
        albumcityListList.add(0,albumCityListList);
        cityTitleAdapter = new CityTitleAdapter(albumcityListList,this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(cityTitleAdapter);
    }

    /**
     * Stops updates when the page is hidden. onDestroy then destroys the client and unregisters
     * from EventBus, pairing with the register in initView.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //停止定位
        mLocationClient.stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void getPression(){
        // The permission request runs only on API 21 and above, and below that location still
        // starts from initEvent. On denial a toast is shown and the client is not restarted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 申请一个（或多个）权限，并提供用于回调返回的获取结果的方法。
            AndPermission.with(this).runtime()
                    .permission(Permission.Group.LOCATION)
                    .onGranted(new Action<List<String>>() {
                        @Override public void onAction(List<String> permissions) {
                            initLocation();
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            ToastUtil.showShortToast(SelectCityActivity.this, R.string.permission_location_denied);
                            
                        }
                    })
                    .start();
        }

    }
    /**
     * Delivers the drop-down request's reply to the activity passed as aty. Only
     * FLAG_REQUEST_SUCCESS messages are acted on.
     */
    private static class CodeHandler extends StaticHandler<SelectCityActivity> {

        public CodeHandler(SelectCityActivity aty) {
            super(aty);
        }

        @Override
        protected void handleMessage(Message msg, SelectCityActivity aty) {
            switch (msg.what) {
                /**
                 * 获取下拉列表 框
                 */
                case HttpConstants.FLAG_REQUEST_SUCCESS:
                    // msg.obj carries HttpReturnData. Both isSuccess and an entity code of 0 must
                    // hold before the city data is used. Otherwise a toast shows the server
                    // message, the returned object, or a generic failure text.
                    HttpReturnData data = (HttpReturnData) msg.obj;
                    aty.hideProgressDialog();
                    if (data.isSuccess()) {
                        DropDwonBean entity = (DropDwonBean) data.getObg();
                        if (entity.getCode() == 0) {
                            aty.citysList = entity.getData().getCitys();
                            aty.mergeList();
                        } else {
                            if (entity.getMsg() != null) {
                                aty.showToast(entity.getMsg());
                            } else {
                                aty.showToast("请求失败！");
                            }
                        }
                    } else {
                        if (data.getObg() != null) {
                            aty.showObjectToast(data.getObg());
                        } else {
                            aty.showToast("请求失败！");
                        }
                    }
                    break;
            }
        }
    }
}
