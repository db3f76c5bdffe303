/*
 * Shows an existing organization's details, passed in by startActivity, and lets the user request
 * to join it or switch to the seeker role. initData fills the fields and views from the Intent.
 * Clicks build HttpTasks through HttpTaskFactory and run them on the shared HttpEngine, and
 * ApplyHandler handles both replies by msg.what. A successful join updates the cached login info,
 * opens CreateNameCardActivity, posts ChooseFinishBean and finishes this screen.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.prinenor.zhaocai.app.utils.StaticMethod;

import org.greenrobot.eventbus.EventBus;

public class ApplyOrgActivity extends BaseActivity{

    @BindView(R.id.org_img)
    ImageView mHeadIv;
    @BindView(R.id.org_name)
    TextView mOrgNameTv;
    @BindView(R.id.company_spe_name)
    TextView mCompanyNameTv;
    @BindView(R.id.company_type)
    TextView mCompanyType;
    @BindView(R.id.company_inter_num)
    TextView mCompanyInterTv;
    @BindView(R.id.user_auth_next_btn)
    Button mApplyBtn;
    @BindView(R.id.user_auth_cut_apply_tv)
    TextView mCutApplyTv;

    private HttpEngine httpEngine;
    private ApplyHandler handler;

    /**
     * orgId is sent in the join request, while type and companyName go on to
     * CreateNameCardActivity. The int fields default to -1 when their extras are missing.
     */
    private int type;
    private int orgId;
    private String url;
    private String orgName;
    private String companyName;
    private String companyType;
    private int num;
    @Override
    public void initView() {
        setContentView(R.layout.activity_apply_org);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type",-1);
        orgId = getIntent().getIntExtra("orgId",-1);
        url = getIntent().getStringExtra("url");
        orgName = getIntent().getStringExtra("orgName");
        companyName = getIntent().getStringExtra("companyName");
        companyType = getIntent().getStringExtra("companyType");
        num = getIntent().getIntExtra("num",-1);
        mCutApplyTv.setVisibility(View.VISIBLE);
        // Both handler and httpEngine are set here in initData, before onClick can build any task
        // that needs them.
        handler = new ApplyHandler(this);
        mApplyBtn.setVisibility(View.VISIBLE);
        mApplyBtn.setText(getResources().getString(R.string.apply_add));
        // Shows the org_default drawable until the image at url has loaded.
        Glide.with(this).load(url).apply(new RequestOptions().placeholder(R.drawable.org_default)).into(mHeadIv);
        mOrgNameTv.setText(orgName);
        mCompanyNameTv.setText(companyName);
        mCompanyType.setText(companyType);
        // With num 5, the text reads 5 followed by a fixed suffix. A missing extra shows -1.
        mCompanyInterTv.setText(num + "个招聘者");
        httpEngine = HttpEngine.getInstance();
    }
    public void chooseRole(int role) {
        HttpTask httpTask = HttpTaskFactory.chooseRole(role, handler);
        httpEngine.execute(httpTask);
    }

    @OnClick({R.id.user_auth_next_btn, R.id.user_auth_cut_apply_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_auth_next_btn:
                // The circle dialog covers the join request. The FLAG_APPLY_JOIN_ORG branch hides
                // it before looking at the result.
                showCircleDialog();
                HttpTask httpTask = HttpTaskFactory.applyJoinOrg(orgId, handler);
                httpEngine.execute(httpTask);
                break;
            case R.id.user_auth_cut_apply_tv:
                // The role switch runs without a dialog.
                chooseRole(1);
                break;
        }
    }

    @Override
    public void initEvent() {
    }

    private static class ApplyHandler extends StaticHandler<ApplyOrgActivity>{

        public ApplyHandler(ApplyOrgActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, ApplyOrgActivity activity) {
            switch (msg.what) {
                // Matches the role branch in AffirmCreateActivity: on code 0, it sets live role 1,
                // posts ChooseFinishBean, and opens the seeker main or profile screen depending on
                // isComplete.
                case HttpConstants.FLAG_CHOOSE_ROLE:
                    HttpReturnData dt6 = (HttpReturnData)msg.obj;
                    if(dt6.isSuccess()){
                        BaseBean roleBean = (BaseBean) dt6.getObg();
                        if (roleBean.getCode() == 0) {
                            PersonInfo personInfo = ClientApplication.instance().getLoginInfo();
                            personInfo.setLiveRole(1);
                            ClientApplication.instance().setLoginInfo(personInfo);
                            EventBus.getDefault().post(new ChooseFinishBean());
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
                case HttpConstants.FLAG_APPLY_JOIN_ORG:
                    // Hidden first, so the dialog closes whether or not the request succeeded.
                    activity.hideCircleDialog();
                    HttpReturnData data = (HttpReturnData) msg.obj;
                    // When isSuccess is false there is no toast; only a code other than 0 shows
                    // the server message.
                    if(data.isSuccess()){
                        BaseBean baseBean = (BaseBean) data.getObg();
                        if(baseBean.getCode() == 0){
                            PersonInfo personInfo = ClientApplication.instance().getLoginInfo();
                            personInfo.setOrgName(activity.companyName);
                            // Node id 3 is stored here, versus 2 after creating a new organization
                            // in AffirmCreateActivity.
                            personInfo.setOrgUserNodeId(3);
                            ClientApplication.instance().setLoginInfo(personInfo);
                            // The name card screen is started before the event is posted and this
                            // screen finishes.
                            CreateNameCardActivity.startActivity(activity,activity.type, activity.companyName);
                            EventBus.getDefault().post(new ChooseFinishBean());
                            activity.finish();
                        }else{
                            activity.showToast(baseBean.getMsg());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The extra keys written here must match the getIntent reads in initData.
     */
    public static void startActivity(Activity activity, int type ,int orgId, String url, String orgName,
                                     String companyName, String companyType, int num) {
        Intent intent = new Intent(activity, ApplyOrgActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orgId", orgId);
        intent.putExtra("url", url);
        intent.putExtra("orgName", orgName);
        intent.putExtra("companyName", companyName);
        intent.putExtra("companyType", companyType);
        intent.putExtra("num", num);
        StaticMethod.startActivity(activity,intent);
    }
}
