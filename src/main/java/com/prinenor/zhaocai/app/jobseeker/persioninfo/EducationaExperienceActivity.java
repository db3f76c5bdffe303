/*
 * Lets a job seeker enter or edit one education entry (school, level, major, admission month and
 * graduation month) and sends it to the server as an add, modify or delete request. initView reads
 * routeType from the intent and sets up the screen. initData loads the drop-down values, and
 * CodeHandler copies their education types into list for the level ScrollDialog. School name and
 * level come back through EventBus subscribers, each gated by a wait flag set when that picker was
 * opened. The month pickers call back into onDateSet, and the shared type field says which date is
 * being set. Saving runs isNullInput, then CodeHandler acts on the server reply according to
 * routeType.
 */
package com.prinenor.zhaocai.app.jobseeker.persioninfo;

import android.content.Intent;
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
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CloseBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.DropDwonBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.EducationTypeDropData;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.MyData;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.EducationExperience;
import com.prinenor.zhaocai.app.jzxiang.pickerview.TimePickerDialog;
import com.prinenor.zhaocai.app.jzxiang.pickerview.TimePickerDialogTwo;
import com.prinenor.zhaocai.app.jzxiang.pickerview.data.Type;
import com.prinenor.zhaocai.app.jzxiang.pickerview.listener.OnDateSetListener;
import com.prinenor.zhaocai.app.utils.ForwardDateUtil;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.ScrollDialog;
import com.prinenor.zhaocai.app.utils.TimesUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**学历经历界面
 */

public class EducationaExperienceActivity extends BaseActivity implements  OnDateSetListener {

    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.educational_experience_str)
    TextView educationalExperienceStr;
    @BindView(R.id.school_name)
    TextView schoolName;
    @BindView(R.id.school_name_layout)
    LinearLayout schoolNameLayout;
    @BindView(R.id.education_level)
    TextView educationLevel;
    @BindView(R.id.education_level_layout)
    LinearLayout educationLevelLayout;
    @BindView(R.id.profession_name)
    EditText professionName;
    @BindView(R.id.profession_name_layout)
    LinearLayout professionNameLayout;
    @BindView(R.id.admission_time)
    TextView admissionTime;
    @BindView(R.id.select_admission_time_layout)
    LinearLayout selectAdmissionTimeLayout;
    @BindView(R.id.graduation_time)
    TextView graduationTime;
    @BindView(R.id.select_graduation_time_layout)
    LinearLayout selectGraduationTimeLayout;
    @BindView(R.id.next_step)
    Button nextStep;
    @BindView(R.id.delete_btn)
    Button deleteBtn;

    /**
     * Receives the HttpTask results; created in initData and passed to every HttpTaskFactory call
     * in this class.
     */
    private CodeHandler handler;
    private HttpEngine httpEngine;
    /**
     * Holds only the most recent request; each click that sends one replaces it.
     */
    HttpTask httpTask;
    private TimePickerDialog pickerdialog;
    /**
     * Formats picked dates as year and month. The same text is shown, compared in onDateSet and
     * sent on save.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
    ScrollDialog scrollDialog;
    /**
     * Set only in edit mode (routeType 2); its id is what modify and delete send.
     */
    EducationExperience educationaExperience;//学历、经历实体类

    /**
     * Level choices handed to the ScrollDialog, filled by CodeHandler from the drop-down reply. It
     * is empty until that reply arrives, and a successful reply appends to it rather than
     * replacing it.
     */
    List<MyData> list = new ArrayList<>();
    /**
     * Is 0 when the intent carries none. 0 shows a skip button and goes on to the
     * self-introduction screen after saving; 1 saves and returns result 1002; 2 edits a stored
     * entry and shows the delete button.
     */
    int routeType;

    /**
     * Its id is what save sends as the level. It stays null until a level is picked or edit mode
     * seeds it.
     */
    MyData educationSelectData;//学历类型数据
    boolean waitSchool, waitLevel;//已打开学校名称界面、学历列表，等待其结果

    @Override
    public void initView() {
        setContentView(R.layout.activity_educationa_experience);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        routeType = getIntent().getIntExtra("routeType", 0);

        switch (routeType) {
            case 0:
                rightBtn.setText(getString(R.string.jump_string));
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setTextColor(getResources().getColor(R.color.blue_button_color));
                break;

            case 1:
                nextStep.setText(getString(R.string.save_string));
                break;
            // Only non-empty stored values are copied in, so views for empty ones stay as the
            // layout sets them.
            case 2://修改界面
                educationaExperience = (EducationExperience) getIntent().getSerializableExtra("educationaExperience");
                if (!TextUtils.isEmpty(educationaExperience.getSchoolName())){
                    schoolName.setText(educationaExperience.getSchoolName());
                    schoolName.setTextColor(getResources().getColor(R.color.main_bold_color));
                }
                if (!TextUtils.isEmpty(educationaExperience.getEducationLevelDesc())){
                    educationLevel.setText(educationaExperience.getEducationLevelDesc());
                    educationLevel.setTextColor(getResources().getColor(R.color.main_bold_color));
                }
                if (!TextUtils.isEmpty(educationaExperience.getProfessionalName())){
                    professionName.setText(educationaExperience.getProfessionalName());
                    professionName.setTextColor(getResources().getColor(R.color.main_bold_color));
                }
                if (!TextUtils.isEmpty(educationaExperience.getAdmissionTime())){
                    // Stored dates use "." between year and month. Swapping it for "-" matches the
                    // text the pickers write, so "2018.09" shows as "2018-09" and onDateSet
                    // compares like with like.
                    admissionTime.setText(educationaExperience.getAdmissionTime().replace(".","-"));
                    admissionTime.setTextColor(getResources().getColor(R.color.main_bold_color));
                }
                if (!TextUtils.isEmpty(educationaExperience.getGraduationTime())){
                    graduationTime.setText(educationaExperience.getGraduationTime().replace(".","-"));
                    graduationTime.setTextColor(getResources().getColor(R.color.main_bold_color));
                }
                // Rebuilds the selected level from the stored entry, so saving without re-picking
                // still sends its level id.
                educationSelectData = new MyData();
                educationSelectData.id = educationaExperience.getEducationLevel();
                educationSelectData.text = educationaExperience.getEducationLevelDesc();
                deleteBtn.setVisibility(View.VISIBLE);
                nextStep.setText(getString(R.string.save_string));
                break;
        }


    }

    @Override
    public void initData() {
        // Created here because CodeHandler needs the activity; every request started below reports
        // to it.
        handler = new CodeHandler(this);

        httpEngine = HttpEngine.getInstance();
        // Hidden again in CodeHandler case HttpConstants.FLAG_REQUEST_SUCCESS, on success and failure alike.
        showProgressDialog();
        // CodeHandler reads the DropDwonBean reply in its FLAG_REQUEST_SUCCESS branch and copies
        // the education types into list.
        httpTask = HttpTaskFactory.getDropDownValue(handler);
        httpEngine.execute(httpTask);

    }

    @Override
    public void initEvent() {

    }

    /**
     * One click handler for all eight bound views, wired up by the view binding; it picks its
     * action by view id.
     */
    @OnClick({R.id.back_button, R.id.school_name_layout, R.id.select_admission_time_layout, R.id.right_btn, R.id.select_graduation_time_layout, R.id.education_level_layout,R.id.next_step,R.id.delete_btn})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.right_btn:
                // The skip button is shown only for routeType 0, and only then does it move on;
                // this screen stays open underneath.
                if (routeType == 0) {
                    Intent intent = new Intent(this, IntroduceSelfActivity.class);
                    intent.putExtra("routetype", "0");
                    startActivity(intent);
                }
                break;
            case R.id.school_name_layout:
                // Set before leaving, so getCompanyString accepts the name posted back by the
                // school screen. The current name is passed along as the starting content.
                waitSchool = true;
                Intent intent = new Intent(this, CompanyInputActivity.class);
                intent.putExtra("type", 2);//跳转到学校名界面
                intent.putExtra("content", schoolName.getText().toString());
                startActivity(intent);
                break;
            case R.id.education_level_layout://选择学历
                // Arms getMyData so the level chosen in the list is taken. If the drop-down load
                // has not answered or has failed, list is empty and the dialog offers nothing.
                waitLevel = true;
                showDialog();//学历
                break;
            case R.id.select_admission_time_layout://入学时间

               // Tells onDateSet which field the shared picker callback is for, so it must be set
               // before the picker is shown.
               type = 1;
                showDialog(getString(R.string.select_admission_time));
                break;
            case R.id.select_graduation_time_layout://毕业时间
                type = 2;
                showDialog(getString(R.string.select_graduation_time));
                break;
            case R.id.next_step://保存
                // isNullInput returns true only when every field is filled; otherwise it toasts
                // the first missing one and nothing is sent.
                if (isNullInput()) {
                    showProgressDialog();
                    // Edit mode modifies the entry by its stored id, and the other routes add a
                    // new one. Both send the date texts as shown, such as "2018-09", and the level
                    // id rather than its text.
                    if (routeType == 2){
                        httpTask = HttpTaskFactory.modifyEducationExperience(admissionTime.getText().toString(),educationSelectData.id,graduationTime.getText().toString(),professionName.getText().toString(),schoolName.getText().toString(),educationaExperience.getId(),handler);
                        httpEngine.execute(httpTask);
                    }else {
                        httpTask = HttpTaskFactory.addEducationExperience(admissionTime.getText().toString(),educationSelectData.id,graduationTime.getText().toString(),professionName.getText().toString(),schoolName.getText().toString(), handler);
                        httpEngine.execute(httpTask);
                    }
                }
                break;
            case R.id.delete_btn://删除
                // Uses the stored entry's id. The button is made visible only in edit mode, where
                // that entry is set.
                httpTask = HttpTaskFactory.deleteEducationExperience(educationaExperience.getId(),handler);
                httpEngine.execute(httpTask);
                break;
        }
    }

    /**
     * 显示学历要求列表
     */
    public void showDialog() {
        // Passes list itself, so the choices are those loaded so far; the picked MyData arrives
        // through getMyData.
        scrollDialog = new ScrollDialog(this, list, "请选择学历要求");
        scrollDialog.show();
    }

    /**
     * A non-empty String that the school screen opened from here posts becomes the school name;
     * other Strings on the bus are not taken.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCompanyString(String company) {
        // The flag is cleared on acceptance, so only the first non-empty String after opening the
        // school screen is taken.
        if (waitSchool && !TextUtils.isEmpty(company)) {
            waitSchool = false;
            schoolName.setText(company);
            schoolName.setTextColor(getResources().getColor(R.color.main_bold_color));
        }
    }

    /**
     * The MyData that the level list opened here posts replaces both the shown level text and the
     * id sent on save; other MyData on the bus (e.g. a job-hunt status) is not taken.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMyData(MyData data) {
        // A null value, or a post while no level list is waiting, leaves the current choice
        // unchanged.
        if (waitLevel && data != null) {
            waitLevel = false;
            educationLevel.setText(data.text);
            educationLevel.setTextColor(getResources().getColor(R.color.main_bold_color));
            educationSelectData = data;
        }
    }

    /**
     * Set in onclick just before a picker opens; onDateSet treats any value other than 1 as
     * graduation.
     */
    int type = 1;//1 入学时间，2 毕业时间
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

        // Each date is checked against the other only when the other is already filled; if the
        // other is empty, the pick is taken unchecked.
        if (type == 1) {//入学时间
            if ( graduationTime.getText() == null ||graduationTime.getText().toString().equals("")) {
                admissionTime.setText(getDateToString(millseconds));
                admissionTime.setTextColor(getResources().getColor(R.color.main_bold_color));
                return;
            }
            // TimesUtil.isDateOneBigger gets the graduation text first and the candidate second.
            // The admission date is written only when it returns true; otherwise the old value
            // stays and a toast is shown.
            if (TimesUtil.isDateOneBigger(graduationTime.getText().toString(),getDateToString(millseconds)))//毕业时间与新的入学时间作比较
            {//入学时间小于毕业时间
                admissionTime.setText(getDateToString(millseconds));
                admissionTime.setTextColor(getResources().getColor(R.color.main_bold_color));
            } else {//入学时间大于毕业时间
                showToast("入学时间不能大于毕业时间");
            }
        } else {//毕业时间
            if (admissionTime.getText() == null || admissionTime.getText().toString().equals("")) {
                graduationTime.setText(getDateToString(millseconds));
                graduationTime.setTextColor(getResources().getColor(R.color.main_bold_color));
                return;
            }
            // Same check with the argument order swapped: the candidate graduation text first, the
            // admission text second.
            if (TimesUtil.isDateOneBigger(getDateToString(millseconds),admissionTime.getText().toString()))//新的毕业时间与入学时间作比较
            {
                graduationTime.setText(getDateToString(millseconds));
                graduationTime.setTextColor(getResources().getColor(R.color.main_bold_color));
            } else {
                showToast("毕业时间不能小于入学时间");
            }
        }
    }

    public void showDialog(String title) {
        // Builds a new year-and-month picker on every call. Its earliest time comes from
        // ForwardDateUtil with -30, the time shown first from -3, and the latest time is now. The
        // result returns through onDateSet, with this activity as the callback.
        pickerdialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setTitleStringId(title)
                .setYearText("")
                .setMonthText("")
                .setMinMillseconds(ForwardDateUtil.getForwardMethod(-30))
                .setCurrentMillseconds(ForwardDateUtil.getForwardMethod(-3))
                .setMaxMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.white_color))
                .setType(Type.YEAR_MONTH)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(14)
                .build();
        // The tag only names the fragment; each call shows the newly built picker, not a previous
        // one.
        pickerdialog.show(getSupportFragmentManager(), "aaa");
    }

    /**
     * Turns picker milliseconds into the shown text through sf in the device's default time zone;
     * for example, a moment in March 2020 gives "2020-03".
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return sf.format(date);
    }



    /**
     * Checks run top to bottom and stop at the first empty field, which is named in a toast. The
     * level is checked by its shown text, not by educationSelectData.
     */
    public boolean isNullInput(){
        if (schoolName.getText() == null || schoolName.getText().toString().equals("")) {
            showToast("请输入学校名称");
            return false;
        }
        if (educationLevel.getText() == null || educationLevel.getText().toString().equals("")) {
            showToast("请选择学历水平");
            return false;
        }
        if (professionName.getText() == null || professionName.getText().toString().equals("")) {
            showToast("请填写专业名称");
            return false;
        }
        if (admissionTime.getText() == null || admissionTime.getText().toString().equals("")) {
            showToast("请选择入学时间");
            return false;
        }
        if (graduationTime.getText() == null || graduationTime.getText().toString().equals("")) {
            showToast("请填写毕业时间");
            return false;
        }
        return true;
    }
    /**
     * Required by OnDateSetListener for the second picker type, which is not built here; this
     * method and the next are left empty.
     */
    @Override
    public void onDateSetScheduling(TimePickerDialogTwo timePickerView, String millseconds) {

    }

    @Override
    public void onDateSet(TimePickerDialogTwo timePickerView, long millseconds) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super. Without it, the bus would keep delivering Strings, MyData and
        // CloseBean to this finished activity.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Any non-null CloseBean posted on the bus closes this screen, whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(CloseBean closeBean) {
        if (closeBean != null) {
            finish();
        }
    }

    /**
     * Dispatches HttpTask results by msg.what; StaticHandler passes the activity in as
     * butActivity. Messages with other codes fall through the switch and are ignored.
     */
    private static class CodeHandler extends StaticHandler<EducationaExperienceActivity> {

        public CodeHandler(EducationaExperienceActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(final Message msg, final EducationaExperienceActivity butActivity) {
            HttpReturnData returnData;
            switch (msg.what) {

                case HttpConstants.FLAG_REQUEST_SUCCESS://查询学历

                    returnData = (HttpReturnData) msg.obj;
                    butActivity.hideProgressDialog();
                    // There are two levels of failure. isSuccess false means the request itself
                    // failed. A bean code other than 0 is a refusal from the server, shown with
                    // its message or a generic one.
                    if (returnData.isSuccess()) {
                        DropDwonBean dropDwonBean = (DropDwonBean) returnData.getObg();
                        if (dropDwonBean.getCode() == 0) {

                            List<EducationTypeDropData> educationTypeDropDatas = dropDwonBean.getData().getEducationTypeDropData();

                           // Each entry's index becomes MyData.id, which save sends, and its label
                           // becomes the shown text. Entries are appended to whatever list already
                           // holds.
                           for (int i =0; i<educationTypeDropDatas.size(); i++){
                               MyData myData = new MyData();
                               myData.id = educationTypeDropDatas.get(i).getIndex();
                               myData.text = educationTypeDropDatas.get(i).getLabel();
                               LogUtil.e("EducationExpAdd","查询的学历id和text:"+myData.id+" => "+myData.text);
                               butActivity.list.add(myData);
                           }
                        } else {
                            if (dropDwonBean.getMsg() != null) {
                                butActivity.showToast(dropDwonBean.getMsg());
                            } else {
                                butActivity.showToast("请求失败！");
                            }
                        }
                    } else {
                        if (returnData.getObg() != null) {
                            butActivity.showObjectToast(returnData.getObg());
                        } else {
                            butActivity.showToast("请求失败！");
                        }
                    }
                    break;

                case HttpConstants.FLAG_UPLOADINFO_SUCCESS://学历、经历提交结果
                    returnData = (HttpReturnData) msg.obj;
                    // Clears the spinner that next_step shows; the delete click shows none.
                    butActivity.hideProgressDialog();
                    if (returnData.isSuccess()) {
                        BaseBean baseBean = (BaseBean) returnData.getObg();
                        if (baseBean.getCode() == 0) {
                            // Route 0 opens the self-introduction screen and keeps this one open.
                            // Route 2 posts the String "1" on the bus and closes. Route 1, or any
                            // other value, returns result code 1002 and closes.
                            if (butActivity.routeType == 0) {
                                Intent intent = new Intent(butActivity, IntroduceSelfActivity.class);
                                intent.putExtra("routetype", "0");
                                butActivity.startActivity(intent);
                            }else if (butActivity.routeType == 2){
                                EventBus.getDefault().post(new String("1"));
                                butActivity.finish();
                            }else {
                                butActivity.setResult(1002);
                                butActivity.finish();
                            }

                        } else {
                            LogUtil.e("EducationExcepAdd","报错啦");
                            if (baseBean.getMsg() != null) {
                                LogUtil.e("EducationExcepAdd","报错啦！！！"+baseBean.getMsg());
                                butActivity.showToast(baseBean.getMsg());
                            } else {
                                butActivity.showToast("请求失败！");
                            }
                        }
                    } else {
                        if (returnData.getObg() != null) {
                            butActivity.showObjectToast(returnData.getObg());
                        } else {
                            butActivity.showToast("请求失败！");
                        }
                    }
                    break;

            }
        }
    }
}
