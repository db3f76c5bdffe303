/*
 * Shows a form for a job seeker's intention (position, city, salary and, in one mode, work status)
 * and sends it to the server as an add or an update, or deletes an existing one. The integer extra
 * routeType picks the mode in initView, which also prefills the form when editing. Position and
 * city come back from separate picker screens as EventBus events that fill cityInfo and
 * positionCategoriesThree, while salary comes from a local two-level option picker. onClick starts
 * HTTP tasks through httpEngine with CodeHandler as callback, and CodeHandler routes each reply by
 * msg.what, updating the UI, posting refresh events and finishing; the EventBus registration made
 * in initView is released in onDestroy.
 */
package com.prinenor.zhaocai.app.jobseeker.persioninfo;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.activity.SeekerMainActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CityInfo;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CloseBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.DropDwonBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.EducationTypeDropData;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.MyData;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.PositionCategoriesThree;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.UpdateIntentBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.JobIntention;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.utils.FirstItem;
import com.prinenor.zhaocai.app.utils.MoneyUtils;
import com.prinenor.zhaocai.app.utils.RangeDialog;
import com.prinenor.zhaocai.app.utils.ScrollDialog;
import com.prinenor.zhaocai.app.utils.SecondItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.picker.OptionPicker;

public class JobIntentionActivity<onDestroyView> extends BaseActivity implements OptionPicker.OnOptionSelectListener {
    static String TAG = JobIntentionActivity.class.getSimpleName();
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.page_title)
    TextView pageTitle;

    @BindView(R.id.dream_position)
    TextView dreamPosition;
    @BindView(R.id.dream_position_layout)
    LinearLayout dreamPositionLayout;
    @BindView(R.id.work_city)
    TextView workCity;
    @BindView(R.id.work_city_layout)
    LinearLayout workCityLayout;
    @BindView(R.id.salary_requirements)
    TextView salaryRequirements;
    @BindView(R.id.salary_requirements_layout)
    LinearLayout salaryRequirementsLayout;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.job_hint_title)
    TextView jobHintTitle;
    @BindView(R.id.job_hint_str)
    TextView jobHintStr;
    @BindView(R.id.delete_btn)
    Button deleteBtn;
    @BindView(R.id.word_status)
    TextView wordStatus;

    RangeDialog rangeDialog;

    /**
     * Holds the last task started; each delete or save click replaces it with a new one.
     */
    HttpTask httpTask;
    private HttpEngine httpEngine;
    /**
     * Created in initData and passed to every task, so initData must have run before any click can
     * start a request.
     */
    private CodeHandler handler;
    /**
     * Read once in initView, then checked again on save and in CodeHandler to choose add or update
     * and what to do after success.
     */
    int routeType;
    @BindView(R.id.work_status_title)
    TextView workStatusTitle;
    @BindView(R.id.status_layout)
    LinearLayout statusLayout;
    ScrollDialog scrollDialog;
    /**
     * Count of existing intentions passed in edit mode; used only to decide whether delete is
     * shown.
     */
    int intentSize;
    /**
     * Set only for routeType 2 or 3; being non-null is what lets delete run and supplies the id
     * for update.
     */
    JobIntention jobIntention;
    List<MyData> startRangelist = new ArrayList<>();//开始数据
    List<MyData> endRangelist = new ArrayList<>();//结束数据
    /**
     * Filled from the dropdown reply; while it is empty, a tap on the status row fetches it again.
     */
    List<MyData> statusList = new ArrayList<>();
    /**
     * Starts as an empty MyData so getValue can be called before any choice; replaced by
     * getSelectStatus and sent only by the add request.
     */
    MyData currentStatus = new MyData();

    /**
     * In edit mode only the id is set, which is the only part save reads; otherwise getCityInfo
     * replaces it whole.
     */
    CityInfo cityInfo;
    /**
     * In edit mode only the code is set, matching what save reads; otherwise
     * getPositionCategoriesEnty replaces it.
     */
    PositionCategoriesThree positionCategoriesThree;

    @Override
    public void initView() {
        setContentView(R.layout.activity_job_intention);
        routeType = getIntent().getIntExtra("routeType", 0);//0：填写求职状态，1、4：添加意向，2、3：编辑意向
        Log.e(TAG, "initView-->routeType==>" + routeType);

        // Binding must follow setContentView because views are looked up in the inflated window;
        // registering here lets events from the picker screens reach this activity while it sits
        // in the back stack.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initRangeValue();
        // Edit modes require the caller to pass a jobIntention extra, since it is read without a
        // null check.
        if (routeType == 2 || routeType == 3) {
            intentSize = getIntent().getIntExtra("intentSize", 0);
            jobIntention = (JobIntention) getIntent().getSerializableExtra("jobIntention");
            dreamPosition.setText(jobIntention.getPositionDesc());
            workCity.setText(jobIntention.getIntentionCityName());
            // A stored salary of "0-0" is shown as 面议; save maps 面议 back to "0-0", so the two
            // forms round-trip.
            if (jobIntention.getExpectedSalary().equals("0-0")) {
                salaryRequirements.setText("面议");
            } else {
                salaryRequirements.setText(jobIntention.getExpectedSalary());
            }
            cityInfo = new CityInfo();
            cityInfo.setId(jobIntention.getIntentionCityId());
            positionCategoriesThree = new PositionCategoriesThree();
            positionCategoriesThree.setCode(jobIntention.getPositionCode());
        }
        switch (routeType) {
            case 0:
                workStatusTitle.setVisibility(View.VISIBLE);
                statusLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 4:
                jobHintTitle.setText(getString(R.string.add_hope_post));
                jobHintStr.setVisibility(View.GONE);
                saveBtn.setText(getString(R.string.save_string));
                break;
            case 2:
            case 3:

                jobHintTitle.setText(getString(R.string.edit_hope_post));
                jobHintStr.setVisibility(View.GONE);
                saveBtn.setText(getString(R.string.save_string));
                // With intentSize 1 (or 0 when the extra is missing) delete is hidden; with 2 or
                // more it is shown.
                if (intentSize <= 1) {
                    deleteBtn.setVisibility(View.GONE);
                } else {
                    deleteBtn.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    @Override
    public void initData() {
        handler = new CodeHandler(this);
        httpEngine = HttpEngine.getInstance();
    }

    @Override
    public void initEvent() {
    }

    @OnClick({R.id.back_button, R.id.status_layout, R.id.salary_requirements_layout, R.id.work_city_layout, R.id.delete_btn, R.id.save_btn, R.id.dream_position_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            //删除按钮
            case R.id.delete_btn:
                // Only edit modes set jobIntention, so in other modes the button does nothing; the
                // reply arrives under FLAG_SUCCESS.
                if (jobIntention != null) {
                    showProgressDialog();
                    httpTask = HttpTaskFactory.deleteJobIntenttion(jobIntention.getId(), handler);
                    httpEngine.execute(httpTask);
                }
                break;
            //选择期望职位
            case R.id.dream_position_layout:
                // The chosen position comes back as a PositionCategoriesThree event to
                // getPositionCategoriesEnty, not through onActivityResult.
                startActivity(new Intent(this, PostTypeActivity.class));
                break;
            case R.id.status_layout:
                // The cached list is reused; when empty, the request is made and CodeHandler shows
                // the dialog once the data arrives.
                if (statusList.size() > 0) {
                    scrollDialog = new ScrollDialog(this, statusList, getString(R.string.select_work_status));
                    scrollDialog.show();
                } else {
                    getWorkStatus();
                }
                break;
            //选择工作城市
            case R.id.work_city_layout:
                // The chosen city comes back as a CityInfo event to getCityInfo.
                startActivity(new Intent(this, SelectCityActivity.class));
                break;
            //期望薪资选择框
            case R.id.salary_requirements_layout:
                showMoneyRange();
                break;
            case R.id.save_btn:
                // isNullInput returns true when every required field has text, so the request is
                // only sent then.
                if (isNullInput()) {
                    String salaryStr = salaryRequirements.getText().toString();
                    if (salaryStr.equals("面议")) {
                        salaryStr = "0-0";
                    }
                    showProgressDialog();
                    // Update sends no work status, while add also sends currentStatus; both
                    // replies are handled under FLAG_JOBINTENT_STATUS.
                    if (routeType == 2 || routeType == 3) {
                        Log.e(TAG, "routeType   2或3---》求职状态：" + currentStatus.getValue());
                        httpTask = HttpTaskFactory.updateJobIntention(cityInfo.getId(), salaryStr, jobIntention.getId(), positionCategoriesThree.getCode(), handler);
                        httpEngine.execute(httpTask);
                    } else {
                        Log.e(TAG, "routeType   1或者0---求职状态：" + currentStatus.getValue() + "   routeType=" + routeType);
                        Log.e(TAG, "cityInfo=>" + cityInfo.getId());
                        Log.e(TAG, "salaryStr=>" + salaryStr);
                        Log.e(TAG, "position=>" + positionCategoriesThree.getCode());
                        Log.e(TAG, "currentStatus=>" + currentStatus.getValue());
                        httpTask = HttpTaskFactory.addJobIntention(cityInfo.getId(), salaryStr, positionCategoriesThree.getCode(), currentStatus.getValue(), handler);
                        httpEngine.execute(httpTask);
                    }
                }
                break;

            default:
                break;
        }
    }

    //获取求职状态下拉数据
    public void getWorkStatus() {
        showProgressDialog();
        HttpTask dropDownTask = HttpTaskFactory.getDropDownValue(handler);
        httpEngine.execute(dropDownTask);
    }

    /**
     * 功  能：展示期望薪资框
     */
    private void showMoneyRange() {
        // The picker reports its choice back to onOptionSelect below; set to two levels so
        // optionDataSet always has a first and second item.
        MoneyUtils moneyUtils = new MoneyUtils(this, this::onOptionSelect);
        moneyUtils.setDialogTitle("请选择薪资范围");
        moneyUtils.sethierarchy(2);
        moneyUtils.setListData(moneyUtils.createData());
        moneyUtils.getPickerView().show();

    }

    @Override
    public void onOptionSelect(OptionPicker picker, int[] position, OptionDataSet[] optionDataSet) {
        FirstItem item1 = (FirstItem) optionDataSet[0];
        SecondItem item2 = (SecondItem) optionDataSet[1];
        // Only when both columns read 面议 is the single word shown; a mix falls through to the
        // joined form.
        if (item1.getCharSequence().equals("面议") && item2.getCharSequence().equals("面议")) {
            salaryRequirements.setText("面议");
            salaryRequirements.setTextColor(getResources().getColor(R.color.main_bold_color));
        } else {
            // For example a first item named "3" and a second named "5" give "3-5", the same form
            // the server stores.
            String money = item1.name + "-" + item2.name;
            salaryRequirements.setText(money);
            salaryRequirements.setTextColor(getResources().getColor(R.color.main_bold_color));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCityInfo(CityInfo myData) {
        if (myData != null) {
            cityInfo = myData;
            workCity.setText(myData.getName());
            workCity.setTextColor(getResources().getColor(R.color.main_bold_color));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPositionCategoriesEnty(PositionCategoriesThree positionCategoriesThree) {
        if (positionCategoriesThree != null) {
            dreamPosition.setText(positionCategoriesThree.getName());
            dreamPosition.setTextColor(getResources().getColor(R.color.main_bold_color));
            this.positionCategoriesThree = positionCategoriesThree;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMoneyRange(String msg) {
    }

    private void initRangeValue() {
    }

    /**
     * Checks run in order and only the first missing field is toasted. The work status is only
     * required on routeType 0.
     */
    public boolean isNullInput() {
        Log.e(TAG, "wordStatus.text=" + wordStatus.getText());
        if (dreamPosition.getText() == null || dreamPosition.getText().toString().equals("")) {
            showToast("请选择期望职位");
            return false;
        } else if (workCity.getText() == null || workCity.getText().toString().equals("")) {
            showToast("请选择工作城市");
            return false;
        } else if (salaryRequirements.getText() == null || salaryRequirements.getText().toString().equals("")) {
            showToast("请选择期望薪资");
            return false;
        } else if (routeType == 0) {
            if (wordStatus.getText() == null || wordStatus.getText().toString().equals("")) {
                showToast(getString(R.string.select_work_status));
                return false;
            }

        }
        // Reaching here means every required field for this routeType has text, so the caller may
        // send the request.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)

    public void getSelectStatus(MyData myData) {
        if (myData != null) {
            wordStatus.setText(myData.getCharSequence());
            currentStatus = myData;
        }
    }

    /**
     * 处理请求回来的数据
     */
    private static class CodeHandler extends StaticHandler<JobIntentionActivity> {
        public CodeHandler(JobIntentionActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, JobIntentionActivity activity) {
            // Each branch first hides the progress dialog shown before its request.
            switch (msg.what) {
                case HttpConstants.FLAG_SUCCESS://删除
                    HttpReturnData jobIntentResult = (HttpReturnData) msg.obj;
                    activity.hideProgressDialog();
                    if (jobIntentResult.isSuccess()) {
                        // Posts a "1" string and an UpdateIntentBean so other subscribers can
                        // refresh, then closes this screen.
                        EventBus.getDefault().post(new String("1"));
                        EventBus.getDefault().post(new UpdateIntentBean(true));
                        activity.finish();
                    } else {
                        Log.e(TAG, "FLAG_SUCCESS报错了==》" + jobIntentResult.getObg());
                        activity.showObjectToast(jobIntentResult.getObg());
                    }
                    break;
                case HttpConstants.FLAG_REQUEST_SUCCESS://求职状态下拉数据
                    HttpReturnData jobIntentResult1 = (HttpReturnData) msg.obj;
                    Log.e(TAG, "FLAG_REQUEST_SUCCESS--->" + new Gson().toJson(jobIntentResult1));
                    activity.hideProgressDialog();
                    if (jobIntentResult1.isSuccess()) {
                        DropDwonBean dropDwonBean = (DropDwonBean) jobIntentResult1.getObg();
                        if (dropDwonBean.getCode() == 0) {
                            // Each dropdown entry becomes a MyData with id from getIndex and text
                            // from getLabel; the click path only fetches when statusList is empty,
                            // so entries are not doubled from there.
                            for (int i = 0; i < dropDwonBean.getData().getJobWantedDropData().size(); i++) {
                                MyData myData = new MyData();
                                myData.id = ((EducationTypeDropData) dropDwonBean.getData().getJobWantedDropData().get(i)).getIndex();
                                myData.text = ((EducationTypeDropData) dropDwonBean.getData().getJobWantedDropData().get(i)).getLabel();
                                activity.statusList.add(myData);
                            }
                            activity.scrollDialog = new ScrollDialog(activity, activity.statusList, activity.getResources().getString(R.string.select_work_status));
                            activity.scrollDialog.show();
                        } else {
                            Log.e(TAG, "FLAG_REQUEST_SUCCESS报错了==》" + jobIntentResult1.getObg());
                            activity.showObjectToast(dropDwonBean.getMsg());
                        }
                    } else {
                        activity.showObjectToast(jobIntentResult1.getObg());
                    }
                    break;
                case HttpConstants.FLAG_JOBINTENT_STATUS://添加或更新
                    HttpReturnData jobIntentResult2 = (HttpReturnData) msg.obj;
                    activity.hideProgressDialog();
                    if (jobIntentResult2.isSuccess()) {
                        BaseBean bean = (BaseBean) jobIntentResult2.getObg();
                        if (bean.getCode() == 0) {
                            // First-time fill: the stored login info is marked as having an
                            // intention with role 1, and SeekerMainActivity is started with
                            // CLEAR_TASK and NEW_TASK so it replaces the whole back stack.
                            if (activity.routeType == 0) {
                                PersonInfo personInfo = ClientApplication.instance().getLoginInfo();
                                personInfo.setHasIntention(1);
                                personInfo.setLiveRole(1);
                                ClientApplication.instance().setLoginInfo(personInfo);
                                Intent intent = new Intent(activity, SeekerMainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            } else if (activity.routeType == 3 || activity.routeType == 4) {
                                EventBus.getDefault().post(new String("1"));
                                EventBus.getDefault().post(new UpdateIntentBean(true));
                            } else {
                                // Remaining routes 1 and 2 report result code 1002 to the caller
                                // besides posting the refresh event.
                                EventBus.getDefault().post(new UpdateIntentBean(true));
                                activity.setResult(1002);
                            }
                            activity.finish();
                        } else {
                            // On a failure code the screen stays open: a CloseBean(1) event is
                            // posted and the server message is toasted.
                            EventBus.getDefault().post(new CloseBean(1));
                            activity.showObjectToast(bean.getMsg());
                        }
                    } else {
                        Log.e(TAG, "---报错了：" + jobIntentResult2.getObg().toString());
                        activity.showObjectToast(jobIntentResult2.getObg());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering drops EventBus's reference to this activity so no further events reach a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
