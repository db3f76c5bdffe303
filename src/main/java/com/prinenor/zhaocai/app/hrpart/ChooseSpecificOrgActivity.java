/*
 * Lists the organizations under one company, identified by the keyNo passed in the intent, and
 * lets the user apply to one, create a new one, or switch to the job-seeker role. initData reads
 * the extras, wires the shared list and adapter, then sends a chooseOrg request handled by
 * OrgHandler. That reply either fills the list or shows the create prompt. Tapping an item opens
 * ApplyOrgActivity with that organization's details; the two create views open CreateOrgActivity.
 * A successful role switch posts ChooseFinishBean, which closes this screen and
 * ChooseOrganizationActivity through their finishActivity subscribers, then opens the seeker main
 * or profile screen.
 */
package com.prinenor.zhaocai.app.hrpart;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.hrpart.adapter.ChooseSpeOrgAdapter;
import com.prinenor.zhaocai.app.hrpart.bean.ChooseFinishBean;
import com.prinenor.zhaocai.app.hrpart.bean.OrgBean;
import com.prinenor.zhaocai.app.hrpart.bean.QueryOrgBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.activity.SeekerMainActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.PersionInfoActivity;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * class: 选择对应机构的页面
 */
public class ChooseSpecificOrgActivity extends BaseActivity {
    /**
     * These fields are package-private so the binding class can assign them during
     * ButterKnife.bind.
     */
    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.user_auth_cut_apply_tv)
    TextView mCutApplyTv;
    @BindView(R.id.spe_org_recyclerview)
    RecyclerView mSpeRl;
    @BindView(R.id.create_spc_org_tv)
    TextView mCreataOrgTv;
    @BindView(R.id.create_layout)
    LinearLayout mCreateLl;
    @BindView(R.id.no_data_create_layout)
    LinearLayout mNoDataCreateLl;
    @BindView(R.id.no_data_tv)
    TextView mNoDataTv;
    @BindView(R.id.choose_spc_org_tv)
    TextView mChooseSpeOrgTv;

    /**
     * Defaults to -1 when the extra is missing; it is only forwarded to ApplyOrgActivity and
     * CreateOrgActivity.
     */
    private int type;
    private String companyName;
    /**
     * Identifies the company both for the chooseOrg request and when creating an organization.
     */
    private String keyNo;
    private HttpEngine httpEngine;  // 网络请求类
    private OrgHandler handler; // 网络请求的handler
    /**
     * The adapter and the handler share this one instance, which is refilled in place, so a
     * clicked position indexes the row shown.
     */
    private List<OrgBean> list;
    private ChooseSpeOrgAdapter adapter;


    @Override
    public void initView() {
        setContentView(R.layout.activity_choose_specific_org);
        // Binding must follow setContentView, because it searches the window's content for every
        // id.
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);  //进行EventBus 注册
    }

    @Override
    public void initData() {
        // These keys match the ones written by startActivity below.
        type = getIntent().getIntExtra("type", -1);
        keyNo = getIntent().getStringExtra("keyNo");
        companyName = getIntent().getStringExtra("companyName");

        mCutApplyTv.setVisibility(View.VISIBLE);

        httpEngine = HttpEngine.getInstance();
        handler = new OrgHandler(this);
        // Created before the adapter because the adapter is given this list.
        list = new ArrayList<>();
        adapter = new ChooseSpeOrgAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSpeRl.setLayoutManager(manager);
        mSpeRl.setAdapter(adapter);
        // Sent last, once the handler and adapter exist, because the reply updates both.
        getOrgData();
    }

    @Override
    public void initEvent() {
        // Relies on initData having run first; otherwise adapter is null.
        adapter.setOnItemClickListener(new ChooseSpeOrgAdapter.OnItemClickListener() {
            // Passes the chosen organization's id, head image, names, industry and member count,
            // plus this screen's type.
            @Override
            public void onItemClick(View view, int position) {
                // 进入申请加入所选机构的页面
                OrgBean bean = list.get(position);
                ApplyOrgActivity.startActivity(ChooseSpecificOrgActivity.this, type,
                        bean.getId(),bean.getOrganizaitonHeadImg(), bean.getOrganizationName(),
                        bean.getCompanyName(),bean.getIndustryName(),bean.getMemberNum());
            }
        });
    }

    @OnClick({R.id.back_button,R.id.no_data_create_layout, R.id.create_spc_org_tv, R.id.user_auth_cut_apply_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            // Falls through: the empty-state layout and the create link both open the same
            // creation screen.
            case R.id.no_data_create_layout:
            case R.id.create_spc_org_tv:
                //创建一个机构
                CreateOrgActivity.startActivity(this,type, companyName,keyNo);
                break;
            // Always requests role 1.
            case R.id.user_auth_cut_apply_tv:
                // 选择对应角色
                chooseRole(1);
                break;
            default:
                break;
        }
    }

    /**
     * Also receives the event this screen posts itself after a role switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(ChooseFinishBean bean) {
        finish();
    }

    /**
     * The parameter shadows the type field; the handler records live role 1 whatever value is
     * sent, and no dialog is shown.
     */
    public void chooseRole(int type) {
        HttpTask task = HttpTaskFactory.chooseRole(type, handler);
        httpEngine.execute(task);
    }

    /**
     * No progress dialog is shown for this request, so the handler has nothing to hide.
     */
    private void getOrgData() {
        HttpTask task = HttpTaskFactory.chooseOrg(keyNo, handler);
        httpEngine.execute(task);
    }

    /**
     * The extra keys written here must match the ones initData reads.
     */
    public static void startActivity(Activity activity, int type, String keyNo, String companyName) {
        Intent intent = new Intent(activity, ChooseSpecificOrgActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("keyNo", keyNo);
        intent.putExtra("companyName", companyName);
        StaticMethod.startActivity(activity, intent);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);  //取消注册
        super.onDestroy();
    }


    /**
     * A static nested class carries no implicit reference to the activity; the activity arrives as
     * target.
     */
    private static class OrgHandler extends StaticHandler<ChooseSpecificOrgActivity> {
        public OrgHandler(ChooseSpecificOrgActivity target) {
            super(target);
        }

        @Override
        protected void handleMessage(Message msg, ChooseSpecificOrgActivity target) {
            switch (msg.what) {
                case HttpConstants.FLAG_CHOOSE_ORG:  // 当前公司下的机构列表
                    HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                    // On failure the views and list keep their earlier state.
                    if (httpReturnData.isSuccess()) {
                        QueryOrgBean bean = (QueryOrgBean) httpReturnData.getObg();
                        if (bean.getCode() == 0) {
                            // Clears and refills in place, so the adapter and item clicks see the
                            // same rows.
                            target.list.clear();
                            target.list.addAll(bean.getData());
                            // With rows, the list, its heading and the create link are shown; with
                            // zero rows, only the no-data text and create prompt remain, so the
                            // user can still create an organization.
                            if (target.list != null && target.list.size() > 0) { // 有数据
                                target.mNoDataTv.setVisibility(View.GONE);
                                target.mNoDataCreateLl.setVisibility(View.GONE);
                                target.mSpeRl.setVisibility(View.VISIBLE);
                                target.mChooseSpeOrgTv.setVisibility(View.VISIBLE);
                                target.adapter.setData(target.list);
                                target.mCreateLl.setVisibility(View.VISIBLE);
                            } else {
                                target.mNoDataTv.setVisibility(View.VISIBLE);
                                target.mNoDataCreateLl.setVisibility(View.VISIBLE);
                                target.mSpeRl.setVisibility(View.GONE);
                                target.mChooseSpeOrgTv.setVisibility(View.GONE);
                                target.mCreateLl.setVisibility(View.GONE);
                            }
                        } else {
                            // A non-zero code is only logged; nothing on screen changes.
                            LogUtil.e("TAG", bean.getMsg());
                        }
                    }
                    break;

                case HttpConstants.FLAG_CHOOSE_ROLE:  // 选择角色
                    HttpReturnData data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()) {
                        BaseBean bean = (BaseBean) data.getObg();
                        if (bean.getCode() == 0) {
                            // Records live role 1 in the stored login before any other screen
                            // reads it.
                            PersonInfo info = ClientApplication.instance().getLoginInfo();
                            info.setLiveRole(1);
                            ClientApplication.instance().setLoginInfo(info);

                            EventBus.getDefault().post(new ChooseFinishBean());  // 选择完成，发送消息，将三级页面关闭
                            if (info.isComplete()) { // 已完善
                                target.startActivity(new Intent(target, SeekerMainActivity.class));
                            } else {
                                target.startActivity(new Intent(target, PersionInfoActivity.class));
                            }
                            // Finishes here as well, so this screen closes whether or not the
                            // event already reached it.
                            target.finish();
                        }
                    }
                    break;
            }
        }
    }
}
