/*
 * Shows a list of feedback categories fetched from the server and opens ExpectionActivity for the
 * one tapped. initView sets the layout, binds the views, attaches the adapter to list and creates
 * the handler and engine. initData then requests the drop-down values, and on code 0 CodeHandler
 * replaces the contents of list with the returned feedback entries. initData and initEvent use
 * what initView created, so initView must run first.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.adapter.FeedbackAdapter;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.DropDwonBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.EducationTypeDropData;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    FeedbackAdapter feedbackAdapter;
    /**
     * Items shown by feedbackAdapter; filled only from the server reply, so it is empty until that
     * arrives.
     */
    List<EducationTypeDropData> list = new ArrayList<>();
    private CodeHandler handler;
    private HttpEngine httpEngine;
    HttpTask httpTask;

    @Override
    public void initView() {
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        feedbackAdapter = new FeedbackAdapter(this, list);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(feedbackAdapter);
        handler = new CodeHandler(this);
        httpEngine = HttpEngine.getInstance();
    }

    @Override
    public void initData() {
        // The handler hides this dialog when the reply arrives.
        showProgressDialog();
        httpTask = HttpTaskFactory.getDropDownValue(handler);
        httpEngine.execute(httpTask);
    }

    @Override
    public void initEvent() {
        feedbackAdapter.setOnItemClilckListener(new FeedbackAdapter.OnItemClilckListener() {
            @Override
            public void OnItemClick(View v, int pos) {
                // Passes the tapped item's label as the page title and its index as the item id;
                // ExpectionActivity reads them back under the same keys, with 0 as the id default.
                Intent intent = new Intent(FeedbackActivity.this, ExpectionActivity.class);
                intent.putExtra("expectionName", list.get(pos).getLabel());
                intent.putExtra("expectionId",list.get(pos).getIndex());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.back_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
        }
    }

    private static class CodeHandler extends StaticHandler<FeedbackActivity> {

        public CodeHandler(FeedbackActivity mt) {
            super(mt);
        }

        @Override
        protected void handleMessage(Message msg, FeedbackActivity mt) {
            switch (msg.what) {
                case HttpConstants.FLAG_REQUEST_SUCCESS:
                    HttpReturnData data = (HttpReturnData) msg.obj;
                    mt.hideProgressDialog();
                    if (data.isSuccess()) {
                        DropDwonBean bean = (DropDwonBean) data.getObg();
                        if (bean.getCode() == 0) {
                            // Clears before adding so a repeated load replaces the entries rather
                            // than appending to them.
                            mt.list.clear();
                            // Only the feedback part of the drop-down data is used.
                            mt.list.addAll(bean.getData().getFeedbackInfoList());
                            mt.feedbackAdapter.notifyDataSetChanged();
                        } else {
                            mt.showObjectToast(bean.getMsg());
                        }
                    } else {
                        // On a failed request the return object is shown in a toast and the list
                        // stays as it was.
                        mt.showObjectToast(data.getObg());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
