/*
 * Shows the user's super VIP status for one city and lets the user switch city or go on to open or
 * renew. The city code arrives through two EventBus subscribers, one for a located city and one
 * for a chosen city. Each subscriber stores the code, shows the city name and sends a VIP info
 * request, whose reply reaches SuperVipHandler. The handler records resultCode and calls
 * setVipInfo to fill in either the member details or the not-opened texts. resultCode stays -1
 * until a reply with code 0 arrives, and the open button checks it before starting
 * OpenVipActivity.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.hrpart.home.bean.LocationCityBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.SuperVipInfoBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.VipInfoBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.SelectCityActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CityInfo;
import com.prinenor.zhaocai.app.utils.CurrentCityUtil;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.StaticMethod;
import com.prinenor.zhaocai.app.utils.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 超级vip界面
 */
public class SuperVipActivity extends BaseActivity {

    static String TAG = "SuperVipActivity";
    @BindView(R.id.vip_back)
    ImageView mBackIv;
    @BindView(R.id.vip_head_iv)
    ImageView mVipHeadIv;
    @BindView(R.id.vip_open_tv)
    TextView mVipOpenTv;
    @BindView(R.id.vip_open_iv)
    ImageView mVipOpenIv;
    @BindView(R.id.vip_desc_tv)
    TextView mVipDescTv;
    @BindView(R.id.vip_now_open_tv)
    TextView mVipNowOpenTv;
    @BindView(R.id.job_show_layout)
    RelativeLayout mJobShowRl;
    @BindView(R.id.job_show_tv)
    TextView mJobShowTv;
    @BindView(R.id.inter_meet_layout)
    RelativeLayout mInterMeetRl;
    @BindView(R.id.inter_meet_tv)
    TextView mInterMeetTv;
    @BindView(R.id.account_base_layout)
    RelativeLayout mAccountBaseRl;
    @BindView(R.id.account_base_tv)
    TextView mAccountBaseTv;
    @BindView(R.id.job_publish_layout)
    RelativeLayout mJobPublishRl;
    @BindView(R.id.job_publish_tv)
    TextView mJobPublishTv;
    @BindView(R.id.no_data_tv)
    TextView mNoDataTv;
    @BindView(R.id.data_layout)
    LinearLayout mDataLl;
    @BindView(R.id.location_tv)
    TextView mLocationTv;
    @BindView(R.id.vip_location_address_tv)
    TextView mVipAddressTv;
    @BindView(R.id.give_layout)
    RelativeLayout mGiveRl;
    @BindView(R.id.give_tv)
    TextView mGiveTv;

    /**
     * Receives the reply from HttpTaskFactory.getVipInfo and updates the activity. Only messages
     * with what == HttpConstants.FLAG_GET_VIP_INFO are processed; any other message is ignored.
     */
    private static class SuperVipHandler extends StaticHandler<SuperVipActivity> {

        public SuperVipHandler(SuperVipActivity object) {
            super(object);
        }

        @Override
        protected void handleMessage(Message msg, SuperVipActivity object) {
            if (msg.what == HttpConstants.FLAG_GET_VIP_INFO) {
                HttpReturnData returnData = (HttpReturnData) msg.obj;
                // A failed request changes nothing here, so resultCode, the texts and the layout
                // visibility all keep their previous state.
                if (returnData.isSuccess()) {
                    SuperVipInfoBean infoBean = (SuperVipInfoBean) returnData.getObg();
                    if (infoBean.getCode() == 0) {
                        VipInfoBean bean = infoBean.getData();
                        object.resultCode = bean.getResultCode();
                        // The known codes choose the layout: 3 hides the data block behind the
                        // no-data text, 1 fills in member details, and 2 shows the not-opened
                        // texts. Any other code only swaps in the data block and leaves the texts
                        // as they were.
                        if (object.resultCode == 3) {
                            object.mNoDataTv.setVisibility(View.VISIBLE);
                            object.mDataLl.setVisibility(View.GONE);
                            object.setVipInfo(null);
                        } else {
                            object.mNoDataTv.setVisibility(View.GONE);
                            object.mDataLl.setVisibility(View.VISIBLE);
                            if (object.resultCode == 1) {
                                object.setVipInfo(bean);
                            } else if (object.resultCode == 2) {
                                object.setVipInfo(null);
                            }
                        }

                    } else {
                        // A non-zero code shows the not-opened texts but keeps the previous
                        // resultCode and the previous layout visibility.
                        object.setVipInfo(null);
                    }
                }
            }
        }
    }

    private SuperVipHandler handler;
    private HttpEngine httpEngine;
    /**
     * Empty until the first location or city event arrives. onResume refetches only once this is
     * set, so the first request always comes from one of the two subscribers.
     */
    private String cityCode;
    private int isVip;
    private CurrentCityUtil cityUtil;
    /**
     * -1 means no usable reply has arrived yet; onClick treats it like 3 and blocks opening.
     */
    private int resultCode = -1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_super_vip);
        showScreen(true);
        // Lets the content lay out behind the status bar while keeping stable insets.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ButterKnife.bind(this);
        // Binding happens before registration because the subscribers write to bound views. The
        // registration is undone in onDestroy.
        EventBus.getDefault().register(this);
        // API 21 and up sets the navigation bar colour directly; API 19 and 20 only ask for a
        // translucent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION); //取消设置Window半透明的Flag
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); //设置系统栏使用下面的这个颜色（状态栏和导航栏）
            window.setNavigationBarColor(getResources().getColor(R.color.common_bg_color)); //设置导航栏颜色
        } else if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // ORs the flag into the existing flags so the other bits stay set.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }

    @Override
    public void initData() {
        // A launch through startActivity below puts no extras in the intent, so this reads -1 in
        // that case.
        isVip = getIntent().getIntExtra("isVip", -1);
        httpEngine = HttpEngine.getInstance();
        handler = new SuperVipHandler(this);
        // The avatar loads only when user details exist. CropCircleTransformation crops it round,
        // and icon_head shows until the image arrives.
        if (ClientApplication.instance().getUserDetailBean() != null) {
            Glide.with(SuperVipActivity.this)
                    .load(ClientApplication.instance().getUserDetailBean().getOrgUserHeadImg())
                    .apply(new RequestOptions().transform(new CropCircleTransformation()).placeholder(R.drawable.icon_head))
                    .into(mVipHeadIv);
        }

        cityUtil = new CurrentCityUtil(this);
        // Location starts only if the location permission group is granted. On denial cityCode
        // stays empty, so no VIP request is sent until a CityInfo event arrives.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        cityUtil.initLocation();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .start();
    }

    @Override
    public void initEvent() {
    }

    /**
     * Runs on the main thread because it writes to a view. It stores the located city's code and
     * name, then refetches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LocationCity(LocationCityBean locationCityBean) {
        cityCode = locationCityBean.getPublishCityCode();
        mVipAddressTv.setText(locationCityBean.getPublishCityName());
        getVipInfo();
    }

    /**
     * Same flow for a CityInfo event, using its id as the city code. Whichever event arrives last
     * sets the city used by later requests and by the open button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCity(CityInfo cityInfo) {
        cityCode = cityInfo.getId();
        mVipAddressTv.setText(cityInfo.getName());
        getVipInfo();
    }

    /**
     * Refetches whenever the activity comes back to the foreground, so the status follows changes
     * made elsewhere. It is skipped while no city is known.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(cityCode)) {
            getVipInfo();
        }
    }

    /**
     * A null bean resets the texts to the not-opened state. It leaves the visibility of the top
     * and auto-attend rows untouched, so they keep whatever an earlier member reply set.
     */
    private void setVipInfo(VipInfoBean bean) {
        if (bean != null) {
            mVipOpenTv.setText(bean.getName());
            mVipOpenIv.setImageDrawable(getResources().getDrawable(R.drawable.vip_seletor));
            // The days left: for example, dueDays 18 gives "· 将于18天过期".
            mVipDescTv.setText("· 将于" + bean.getDueDays() + "天过期");
            mVipNowOpenTv.setText("续费");
            if (bean.getIsTop() == 1) {
                mJobShowRl.setVisibility(View.VISIBLE);
            } else {
                mJobShowRl.setVisibility(View.GONE);
            }

            if (bean.getAutoAttend() == 1) {
                mInterMeetRl.setVisibility(View.VISIBLE);
            } else {
                mInterMeetRl.setVisibility(View.GONE);
            }
            // For example, chatTimes 20 and hotChatTimes 5 give 主动沟通20次/日（含热门职位5次/日）, and
            // maxLivePosCount 3 gives 3个.
            mAccountBaseTv.setText("主动沟通" + bean.getChatTimes() + "次/日（含热门职位" + bean.getHotChatTimes() + "次/日）");
            mJobPublishTv.setText(bean.getMaxLivePosCount() + "个");
            // Only the coin count and unit sit inside the font tag, so Html.fromHtml colours just
            // that part. For example, coin 100 shows 已领取 100找才点 with 100找才点 in #479DFC.
            String str = "已领取<font color='#479DFC'> " + bean.getCoin() + "找才点 </font>";
            mGiveTv.setText(Html.fromHtml(str));
        } else {
            mVipOpenTv.setText("未开通");
            mVipOpenIv.setImageDrawable(getResources().getDrawable(R.drawable.vip_normal));
            mVipDescTv.setText("· 暂未开通此服务");
            mVipNowOpenTv.setText("立即开通");
            mAccountBaseTv.setText("增加主动沟通次数（含热门职位次数），更多沟通，更快招聘；");
            mJobPublishTv.setText("增加发布职位的数量，更多职位；");
            mGiveTv.setText("赠送的点数可用于其他的付费服务");
        }
    }

    /**
     * Uses whatever cityCode holds at call time; a null or empty code is passed on as it is.
     */
    private void getVipInfo() {
        HttpTask task = HttpTaskFactory.getVipInfo(cityCode, handler);
        httpEngine.execute(task);
    }

    @OnClick({R.id.vip_back, R.id.vip_now_open_tv, R.id.location_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vip_back:
                finish();
                break;
            case R.id.vip_now_open_tv:
                LogUtil.e(TAG, "cityCode=" + cityCode + "  resultCode=" + resultCode);
                // No reply yet (-1) or code 3 means the city has no service, so a toast is shown
                // instead of starting OpenVipActivity. Codes 1, 2 and any others pass cityCode on.
                if (resultCode == 3 || resultCode == -1) {
                    ToastUtil.showShortToast(this, "当前城市暂未开通此服务");
                } else {
                    OpenVipActivity.startActivity(this, cityCode);
                }
                break;
            case R.id.location_tv:
                // No result is read from this launch; getCity is the only place a chosen CityInfo
                // is applied.
                Intent i = new Intent(this, SelectCityActivity.class);
                StaticMethod.scaleInActivity(this, i);
                break;
        }

    }

    /**
     * No extras are added, so isVip falls back to -1.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, SuperVipActivity.class);
        StaticMethod.startActivity(context, intent);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further events from reaching the views of a
        // finishing activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }
}
