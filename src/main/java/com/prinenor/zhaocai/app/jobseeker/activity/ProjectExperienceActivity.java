/*
 * Adds, edits or deletes one project-experience entry made of a project name, a role, a start and
 * end month and a description. The extra "routeType" picks the mode: 1 adds, 2 edits and prefills
 * the views from the serialized "projectbean" extra and shows the delete button. The name and the
 * description are typed on CompanyInputActivity and come back as an EventBus String, with jumptype
 * recording which field is waiting for it. The months come from a year-month picker through
 * onDateSet, with type choosing the target view. Saving or deleting builds an HttpTaskFactory task
 * run by HttpEngine, and CodeHandler receives the reply and closes the page when the server code
 * is 0.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.CompanyInputActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.ProjectExperience;
import com.prinenor.zhaocai.app.jzxiang.pickerview.TimePickerDialog;
import com.prinenor.zhaocai.app.jzxiang.pickerview.TimePickerDialogTwo;
import com.prinenor.zhaocai.app.jzxiang.pickerview.data.Type;
import com.prinenor.zhaocai.app.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description:项目经验的添加、编辑与删除页面
 */
public class ProjectExperienceActivity extends BaseActivity implements OnDateSetListener {
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.project_experience)
    TextView projectExperience;
    @BindView(R.id.company_string)
    TextView companyString;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.company_layout)
    LinearLayout companyLayout;
    @BindView(R.id.roles)
    TextView roles;
    @BindView(R.id.roles_edit)
    EditText rolesEdit;
    @BindView(R.id.work_start_date_string)
    TextView workStartDateString;
    @BindView(R.id.work_start_date)
    TextView workStartDate;
    @BindView(R.id.work_start_date_layout)
    LinearLayout workStartDateLayout;
    @BindView(R.id.work_leave_time_string)
    TextView workLeaveTimeString;
    @BindView(R.id.work_leave_time)
    TextView workLeaveTime;
    @BindView(R.id.work_leave_time_layout)
    LinearLayout workLeaveTimeLayout;
    @BindView(R.id.job_content_string)
    TextView jobContentString;
    @BindView(R.id.job_content)
    TextView jobContent;
    @BindView(R.id.job_content_layout)
    LinearLayout jobContentLayout;
    @BindView(R.id.next_step)
    Button nextStep;
    @BindView(R.id.delete_btn)
    Button deleteBtn;
    /**
     * Set only in edit mode, from the "projectbean" extra; it stays null in add mode, and the
     * delete branch checks for that.
     */
    ProjectExperience projectExperienceObj;
    /**
     * Written just before each showDialog call so that onDateSet knows whether the chosen month
     * goes to the start view or the end view.
     */
    int type=1;//1为开始时间，2为结束时间
    /**
     * Formats picked months as a four-digit year, a dash and a two-digit month, the form sent to
     * the server in add mode.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
    private TimePickerDialog pickerdialog;
    private CodeHandler handler;
    private HttpEngine httpEngine;
    /**
     * If the extra is missing this is 0, which matches neither branch in next_step, so saving does
     * nothing after validation.
     */
    int routeType;//1添加项目 2编辑项目
    HttpTask httpTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_experience);
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy; without it, getCompanyString
        // would never receive the text returned from the input screen.
        EventBus.getDefault().register(this);
        routeType=getIntent().getIntExtra("routeType", 0);
        handler=new CodeHandler(this);
        httpEngine=HttpEngine.getInstance();
        // Edit mode fills in only the non-empty values and darkens their text; empty values keep
        // the layout's default text and color.
        if (routeType==2){//编辑项目
            deleteBtn.setVisibility(View.VISIBLE);
            projectExperienceObj=(ProjectExperience)getIntent().getSerializableExtra("projectbean");
            if (projectExperienceObj!=null){
                if (!TextUtils.isEmpty(projectExperienceObj.getProjectName())) {
                    companyName.setText(projectExperienceObj.getProjectName());
                    companyName.setTextColor(getResources().getColor(R.color.main_bold_color));
                }
                if (!TextUtils.isEmpty(projectExperienceObj.getJobRole())) {
                    rolesEdit.setText(projectExperienceObj.getJobRole());
                    rolesEdit.setTextColor(getResources().getColor(R.color.main_bold_color));
                }
                if (!TextUtils.isEmpty(projectExperienceObj.getStartTime())) {
                    workStartDate.setText(projectExperienceObj.getStartTime());
                    workStartDate.setTextColor(getResources().getColor(R.color.main_bold_color));
                }
                if (!TextUtils.isEmpty(projectExperienceObj.getEndTime())) {
                    workLeaveTime.setText(projectExperienceObj.getEndTime());
                    workLeaveTime.setTextColor(getResources().getColor(R.color.main_bold_color));
                }
                if (!TextUtils.isEmpty(projectExperienceObj.getIntroduction())){
                    jobContent.setText(projectExperienceObj.getIntroduction());
                    jobContent.setTextColor(getResources().getColor(R.color.main_bold_color));
                }
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }
    /**
     * Remembers which field the next posted String belongs to; it is 0 until a field is opened, so
     * getCompanyString ignores strings that arrive before then.
     */
    int jumptype;//3项目名称，4项目描述
    @OnClick({R.id.back_button, R.id.company_layout, R.id.work_start_date_layout, R.id.work_leave_time_layout, R.id.job_content_layout, R.id.next_step,R.id.delete_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            // Opens the input screen with type 3 and the current name so that it can be edited in
            // place; the new text comes back through getCompanyString.
            case R.id.company_layout:
                this.jumptype = 3;
                Intent intent=new Intent(this, CompanyInputActivity.class);
                intent.putExtra("type",3);
                intent.putExtra("content",companyName.getText().toString());
                startActivity(intent);
                break;
            case R.id.work_start_date_layout://开始时间
            {
                type = 1;
                showDialog(getString(R.string.input_project_start_time));
                break;
            }
            case R.id.work_leave_time_layout://结束时间
            {
                type = 2;
                showDialog(getString(R.string.input_project_end_time));
                break;
            }
            case R.id.job_content_layout://项目描述
            {
                jumptype=4;
                Intent intent1=new Intent(this, CompanyInputActivity.class);
                intent1.putExtra("type",4);
                intent1.putExtra("content",jobContent.getText().toString());
                startActivity(intent1);
                break;
            }
            // Validation runs first. Add mode sends the texts as shown, while edit mode also
            // replaces dots with dashes in both dates, so that a prefilled date written with dots
            // goes out in the same dashed form the picker writes.
            case R.id.next_step:
                if (!isNullInput()) {
                    if (routeType==1){//添加项目经验
                        showProgressDialog();
                        httpTask= HttpTaskFactory.addProjectExperTask(workLeaveTime.getText().toString(),jobContent.getText().toString(),rolesEdit.getText().toString(),companyName.getText().toString(),workStartDate.getText().toString(),handler);
                        httpEngine.execute(httpTask);
                    }else if (routeType==2){
                        showProgressDialog();
                        String startdateString=workStartDate.getText().toString().replace(".","-");
                        httpTask=HttpTaskFactory.modifyProjectExperTask(workLeaveTime.getText().toString().replace(".", "-"),projectExperienceObj.getId(),jobContent.getText().toString(),rolesEdit.getText().toString(),companyName.getText().toString(),startdateString,handler);
                        httpEngine.execute(httpTask);
                    }
                }
                break;
            // Delete needs the loaded bean for its id, so in add mode the button does nothing; the
            // reply is handled by CodeHandler like a save.
            case R.id.delete_btn://删除
                if (projectExperienceObj!=null){
                    showProgressDialog();
                    httpTask=HttpTaskFactory.deleteProjectExperTask(projectExperienceObj.getId(),handler);
                    httpEngine.execute(httpTask);
                }
                break;
        }
    }

    /**
     * Receives, on the main thread, every String posted to the default bus while this activity is
     * registered; jumptype 3 fills the name and 4 fills the description, and an empty string
     * changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCompanyString(String string) {

        if (!TextUtils.isEmpty(string)) {
            if (jumptype == 3) {
                companyName.setText(string);
                companyName.setTextColor(getResources().getColor(R.color.main_bold_color));
            } else if (jumptype == 4) {
                jobContent.setText(string);
                jobContent.setTextColor(getResources().getColor(R.color.main_bold_color));
            }
        }

    }

    /**
     * Builds a new year-month picker on each call and sets this activity as its callback. The
     * maximum is the current time, so future months cannot be picked.
     */
    public void showDialog(String title) {
        pickerdialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setTitleStringId(title)
                .setYearText("")
                .setMonthText("")
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.white_color))
                .setType(Type.YEAR_MONTH)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(14)
                .build();
        pickerdialog.show(getSupportFragmentManager(), "aaa");
    }

    /**
     * Checks the five fields in screen order and stops at the first empty one, showing its toast
     * and returning true; it returns false only when all five hold text, and whitespace counts as
     * text.
     */
    public boolean isNullInput() {
        if (companyName.getText() == null || companyName.getText().toString().equals("")){
            showToast("项目名称不能为空");
            return true;
        }else if (rolesEdit.getText() == null || rolesEdit.getText().toString().equals("")) {
            showToast("请填写您在项目中担任的角色");
            return true;
        } else if (workStartDate.getText() == null || workStartDate.getText().toString().equals("")) {
            showToast("请填写项目开始时间");
            return true;
        } else if (workLeaveTime.getText() == null || workLeaveTime.getText().toString().equals("")) {
            showToast("请填写项目结束时间");
            return true;
        } else if (jobContent.getText() == null || jobContent.getText().toString().equals("")) {
            showToast("请填写项目介绍");
            return true;
        }else
            return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any type other than 1 writes to the end view; the start and end months are not compared with
     * each other.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        if (type == 1) {
            workStartDate.setText(getDateToString(millseconds));
            workStartDate.setTextColor(getResources().getColor(R.color.main_bold_color));
        } else {
            workLeaveTime.setText(getDateToString(millseconds));
            workLeaveTime.setTextColor(getResources().getColor(R.color.main_bold_color));
        }
    }

    /**
     * Converts epoch milliseconds with sf; for example, any instant in the third month of a year
     * becomes that year followed by "-03".
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    /**
     * Left empty because this screen uses only the TimePickerDialog callback; the
     * OnDateSetListener interface still requires both TimePickerDialogTwo callbacks.
     */
    @Override
    public void onDateSetScheduling(TimePickerDialogTwo start, String end) {

    }

    @Override
    public void onDateSet(TimePickerDialogTwo start, long end) {

    }

    /**
     * Receives the HTTP replies for all three tasks; StaticHandler passes the activity in as
     * mActivity, so the handler holds no direct outer reference.
     */
    private static class CodeHandler extends StaticHandler<ProjectExperienceActivity> {

        public CodeHandler(ProjectExperienceActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, ProjectExperienceActivity mActivity) {
            // Only what == HttpConstants.FLAG_SUCCESS is handled. Other messages are ignored.
            if (msg.what== HttpConstants.FLAG_SUCCESS){
                // The progress dialog is hidden before the result is checked, so it closes whether
                // the request succeeded or failed.
                HttpReturnData returnData=(HttpReturnData)msg.obj;
                mActivity.hideProgressDialog();
                // A failed transport result carries its error in getObg, which is shown directly;
                // a successful one carries a BaseBean whose code decides the outcome.
                if (returnData.isSuccess()){
                    BaseBean baseBean=(BaseBean)returnData.getObg();
                    if (baseBean.getCode()==0){
                        // The edit path and a successful delete post "1" so other subscribers can
                        // refresh; the add path instead reports result code 1002 to the caller.
                        if (mActivity.routeType==2) {//编辑项目，刷新页面
                            EventBus.getDefault().post(new String("1"));
                            mActivity.finish();//返回页面
                        }else {
                            mActivity.setResult(1002);
                            mActivity.finish();//返回页面
                        }
                    }else {
                        mActivity.showObjectToast(baseBean.getMsg());
                    }
                }else {
                    mActivity.showObjectToast(returnData.getObg());
                }
            }
        }
    }

}
