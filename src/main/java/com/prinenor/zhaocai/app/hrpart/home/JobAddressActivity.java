/*
 * Lets the user set a job location plus a door number and returns them to the caller as a
 * CityLocationBean. Once location permission is granted, CurrentCityUtil starts locating.
 * LocationCityBean and LatLngBean events received over EventBus then fill in the city and area
 * ids, coordinates and address. Tapping the location row opens ChooseJobAddressActivity, whose
 * picked PoiItem supplies an alternative address. Save prefers the picked place, falls back to the
 * located address, and does nothing when neither exists.
 */
package com.prinenor.zhaocai.app.hrpart.home;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.hrpart.home.bean.CityLocationBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.LatLngBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.LocationCityBean;
import com.prinenor.zhaocai.app.utils.CurrentCityUtil;
import com.prinenor.zhaocai.app.utils.StaticMethod;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobAddressActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.page_title)
    TextView mTitleTv;
    @BindView(R.id.save_btn)
    Button mSaveBtn;

    @BindView(R.id.location_address_tv)
    TextView mLocationAddressTv;
    @BindView(R.id.location_layout)
    RelativeLayout mLocationRl;
    @BindView(R.id.door_et)
    EditText mDoorEt;
    //    工作地点
    private String JobAddress;
    private double lat;
    private double lng;
    //    城市id
    private String cityId;
    //    区域id
    private String areaId;
    //    具体地址名称
    private String locationAddress;

    private CurrentCityUtil util;

    /**
     * Set only from the picker's result; once non-null, save takes the area code and coordinates
     * from it instead of areaId, lat and lng.
     */
    private PoiItem poiItem;


    @Override
    public void initView() {
        setContentView(R.layout.activity_job_address);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);//注册

    }

    @Override
    public void initData() {
        util = new CurrentCityUtil(this);
        // Locating starts only if the runtime location group is granted. On denial nothing
        // happens, so the user must pick a place before save returns anything.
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
                    }
                })
                .start();
    }

    @Override
    public void initEvent() {
        mDoorEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the Done action, so the editor's default Done handling
                // is skipped.
                if (actionId == EditorInfo.IME_ACTION_DONE) {//完成按键action
                    return true;
                }
                return false;
            }
        });

    }


    //返回城市区域id
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LocationCity(LocationCityBean cityBean) {
        cityId = cityBean.getPublishCityCode();
        areaId = cityBean.getPublishAreadCode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLatLng(LatLngBean latLngBean) {
        lat = latLngBean.getLat();
        lng = latLngBean.getLon();
        JobAddress = latLngBean.getAddress();
        // A later location event still changes the shown address after a pick, but save keeps
        // preferring poiItem.
        mLocationAddressTv.setText(JobAddress);
    }

    @OnClick({R.id.back_button, R.id.location_layout, R.id.save_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.location_layout:
                // 1010 is the request code onActivityResult checks for the picker's reply.
                ChooseJobAddressActivity.startActivity(this, 1010);
                break;
            case R.id.save_btn:
                String doorStr = mDoorEt.getText().toString();
                CityLocationBean locationBean = new CityLocationBean();
                if (poiItem != null) {
                    // The door text is appended with no separator: "A" and "12" give "A12". The
                    // city code is whichever of cityId's two sources came last.
                    locationBean.setAddress(locationAddress + doorStr);
                    locationBean.setCityCode(cityId);
                    locationBean.setAreadCode(poiItem.getAdCode());
                    locationBean.setLat(poiItem.getLatLonPoint().getLatitude());
                    locationBean.setLng(poiItem.getLatLonPoint().getLongitude());
                } else if (JobAddress != null) {
                    locationBean.setAddress(JobAddress + doorStr);
                    locationBean.setCityCode(cityId);
                    locationBean.setAreadCode(areaId);
                    locationBean.setLat(lat);
                    locationBean.setLng(lng);
                } else {
                    // Nothing to return yet: no place picked and no location reported.
                    break;
                }

                // The bean travels under "chooseAddress" with RESULT_OK to the activity that
                // called startActivity.
                Intent intent = new Intent();
                intent.putExtra("chooseAddress", locationBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * The caller's requestCode identifies this screen's reply in its own onActivityResult.
     */
    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, JobAddressActivity.class);
        StaticMethod.startActivityForResult(activity, intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled; resultCode is not checked, so any non-null
        // data is taken.
        if (requestCode == 1010) {
            if (data != null) {
                poiItem = data.getParcelableExtra("bean");
                // Province, city and place title are joined with no separators to form the shown
                // address.
                locationAddress = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getTitle();
                // The city and area codes come as extras beside the picked bean, replacing any
                // values from the location event.
                cityId = data.getStringExtra("cityCode");
                areaId = data.getStringExtra("areaCode");
                mLocationAddressTv.setText(locationAddress);
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
