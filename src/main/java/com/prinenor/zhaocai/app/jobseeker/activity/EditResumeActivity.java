/*
 * Shows the job seeker's online resume: it loads the resume from the server, fills a profile
 * header and four recycler lists, and opens an edit screen for each section. Every screen it opens
 * uses the same request code. Any return from such a screen, or any String event on EventBus,
 * reloads the whole resume through initData. The work status options are fetched the first time
 * the picker is needed, and later taps reuse them. When a MyData event arrives from the picker,
 * the label is changed at once and the change is sent to the server; CodeHandler restores the old
 * label if the server rejects it. CodeHandler receives every network reply and tells them apart by
 * msg.what.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.adapter.EducatExperienceAdapter;
import com.prinenor.zhaocai.app.jobseeker.adapter.JobExpectAdapter;
import com.prinenor.zhaocai.app.jobseeker.adapter.ProjectExperienceAdapter;
import com.prinenor.zhaocai.app.jobseeker.adapter.WorkExperienceAdapter;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.EducationaExperienceActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.JobIntentionActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.PersionInfoActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.WorkExperienceActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.DropDwonBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.MyData;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.EducationExperience;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.JobIntention;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.MineInfo;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.ProjectExperience;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.ResumeBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.ResumeData;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.WorkExperience;
import com.prinenor.zhaocai.app.utils.ScrollDialog;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 求职简历
 */
public class EditResumeActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.mine_icon)
    ImageView mineIcon;
    @BindView(R.id.seeker_name)
    TextView seekerName;
    @BindView(R.id.seeker_info)
    TextView seekerInfo;
    @BindView(R.id.work_status)
    TextView workStatus;
    @BindView(R.id.edit_status)
    TextView editStatus;
    @BindView(R.id.describle_yoursele)
    TextView describleYoursele;
    @BindView(R.id.describle_content)
    TextView describleContent;
    @BindView(R.id.edit_describle)
    TextView editDescrible;
    @BindView(R.id.job_expect_recyclerview)
    RecyclerView jobExpectRecyclerview;
    @BindView(R.id.work_experience_recyclerview)
    RecyclerView workExperienceRecyclerview;
    @BindView(R.id.project_experience_recyclerview)
    RecyclerView projectExperienceRecyclerview;
    @BindView(R.id.educat_experienc_recyclerview)
    RecyclerView educatExperiencRecyclerview;
    @BindView(R.id.blue_cricle)
    ImageView blueCricle;
    @BindView(R.id.last_update_time)
    TextView lastUpdateTime;
    @BindView(R.id.edit_resume)
    TextView editResume;
    @BindView(R.id.add_job_expect)
    LinearLayout addAddJobExpect;
    @BindView(R.id.add_work_experience)
    LinearLayout addWorkExperience;
    @BindView(R.id.add_project_experience)
    LinearLayout addProjectExperience;
    @BindView(R.id.add_educat_experienc)
    LinearLayout addEducatExperienc;

    /**
     * Receives the replies to every request this screen sends. initData relies on this handler and
     * on httpEngine, both of which are set in initView.
     */
    private CodeHandler handler;
    private HttpEngine httpEngine;
    /**
     * A new dialog is built each time the picker is opened, both from onClick and from the
     * drop-down reply.
     */
    ScrollDialog workStatusDialog;
    HttpTask httpTask;

    /**
     * Starts empty and is filled by the drop-down reply. Once it is non-empty, edit_status opens
     * the dialog without sending a request.
     */
    List<MyData> workStatusList = new ArrayList<>();
    /**
     * These four lists are refilled in place by initInfo, and each adapter is notified afterwards.
     */
    List<JobIntention> jobExpectList = new ArrayList<>();
    List<WorkExperience> wrokExperienceList = new ArrayList<>();
    List<ProjectExperience> projectExperienceList = new ArrayList<>();
    List<EducationExperience> educatExperienceList = new ArrayList<>();

    JobExpectAdapter jobExpectAdapter;
    WorkExperienceAdapter workExperienceAdapter;
    EducatExperienceAdapter educatExperienceAdapter;
    ProjectExperienceAdapter projectExperienceAdapter;

    /**
     * Non-null only after a successful resume load. Until then the section and describe buttons do
     * nothing.
     */
    ResumeData resumeData;
    /**
     * Built by initInfo. The edit_resume tap is ignored until it exists.
     */
    MineInfo mineInfo;

    /**
     * One code is shared by every child screen, so onActivityResult cannot tell which section
     * changed and reloads everything.
     */
    int REQUEST_CODE = 1001;

    /**
     * EventBus delivers to every registered subscriber, so this flag limits work status changes to
     * the instance that is currently resumed.
     */
    boolean isCurrentActivity = false;

    /**
     * The status label shown before the last picked status was sent, restored if that change fails.
     */
    String previousWorkStatus;

    @Override
    public void initView() {
        setContentView(R.layout.activity_edit_resume);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. The subscribers are getWorkStatus and
        // getUpdateStatus.
        EventBus.getDefault().register(this);
        pageTitle.setText("在线简历");

        jobExpectAdapter = new JobExpectAdapter(jobExpectList, this);
        jobExpectRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        jobExpectRecyclerview.setAdapter(jobExpectAdapter);

        workExperienceAdapter = new WorkExperienceAdapter(wrokExperienceList, this);
        workExperienceRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        workExperienceRecyclerview.setAdapter(workExperienceAdapter);

        projectExperienceAdapter = new ProjectExperienceAdapter(projectExperienceList, this);
        projectExperienceRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        projectExperienceRecyclerview.setAdapter(projectExperienceAdapter);

        educatExperienceAdapter = new EducatExperienceAdapter(educatExperienceList, this);
        educatExperiencRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        educatExperiencRecyclerview.setAdapter(educatExperienceAdapter);

        handler = new CodeHandler(this);
        httpEngine = HttpEngine.getInstance();
    }

    @Override
    public void initData() {
        showProgressDialog();
        // The reply comes back as FLAG_SUCCESS, and that handler branch hides the progress dialog.
        httpTask = HttpTaskFactory.getResumeDetail(handler);
        httpEngine.execute(httpTask);
    }

    @Override
    public void initEvent() {
        setListener();
    }

    @OnClick({R.id.back_button, R.id.add_job_expect, R.id.add_work_experience, R.id.add_project_experience,
            R.id.add_educat_experienc, R.id.edit_resume, R.id.edit_status, R.id.edit_describle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.edit_resume:
                if (mineInfo != null) {
                    Intent resumeIntent = new Intent(EditResumeActivity.this, PersionInfoActivity.class);
                    resumeIntent.putExtra("routeType", 1);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mineInfo", mineInfo);
                    resumeIntent.putExtras(bundle);
                    startActivityForResult(resumeIntent, REQUEST_CODE);
                }
                break;
            case R.id.edit_status:
                // With no options loaded yet, the tap fetches them instead. The
                // FLAG_REQUEST_SUCCESS reply then builds and shows the dialog.
                if (workStatusList.size() > 0) {
                    workStatusDialog = new ScrollDialog(this, workStatusList, getString(R.string.select_work_status));
                    workStatusDialog.show();
                } else {
                    showProgressDialog();
                    HttpTask task = HttpTaskFactory.getDropDownValue(handler);
                    httpEngine.execute(task);
                }
                break;
            case R.id.edit_describle:
                if (resumeData != null) {
                    Intent wantIntent = new Intent(this, DescribleSelfActivity.class);
                    // Passes the text currently shown, so the editor starts from what is on
                    // screen.
                    wantIntent.putExtra("describle", describleContent.getText().toString());
                    startActivityForResult(wantIntent, REQUEST_CODE);
                }
                break;
            case R.id.add_job_expect:
                if (resumeData != null) {
                    // New intentions are capped at three here. Existing ones are edited through
                    // the adapter listener instead.
                    if (jobExpectList.size() < 3) {
                        Intent wantIntent = new Intent(this, JobIntentionActivity.class);
                        wantIntent.putExtra("routeType", 1);
                        startActivityForResult(wantIntent, REQUEST_CODE);
                    } else {
                        showToast("最多只能有三个求职意向！");
                    }
                }
                break;
            case R.id.add_work_experience:
                if (resumeData != null) {
                    Intent workIntent = new Intent(this, WorkExperienceActivity.class);
                    workIntent.putExtra("routeType", 1);
                    startActivityForResult(workIntent, REQUEST_CODE);
                }
                break;
            case R.id.add_project_experience:
                if (resumeData != null) {
                    Intent projectIntent = new Intent(this, ProjectExperienceActivity.class);
                    projectIntent.putExtra("routeType", 1);
                    startActivityForResult(projectIntent, REQUEST_CODE);
                }
                break;
            case R.id.add_educat_experienc:
                if (resumeData != null) {
                    Intent educatIntent = new Intent(this, EducationaExperienceActivity.class);
                    educatIntent.putExtra("routeType", 1);
                    startActivityForResult(educatIntent, REQUEST_CODE);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isCurrentActivity = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isCurrentActivity = false;
    }

    /**
     * Copies the identity fields into mineInfo for the personal-info screen, then fills the
     * header. It builds the summary line age, education, working life, joined by dots. Each later
     * part is added only if the buffer is already non-empty. For example, age "25" with education
     * "X" and working life "Y" gives "25岁·X·Y". If education is empty, the result is "25岁·Y". If
     * age is empty, the whole line is empty.
     */
    public void initInfo(ResumeData data) {
        mineInfo = new MineInfo();
        mineInfo.setRealName(data.getRealName());
        mineInfo.setHeadImg(data.getHeadImg());
        mineInfo.setGender(data.getGender());
        mineInfo.setBirthday(data.getBirthday());
        mineInfo.setStartWorkDate(data.getStartWorkDate());

        seekerName.setText(data.getRealName());
        loadCricleImage(data.getHeadImg(), mineIcon);
        StringBuffer stringBuffer = new StringBuffer("");
        if (data.getAge() != null && !data.getAge().equals("")) {
            stringBuffer.append(data.getAge());
            stringBuffer.append("岁");
        }
        if (stringBuffer.length() > 0 && data.getEducationDesc() != null && !data.getEducationDesc().equals("")) {
            stringBuffer.append("·");
            stringBuffer.append(data.getEducationDesc());
        }
        if (stringBuffer.length() > 0 && data.getWorkingLife() != null && !data.getWorkingLife().equals("")) {
            stringBuffer.append("·");
            stringBuffer.append(data.getWorkingLife());
        }
        seekerInfo.setText(stringBuffer);
        // Shows a prompt instead of a blank when no status is set.
        workStatus.setText(TextUtils.isEmpty((data.getJobHuntStatusDesc())) ? "请选择当前在职状态"
                : data.getJobHuntStatusDesc());
        describleContent.setText(data.getSelfIntroduction());
        lastUpdateTime.setText(data.getUpdateTime());

        // Clearing before adding keeps a reload from duplicating entries.
        jobExpectList.clear();
        jobExpectList.addAll(data.getJobIntentionList());
        jobExpectAdapter.notifyDataSetChanged();

        wrokExperienceList.clear();
        wrokExperienceList.addAll(data.getWorkExperienceList());
        workExperienceAdapter.notifyDataSetChanged();


        projectExperienceList.clear();
        projectExperienceList.addAll(data.getProjectExperienceList());
        projectExperienceAdapter.notifyDataSetChanged();

        educatExperienceList.clear();
        educatExperienceList.addAll(data.getEducationExperienceList());
        educatExperienceAdapter.notifyDataSetChanged();
    }

    /**
     * Tapping an existing intention opens JobIntentionActivity with routeType 2, the tapped item
     * and the current count. The add path passes 1 and no item.
     */
    public void setListener() {
        jobExpectAdapter.setMyExpectClickListener(new JobExpectAdapter.MyExpectClickListener() {
            @Override
            public void myExpectClickListener(View view, int position) {
                Intent wantIntent = new Intent(EditResumeActivity.this, JobIntentionActivity.class);
                wantIntent.putExtra("routeType", 2);
                wantIntent.putExtra("intentSize", jobExpectList.size());
                Bundle bundle = new Bundle();
                bundle.putSerializable("jobIntention", jobExpectList.get(position));
                wantIntent.putExtras(bundle);
                startActivityForResult(wantIntent, REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancel, triggers a full reload.
        if (requestCode == REQUEST_CODE) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWorkStatus(MyData data) {
        // Ignores a null pick, a pick equal to the label already shown, and events that arrive
        // while this screen is not resumed. The old label is saved so that a failed change can be
        // undone.
        if (data != null && !data.text.equals(workStatus.getText().toString()) && isCurrentActivity) {
            previousWorkStatus = workStatus.getText().toString();
            workStatus.setText(data.text);
            showProgressDialog();
            // The reply arrives as FLAG_MODIFY_SUCCESS.
            HttpTask task = HttpTaskFactory.modifyJobIntentTask(data.id, handler);
            httpEngine.execute(task);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUpdateStatus(String data) {
        if (data != null) {
            initData();
        }
    }

    /**
     * Crops the image to a circle and shows hr_icon while loading and when the load fails.
     */
    public void loadCricleImage(String url, ImageView imagView) {
        Glide.with(this).load(url).apply(RequestOptions.bitmapTransform(
                new CropCircleTransformation()).
                error(R.drawable.hr_icon).placeholder(R.drawable.hr_icon)).into(imagView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so this activity stops receiving events once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gets the activity passed into handleMessage and updates its fields and views from each
     * reply.
     */
    private static class CodeHandler extends StaticHandler<EditResumeActivity> {
        public CodeHandler(EditResumeActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, EditResumeActivity activity) {
            HttpReturnData data;
            // Flags other than the three below are ignored. Each case hides the progress dialog
            // first. When isSuccess is false, getObg is shown as a toast. A server code other than
            // 0 shows the server's message instead.
            switch (msg.what) {
                // resume detail
                case HttpConstants.FLAG_SUCCESS:
                    data = (HttpReturnData) msg.obj;
                    activity.hideProgressDialog();
                    if (data.isSuccess()) {
                        ResumeBean response = (ResumeBean) data.getObg();
                        // A code of 0 is the only success. The loaded data replaces resumeData and
                        // is drawn by initInfo.
                        if (response.getCode() == 0) {
                            activity.resumeData = response.getData();
                            activity.initInfo(activity.resumeData);
                        } else
                            activity.showObjectToast(response.getMsg());
                    } else
                        activity.showObjectToast(data.getObg());
                    break;
                // job hunting status changed
                case HttpConstants.FLAG_MODIFY_SUCCESS:
                    data = (HttpReturnData) msg.obj;
                    activity.hideProgressDialog();
                    if (data.isSuccess()) {
                        BaseBean response = (BaseBean) data.getObg();
                        if (response.getCode() == 0) {
                            // On success the whole resume is reloaded rather than keeping only the
                            // label set in getWorkStatus.
                            activity.initData();
                        } else {
                            // Puts back the label saved in getWorkStatus, so the screen matches
                            // the server again.
                            activity.workStatus.setText(activity.previousWorkStatus);
                            activity.showObjectToast(response.getMsg());
                        }
                    } else {
                        activity.workStatus.setText(activity.previousWorkStatus);
                        activity.showObjectToast(data.getObg());
                    }
                    break;
                // drop-down values for the job hunting status
                case HttpConstants.FLAG_REQUEST_SUCCESS:
                    data = (HttpReturnData) msg.obj;
                    activity.hideProgressDialog();
                    if (data.isSuccess()) {
                        DropDwonBean response = (DropDwonBean) data.getObg();
                        if (response.getCode() == 0) {
                            // Turns each drop-down option into a MyData, using its index as id and
                            // its label as text, and appends it to workStatusList.
                            for (int i = 0; i < response.getData().getJobWantedDropData().size(); i++) {
                                MyData data2 = new MyData();
                                data2.id = response.getData().getJobWantedDropData().get(i).getIndex();
                                data2.text = response.getData().getJobWantedDropData().get(i).getLabel();
                                activity.workStatusList.add(data2);
                            }
                            // The dialog is shown straight away, so the first tap on edit_status
                            // still ends with the picker open.
                            activity.workStatusDialog = new ScrollDialog(activity, activity.workStatusList, activity
                                    .getString(R.string.select_work_status));
                            activity.workStatusDialog.show();
                        } else
                            activity.showObjectToast(response.getMsg());
                    } else
                        activity.showObjectToast(data.getObg());
                    break;
            }
        }
    }
}
