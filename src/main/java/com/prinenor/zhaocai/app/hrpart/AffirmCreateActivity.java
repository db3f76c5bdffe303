/*
 * Confirms the creation of a new organization from company details passed in the Intent by
 * startActivity. The create button sends a newCreateOrg request, and the switch text sends
 * chooseRole(1). Both tasks report back through NewCreateHandler, keyed on msg.what. On success,
 * the handler updates the cached login info in ClientApplication, posts ChooseFinishBean on
 * EventBus, opens the next screen and finishes this one.
 */
package com.prinenor.zhaocai.app.hrpart;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.hrpart.bean.ChooseFinishBean;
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

import org.greenrobot.eventbus.EventBus;

public class AffirmCreateActivity extends BaseActivity {

    @BindView(R.id.user_auth_next_btn)
    Button mCreateBtn;
    @BindView(R.id.back_button)
    ImageView mBackIVv;
    @BindView(R.id.user_auth_cut_apply_tv)
    TextView mCutTv;
    @BindView(R.id.company_name)
    TextView mCompanyNameTv;
    @BindView(R.id.company_spe_name)
    TextView mSimpleNameTv;

    /**
     * Shared instance from HttpEngine.getInstance. Tasks run on it, and their results are
     * delivered to handler.
     */
    private HttpEngine httpEngine;
    /**
     * A static nested class, so it holds no implicit reference to the activity. StaticHandler
     * passes the activity into handleMessage instead.
     */
    private NewCreateHandler handler;
    private String simpleName;
    private String companyKeyNo;
    private int companyScale;
    private int industryType;
    private String companyName;
    /**
     * Passed on unchanged to CreateNameCardActivity after a successful creation.
     */
    private int type;

    @Override
    public void initView() {
        setContentView(R.layout.activity_affirm_create);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        httpEngine  = HttpEngine.getInstance();
        handler = new NewCreateHandler(this);
        // These keys must match the ones written in startActivity. A missing int extra defaults to
        // -1 and a missing string to null.
        type = getIntent().getIntExtra("type",-1);
        simpleName = getIntent().getStringExtra("simpleName");
        companyKeyNo = getIntent().getStringExtra("companyKeyNo");
        companyScale = getIntent().getIntExtra("companyScale",-1);
        industryType = getIntent().getIntExtra("industryType",-1);
        companyName = getIntent().getStringExtra("companyName");
        // Both the create button and the switch text are made visible here, and the button gets
        // its create label.
        mCreateBtn.setVisibility(View.VISIBLE);
        mCreateBtn.setText(getResources().getString(R.string.affirm_new_create_org));
        mCutTv.setVisibility(View.VISIBLE);
        mCompanyNameTv.setText(companyName);
        mSimpleNameTv.setText(simpleName);
    }

    @Override
    public void initEvent() {

    }
    /**
     * A single listener for the three clickable views. The back case has no break, but it is the
     * last case in the switch.
     */
    @OnClick({R.id.user_auth_next_btn, R.id.back_button, R.id.user_auth_cut_apply_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_auth_next_btn:
                newCreateOrg();
                break;
            case R.id.user_auth_cut_apply_tv:
                // Role 1 is the value the handler then stores with setLiveRole(1) before it opens
                // the seeker screens.
                chooseRole(1);
                break;
            case R.id.back_button:
                finish();
        }
    }


    public void chooseRole(int role){
        // The response comes back to handler as HttpConstants.FLAG_CHOOSE_ROLE.
        HttpTask httpTask = HttpTaskFactory.chooseRole(role, handler);
        httpEngine.execute(httpTask);
    }
    private void newCreateOrg() {
       // Sends the company fields read in initData, and the result arrives as FLAG_NEW_CREATE_ORG.
       // No progress dialog is shown while the request runs.
       HttpTask httpTask =  HttpTaskFactory.newCreateOrg(simpleName, companyKeyNo, companyScale,
               industryType, handler);
       httpEngine.execute(httpTask);
    }


    private static class NewCreateHandler extends StaticHandler<AffirmCreateActivity>{

        public NewCreateHandler(AffirmCreateActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, AffirmCreateActivity activity) {
            // msg.obj is cast to HttpReturnData, and getObg to a BaseBean, where code 0 means
            // success.
            switch (msg.what){
                case HttpConstants.FLAG_CHOOSE_ROLE://选择角色
                    HttpReturnData dt6 = (HttpReturnData)msg.obj;
                    // When isSuccess is false or the code is not 0, nothing happens: there is no
                    // toast and the screen stays.
                    if(dt6.isSuccess()){
                        BaseBean roleBean = (BaseBean) dt6.getObg();
                        if (roleBean.getCode() == 0) {
                            PersonInfo personInfo = ClientApplication.instance().getLoginInfo();
                            personInfo.setLiveRole(1);
                            ClientApplication.instance().setLoginInfo(personInfo);
                            EventBus.getDefault().post(new ChooseFinishBean());
                            // A complete profile goes to SeekerMainActivity and an incomplete one
                            // to PersionInfoActivity. Either way, this screen finishes.
                            if(personInfo.isComplete()){
                                Intent intent = new Intent(activity, SeekerMainActivity.class);
                                activity.startActivity(intent);
                            }else{
                                activity.startActivity(new Intent(activity, PersionInfoActivity.class));
                            }
                            activity.finish();
                        }
                    }
                    break;
                case HttpConstants.FLAG_NEW_CREATE_ORG://新建机构
                    HttpReturnData dt = (HttpReturnData) msg.obj;
                    if(dt.isSuccess()){
                        BaseBean createOrg = (BaseBean) dt.getObg();
                        if(createOrg.getCode() == 0){
                            // Records the organization in the cached login info: the company name
                            // from the Intent and node id 2. ApplyOrgActivity stores 3 after a
                            // join.
                            PersonInfo info = ClientApplication.instance().getLoginInfo();
                            info.setOrgName(activity.companyName);
                            info.setOrgUserNodeId(2);
                            ClientApplication.instance().setLoginInfo(info);
                            // Posted before leaving, so screens listening for ChooseFinishBean can
                            // react. The name card screen then opens with the same type and
                            // company name.
                            EventBus.getDefault().post(new ChooseFinishBean());
                            CreateNameCardActivity.startActivity(activity, activity.type ,activity.companyName);
                            activity.finish();
                        } else {
                            // The server message is both shown as a toast and logged.
                            activity.showToast(createOrg.getMsg());
                            LogUtil.e("TAG",createOrg.getMsg());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Entry point for this screen. The extra keys written here must match the ones initData reads,
     * and launching goes through StaticMethod.startActivity.
     */
    public static void startActivity(Activity activity , int type, String simpleName, String companyName,
                                     String companyKeyNo, int companyScale, int industryType){
        Intent intent = new Intent(activity, AffirmCreateActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("simpleName",simpleName);
        intent.putExtra("companyName",companyName);
        intent.putExtra("companyKeyNo",companyKeyNo);
        intent.putExtra("companyScale",companyScale);
        intent.putExtra("industryType",industryType);
        StaticMethod.startActivity(activity,intent);
    }
}
