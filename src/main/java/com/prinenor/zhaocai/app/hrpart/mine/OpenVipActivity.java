/*
 * Shows a horizontal strip of titles above a ViewPager holding one OpenVipFragment per title,
 * fetched from the server for a city code. initData reads the city code from the intent, creates
 * both adapters on empty lists and sends the title request. The reply reaches OpenVipHandler as a
 * Message, which rebuilds the title and fragment lists and only then attaches the adapters.
 * Swipes, title taps and the next arrow keep the selected title and current page in step. The
 * activity also closes when a PayFinishBean is posted on the default EventBus.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.hrpart.home.adapter.HomePageAdapter;
import com.prinenor.zhaocai.app.hrpart.mine.adapter.OpenVipTitleAdapter;
import com.prinenor.zhaocai.app.hrpart.mine.bean.PayFinishBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.TitleBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.VipTitleBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenVipActivity extends BaseActivity {
    public static String TAG = "OpenVipActivity";
    @BindView(R.id.vip_back)
    ImageView mVipBackIv;
    @BindView(R.id.vip_recyclerview)
    RecyclerView mVipRl;
    @BindView(R.id.vip_viewpager)
    ViewPager mVipVp;
    @BindView(R.id.next_item_iv)
    ImageView mNextIv;
    private String cityCode;
    private OpenVipHandler handler;
    private HttpEngine httpEngine;
    private OpenVipTitleAdapter adapter;
    private List<String> list;
    private List<Fragment> fragments;
    private HomePageAdapter pageAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_open_vip);
        showScreen(true);
        // Lets content lay out under the status bar area while keeping the insets the layout sees
        // stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; this registration is what lets finishThis
        // receive events.
        EventBus.getDefault().register(this);

        // On Lollipop and later, FLAG_TRANSLUCENT_NAVIGATION is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set so that setNavigationBarColor takes effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(getResources().getColor(R.color.common_bg_color));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }

    }

    @Override
    public void initData() {
        // Null when the activity was started without the extra; it is passed unchanged to the
        // request and to every fragment.
        cityCode = getIntent().getStringExtra("cityCode");
        httpEngine = HttpEngine.getInstance();
        handler = new OpenVipHandler(this);
        LogUtil.e(TAG, " initData()=>cityCode=" + cityCode);
        list = new ArrayList<String>();
        fragments = new ArrayList<Fragment>();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mVipRl.setLayoutManager(manager);
        adapter = new OpenVipTitleAdapter(this, list);

        // Both adapters start on empty lists and are attached to their views only in
        // setFragmentBuild, after a successful reply has filled the lists.
        pageAdapter = new HomePageAdapter(getSupportFragmentManager(), 0, fragments);
        // The reply is delivered to handler under FLAG_GET_VIP_TITLE_LIST rather than returned
        // here.
        getVipTitle();
    }

    @Override
    public void initEvent() {
        // Swiping keeps the strip in step: selecting page 2 scrolls title 2 into view and marks it
        // selected.
        mVipVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mVipRl.scrollToPosition(position);
                adapter.setSelectPosition(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Title taps go the other way and move the pager; this uses the adapter created in
        // initData, so initData must run before initEvent.
        adapter.setOnTitleClick(new OpenVipTitleAdapter.OnTitleClick() {
            @Override
            public void onTitleClick(int position) {
                setTitleClick(position);
            }
        });
    }

    /**
     * Called only from the handler after the lists are filled; a later successful reply attaches
     * the same adapters again and refreshes them.
     */
    private void setFragmentBuild() {
        mVipRl.setAdapter(adapter);
        mVipVp.setAdapter(pageAdapter);
        adapter.notifyDataSetChanged();
        pageAdapter.notifyDataSetChanged();
    }

    /**
     * setCurrentItem also fires onPageSelected when the page actually changes, which sets the same
     * selection a second time.
     */
    public void setTitleClick(int position) {
        adapter.setSelectPosition(position);
        adapter.notifyDataSetChanged();
        mVipVp.setCurrentItem(position);
    }

    private void getVipTitle() {
        HttpTask task = HttpTaskFactory.getVipTitleList(cityCode, handler);
        httpEngine.execute(task);
    }

    @OnClick({R.id.vip_back, R.id.next_item_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vip_back:
                finish();
                break;
            case R.id.next_item_iv:
                // Example: with 3 titles and page 1 showing, 1 < 2, so the pager moves to page 2;
                // on page 2, or with an empty list where size-1 is -1, the "already the last one"
                // toast appears instead.
                int cruID = mVipVp.getCurrentItem();
                if (cruID < list.size() - 1) {
                    mVipRl.scrollToPosition(cruID + 1);
                    mVipVp.setCurrentItem(cruID + 1);
                } else {
                    showToast("已经是最后一个了");
                }
                break;

        }
    }

    /**
     * Called on the main thread for any PayFinishBean posted while this activity is registered,
     * and closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThis(PayFinishBean bean) {
        finish();
    }

    /**
     * A static nested class carries no implicit reference to the outer activity; StaticHandler
     * passes the activity into handleMessage instead.
     */
    private static class OpenVipHandler extends StaticHandler<OpenVipActivity> {
        public OpenVipHandler(OpenVipActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, OpenVipActivity activity) {
            switch (msg.what) {
                case HttpConstants.FLAG_GET_VIP_TITLE_LIST:
                    HttpReturnData returnData = (HttpReturnData) msg.obj;
                    // A failed request leaves everything unchanged and shows nothing, while a
                    // non-zero code shows the server's message and also leaves the lists
                    // untouched.
                    if (returnData.isSuccess()) {
                        VipTitleBean bean = (VipTitleBean) returnData.getObg();
                        if (bean.getCode() == 0) {
                            // Both lists are cleared together and then filled one entry per
                            // TitleBean, so a repeated reply replaces rather than appends. Title
                            // index i and page index i always describe the same bean.
                            activity.list.clear();
                            activity.fragments.clear();
                            // Elements are used through casts to TitleBean and Serializable, so an
                            // element of another type throws ClassCastException.
                            List beans = bean.getData();
                            for (int i = 0; i < beans.size(); i++) {
                                activity.list.add(((TitleBean) beans.get(i)).getName());
                                OpenVipFragment fragment = new OpenVipFragment();
                                Bundle bundle = new Bundle();
                                LogUtil.e(TAG, "子fragment参数：" + new Gson().toJson(beans.get(i)));
                                // Each fragment receives its own TitleBean under the key bean and
                                // the activity's city code under cityCode.
                                bundle.putSerializable("bean", (Serializable) beans.get(i));
                                bundle.putString("cityCode", activity.cityCode);
                                fragment.setArguments(bundle);
                                activity.fragments.add(fragment);
                            }
                            // Adapters are attached only after every fragment for this reply has
                            // been added.
                            activity.setFragmentBuild();
                        } else {
                            activity.showToast(bean.getMsg());
                        }
                    }

                    break;
            }
        }
    }

    /**
     * The cityCode extra set here is the one initData reads back.
     */
    public static void startActivity(Activity activity, String cityCode) {
        Intent intent = new Intent(activity, OpenVipActivity.class);
        intent.putExtra("cityCode", cityCode);
        StaticMethod.startActivity(activity, intent);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops finishThis from being delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
