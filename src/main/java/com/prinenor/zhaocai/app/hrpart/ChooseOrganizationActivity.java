/*
 * Shows the organizations that match a company name passed in the intent, and lets the user open
 * one or switch to the job-seeker role. initData reads the extras, builds the shared list and
 * adapter, then sends a chooseCompany request whose reply reaches QueryHandler. That reply refills
 * the list and switches between the data and no-data layouts. Tapping an item opens
 * ChooseSpecificOrgActivity for that company. A ChooseFinishBean event closes this screen; the
 * subscription starts in initView and ends in onDestroy. A successful role switch marks the login
 * as role 1 and moves to the seeker main screen or the profile screen.
 */
package com.prinenor.zhaocai.app.hrpart;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.prinenor.zhaocai.app.hrpart.adapter.ChooseOrgAdapter;
import com.prinenor.zhaocai.app.hrpart.bean.ChooseFinishBean;
import com.prinenor.zhaocai.app.hrpart.bean.CompanyBean;
import com.prinenor.zhaocai.app.hrpart.bean.QueryCompanyBean;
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
 *
 *  class：选择对应的公司下面的机构
 */
public class ChooseOrganizationActivity extends BaseActivity{

    /**
     * These fields are package-private so the binding class can assign them during
     * ButterKnife.bind.
     */
    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.user_auth_cut_apply_tv)
    TextView mCutApplyTv;
    @BindView(R.id.organization_recyclerview)
    RecyclerView mOrgRl;
    @BindView(R.id.data_layout)
    LinearLayout mDataLl;
    @BindView(R.id.no_data_layout)
    RelativeLayout mNoDataRl;

    private String companyName;
    /**
     * Defaults to -1 when the extra is missing; it is only forwarded, unchanged, to
     * ChooseSpecificOrgActivity.
     */
    private int type;
    private QueryHandler handler;
    private HttpEngine httpEngine;
    /**
     * The adapter and the handler share this one instance, which is refilled in place, so item
     * positions always index the rows on screen.
     */
    private List<CompanyBean> list;
    private ChooseOrgAdapter adapter;

    @Override
    public void initView() {
        // Must come before bind, because binding searches the window's content for every id.
        setContentView(R.layout.activity_choose_organization);
        ButterKnife.bind(this);
        // Registers for finishActivity; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);  //进行EventBus 注册
    }

    @Override
    public void initData() {
        companyName = getIntent().getStringExtra("companyName");
        type = getIntent().getIntExtra("type",-1);

        // Created before the adapter because the adapter is given this list.
        list = new ArrayList<>();
        handler = new QueryHandler(this);
        httpEngine = HttpEngine.getInstance();

        mCutApplyTv.setVisibility(View.VISIBLE);

        adapter = new ChooseOrgAdapter(this,list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mOrgRl.setLayoutManager(manager);
        mOrgRl.setAdapter(adapter);

        // Called last, once the handler, adapter and list exist, because the reply touches all
        // three.
        getData();
    }

    @Override
    public void initEvent() {

        // Relies on initData having run first; otherwise adapter is still null.
        adapter.setOnItemClickListener(new ChooseOrgAdapter.OnItemClickListener() {
            // Sends the tapped company's keyNo and name, along with the type taken from this
            // screen's intent.
            @Override
            public void onItemClick(View view, int position) {
                // 选择一个公司
                ChooseSpecificOrgActivity.startActivity(ChooseOrganizationActivity.this,type,list.get(position).getKeyNo(),list.get(position).getName());
            }
        });
    }

    /**
     * MAIN mode runs finish on the UI thread; ChooseSpecificOrgActivity posts this event after a
     * successful role switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(ChooseFinishBean bean) {
        finish();
    }

    private void getData(){
        // The dialog shown here is hidden only in the handler's FLAG_CHOOSE_COMPANY branch.
        showCircleDialog();
        HttpTask task = HttpTaskFactory.chooseCompany(companyName,handler);
        httpEngine.execute(task);
    }

    @OnClick({R.id.back_button, R.id.user_auth_cut_apply_tv})
    public void onClick(View view){
        switch (view.getId()){
            // 返回按钮
            case R.id.back_button:
                finish();
                break;
            case R.id.user_auth_cut_apply_tv://切换角色
                // Requests role 1; no dialog is shown, and the reply is handled in the
                // FLAG_CHOOSE_ROLE branch.
                httpEngine.execute(HttpTaskFactory.chooseRole(1, handler));
                break;

            default:break;
        }
    }

    /**
     * The extra keys written here must match the ones initData reads.
     */
    public static void startActivity(Activity activity,String companyName,int type){
        Intent intent = new Intent(activity,ChooseOrganizationActivity.class);
        intent.putExtra("companyName",companyName);
        intent.putExtra("type",type);
        StaticMethod.startActivity(activity,intent);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before destruction, so no further ChooseFinishBean events reach a dead
        // activity.
        EventBus.getDefault().unregister(this);  //取消注册
        super.onDestroy();
    }


    /**
     * A static nested class carries no implicit reference to the activity; the activity is passed
     * in and handed to handleMessage as target.
     */
    private static class QueryHandler extends StaticHandler<ChooseOrganizationActivity>{

        public QueryHandler(ChooseOrganizationActivity target) {
            super(target);
        }

        @Override
        protected void handleMessage(Message msg, ChooseOrganizationActivity target) {
            switch (msg.what) {
                // Only these codes are handled; any other message is ignored.
                case HttpConstants.FLAG_CHOOSE_COMPANY: // 查询公司
                    // Hidden before the success check, so a failed request does not leave the
                    // dialog on screen.
                    target.hideCircleDialog();

                    HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                    // On failure nothing else changes: the list and layouts keep their earlier
                    // state.
                    if (httpReturnData.isSuccess()) {
                        QueryCompanyBean bean = (QueryCompanyBean) httpReturnData.getObg();
                        if (bean.getCode() == 0) { // 成功
                            // Clears and refills in place; for example, three old rows followed by
                            // an empty reply leave the list empty and show the no-data layout.
                            target.list.clear();
                            target.list.addAll(bean.getData());
                            if (target.list != null && target.list.size() > 0) {
                                target.mNoDataRl.setVisibility(View.GONE);
                                target.mDataLl.setVisibility(View.VISIBLE);
                                target.adapter.setData(target.list);
                            } else {
                                target.mNoDataRl.setVisibility(View.VISIBLE);
                                target.mDataLl.setVisibility(View.GONE);
                            }
                        } else {
                            // A non-zero code is only logged; the screen is left as it was.
                            LogUtil.e("TAG", bean.getMsg());
                        }
                    }
                    break;
                case HttpConstants.FLAG_CHOOSE_ROLE: // 切换角色
                    HttpReturnData returnData = (HttpReturnData) msg.obj;
                    if (returnData.isSuccess()) {
                        BaseBean info = (BaseBean) returnData.getObg();
                        if (info.getCode() == 0) {
                            // Updates the stored login to role 1 and writes it back, so later
                            // screens see the new role.
                            PersonInfo pinInfo = ClientApplication.instance().getLoginInfo();
                            pinInfo.setLiveRole(1);
                            ClientApplication.instance().setLoginInfo(pinInfo);
                            // A completed profile goes to the seeker main screen; otherwise the
                            // user is sent to fill in personal info.
                            if (pinInfo.isComplete()) {
                                target.startActivity(new Intent(target, SeekerMainActivity.class));
                            } else {
                                target.startActivity(new Intent(target, PersionInfoActivity.class));
                            }
                            // Finishing means Back does not return to this picker.
                            target.finish();
                        }
                    }
                    break;
            }
        }
    }
}
