/*
 * Runs one Android form screen that either publishes a new job posting or edits and deletes an
 * existing one, chosen by the "type" extra: 2 is edit mode, 1 is new mode. Form values live in the
 * activity's fields. They are filled from the passed JobDetailBean in edit mode, from EventBus
 * events, from activity results (1006 description, 1011 address) and from option pickers built on
 * drop-down lists loaded at startup. Every network call goes through HttpEngine with the shared
 * PublishHandler, which reacts to the result by message flag and either closes the screen or shows
 * a toast. The bus registration made in initData is released in onDestroy.
 */
package com.prinenor.zhaocai.app.hrpart.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.CityLocationBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.DeleteSuccess;
import com.prinenor.zhaocai.app.hrpart.home.bean.PublishBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.PublishJobBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.UpdataBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.JobDetailBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.PayFinishBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.PostTypeActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.SelectCityActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CityInfo;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.DropDwonBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.EducationTypeDropData;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.MyData;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.PositionCategoriesThree;
import com.prinenor.zhaocai.app.utils.FirstItem;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.MoneyUtils;
import com.prinenor.zhaocai.app.utils.SecondItem;
import com.prinenor.zhaocai.app.utils.StaticMethod;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.OptionPicker;

/**
 * 发布职位
 *
 */
public class PublishJobActivity extends BaseActivity implements OptionPicker.OnOptionSelectListener {

    @BindView(R.id.page_title)
    TextView mTitleTv;
    @BindView(R.id.choose_describe)
    TextView mDescribeTv;
    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.publish_btn)
    Button mPublishBtn;
    @BindView(R.id.publish_city_layout)
    RelativeLayout mCityRl;
    @BindView(R.id.publish_experience_layout)
    LinearLayout mExperienceRl;
    @BindView(R.id.publish_education_layout)
    LinearLayout mEducationRl;

    @BindView(R.id.choose_city)
    TextView mJobCityTv;
    @BindView(R.id.experience_tv)
    TextView mExperienceTv;
    @BindView(R.id.education_tv)
    TextView mEducationTv;

    @BindView(R.id.job_address)
    TextView mJobAddress;
    @BindView(R.id.choose_job_address)
    TextView mJobAddressTv;

    @BindView(R.id.choose_type)
    TextView mJobTypeTv;//选择职位类型

    @BindView(R.id.money_tv)
    TextView mMoneyTv;

    @BindView(R.id.job_name_tv)
    TextView mJobNameTv;
    @BindView(R.id.job_type)
    TextView mJobType;
    @BindView(R.id.background_tv)
    TextView mBackgroundTv;

    @BindView(R.id.one_line)
    View mOneLine;
    @BindView(R.id.two_line)
    View mTwoLine;

    @BindView(R.id.three_line)
    View mThreeLine;

    @BindView(R.id.edite_layout)
    LinearLayout mEditeLl;

    @BindView(R.id.publish_pay_layout)
    LinearLayout mPayRl;

    @BindView(R.id.delete_btn)
    Button mDeleteBtn;

    @BindView(R.id.save_btn)
    Button mSaveBtn;

    @BindView(R.id.job_type_iv)
    ImageView mJobTypeIv;
    @BindView(R.id.address_iv)
    ImageView mAddressIv;

    @BindView(R.id.publish_job_name_tv)
    TextView mPublishJobNameTv;
    @BindView(R.id.publish_job_name_et)
    EditText mJobNmaET;
    @BindView(R.id.publish_job_type_layout)
    RelativeLayout mJobTypeRl;
    @BindView(R.id.publish_job_describe_layout)
    RelativeLayout mDescribeRl;
    @BindView(R.id.publish_address_layout)
    RelativeLayout mAddressRl;

    /**
     * Reused for each picker screen launched from onClick; it holds no state between clicks.
     */
    private Intent intent = null;
    /**
     * Description text from the 1006 result or the edit bean; it is sent as it stands and may
     * still be null in new mode.
     */
    private String content;//选择的详细描述
    private String jobType;
    /**
     * Both codes are kept as strings. areaId is blanked by getCity and set again only by the 1011
     * address result or edit data.
     */
    private String cityId, areaId;
    /**
     * Salary as "first-second" text from the picker, the bus or the edit bean; issueJob rewrites
     * any value containing 面议 to "0-0".
     */
    private String money;
    /**
     * Default to 0.0 until an address result or edit data supplies them, and are sent with either
     * request.
     */
    private double lat, lng;//纬度/经度;
    private String JobAddress;
    /**
     * 1 = new posting, 2 = edit; -1 when the extra is missing. Only 1 enables the city, type and
     * address pickers and the issueJob request.
     */
    private int type;
    /**
     * Server id of the edited job, set only in edit mode and used by deleteJob and saveJobInfo; it
     * stays 0 otherwise.
     */
    private int id;
    private JobDetailBean detailBean;
    /**
     * Default to 0 if nothing is picked and are sent in both requests.
     */
    private int mExperienceId, mEducationId;// 经验ID//学历Id

    private HttpEngine httpEngine;
    private PublishHandler handler;
    /**
     * The three lists are created empty in initData and refilled by the handler when the drop-down
     * response arrives; a picker opened earlier shows an empty list.
     */
    private List<EducationTypeDropData> educationLevelDropData;
    private List<EducationTypeDropData> experienceLevelDropData;
    private List<EducationTypeDropData> salaryLevelDropData;
    /**
     * Written just before a picker opens so the shared onOptionSelect callback and the MyData
     * subscribers know which field the choice belongs to.
     */
    private int dialogType;//1-经验要求 2-学历要求 3-薪资范围

    @Override
    public void initView() {
        setContentView(R.layout.activity_publish_job);
        ButterKnife.bind(this);
    }

    /**
     * Reads the mode and bean, sets up lists, engine and handler, switches the layout for the
     * mode, registers on the bus, asks for location permission and requests the drop-down data.
     */
    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", -1);
        // May be null in new mode; it is dereferenced only inside the type == 2 branch.
        detailBean = (JobDetailBean) getIntent().getSerializableExtra("detailBean");
        educationLevelDropData = new ArrayList<>();
        experienceLevelDropData = new ArrayList<>();
        salaryLevelDropData = new ArrayList<>();
        httpEngine = HttpEngine.getInstance();
        // Created before any request is sent, because every HttpTask built below reports back
        // through it.
        handler = new PublishHandler(this);
        // In edit mode, name, job type and address become grey read-only text, and the hidden
        // arrows and separators match the pickers that onClick then ignores.
        if (type == 2) {
            mTitleTv.setText("编辑职位");
            id = detailBean.getId();
            mPublishBtn.setVisibility(View.GONE);
            mEditeLl.setVisibility(View.VISIBLE);
            mJobNmaET.setVisibility(View.GONE);
            mPublishJobNameTv.setVisibility(View.VISIBLE);
            mJobTypeIv.setVisibility(View.GONE);
            mAddressIv.setVisibility(View.GONE);
            mJobNameTv.setTextColor(getResources().getColor(R.color.main_explain_color));
            mPublishJobNameTv.setTextColor(getResources().getColor(R.color.main_explain_color));
            mJobType.setTextColor(getResources().getColor(R.color.main_explain_color));
            mJobTypeTv.setTextColor(getResources().getColor(R.color.main_explain_color));
            mJobAddress.setTextColor(getResources().getColor(R.color.main_explain_color));
            mJobAddressTv.setTextColor(getResources().getColor(R.color.main_explain_color));
            mBackgroundTv.setVisibility(View.VISIBLE);
            mOneLine.setVisibility(View.GONE);
            mTwoLine.setVisibility(View.GONE);
            mThreeLine.setVisibility(View.GONE);
            mPublishJobNameTv.setText(detailBean.getPositionName());//职位名称
            mJobTypeTv.setText(detailBean.getJobTypeDesc());//职位类型
            mJobCityTv.setText(detailBean.getCityName());//城市
            mExperienceTv.setText(detailBean.getExperienceRequireDesc());//经验
            mEducationTv.setText(detailBean.getEducationRequireDesc());//学历
            mMoneyTv.setText(detailBean.getSalaryLevel());//薪资范围
            content = detailBean.getJobDescription();//职位描述
            mDescribeTv.setText(content);
            mJobAddressTv.setText(detailBean.getWorkPlace());//职位地址
            // The hidden fields are copied too so that an unchanged save sends the same codes back
            // instead of empty values.
            jobType = String.valueOf(detailBean.getJobType());//职位类型
            cityId = String.valueOf(detailBean.getCityCode());//城市
            areaId = String.valueOf(detailBean.getDistrictCode());//区域code
            mExperienceId = detailBean.getExperienceRequire();//经验
            mEducationId = detailBean.getEducationRequire();//学历
            money = detailBean.getSalaryLevel();//薪资
            lat = Double.valueOf(detailBean.getLat());//纬度
            lng = Double.valueOf(detailBean.getLng());//经度
            JobAddress = detailBean.getWorkPlace();//职位地址
        } else {
            mTitleTv.setText(getResources().getString(R.string.publish_new_job));
            mPublishBtn.setVisibility(View.VISIBLE);
            mEditeLl.setVisibility(View.GONE);
            mJobNmaET.setVisibility(View.VISIBLE);
            mPublishJobNameTv.setVisibility(View.GONE);
            mJobTypeIv.setVisibility(View.VISIBLE);
            mAddressIv.setVisibility(View.VISIBLE);
        }
        // Registered before any picker can run, so bus events posted by the screens opened from
        // here reach the subscribers below.
        EventBus.getDefault().register(this);
        //定位
        AndPermission
                .with(this)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .start();
        getBasicData();//获取下拉数据
    }

    @Override
    public void initEvent() {
        // Returning true for IME_ACTION_DONE consumes that action so the editor's default Done
        // handling does not run; other actions return false and keep their default behaviour.
        mJobNmaET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return actionId == EditorInfo.IME_ACTION_DONE;
            }
        });
    }

    /**
     * One handler for every clickable row and button, dispatched on the view id.
     */
    @OnClick({R.id.back_button, R.id.publish_btn, R.id.publish_job_type_layout, R.id.publish_city_layout, R.id.publish_job_describe_layout,
            R.id.publish_address_layout, R.id.publish_experience_layout, R.id.publish_education_layout, R.id.save_btn, R.id.publish_pay_layout,
            R.id.delete_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button://返回
                finish();
                break;
            case R.id.publish_btn://发布
                issueJob();
                break;
            case R.id.publish_job_describe_layout://职位描述
                // Opens the description editor with the current text; the result comes back to
                // onActivityResult under request code 1006.
                WriteJobDescribeActivity.startActivity(this, 1006, content);
                break;
            case R.id.save_btn://保存
                issueJob();//保存发布都调同一个方法
                break;
            case R.id.delete_btn:
                deleteJob();
                break;
            case R.id.publish_city_layout:
                // City, job type and address can only be changed for a new posting; in edit mode
                // these clicks do nothing.
                if (type == 1) {
                    intent = new Intent(PublishJobActivity.this, SelectCityActivity.class);
                    StaticMethod.startActivity(this, intent);
                }
                break;
            case R.id.publish_job_type_layout://选择职位类型
                if (type == 1) {
                    intent = new Intent(PublishJobActivity.this, PostTypeActivity.class);
                    StaticMethod.startActivity(this, intent);
                }
                break;
            case R.id.publish_address_layout://地址
                if (type == 1) {
                    // The chosen address returns under request code 1011 and also overwrites city,
                    // district and coordinates.
                    JobAddressActivity.startActivity(this, 1011);
                }
                break;
            case R.id.publish_experience_layout://经验要求
                // dialogType must be set before the picker opens, since all three pickers share
                // this::onOptionSelect.
                dialogType = 1;
                MoneyUtils utils = new MoneyUtils<>(this, this::onOptionSelect);
                utils.setDialogTitle("请选择经验要求");
                // Hierarchy 1 gives a single column, so onOptionSelect reads only items[0].
                utils.sethierarchy(1);
                utils.setListData((List) experienceLevelDropData);
                utils.getPickerView().show();
                break;
            case R.id.publish_education_layout://学历要求
                dialogType = 2;
                MoneyUtils utils1 = new MoneyUtils<>(this, this::onOptionSelect);
                utils1.setDialogTitle("请选择学历要求");
                utils1.sethierarchy(1);
                utils1.setListData((List) educationLevelDropData);
                utils1.getPickerView().show();
                break;
            case R.id.publish_pay_layout:
                dialogType = 3;
                MoneyUtils utils3 = new MoneyUtils<>(this, this::onOptionSelect);
                utils3.setDialogTitle("请选择薪资范围");
                // Two columns built by createNoInterData; onOptionSelect joins the two picked
                // names into the salary text.
                utils3.sethierarchy(2);
                utils3.setListData(utils3.createNoInterData());
                utils3.getPickerView().show();
                break;
        }
    }

    /**
     * 删除职位
     */
    private void deleteJob() {
        // Uses the id from edit mode; the reply arrives in the handler as FLAG_DELETE_JOB.
        HttpTask task = HttpTaskFactory.deleteJob(id, handler);
        httpEngine.execute(task);
    }

    /**
     * 获取职位类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getJobType(PositionCategoriesThree bean) {
        // Receives a PositionCategoriesThree from the bus; its code is what gets sent as jobType,
        // and the name is only displayed.
        jobType = bean.getCode();
        mJobTypeTv.setText(bean.getName());
    }

    /**
     * 获取城市
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCity(CityInfo bean) {
        cityId = bean.getId();
        // The district is cleared because an earlier one belongs to the previous city; an address
        // result can fill it again.
        areaId = "";
        mJobCityTv.setText(bean.getName());
    }

    /**
     * 经验要求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExperience(MyData bean) {
        // Both this and getEducation receive every MyData event; dialogType decides which one
        // applies it, and with 0 or 3 neither does.
        if (dialogType == 1) {
            mExperienceId = bean.id;
            mExperienceTv.setText(bean.text);
        }
    }

    /**
     * 学历要求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEducation(MyData bean) {
        if (dialogType == 2) {
            mEducationId = bean.id;
            mEducationTv.setText(bean.text);
        }
    }

    /**
     * 薪资范围
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMoneyRange(String bean) {
        // Subscribes to any String posted on the bus, which becomes the salary text.
        money = bean;
        mMoneyTv.setText(money);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSuccess(PayFinishBean bean) {
        // A PayFinishBean event closes this screen; a hot job opened by the publish reply leaves
        // it open until then.
        finish();
    }


    /**
     * 职位发布
     */
    public void issueJob() {
        // Edit mode reads the read-only label, new mode reads the editor. Checks run in order
        // name, type, city, and the first failure shows a toast and returns.
        String positionName = "";
        if (type == 2) {
            positionName = mPublishJobNameTv.getText().toString();
        } else {
            positionName = mJobNmaET.getText().toString();
        }
        if (TextUtils.isEmpty(positionName)) {
            showToast("请填写职位名称");
            return;
        }
        // Checks the shown type text, not jobType, so edit data that filled only the label passes.
        if (TextUtils.isEmpty(mJobTypeTv.getText().toString())) {
            showToast("请选择职位类型");
            return;
        }
        // cityId is assigned from edit-mode data, the city pick (getCity) or the address picker
        // result (1011).
        if (TextUtils.isEmpty(cityId)) {
            showToast("请选择城市");
            return;
        }
        //若薪资范围选择了面议就默认存0-0
        if (!TextUtils.isEmpty(money) && (money.contains("面议-面议") || money.contains("面议"))) {
            money = "0-0";
        }
        LogUtil.e("TAG", cityId + "=城市编码" + areaId + "=区域编码" + lat + "经纬度" + lng);
        // Only type 1 creates a posting. Every other value, including a missing extra, goes
        // through saveJobInfo with the current id.
        if (type == 1) {
            HttpTask task = HttpTaskFactory.issueJob(cityId, areaId, mEducationId, mExperienceId, content, jobType, lat, lng, positionName, money, JobAddress, handler);
            httpEngine.execute(task);
        } else { //保存修改的职位列表
            HttpTask task = HttpTaskFactory.saveJobInfo(cityId, areaId, mEducationId, mExperienceId, content, jobType, lat, lng, positionName, money, JobAddress, id, handler);
            httpEngine.execute(task);
        }
    }

    /**
     * 获取下拉数据
     */
    public void getBasicData() {
        // The reply is handled under FLAG_REQUEST_SUCCESS and fills the three drop-down lists.
        HttpTask task = HttpTaskFactory.getDropDownValue(handler);
        httpEngine.execute(task);
    }


    /**
     * Callers pass type 1 with no bean for a new posting, or type 2 with the job's detail bean for
     * editing.
     */
    public static void startActivity(Activity mActivity, int type, JobDetailBean detailBean) {
        Intent intent = new Intent(mActivity, PublishJobActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("detailBean", detailBean);
        StaticMethod.startActivity(mActivity, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or ones without data are ignored, so the previous values stay.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1006) {
                content = data.getStringExtra("content");//职位描述请求码
                mDescribeTv.setText(content);
            }
            if (requestCode == 1011) {
                // The address result also sets city and district codes and coordinates, so it
                // overrides an earlier city pick; the city label is left unchanged.
                CityLocationBean cityLocationBean = (CityLocationBean) data.getSerializableExtra("chooseAddress");
                JobAddress = cityLocationBean.getAddress();
                LogUtil.e("TAG", JobAddress);
                cityId = cityLocationBean.getCityCode();
                areaId = cityLocationBean.getAreadCode();
                lat = cityLocationBean.getLat();
                lng = cityLocationBean.getLng();
                mJobAddressTv.setText(JobAddress);
            }
        }
    }

    /**
     * 下拉列表选择
     */
    @Override
    public void onOptionSelect(OptionPicker picker, int[] indexes, OptionDataSet[] items) {
        // Called by every picker. dialogType selects the target, and items holds one entry per
        // picker column.
        if (dialogType == 1) { //经验要求
            EducationTypeDropData data = (EducationTypeDropData) items[0];
            // The chosen entry's index is stored as the requirement id sent to the server, and its
            // label is displayed.
            mExperienceId = data.getIndex();
            mExperienceTv.setText(data.getLabel());
        } else if (dialogType == 2) { //学历要求
            EducationTypeDropData data = (EducationTypeDropData) items[0];
            mEducationId = data.getIndex();
            mEducationTv.setText(data.getLabel());
        } else if (dialogType == 3) { //薪资范围
            FirstItem firstItem = (FirstItem) items[0];
            SecondItem secondItem = (SecondItem) items[1];
            // Joins the two column names, so picking "3" and then "5" gives "3-5"; issueJob later
            // maps values containing 面议 to "0-0".
            String result = firstItem.name + "-" + secondItem.name;
            Log.e("TAG", result);
            money = result;
            mMoneyTv.setText(money);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before teardown so bus events no longer reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Routes request results to the activity by msg.what. Each branch casts msg.obj to
     * HttpReturnData and acts only when isSuccess() is true; otherwise nothing is shown.
     */
    private static class PublishHandler extends StaticHandler<PublishJobActivity> {

        public PublishHandler(PublishJobActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, PublishJobActivity activity) {
            switch (msg.what) {
                // This flag carries the drop-down response requested by getBasicData.
                case HttpConstants.FLAG_REQUEST_SUCCESS://获取下拉框数据
                    HttpReturnData re1 = (HttpReturnData) msg.obj;
                    if (re1.isSuccess()) {
                        DropDwonBean result = (DropDwonBean) re1.getObg();
                        if (result.getCode() == 0) {
                            // Each list is cleared before addAll so a repeated response replaces
                            // entries instead of duplicating them. A code other than 0 leaves the
                            // lists unchanged.
                            activity.educationLevelDropData.clear();
                            activity.educationLevelDropData.addAll(result.getData().getEducationLevelDropData());
                            activity.experienceLevelDropData.clear();
                            activity.experienceLevelDropData.addAll(result.getData().getExperienceLevelDropData());
                            activity.salaryLevelDropData.clear();
                            activity.salaryLevelDropData.addAll(result.getData().getSalaryLevelDropData());
                        }
                    }
                    break;
                case HttpConstants.FLAG_ISSUE_JOB:// 职位发布
                    HttpReturnData re = (HttpReturnData) msg.obj;
                    if (re.isSuccess()) {
                        PublishJobBean result = (PublishJobBean) re.getObg();
                        if (result.getCode() == 0) {
                            PublishBean bean = result.getData();
                            // A hot job opens PublishHotJobActivity with the new position id and
                            // leaves this screen open; otherwise listeners get UpdataBean and the
                            // screen closes.
                            if (bean.getIsHot() == 1) {
                                PublishHotJobActivity.startActivity(activity, bean.getPositionId());
                            } else {
                                EventBus.getDefault().post(new UpdataBean());
                                activity.finish();
                            }
                        } else {
                            // A code other than 0 shows the server message and keeps the form so
                            // the user can correct it.
                            activity.showToast(result.getMsg());
                        }
                    }
                    break;
                case HttpConstants.FLAG_SAVE_JOB_INFO://返回编辑后的职位
                    HttpReturnData re2 = (HttpReturnData) msg.obj;
                    if (re2.isSuccess()) {
                        BaseBean result = (BaseBean) re2.getObg();
                        // A saved edit notifies listeners with UpdataBean and closes the screen on
                        // code 0; otherwise the server message is shown.
                        if (result.getCode() == 0) {
                            EventBus.getDefault().post(new UpdataBean());
                            activity.finish();
                        } else {
                            activity.showToast(result.getMsg());
                        }
                    }
                    break;
                case HttpConstants.FLAG_DELETE_JOB://删除职位
                    // A successful delete shows a toast, posts DeleteSuccess and UpdataBean to the
                    // bus and closes; otherwise the server message is shown.
                    HttpReturnData re3 = (HttpReturnData) msg.obj;
                    if (re3.isSuccess()) {
                        BaseBean result = (BaseBean) re3.getObg();
                        if (result.getCode() == 0) {
                            activity.showToast("删除成功");
                            EventBus.getDefault().post(new DeleteSuccess());
                            EventBus.getDefault().post(new UpdataBean());
                            activity.finish();
                        } else {
                            activity.showToast(result.getMsg());
                        }
                    }
                    break;

            }
        }
    }
}
