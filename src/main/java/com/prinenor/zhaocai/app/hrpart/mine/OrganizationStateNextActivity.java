/*
 * Shows an organization's onboarding status and decides where the update button leads. On every
 * resume it sends a license-info request through HttpEngine, and OrgStatusHandler writes the
 * returned auth status and review status into two fields on the activity. onClick reads those
 * fields to pick the next screen. The activity registers with EventBus in initView and unregisters
 * in onDestroy, and an OrgAuditFinishBean event closes it. getLisenceInfo uses the handler and
 * httpEngine created in initData, so initData must have run before the first onResume.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.hrpart.mine.bean.LisenceBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.LisenceInfoBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.OrgAuditFinishBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//组织入驻状态
public class OrganizationStateNextActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.go_remit_tv)
    TextView mRemitTv;
    @BindView(R.id.go_updata_tv)
    TextView mUpdataTv;

    private HttpEngine httpEngine;

    /**
     * Receives the license-info response; created once in initData and passed to each request so
     * the reply comes back to this activity.
     */
    private OrgStatusHandler handler;
    /**
     * Auth status from the last successful response; stays at its default 0 until one arrives, so
     * an early click on the update button opens OrgUpdataActivity.
     */
    private int status;
    /**
     * Review status from the last successful response: 0 pending, 1 approved, 2 rejected.
     */
    private int lisenceStatus;

    @Override
    public void initView() {
        setContentView(R.layout.activity_organization_state_next);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        httpEngine = HttpEngine.getInstance();
        handler = new OrgStatusHandler(this);
    }

    /**
     * Message handler bound to the activity through StaticHandler; only
     * FLAG_COMPANY_GET_ORG_LISENCE_INFO is handled, and any other message is ignored.
     */
    private static class OrgStatusHandler extends StaticHandler<OrganizationStateNextActivity> {


        public OrgStatusHandler(OrganizationStateNextActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, OrganizationStateNextActivity activity) {


            switch (msg.what) {
                case HttpConstants.FLAG_COMPANY_GET_ORG_LISENCE_INFO:
                    HttpReturnData data = (HttpReturnData) msg.obj;
                    // On a failed request or a non-zero code, both fields keep their previous
                    // values, so the routing uses the last known state.
                    if (data.isSuccess()) {
                        LisenceInfoBean obg = (LisenceInfoBean) data.getObg();
                        int code = obg.getCode();
                        if (code == 0) {
                            LisenceBean lisenceInfo = obg.getData();
                            activity.status = lisenceInfo.getAuthStatus();//认证状态 0 未认证
                            activity.lisenceStatus = lisenceInfo.getStatus();//认证状态 0 待审核，1审核通过， 2审核拒绝
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetching on each resume lets the status reflect changes made on the upload or audit
        // screens after the user returns here.
        getLisenceInfo();
    }

    //个人营业执照信息
    private void getLisenceInfo() {
        HttpTask lisenceInfo = HttpTaskFactory.getLisenceInfo(handler);
        httpEngine.execute(lisenceInfo);
    }


    /**
     * Runs on the main thread because of ThreadMode.MAIN, so finish can be called directly when
     * any screen posts an audit-finished event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishAudit(OrgAuditFinishBean bean) {
        this.finish();
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.back_button, R.id.go_remit_tv, R.id.go_updata_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;

            case R.id.go_remit_tv:
                OrgRemitActivity.startActivity(this);
                break;

            case R.id.go_updata_tv:
                // Routing example: status 1 with lisenceStatus 2 opens the upload screen again;
                // status 1 with lisenceStatus 0 opens the audit screen; a lisenceStatus outside 0
                // to 2 does nothing.
                if (status == 0) {//未认证
                    OrgUpdataActivity.startActivity(this);
                } else {
                    if (lisenceStatus == 0) {//0待审核
                        MineOrgAuditActivity.startActivity(this);
                    } else if (lisenceStatus == 2) {//2审核拒绝
                        OrgUpdataActivity.startActivity(this);
                    } else if (lisenceStatus == 1) {//1审核通过
                        showToast("您已认证成功，请前往我的组织查看");
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register in initView, so EventBus stops holding a
        // reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, OrganizationStateNextActivity.class);
        StaticMethod.startActivity(activity, intent);
    }
}
