/*
 * Screen for choosing one area of a city, or the whole city. It reads the city from the launching
 * Intent, requests that city's areas over HTTP, and shows them two per row with single selection.
 * A successful reply rebuilds areaList with the city itself at index 0, then compareInit
 * pre-checks the entry matching the earlier choice. Next step posts the chosen CityInfo on
 * EventBus and closes, and a CityInfo event from the city picker replaces the city and reloads.
 * initView has to run before initData and initEvent, since they use the adapter, handler and
 * engine it creates.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.adapter.AreaAdapter;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.SelectCityActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CityInfo;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.AreaBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AreaActivity extends BaseActivity {


    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.area_recyclerview)
    RecyclerView areaRecyclerview;
    @BindView(R.id.next_step)
    Button nextStep;
    @BindView(R.id.current_city)
    TextView currentCity;
    @BindView(R.id.change_city)
    TextView changeCity;
    @BindView(R.id.city_layout)
    LinearLayout cityLayout;

    /**
     * 0, also the default when the extra is absent, hides the city row.
     */
    int type;
    String cityName;
    String cityId;
    /**
     * Shared with the adapter; after a load, index 0 is the current city and the rest are its
     * areas.
     */
    List<CityInfo> areaList = new ArrayList<>();
    AreaAdapter areaAdapter;

    private CodeHandler handler;
    HttpTask httpTask;
    private HttpEngine httpEngine;
    CityInfo cityInfo;
    /**
     * Copied into the CityInfo this screen returns, through setTypes.
     */
    int pageType;

    @Override
    public void initView() {
        setContentView(R.layout.activity_area);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        pageTitle.setText(getString(R.string.area_title));
        type = getIntent().getIntExtra("type", 0);
        cityName = getIntent().getStringExtra("cityName");
        cityId = getIntent().getStringExtra("cityId");
        cityInfo = (CityInfo) getIntent().getSerializableExtra("cityInfo");
        pageType = getIntent().getIntExtra("pageType", 0);
        // The city labels are only filled when a CityInfo with a name was passed.
        if (cityInfo != null && cityInfo.getName() != null) {

            cityTv.setText(cityInfo.getName());
            currentCity.setText(cityInfo.getName());
        }
        // cityInfo is used here without a null check, so the Intent has to carry a cityInfo extra.
        cityInfo.setTypes(pageType);
        if (type == 0) {
            cityLayout.setVisibility(View.GONE);
        }
        areaAdapter = new AreaAdapter(areaList, AreaActivity.this);
        areaRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        areaRecyclerview.setAdapter(areaAdapter);

        handler = new CodeHandler(AreaActivity.this);
        httpEngine = HttpEngine.getInstance();
    }

    @Override
    public void initData() {
        // The request runs only when a city name was supplied. It sends cityInfo's id rather than
        // cityId, and the reply arrives through handler.
        if (cityName != null) {
            showProgressDialog();
            httpTask = HttpTaskFactory.getCityArea(cityInfo.getId(), handler);
            httpEngine.execute(httpTask);
        }
    }

    @Override
    public void initEvent() {
        setListener();
    }

    public void setListener() {

        // Keeps at most one item checked. The loop clears the first other checked item and stops,
        // then the tapped item toggles. For example, with item 2 checked, tapping 5 leaves only 5
        // checked, and tapping 5 again leaves nothing checked.
        areaAdapter.setMyAreaClickListener((view, position) -> {

            for (int i = 0; i < areaList.size(); i++) {
                if (i != position && areaList.get(i).isChecked()) {
                    areaList.get(i).setChecked(false);
                    areaAdapter.notifyItemChanged(i);
                    break;
                }

            }
            areaList.get(position).setChecked(!areaList.get(position).isChecked());
            areaAdapter.notifyItemChanged(position);
        });

    }

    @OnClick({R.id.back_button, R.id.change_city, R.id.next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.change_city:
                startActivity(new Intent(this, SelectCityActivity.class));
                break;
            case R.id.next_step:
                // getSelectArea runs twice here; each call rewrites the same cityInfo and returns
                // that object, so the posted value matches the checked one.
                if (getSelectArea() != null) {
                    EventBus.getDefault().post(getSelectArea());
                    finish();
                } else {
                    showToast("请选择一个区");
                }
                break;
        }
    }

    /**
     * Pre-checks one entry. It first looks for an area whose name equals the stored areaName.
     * Failing that, it checks the first entry named like the city, which after a load is index 0
     * unless an earlier area shares the name. The second loop reads cityInfo without a null check.
     */
    public void compareInit() {
        boolean isCheck = false;
        if (cityInfo != null) {
            for (int i = 0; i < areaList.size(); i++) {
                if (cityInfo.getAreaName() != null) {
                    if (areaList.get(i).getName().equals(cityInfo.getAreaName())) {
                        areaList.get(i).setChecked(true);
                        isCheck = true;
                        break;
                    }
                }
            }
        }
        //如果未选择区
        if (!isCheck) {
            for (int i = 0; i < areaList.size(); i++) {
                if (cityInfo.getName() != null) {
                    if (areaList.get(i).getName().equals(cityInfo.getName())) {
                        areaList.get(i).setChecked(true);
                        break;
                    }
                }
            }
        }

    }

    /**
     * Folds the first checked entry into cityInfo, or returns null when nothing is checked. Index
     * 0 is the whole city: its name and id are copied and the area code and name set to empty
     * strings. Any other index keeps the city id and sets the area fields, so checking index 3
     * puts that area's id into areaCode.
     */
    public CityInfo getSelectArea() {
        for (int i = 0; i < areaList.size(); i++) {
            if (areaList.get(i).isChecked()) {
                if (i == 0) {
                    cityInfo.setCity(true);
                    cityInfo.setName(areaList.get(i).getName());
                    cityInfo.setId(areaList.get(i).getId());
                    cityInfo.setAreaCode("");
                    cityInfo.setAreaName("");
                } else {
                    cityInfo.setCity(false);
                    cityInfo.setAreaCode(areaList.get(i).getId());
                    cityInfo.setAreaName(areaList.get(i).getName());
                }
                cityInfo.setTypes(pageType);
                return cityInfo;
            }
        }
        return null;
    }

    /**
     * Receives a CityInfo on the main thread, such as one from the city picker. The new city
     * replaces the labels and cityInfo, and initData reloads its areas.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectCity(CityInfo cityInfo) {
        if (cityInfo != null) {
            Log.e("getSelectCity", "getSelectCity--" + cityInfo.getName());
            currentCity.setText(cityInfo.getName());
            cityTv.setText(cityInfo.getName());
            this.cityInfo = cityInfo;
            cityName = cityInfo.getName();
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop after the screen is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Turns HTTP replies into list updates on the activity that StaticHandler passes in; only
     * FLAG_SUCCESS messages are handled.
     */
    private static class CodeHandler extends StaticHandler<AreaActivity> {

        public CodeHandler(AreaActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, AreaActivity activity) {
            if (msg.what == HttpConstants.FLAG_SUCCESS) {
                HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                activity.hideProgressDialog();
                // On a failed request, the returned object itself is shown as the toast.
                if (httpReturnData.isSuccess()) {
                    AreaBean areaBean = (AreaBean) httpReturnData.getObg();
                    if (areaBean.getCode() == 0) {
                        activity.areaList.clear();
                        activity.areaList.addAll(areaBean.getData());
                        // The current city goes in front so that getSelectArea can treat index 0
                        // as the whole city.
                        activity.areaList.add(0, activity.cityInfo);

                        // Checks are set before the adapter refresh so that they appear in the
                        // redrawn list.
                        activity.compareInit();
                        activity.areaAdapter.notifyDataSetChanged();
                    } else {
                        activity.showObjectToast(areaBean.getMsg());
                    }
                } else {
                    activity.showObjectToast(httpReturnData.getObg());
                }
            }
        }
    }
}
