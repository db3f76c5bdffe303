/*
 * Manages the job seeker's job intentions. onResume requests them every time the screen is shown,
 * and IntentHandler replaces the list that the adapter was given in initData. The add button opens
 * JobIntentionActivity with routeType 4 as long as the loaded list holds fewer than three entries.
 * Coming back from that screen triggers onResume, and so a fresh load.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.adapter.JobExpectManagerAdapter;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.JobIntentionActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.JobIntent;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.JobIntentBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理求职意向：lists the job intentions; each row edits its intention (JobIntentionActivity route
 * 3) and the add button adds one (route 4) while there are fewer than three. The list reloads
 * whenever the screen comes back.
 */
public class ManagerJobIntentActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView mIntentRl;
    /**
     * Shared with the adapter, so it is changed only in place and then notified, never replaced.
     */
    private List<JobIntent> list;
    private JobExpectManagerAdapter adapter;
    private HttpEngine httpEngine;
    private IntentHandler handler;

    @Override
    public void initView() {
        setContentView(R.layout.activity_manager_job_intent);
        mIntentRl = findViewById(R.id.job_expect_recyclerview);
        ((TextView) findViewById(R.id.page_title)).setText("管理求职意向");
    }

    @Override
    public void initData() {
        // Starts empty; rows appear only after the first reply.
        list = new ArrayList<>();
        adapter = new JobExpectManagerAdapter(list, this);
        mIntentRl.setLayoutManager(new LinearLayoutManager(this));
        mIntentRl.setAdapter(adapter);
        httpEngine = HttpEngine.getInstance();
        handler = new IntentHandler(this);
    }

    @Override
    public void initEvent() {
        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.add_btn).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show too, after initData has made the handler, and again after every
        // return from JobIntentionActivity.
        HttpTask task = HttpTaskFactory.getJobIntent(handler);
        httpEngine.execute(task);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.add_btn:
                // Counts the last loaded list: with 0, 1 or 2 entries the add screen opens, with 3
                // the toast shows.
                if (list.size() < 3) {
                    Intent intent = new Intent(this, JobIntentionActivity.class);
                    // routeType 4 tells JobIntentionActivity that a new intention is being added.
                    intent.putExtra("routeType", 4);
                    startActivity(intent);
                } else {
                    showToast("最多只能有三个求职意向！");
                }
                break;
        }
    }

    private static class IntentHandler extends StaticHandler<ManagerJobIntentActivity> {

        public IntentHandler(ManagerJobIntentActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, ManagerJobIntentActivity activity) {
            // Any other message is ignored.
            if (msg.what == HttpConstants.FLAG_REQUEST_SUCCESS) {
                HttpReturnData data = (HttpReturnData) msg.obj;
                if (data.isSuccess()) {
                    JobIntentBase bean = (JobIntentBase) data.getObg();
                    if (bean.getCode() == 0 && bean.getData() != null) {
                        // Cleared before adding, so repeated reloads on resume don't stack copies.
                        activity.list.clear();
                        // A reply without the list leaves it empty, so the limit check then allows
                        // adding.
                        if (bean.getData().getTbJobIntentionList() != null) {
                            activity.list.addAll(bean.getData().getTbJobIntentionList());
                        }
                        activity.adapter.notifyDataSetChanged();
                    } else {
                        activity.showToast(bean.getMsg());
                    }
                } else {
                    activity.showObjectToast(data.getObg());
                }
            }
        }
    }
}
