/*
 * Collects a company's short name, industry and staff size for creating an organisation, then
 * hands them, with the full name and key number from the launching Intent, to
 * AffirmCreateActivity. initData reads the extras and requests dropdown data. The reply reaches
 * CreateHanlder, which fills the staff-size list shown in the picker and the industry list passed
 * to CompanyIndustryActivity. The industry returns through onActivityResult under request code
 * 1005, while the staff size comes from the picker callback or from a MyData event on EventBus.
 * The cut-apply text asks the server to switch role and, on success, moves to a job-seeker screen;
 * any ChooseFinishBean event closes this screen.
 */
package com.prinenor.zhaocai.app.hrpart;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CompanyIntryBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.DropDwonBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.EducationTypeDropData;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.MyData;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.MoneyUtils;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.OptionPicker;

/**
 * 创建组织界面
 */
public class CreateOrgActivity extends BaseActivity implements OptionPicker.OnOptionSelectListener {


    @BindView(R.id.user_auth_next_btn)
    Button mNextBtn;
    @BindView(R.id.company_simple_name_et)
    EditText mCompanyEt;
    @BindView(R.id.company_industry_tv)
    TextView mIndustryTv;
    @BindView(R.id.company_number_tv)
    TextView mNumberTv;
    @BindView(R.id.company_all_name_tv)
    TextView mCompanyNameTv;
    @BindView(R.id.user_auth_cut_apply_tv)
    TextView mCutTv;
    @BindView(R.id.right_btn)
    TextView mRightBtn;
    /**
     * Read from the "type" extra, -1 when absent, and only forwarded to AffirmCreateActivity.
     */
    private int type;
    private CreateHanlder hanlder;
    private HttpEngine httpEngine;
    private List<EducationTypeDropData> companyScaleList;
    private List<MyData> list;
    private int companyScale;  //公司规模
    private String companyName;
    private String companyKeyNo;
    /**
     * Industry options. The handler refills this one instance with clear then addAll, so each
     * industry click passes the latest reply.
     */
    private List<CompanyIntryBean> data;
    /**
     * Industry id from the result Intent; -1 when the result carries no "id".
     */
    private int companyTypeId;

    @Override
    public void initView() {
        setContentView(R.layout.activity_create_org);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it, MyData and ChooseFinishBean events
        // would never reach this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // Created before the dropdown request so the handler's clear and addAll have a list to
        // work on.
        data = new ArrayList<>();
        type = getIntent().getIntExtra("type", -1);
        companyName = getIntent().getStringExtra("CompanyName");
        companyKeyNo = getIntent().getStringExtra("companyKeyNo");
        mCutTv.setVisibility(View.VISIBLE);
        mCompanyNameTv.setText(companyName);
        mRightBtn.setVisibility(View.VISIBLE);

        mRightBtn.setText(getResources().getString(R.string.next));
        httpEngine = HttpEngine.getInstance();
        hanlder = new CreateHanlder(this);
        list = new ArrayList<>();
        // Asynchronous: until the reply is handled, companyScaleList is still null and the
        // industry list is empty.
        getCompanyScale();
    }

    @Override
    public void initEvent() {
        mCompanyEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true marks the Done action as handled, so the framework's own handling
                // of it is skipped; other actions return false and keep it.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    return true;
                }
                return false;
            }
        });
    }

    private void getCompanyScale() {
        HttpTask task = HttpTaskFactory.getDropDownValue(hanlder);
        httpEngine.execute(task);
    }

    /**
     * Delivered on the main thread because it calls setText. It sets the same pair of id and label
     * as onOptionSelect, but from a MyData event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataCompanyScale(MyData data) {
        companyScale = data.id;
        mNumberTv.setText(data.text);
    }

    /**
     * 关闭当前界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(ChooseFinishBean bean) {
        finish();
    }


    @OnClick({R.id.right_btn, R.id.user_auth_next_btn, R.id.company_industry_tv, R.id.company_number_tv, R.id.user_auth_cut_apply_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both "next" controls share one validation path.
            case R.id.user_auth_next_btn:
            case R.id.right_btn:
                getOrgData();
                break;
            //行业
            case R.id.company_industry_tv:
                CompanyIndustryActivity.startActivity(this, data, 1005);
                break;
            //公司规模
            case R.id.company_number_tv:
                // A new dialog is built on each click with this activity as listener, so the
                // choice lands in onOptionSelect, which reads only the first column.
                MoneyUtils utils1 = new MoneyUtils(this, this);
                utils1.setDialogTitle("请选择公司规模");
                utils1.sethierarchy(1);
                utils1.setListData(companyScaleList);
                utils1.getPickerView().show();
                break;
            case R.id.user_auth_cut_apply_tv:
                // Asks for role 1. The handler stores the same value locally only when the server
                // answers with code 0.
                chooseRole(1);
                break;
        }
    }


    /**
     * 选择
     */
    public void chooseRole(int liveRole) {
        HttpTask task = HttpTaskFactory.chooseRole(liveRole, hanlder);
        httpEngine.execute(task);
    }

    /**
     * Checks run in order and the first empty field stops with a toast. For example, short name
     * "ABC" with no industry shows "请选择公司行业" and does not navigate.
     */
    private void getOrgData() {
        String shortName = mCompanyEt.getText().toString();
        if (TextUtils.isEmpty(shortName)) {
            showToast("请输入公司简称");
            return;
        }
        if (TextUtils.isEmpty(mIndustryTv.getText().toString())) {
            showToast("请选择公司行业");
            return;
        }
        if (TextUtils.isEmpty(mNumberTv.getText().toString())) {
            showToast("请选择人员规模");
            return;
        }

        //跳转界面
        AffirmCreateActivity.startActivity(this, type, shortName, companyName, companyKeyNo, companyScale, companyTypeId);
    }

    /**
     * The extra keys must match those read in initData: "type", "CompanyName" and "companyKeyNo".
     */
    public static void startActivity(Activity activity, int type, String name, String keyNo) {
        Intent in = new Intent(activity, CreateOrgActivity.class);
        in.putExtra("type", type);
        in.putExtra("CompanyName", name);
        in.putExtra("companyKeyNo", keyNo);
        StaticMethod.startActivity(activity, in);
    }


    @Override
    protected void onDestroy() {
        // Unregister before the superclass teardown so no event is delivered to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onOptionSelect(OptionPicker picker, int[] position, OptionDataSet[] selectedData) {
        // The cast holds because the picker was fed companyScaleList, a list of
        // EducationTypeDropData.
        EducationTypeDropData educatiob = (EducationTypeDropData) selectedData[0];
        companyScale = educatiob.getIndex();
        mNumberTv.setText(educatiob.getLabel());
    }


    /**
     * 行业回调函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one without data, leaves the chosen industry unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1005) {
                mIndustryTv.setText(data.getStringExtra("name"));
                companyTypeId = data.getIntExtra("id", -1);
            }
        }
    }

    /**************************** 逻辑处理区 *****************************/

    private static class CreateHanlder extends StaticHandler<CreateOrgActivity> {

        public CreateHanlder(CreateOrgActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, CreateOrgActivity activity) {
            // Both branches cast msg.obj to HttpReturnData; any other what value is ignored.
            switch (msg.what) {
                //切换角色结果
                case HttpConstants.FLAG_CHOOSE_ROLE: {
                    HttpReturnData returnData = (HttpReturnData) msg.obj;
                    if (returnData.isSuccess()) {
                        BaseBean bean = (BaseBean) returnData.getObg();
                        if (bean.getCode() == 0) {
                            // The stored login info is updated before the event is posted, so
                            // subscribers see the new role.
                            PersonInfo info = ClientApplication.instance().getLoginInfo();
                            info.setLiveRole(1);
                            ClientApplication.instance().setLoginInfo(info);
                            // Subscribers, this screen's finishActivity among them, receive this
                            // event and close; the finish call below repeats that for this screen.
                            EventBus.getDefault().post(new ChooseFinishBean());
                            // The completeness flag picks the destination: the seeker main screen
                            // if the profile is complete, otherwise the personal-info form.
                            boolean complete = info.isComplete();
                            if (complete) {
                                activity.startActivity(new Intent(activity, SeekerMainActivity.class));
                            } else {
                                activity.startActivity(new Intent(activity, PersionInfoActivity.class));
                            }
                            activity.finish();
                        }
                    }
                    break;
                }
                //下拉框数据
                case HttpConstants.FLAG_REQUEST_SUCCESS: {
                    HttpReturnData returnData = (HttpReturnData) msg.obj;
                    if (returnData.isSuccess()) {
                        DropDwonBean bean = (DropDwonBean) returnData.getObg();
                        if (bean.getCode() == 0) {
                            // The staff-size list is replaced by reference, and each entry is also
                            // copied into a MyData with the same index and label.
                            activity.companyScaleList = bean.getData().getCompanyScaleDropData();
                            activity.data.clear();
                            activity.data.addAll(bean.getData().getIndustryTypeDropData());
                            for (int i = 0; i < activity.companyScaleList.size(); i++) {
                                MyData bean1 = new MyData();
                                bean1.id = activity.companyScaleList.get(i).getIndex();
                                bean1.text = activity.companyScaleList.get(i).getLabel();
                                activity.list.add(bean1);
                            }

                        } else {
                            // A non-zero code is only logged, so both pickers keep their earlier
                            // contents.
                            LogUtil.e("TAG", bean.getMsg());
                        }
                    }
                    break;
                }
            }


        }
    }

}
