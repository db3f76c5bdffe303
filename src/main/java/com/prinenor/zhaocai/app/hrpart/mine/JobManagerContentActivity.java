/*
 * Shows one posted job, loaded by the id in its starting intent, and lets the recruiter open it
 * for editing or switch its recruiting on or off. initView binds the views and registers for
 * events, and initData reads the id and creates the engine and reply handler. Each onResume sends
 * a detail request. Replies reach JobContentHandler, which calls setData or shows the error. A
 * successful toggle posts UpdataBean and reloads. A DeleteSuccess event closes the screen, and
 * onDestroy unregisters.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.hrpart.home.PublishJobActivity;
import com.prinenor.zhaocai.app.hrpart.home.bean.DeleteSuccess;
import com.prinenor.zhaocai.app.hrpart.home.bean.UpdataBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.JobDetailBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.JobManagerDetailBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.StartInterBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 职位详情：one posted job of the recruiter. It can be edited (or deleted there) in
 * PublishJobActivity, and its recruiting paused or resumed. It reloads when it comes back and
 * closes when the job is deleted.
 */
public class JobManagerContentActivity extends BaseActivity implements View.OnClickListener {

    private TextView mJobNameTv;
    private TextView mMoneyTv;
    private TextView mStatusTv;
    private TextView mRequireTv;
    private TextView mJobTypeTv;
    private TextView mContentTv;
    private TextView mAddressTv;
    private Button mStopBtn;

    /**
     * Job id taken from the intent; -1 when the starter passed none.
     */
    private int id;
    /**
     * Null until the first detail reply arrives, so the edit button does nothing before then.
     */
    private JobDetailBean detailBean;
    private HttpEngine httpEngine;
    /**
     * Receives HTTP replies on its message callback, which hands the activity in as a parameter.
     */
    private JobContentHandler handler;

    @Override
    public void initView() {
        setContentView(R.layout.activity_job_manager_content);
        mJobNameTv = findViewById(R.id.job_name_tv);
        mMoneyTv = findViewById(R.id.money_tv);
        mStatusTv = findViewById(R.id.job_state_tv);
        mRequireTv = findViewById(R.id.post_require);
        mJobTypeTv = findViewById(R.id.job_type_tv);
        mContentTv = findViewById(R.id.job_content);
        mAddressTv = findViewById(R.id.job_address);
        mStopBtn = findViewById(R.id.job_sure_btn);
        ((TextView) findViewById(R.id.page_title)).setText("职位详情");
        // Registered here and unregistered in onDestroy; deleteSuccess only fires while the
        // activity is between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        id = getIntent().getIntExtra("id", -1);
        httpEngine = HttpEngine.getInstance();
        handler = new JobContentHandler(this);
    }

    @Override
    public void initEvent() {
        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.job_edit).setOnClickListener(this);
        mStopBtn.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also reloads after an edit in PublishJobActivity.
        getDetail();
    }

    /**
     * Asynchronous: the reply reaches the handler's detail branch, which fills the views through
     * setData.
     */
    private void getDetail() {
        HttpTask task = HttpTaskFactory.getJobManagerDetail(id, handler);
        httpEngine.execute(task);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.job_edit:
                if (detailBean != null) {
                    // Opens the editor in mode 2 with the last loaded detail; returning fires
                    // onResume, which reloads.
                    PublishJobActivity.startActivity(this, 2, detailBean);
                }
                break;
            case R.id.job_sure_btn:
                // The dialog shown here is hidden in the handler's toggle branch, on success and
                // failure alike.
                showCircleDialog();
                // Only the id is sent, so the same request both pauses and resumes; the result
                // shows after the reload.
                HttpTask task = HttpTaskFactory.stopOrOpenInvite(id, handler);
                httpEngine.execute(task);
                break;
        }
    }

    private void setData(JobDetailBean bean) {
        detailBean = bean;
        mJobNameTv.setText(bean.getPositionName());
        // A salary of "0-0" is shown as 面议; any other value is shown as it is.
        mMoneyTv.setText("0-0".equals(bean.getSalaryLevel()) ? "面议" : bean.getSalaryLevel());
        mStatusTv.setText(bean.getStatusDesc());
        StringBuilder require = new StringBuilder();
        // Joins the non-empty parts with " | " and adds a separator only between two parts: city
        // A, an empty district, experience B and education C give "A | B | C"; all four empty give
        // "".
        for (String part : new String[]{bean.getCityName(), bean.getDistrictName(),
                bean.getExperienceRequireDesc(), bean.getEducationRequireDesc()}) {
            if (!TextUtils.isEmpty(part)) {
                if (require.length() > 0) {
                    require.append(" | ");
                }
                require.append(part);
            }
        }
        mRequireTv.setText(require.toString());
        mJobTypeTv.setText(bean.getJobTypeDesc());
        mContentTv.setText(bean.getJobDescription());
        mAddressTv.setText(bean.getWorkPlace());
        // 1 招聘中, 0 已暂停; a banned job (2) can neither be paused nor resumed.
        if (bean.getStatus() == 1) {
            mStopBtn.setVisibility(View.VISIBLE);
            mStopBtn.setText("暂停招聘");
        } else if (bean.getStatus() == 0) {
            mStopBtn.setVisibility(View.VISIBLE);
            mStopBtn.setText("开启招聘");
        } else {
            mStopBtn.setVisibility(View.GONE);
        }
    }

    //职位已删除
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSuccess(DeleteSuccess deleteSuccess) {
        // The deleted job can't be shown any more, so the screen closes instead of reloading.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no event can reach an activity that is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The id put in the extra "id" is what initData reads; without it the screen works with -1.
     */
    public static void startActivity(Activity activity, int id) {
        Intent intent = new Intent(activity, JobManagerContentActivity.class);
        intent.putExtra("id", id);
        StaticMethod.startActivity(activity, intent);
    }

    /**
     * Static nested class, so it holds no implicit reference to the activity.
     */
    private static class JobContentHandler extends StaticHandler<JobManagerContentActivity> {

        public JobContentHandler(JobManagerContentActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, JobManagerContentActivity activity) {
            // Every message here is expected to carry an HttpReturnData; any other object would
            // fail this cast.
            HttpReturnData data = (HttpReturnData) msg.obj;
            switch (msg.what) {
                //职位详情
                case HttpConstants.FLAG_GET_JOB_MANAGER_DETAIL:
                    // Two checks: the transport must succeed, then the body's code must be 0.
                    if (data.isSuccess()) {
                        JobManagerDetailBean bean = (JobManagerDetailBean) data.getObg();
                        // A code of 0 with no data is handled like an error code and shows the
                        // server message.
                        if (bean.getCode() == 0 && bean.getData() != null) {
                            activity.setData(bean.getData());
                        } else {
                            activity.showToast(bean.getMsg());
                        }
                    } else {
                        // The failure object is passed on as it is, and showObjectToast turns it
                        // into a message.
                        activity.showObjectToast(data.getObg());
                    }
                    break;
                //暂停或开启招聘
                case HttpConstants.FLAG_STOP_OR_OPEN_INVITE:
                    // Hidden first, so the dialog closes on every outcome of the toggle.
                    activity.hideCircleDialog();
                    if (data.isSuccess()) {
                        StartInterBean bean = (StartInterBean) data.getObg();
                        if (bean.getCode() == 0) {
                            // ReHomeFragment reloads its job titles, which follow the status.
                            EventBus.getDefault().post(new UpdataBean());
                            // Reloads so the status text and the button label follow the new
                            // state.
                            activity.getDetail();
                        } else {
                            activity.showToast(bean.getMsg());
                        }
                    } else {
                        activity.showObjectToast(data.getObg());
                    }
                    break;
            }
        }
    }
}
