/*
 * Collects one work-experience entry for a job seeker's profile: company name, industry, position
 * type, start and leave months, and job content. The "routeType" intent extra picks the mode: 0
 * shows a skip button to the education screen, 1 adds a new entry, and 2 edits a passed
 * WorkExperience, pre-filling it and offering delete. Most field values come back from child
 * screens as EventBus events. The industry list comes back through onActivityResult with request
 * code 10001, and the dates come from a year-month picker. Saving checks that all six fields are
 * filled, then sends an add or an update through HttpEngine, and CodeHandler routes the result
 * according to routeType.
 */
package com.prinenor.zhaocai.app.jobseeker.persioninfo;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.hrpart.CompanyIndustryActivity;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CloseBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CompanyIntryBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.DropDwonBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.EducationTypeDropData;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.EventBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.PositionCategoriesThree;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.WorkExperience;
import com.prinenor.zhaocai.app.jzxiang.pickerview.TimePickerDialog;
import com.prinenor.zhaocai.app.jzxiang.pickerview.TimePickerDialogTwo;
import com.prinenor.zhaocai.app.jzxiang.pickerview.data.Type;
import com.prinenor.zhaocai.app.jzxiang.pickerview.listener.OnDateSetListener;
import com.prinenor.zhaocai.app.utils.ForwardDateUtil;
import com.prinenor.zhaocai.app.utils.TimesUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the picker's OnDateSetListener, so the year-month dialog built in showDialog reports
 * each chosen time to onDateSet here.
 */
public class WorkExperienceActivity extends BaseActivity implements OnDateSetListener {
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.page_title)
    TextView pageTitle;


    @BindView(R.id.introduce_string)
    TextView introduceString;
    @BindView(R.id.company_string)
    TextView companyString;
    @BindView(R.id.company_industry)
    TextView companyIndustry;
    @BindView(R.id.post_type)
    TextView postType;
    @BindView(R.id.work_start_date)
    TextView workStartDate;
    @BindView(R.id.work_leave_time)
    TextView workLeaveTime;
    @BindView(R.id.job_content)
    TextView jobContent;
    @BindView(R.id.delete_btn)
    Button deleteBtn;
    @BindView(R.id.next_step)
    Button nextStep;
    private HttpEngine httpEngine;
    /**
     * Holds only the most recent request; each fetch, delete or save overwrites it before
     * executing.
     */
    HttpTask httpTask;
    private CodeHandler handler;
    /**
     * Rebuilt on every showDialog call, so each opening starts from the configured current month,
     * not the last pick.
     */
    private TimePickerDialog pickerdialog;
    /**
     * The picker result is formatted as year-month text. That same text is shown on screen,
     * compared through TimesUtil, and sent to the server as the date.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
    /**
     * 1 means the open picker fills the start date and 2 means it fills the leave date; onClick
     * sets it just before showDialog, and onDateSet reads it.
     */
    int type = 1;
    /**
     * A missing extra gives 0, so the mode with the skip button is the default.
     */
    int routeType;
    boolean waitCompany;//已打开公司名称界面，等待其结果
    /**
     * Set only in mode 2; it supplies the id that delete and update send.
     */
    WorkExperience workExperience;
    @BindView(R.id.introduce_tv)
    TextView introduceTv;

    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.company_layout)
    LinearLayout companyLayout;
    @BindView(R.id.company_industry_layout)
    LinearLayout companyIndustryLayout;
    @BindView(R.id.post_type_layout)
    LinearLayout postTypeLayout;
    @BindView(R.id.work_start_date_layout)
    LinearLayout workStartDateLayout;
    @BindView(R.id.work_leave_time_layout)
    LinearLayout workLeaveTimeLayout;
    @BindView(R.id.job_content_layout)
    LinearLayout jobContentLayout;
    //公司行业实体类
    EducationTypeDropData IndustryClass;

    //公司岗位选实体类
    PositionCategoriesThree positionCategoriesThree;
    /**
     * Stays null until the first dropdown fetch succeeds. While it is null, tapping the industry
     * row fetches the list; after that, taps open the picker with the cached list.
     */
    List<CompanyIntryBean> data;

    @Override
    public void initView() {
        setContentView(R.layout.activity_work_experience);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        routeType = getIntent().getIntExtra("routeType", 0);
        // Edit mode expects a serialized WorkExperience under "workExperience". Each non-empty
        // field fills its view and switches to the bold color, while empty fields keep the
        // layout's look.
        if (routeType == 2) {
            workExperience = (WorkExperience) getIntent().getSerializableExtra("workExperience");

            if (!TextUtils.isEmpty(workExperience.getCompanyName())) {
                companyName.setText(workExperience.getCompanyName());
                companyName.setTextColor(getResources().getColor(R.color.main_bold_color));
            }
            if (!TextUtils.isEmpty(workExperience.getIndustryDesc())) {
                companyIndustry.setText(workExperience.getIndustryDesc());
                companyIndustry.setTextColor(getResources().getColor(R.color.main_bold_color));
            }
            if (!TextUtils.isEmpty(workExperience.getJobTypeDesc())) {
                postType.setText(workExperience.getJobTypeDesc());
                postType.setTextColor(getResources().getColor(R.color.main_bold_color));
            }
            if (!TextUtils.isEmpty(workExperience.getEntryTime())) {
                // Stored months use a dot where the picker and comparisons use a dash, so
                // year.month becomes year-month before it is shown.
                workStartDate.setText(workExperience.getEntryTime().replace(".", "-"));
                workStartDate.setTextColor(getResources().getColor(R.color.main_bold_color));
            }
            if (!TextUtils.isEmpty(workExperience.getDepartureTime())) {
                workLeaveTime.setText(workExperience.getDepartureTime().replace(".", "-"));
                workLeaveTime.setTextColor(getResources().getColor(R.color.main_bold_color));
            }
            if (!TextUtils.isEmpty(workExperience.getDescription())) {
                jobContent.setText(workExperience.getDescription());
                jobContent.setTextColor(getResources().getColor(R.color.main_bold_color));
            }
            // Rebuilds the industry and position objects from the record's codes, so a save in
            // edit mode can send them even when the user does not pick them again.
            IndustryClass = new EducationTypeDropData();
            IndustryClass.setIndex(workExperience.getIndustry());
            IndustryClass.setLabel(workExperience.getIndustryDesc());
            positionCategoriesThree = new PositionCategoriesThree();
            positionCategoriesThree.setCode(workExperience.getJobType());
            positionCategoriesThree.setName(workExperience.getJobTypeDesc());
        }
        // Sets the screen's controls for the mode: 0 shows the skip button, 1 sets the add title
        // and Save label, 2 also shows delete and hides the intro text; other values keep the
        // layout defaults.
        switch (routeType) {
            case 0:
                rightBtn.setText(getString(R.string.jump_string));
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setTextColor(getResources().getColor(R.color.blue_button_color));
                break;
            case 1:
                introduceTv.setText(getString(R.string.add_work_experience));
                nextStep.setText(getString(R.string.save_string));
                break;
            case 2:

                deleteBtn.setVisibility(View.VISIBLE);
                introduceTv.setText(getString(R.string.edit_work_experience));
                introduceString.setVisibility(View.GONE);
                nextStep.setText(getString(R.string.save_string));
                break;
            default:

                break;
        }


        // Click handlers and the HTTP flow both rely on these two being set.
        handler = new CodeHandler(this);
        httpEngine = HttpEngine.getInstance();
    }


    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }


    @OnClick({R.id.back_button, R.id.company_layout, R.id.company_industry_layout, R.id.work_start_date_layout, R.id.work_leave_time_layout, R.id.job_content_layout, R.id.delete_btn, R.id.next_step, R.id.right_btn, R.id.post_type_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.company_layout:
                // Raising the flag before the company screen opens lets getCompanyString accept
                // the next posted String. The current name is passed as "content" so the input
                // screen can show it.
                waitCompany = true;
                Intent intent = new Intent(WorkExperienceActivity.this, CompanyInputActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("content", companyName.getText().toString());
                startActivity(intent);
                break;
            case R.id.company_industry_layout:
                // On the first tap the industry list is fetched; CodeHandler's
                // FLAG_REQUEST_SUCCESS branch caches it and opens the picker. The request code
                // 10001 is what onActivityResult matches.
                if (data == null) {
                    showProgressDialog();
                    httpTask = HttpTaskFactory.getDropDownValue(handler);
                    httpEngine.execute(httpTask);
                } else {
                    CompanyIndustryActivity.startActivity(WorkExperienceActivity.this, data, 10001);
                }

                break;
            case R.id.post_type_layout:
                // No result code is used here; the chosen position returns as a
                // PositionCategoriesThree event.
                startActivity(new Intent(WorkExperienceActivity.this, PostTypeActivity.class));
                break;
            case R.id.work_start_date_layout:
                // type must be set before the dialog opens, because onDateSet uses it to decide
                // which field receives the month.
                type = 1;
                showDialog(getString(R.string.select_work_start_date));
                break;
            case R.id.work_leave_time_layout:
                type = 2;
                showDialog(getString(R.string.select_work_leave_time));
                break;
            case R.id.job_content_layout:
                Intent intent2 = new Intent(WorkExperienceActivity.this, JobContentActivity.class);
                intent2.putExtra("content", jobContent.getText().toString());
                startActivity(intent2);
                break;
            case R.id.delete_btn:
                // Delete only runs when a record was passed in, which happens only in mode 2; its
                // result arrives at CodeHandler.
                if (workExperience != null) {
                    showProgressDialog();
                    httpTask = HttpTaskFactory.deleteWorkExperience(workExperience.getId(), handler);
                    httpEngine.execute(httpTask);
                }
                break;
            case R.id.next_step:
                // isNullInput returns true only when all six fields hold text; otherwise it has
                // already shown a toast for the first empty one.
                if (isNullInput()){
                    showProgressDialog();
                    if(routeType == 2){
                        // Sends the displayed texts in this order: name, leave month, content,
                        // start month. These are followed by the record id, the industry index and
                        // the position code taken from the picked objects.
                        httpTask = HttpTaskFactory.updateWorkExperience(companyName.getText().toString(), workLeaveTime.getText().toString(), jobContent.getText().toString(), workStartDate.getText().toString(),workExperience.getId(),IndustryClass.getIndex(),positionCategoriesThree.getCode(), handler);
                        httpEngine.execute(httpTask);
                    }else {
                        httpTask = HttpTaskFactory.addWorkExperience(companyName.getText().toString(), workLeaveTime.getText().toString(), jobContent.getText().toString(), workStartDate.getText().toString(),IndustryClass.getIndex(),positionCategoriesThree.getCode(), handler);
                        httpEngine.execute(httpTask);
                    }

                }

                break;
            case R.id.right_btn:
                // The button is only made visible in mode 0, where it skips straight to the
                // education form.
                if (routeType == 0) {
                    startActivity(new Intent(WorkExperienceActivity.this, EducationaExperienceActivity.class));
                }
                break;
            default:

                break;
        }
    }

    //选择公司行业回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answers the industry picker's request; other codes and cancelled results leave the
        // fields unchanged.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            Log.e("aaa", "aaaaa--" + data.getIntExtra("id", 0));
            // In add mode nothing creates IndustryClass until a choice arrives, so it is created
            // here. A missing "id" extra gives index 0.
            if (IndustryClass == null) {
                IndustryClass = new EducationTypeDropData();
            }
            IndustryClass.setIndex(data.getIntExtra("id", 0));
            IndustryClass.setLabel(data.getStringExtra("name"));
            companyIndustry.setText(IndustryClass.getLabel());
            companyIndustry.setTextColor(getResources().getColor(R.color.main_bold_color));
        }

    }

    /**
     * Receives HTTP results and calls handleMessage with the activity it was built with. Both
     * branches hide the progress dialog before inspecting the result.
     */
    private static class CodeHandler extends StaticHandler<WorkExperienceActivity> {
        public CodeHandler(WorkExperienceActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, WorkExperienceActivity activity) {
            switch (msg.what) {
                // This branch reads the result as the dropdown response. Code 0 caches the
                // industry list on the activity and opens the picker, and any other code shows the
                // server message.
                case HttpConstants.FLAG_REQUEST_SUCCESS:
                    HttpReturnData returnData = (HttpReturnData) msg.obj;
                    activity.hideProgressDialog();
                    if (returnData.isSuccess()) {
                        DropDwonBean dropDownBean = (DropDwonBean) returnData.getObg();
                        if (dropDownBean.getCode() == 0) {
                            activity.data = dropDownBean.getData().getIndustryTypeDropData();
                            CompanyIndustryActivity.startActivity(activity, activity.data, 10001);
                        } else {
                            activity.showToast(dropDownBean.getMsg());
                        }

                    } else {
                        activity.showObjectToast(returnData.getObg());
                    }
                    break;
                // This branch reads the result as a BaseBean; only code 0 counts as done. Mode 0
                // moves on to the education screen while this screen stays open, mode 2 finishes,
                // and other modes set result 1002 before finishing.
                case HttpConstants.FLAG_SUCCESS:
                    HttpReturnData returnData2 = (HttpReturnData) msg.obj;
                    activity.hideProgressDialog();
                    if (returnData2.isSuccess()) {
                        BaseBean baseBean = (BaseBean) returnData2.getObg();
                        if (baseBean.getCode() == 0) {
                            if (activity.routeType == 0) {
                                activity.startActivity(new Intent(activity, EducationaExperienceActivity.class));
                            } else if (activity.routeType == 2) {
                                // This goes to every String subscriber; getCompanyString here
                                // takes a String only while it waits for the company screen.
                                EventBus.getDefault().post(new String("1"));
                                activity.finish();
                            } else {
                                activity.setResult(1002);
                                activity.finish();
                            }
                        } else {
                            activity.showToast(baseBean.getMsg());
                        }

                    } else {
                        // When the failure carries no object, a generic request-failed toast is
                        // shown instead.
                        if (returnData2.getObg() != null) {
                            activity.showObjectToast(returnData2.getObg());
                        } else {
                            activity.showToast("请求失败！");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The String the company screen opened from here posts is taken as the company name, once;
     * other Strings on the bus (e.g. the school name of the education form on top) are not.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCompanyString(String companyNameString) {
        if (waitCompany && companyNameString != null) {
            waitCompany = false;
            companyName.setText(companyNameString);
            companyName.setTextColor(getResources().getColor(R.color.main_bold_color));
        }
    }

    /**
     * Any EventBean posted while this screen is registered replaces the job content text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWorkContetn(EventBean eventBean) {
        if (eventBean != null) {
            jobContent.setText(eventBean.getContent());
            jobContent.setTextColor(getResources().getColor(R.color.main_bold_color));
        }
    }

    /**
     * The posted object becomes IndustryClass itself, so its index is what the next save sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIndustryEnty(EducationTypeDropData educationTypeDropData) {
        if (educationTypeDropData != null) {
            companyIndustry.setText(educationTypeDropData.getLabel());
            companyIndustry.setTextColor(getResources().getColor(R.color.main_bold_color));
            IndustryClass = educationTypeDropData;
        }
    }

    /**
     * The posted object becomes positionCategoriesThree, and its code is what the next save sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPositionCategoriesEnty(PositionCategoriesThree positionCategoriesThree1) {
        if (positionCategoriesThree1 != null) {
            postType.setText(positionCategoriesThree1.getName());
            postType.setTextColor(getResources().getColor(R.color.main_bold_color));
            positionCategoriesThree = positionCategoriesThree1;
        }
    }

    /**
     * Checks the fields in screen order: company, industry, position, start, leave, content. Only
     * the first empty one gets a toast.
     */
    public boolean isNullInput() {
        if ((companyName.getText() == null) || (companyName.getText().toString().equals(""))) {
            showToast("请输入公司名称");
            return false;
        } else if ((companyIndustry.getText() == null) || (companyIndustry.getText().toString().equals(""))) {
            showToast("请选择公司行业");
            return false;
        } else if ((postType.getText() == null) || (postType.getText().toString().equals(""))) {
            showToast("请选择职位类型");
            return false;
        } else if ((workStartDate.getText() == null) || (workStartDate.getText().toString().equals(""))) {
            showToast("请选择入职时间");
            return false;
        } else if ((workLeaveTime.getText() == null) || (workLeaveTime.getText().toString().equals(""))) {
            showToast("请选择离职时间");
            return false;
        } else if ((jobContent.getText() == null) || (jobContent.getText().toString().equals(""))) {
            showToast("请填写工作内容");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Any non-null CloseBean on the bus closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(CloseBean closeBean) {
        if (closeBean != null) {
            finish();
        }
    }

    @Override
    public void onDateSet(TimePickerDialogTwo timePickerDialogTwo, long millseconds) {

    }

    /**
     * The picker shows only year and month and does not wrap around. Its lower bound and starting
     * position come from ForwardDateUtil with offsets -30 and -3, and its upper bound is the
     * current time, so future months cannot be chosen.
     */
    public void showDialog(String titleString) {
        pickerdialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("完成")
                .setTitleStringId(titleString)
                .setYearText("")
                .setMonthText("")
                .setCyclic(false)
                .setMinMillseconds(ForwardDateUtil.getForwardMethod(-30))
                .setCurrentMillseconds(ForwardDateUtil.getForwardMethod(-3))
                .setMaxMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.white_color))
                .setType(Type.YEAR_MONTH)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(14)
                .build();
        pickerdialog.show(getSupportFragmentManager(), "aaa");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onDateSetScheduling(TimePickerDialogTwo timePickerDialog, String dateString) {

    }

    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
        // When the other field is still empty, the pick is taken as is. Otherwise the start month
        // is accepted only if TimesUtil.isDateOneBigger(leave, start) returns true, and a rejected
        // pick leaves the field unchanged.
        if (type == 1) {
            if ((workLeaveTime.getText() == null) || (workLeaveTime.getText().toString().equals(""))) {
                workStartDate.setText(getDateToString(millseconds));
                workStartDate.setTextColor(getResources().getColor(R.color.main_bold_color));
            } else {
                if (TimesUtil.isDateOneBigger(workLeaveTime.getText().toString(), getDateToString(millseconds))) {
                    workStartDate.setText(getDateToString(millseconds));
                    workStartDate.setTextColor(getResources().getColor(R.color.main_bold_color));
                } else {
                    showToast("开始时间不能大于结束时间");
                }
            }

        } else {
            // The leave month is checked in the mirrored order, isDateOneBigger(picked, start),
            // before it is accepted.
            if ((workStartDate.getText() == null) || (workStartDate.getText().toString().equals(""))) {
                workLeaveTime.setText(getDateToString(millseconds));
                workLeaveTime.setTextColor(getResources().getColor(R.color.main_bold_color));

            } else {
                if (TimesUtil.isDateOneBigger(getDateToString(millseconds), workStartDate.getText().toString())) {
                    workLeaveTime.setText(getDateToString(millseconds));
                    workLeaveTime.setTextColor(getResources().getColor(R.color.main_bold_color));
                } else {
                    showToast("结束时间不能小于开始时间");
                }

            }
        }
    }

    /**
     * Formats with sf in the device's default time zone, so only the year and month of the picked
     * time survive.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }
}
