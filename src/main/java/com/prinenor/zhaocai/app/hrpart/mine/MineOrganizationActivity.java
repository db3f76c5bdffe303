/*
 * Shows the signed-in user's organization and lets them manage or leave it. Each onResume requests
 * the organization through the shared HttpEngine, and MineOrgHandler applies the reply to the
 * activity it wraps. When isAdmin is 1 the user sees the employee list and the organization panel;
 * otherwise they see the leave and management buttons. The company details are filled in either
 * way. The same handler is given to MineOrgAdapter, so move and set-manager results started from
 * list rows also arrive here and trigger a reload. A successful leave posts a TokenInvalidEvent
 * instead of refreshing the page.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.hrpart.mine.adapter.MineOrgAdapter;
import com.prinenor.zhaocai.app.hrpart.mine.bean.MineOrgBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.OrgBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.main.model.TokenInvalidEvent;
import com.prinenor.zhaocai.app.utils.CustomDialog;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineOrganizationActivity extends BaseActivity {
    @BindView(R.id.org_recyclerview)
    RecyclerView mOrgRl;
    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.page_title)
    TextView mTitleTv;
    @BindView(R.id.manager_tv)
    TextView mManagerTv;
    @BindView(R.id.leave_org_btn)
    Button mLeaveOrgBtn;
    @BindView(R.id.org_manager_btn)
    Button mOrgManagerBtn;
    @BindView(R.id.org_simple_tv)
    TextView mOrgSimpleTv;
    @BindView(R.id.company_name_tv)
    TextView mCompanyNameTv;
    @BindView(R.id.org_time_tv)
    TextView mOrgTimeTv;
    @BindView(R.id.org_money_tv)
    TextView mOrgMoneyTv;
    @BindView(R.id.person_name_tv)
    TextView mPersonNameTv;
    @BindView(R.id.org_layout)
    RelativeLayout mOrgLayout;
    /**
     * True while manager_tv shows its second label. Each toggle is pushed to the adapter through
     * setManagerOrSave.
     */
    private boolean isManagerOrSave=false;
    private MineOrgAdapter adapter;
    /**
     * Backing list shared with the adapter. The handler clears and refills it on each admin reply,
     * so it must stay the same instance that was given to the adapter.
     */
    private List<OrgBean.WxEmployeeListBean> list;
    private HttpEngine httpEngine;
    private MineOrgHandler handler;
    /**
     * Copied from the last organization reply. A value of 0 sends org_manager_btn to
     * OrganizationStateActivity and any other value sends it to MineOrgAuditActivity. It stays at
     * its default of 0 until a reply arrives.
     */
    private int authStatus;
    @Override
    public void initView() {
        setContentView(R.layout.activity_mine_organization);
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {
        // initData uses views bound in initView, so it depends on initView having run first.
        mTitleTv.setText("我的组织");
        list=new ArrayList<>();
        httpEngine=HttpEngine.getInstance();
        handler=new MineOrgHandler(this);
        // The adapter gets the same engine and handler, so the requests it starts are answered in
        // MineOrgHandler below.
        adapter=new MineOrgAdapter(this,list,httpEngine,handler);
        LinearLayoutManager manager=new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        mOrgRl.setLayoutManager(manager);
        mOrgRl.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The organization is reloaded on every resume, including each return from the state,
        // audit or confirm screens, so the page reflects the latest server data.
        getMineOrg();
    }

    private void getMineOrg(){
        HttpTask task= HttpTaskFactory.getMineOrg(handler);
        httpEngine.execute(task);
    }

    /**
     * Copies the five summary fields straight from the bean with no formatting. It is called for
     * admins and non-admins alike.
     */
    private void setOrgInfo(OrgBean orgBean){
        mOrgSimpleTv.setText(orgBean.getOrgName());
        mCompanyNameTv.setText(orgBean.getCompanyName());
        mOrgTimeTv.setText(orgBean.getStartDate());
        mOrgMoneyTv.setText(orgBean.getRegistCapi());
        mPersonNameTv.setText(orgBean.getOperName());
    }

    /**
     * Only sends the request. The outcome arrives as FLAG_LEAVE_ORG in the handler.
     */
    private void leaveCompany(){
        HttpTask task=HttpTaskFactory.leaveCompany(handler);
        httpEngine.execute(task);
    }


    @Override
    public void initEvent() {

    }

    @OnClick({R.id.back_button, R.id.manager_tv,R.id.leave_org_btn,R.id.org_manager_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.leave_org_btn:
                // The request is sent only after the user confirms in the dialog. The cancel
                // button has no listener attached.
                new CustomDialog.Builder(this)
                        .setMessage("离开公司后将无法进行发布职位并且已发布的职位也将失效")
                        .setNegativeButton(R.string.cancel,null)
                        .setPositionButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                leaveCompany();
                            }
                        })
                        .show();
                break;
            case R.id.manager_tv:
                // Flips between the two labels. The first tap shows the save label and sets true;
                // the second restores the manage label and sets false.
                if(isManagerOrSave){
                    mManagerTv.setText("管理");
                    isManagerOrSave=false;
                }else{
                    mManagerTv.setText("保存");
                    isManagerOrSave=true;
                }
                adapter.setManagerOrSave(isManagerOrSave);
                break;
            case R.id.org_manager_btn:
                // authStatus is 0 until a reply arrives, so a tap before loading finishes opens
                // OrganizationStateActivity.
                if (authStatus==0){
                    OrganizationStateActivity.startActivity(this);
                }else {
                    MineOrgAuditActivity.startActivity(this);
                }
                break;

        }
    }

    public static void startActivity(Activity activity){
        Intent intent=new Intent(activity,MineOrganizationActivity.class);
        StaticMethod.startActivity(activity,intent);
    }



    // 以下是一些处理handler的内部类
    private static class MineOrgHandler extends StaticHandler<MineOrganizationActivity> {

        /**
         * Nested static handler. StaticHandler passes the wrapped activity into each handleMessage
         * call, which is how the cases below reach its fields.
         */
        public MineOrgHandler(MineOrganizationActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, MineOrganizationActivity activity) {
            switch (msg.what){
                case HttpConstants.FLAG_GET_ORG:
                    // If isSuccess is false the message is dropped. A server code other than 0 is
                    // only logged, and the views keep their previous state.
                    HttpReturnData data= (HttpReturnData) msg.obj;
                    if(data.isSuccess()){
                        MineOrgBean orgBean= (MineOrgBean) data.getObg();
                        if(orgBean.getCode()==0){
                            OrgBean item=orgBean.getData();
                            activity.authStatus=item.getAuthStatus();
                            if(item.getIsAdmin()==1){//判断当前登录用户是否是当前组织的管理员，1是，0不是。
                                // Admin layout: the list and organization panel are shown, and the
                                // leave and management buttons are hidden.
                                activity.mOrgRl.setVisibility(View.VISIBLE);
                                activity.mOrgLayout.setVisibility(View.VISIBLE);
                                activity.mLeaveOrgBtn.setVisibility(View.GONE);
                                activity.mOrgManagerBtn.setVisibility(View.GONE);
                                // Clearing first stops rows from piling up across reloads. For
                                // example, a 3-employee reply after a 5-employee one leaves 3
                                // rows, not 8.
                                activity.list.clear();
                                activity.list.addAll(item.getWxEmployeeList());
                                activity.adapter.setData(activity.list);
                            }else{
                                // Non-admin layout. The list keeps whatever it last held but is
                                // hidden.
                                activity.mOrgRl.setVisibility(View.GONE);
                                activity.mOrgLayout.setVisibility(View.GONE);
                                activity.mLeaveOrgBtn.setVisibility(View.VISIBLE);
                                activity.mOrgManagerBtn.setVisibility(View.VISIBLE);
                            }
                            activity.setOrgInfo(item);
                        }else{
                            LogUtil.e("TAG",orgBean.getMsg());
                        }
                    }

                    break;
                // Both adapter-started actions share one path. Success reloads the whole
                // organization; a non-zero code shows the server's message.
                case HttpConstants.FLAG_MOVE_ORG:
                case HttpConstants.FLAG_SET_MANAGER:
                    HttpReturnData data1=(HttpReturnData) msg.obj;
                    if(data1.isSuccess()){
                        BaseBean baseBean= (BaseBean) data1.getObg();
                        if(baseBean.getCode()==0){
                            activity.getMineOrg();
                        }else {
                            activity.showToast(baseBean.getMsg());
                        }
                    }
                    break;
                case HttpConstants.FLAG_LEAVE_ORG:
                    HttpReturnData leaveData=(HttpReturnData) msg.obj;
                    if (leaveData.isSuccess()){
                        BaseBean leaveBean= (BaseBean) leaveData.getObg();
                        if (leaveBean.getCode()==0){
                            // A successful leave is reported as a token-invalid event whose
                            // message asks the user to log in again. No reload is done here.
                            TokenInvalidEvent tokenInvalidEvent = new TokenInvalidEvent("您已离开该组织，请重新登录");
                            EventBus.getDefault().post(tokenInvalidEvent);
                        }else {

                            activity.showToast(leaveBean.getMsg());
                        }


                    }
                    break;
            }
        }
    }
}
