/*
 * Lets a signed-in user choose between hiring and job seeking, then moves them on to the next
 * screen. A job-seeking tap sends role 1 and opens PersionInfoActivity at once. A hiring tap first
 * requests the company intent, and RolesHandler reads that reply. Only when the reply succeeds
 * does it send role 2 and route by the returned status and node. Both HTTP replies come back
 * through RolesHandler, which reads the shared jobType field. When the choose-role reply succeeds,
 * that field is saved into the login info. Any CloseBean posted on EventBus closes the screen.
 */
package com.prinenor.zhaocai.app.login.selectroles;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.hrpart.AuditActivity;
import com.prinenor.zhaocai.app.hrpart.ChooseCompanyActivity;
import com.prinenor.zhaocai.app.hrpart.CreateNameCardActivity;
import com.prinenor.zhaocai.app.hrpart.UpdataCompanyAuthActivity;
import com.prinenor.zhaocai.app.hrpart.UserAuthenticationActivity;
import com.prinenor.zhaocai.app.hrpart.homepage.RecruitmentMainActivity;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.PersionInfoActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CloseBean;
import com.prinenor.zhaocai.app.login.selectroles.bean.CompanyIntentBean;
import com.prinenor.zhaocai.app.login.selectroles.bean.UserDetailBean;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectRolesActivity extends BaseActivity {



    /**
     * Created in initData and handed to every HttpTask built here, so both replies are handled in
     * RolesHandler.handleMessage.
     */
    private RolesHandler handler;
    private HttpEngine httpEngine;
    /**
     * Role of the most recent tap: 2 for hiring, 1 for job seeking, 0 until a button is pressed.
     * Replies read it when they arrive, so a later tap changes what an earlier reply acts on.
     */
    private int jobType;

    @BindView(R.id.hiring_button)
    Button hiringButton;
    @BindView(R.id.find_job_button)
    Button findJobButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before ButterKnife.bind, which looks both buttons up in the window's decor
        // view and fails if either is missing.
        setContentView(R.layout.activity_select_roles);


        ButterKnife.bind(this);

        // Paired with unregister in onDestroy; without this call finishActivity never receives a
        // CloseBean.
        EventBus.getDefault().register(this);
        // Sets handler and httpEngine here, because onClick uses both and breaks if they are
        // unset.
        initData();
    }

    @Override
    public void initData() {

        httpEngine = HttpEngine.getInstance();
        handler = new RolesHandler(this);
    }

    @Override
    public void initEvent() {

    }

    private static class RolesHandler extends StaticHandler<SelectRolesActivity> {

        public RolesHandler(SelectRolesActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, SelectRolesActivity activity) {

            // A message whose what matches neither case falls through the switch and is ignored.
            switch (msg.what) {

                // result of choosing a role
                case HttpConstants.FLAG_CHOOSE_ROLE: {
                    HttpReturnData returnData = (HttpReturnData) msg.obj;
                    // If isSuccess is false or the code is non-zero, the reply is dropped
                    // silently: no toast is shown and liveRole keeps its old value.
                    if (returnData.isSuccess()) {
                        BaseBean obj = (BaseBean) returnData.getObg();
                        if (obj.getCode() == 0) {

                            // Stores jobType as it stands when the reply is handled, which may
                            // differ from the role that was sent.
                            PersonInfo loginInfo = ClientApplication.instance().getLoginInfo();
                            loginInfo.setLiveRole(activity.jobType);
                            ClientApplication.instance().setLoginInfo(loginInfo);
                        }
                    }
                    break;
                }
                // result of the company intent request
                case HttpConstants.FLAG_COMPANY_INTENT:
                {
                    HttpReturnData returnData = (HttpReturnData) msg.obj;
                    // A request that fails (isSuccess false) does nothing; only a reply that
                    // arrives with a non-zero code shows its message.
                    if (returnData.isSuccess()) {
                        CompanyIntentBean obj = (CompanyIntentBean) returnData.getObg();
                        if (obj.getCode() == 0) {
                            // A later tap on job seeking replaces the hiring choice.
                            if (activity.jobType != 2) {
                                break;
                            }
                            // The hiring role is sent only after the company intent reply
                            // succeeds. Routing then starts at once; the choose-role reply arrives
                            // later as case HttpConstants.FLAG_CHOOSE_ROLE.
                            activity.chooseRole(activity.jobType);
                            UserDetailBean data = obj.getData();
                            // For example, a reply with status 0, node 1 and any state opens
                            // ChooseCompanyActivity.
                            activity.startIntentStep(data.getStatus(), data.getCurrentNodeId(), data.getCurrentNodeState());
                        } else {
                            activity.showToast(obj.getMsg());
                        }

                    }
                    break;

                }
            }
        }
    }

    /**
     * Status 1 opens the recruitment main page whatever the node. Status 0 routes by node id. Any
     * other status, or a node id outside 0 to 5, opens nothing, so the user stays on this screen.
     */
    private void startIntentStep(int status, int currentNodeId, int currentNodeState) {
        if (status == 1) {
            RecruitmentMainActivity.startActivity(this);
        } else if (status == 0) {
            switch (currentNodeId) {
                case 0:
                    UserAuthenticationActivity.startActivity(this, 1);
                    break;
                case 1:
                    ChooseCompanyActivity.startActivity(this, 1);
                    break;
                case 2:
                // Node ids 2 and 3 lead to the same name-card screen.
                case 3:
                    CreateNameCardActivity.startActivity(this, 1, "");
                    break;
                case 4:
                    UpdataCompanyAuthActivity.startActivity(this, 1);
                    break;
                case 5:
                    // Node state is read only for node 5: for example state 2 opens
                    // RecruitmentMainActivity, while state 1 opens AuditActivity with 1 passed
                    // through.
                    if( currentNodeState == 2 ){
                        RecruitmentMainActivity.startActivity(this);
                    } else {
                        AuditActivity.startActivity(this,1 ,currentNodeState);
                    }
                    break;
            }
        }

    }


    /**
     * Public so that RolesHandler can send the hiring role once the company intent check has
     * passed; both callers share the same httpEngine and handler.
     */
    public void chooseRole(int role) {

        HttpTask task = HttpTaskFactory.chooseRole(role, handler);
        httpEngine.execute(task);
    }

    @OnClick({R.id.hiring_button, R.id.find_job_button})
    public void onClick(View view) {

        switch (view.getId()) {
            // 招人
            case R.id.hiring_button:
                jobType = 2;
                // No role is sent yet. The hiring role and the routing both wait for the company
                // intent reply in RolesHandler.
                HttpTask task = HttpTaskFactory.companyIntent(handler);
                httpEngine.execute(task);
                break;
            // 找工作
            case R.id.find_job_button:

                jobType = 1;
                // The navigation does not wait for this request: PersionInfoActivity opens before
                // the choose-role reply arrives, and this screen stays open underneath.
                chooseRole(jobType);

                startActivity(new Intent(SelectRolesActivity.this, PersionInfoActivity.class));


                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(CloseBean bean){
        if( bean != null ){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so that EventBus no longer keeps this destroyed
        // activity as a subscriber.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void initView() {

    }
}
