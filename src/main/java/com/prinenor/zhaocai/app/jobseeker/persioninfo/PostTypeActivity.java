/*
 * Shows a two-pane picker for position categories. initView sets the layout and registers for
 * EventBus. initData wires both lists and adapters, then shows a progress dialog and requests the
 * drop-down dictionary. PostTypeHandler copies the first-level categories into firstList and
 * selects the first one, and every later tap on the left goes through showSecond, which swaps the
 * right list.
 */
package com.prinenor.zhaocai.app.jobseeker.persioninfo;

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
import com.prinenor.zhaocai.app.jobseeker.adapter.JobAdapter;
import com.prinenor.zhaocai.app.jobseeker.adapter.JobClassAdapter;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.DropDwonBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.PositionCategoriesFirst;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.PositionCategoriesSecond;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.PositionCategoriesThree;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 职位类型：the position categories of the drop-down dictionary, first level on the left, the
 * second level with its third-level choices on the right. JobAdapter posts the picked
 * PositionCategoriesThree on EventBus to the screen that opened this one, and this screen closes.
 */
public class PostTypeActivity extends BaseActivity {

    /**
     * The left list of first-level categories; mPostRl on the next line is the right list, fed by
     * secondList.
     */
    private RecyclerView mClassRl;
    private RecyclerView mPostRl;
    /**
     * Both lists are handed to the adapters once and afterwards only cleared and refilled, never
     * reassigned, so the adapters keep working on the same objects.
     */
    private List<PositionCategoriesFirst> firstList;
    private List<PositionCategoriesSecond> secondList;
    private JobClassAdapter classAdapter;
    private JobAdapter jobAdapter;
    private HttpEngine httpEngine;
    private PostTypeHandler handler;

    @Override
    public void initView() {
        setContentView(R.layout.activity_post_type);
        mClassRl = findViewById(R.id.recyclerview);
        mPostRl = findViewById(R.id.post_recyclerview);
        ((TextView) findViewById(R.id.page_title)).setText("职位类型");
        // Registered here and unregistered in onDestroy. It has to be registered before any item
        // is picked, or the posted choice would not close this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        firstList = new ArrayList<>();
        secondList = new ArrayList<>();
        classAdapter = new JobClassAdapter(this, firstList);
        // Holders keep the listener they are created with, so it is set before the list shows.
        classAdapter.setOnItemClilckListener(new JobClassAdapter.OnItemClilckListener() {
            @Override
            public void OnItemClick(View v, int position) {
                // Negative positions, such as RecyclerView.NO_POSITION, are ignored.
                if (position >= 0) {
                    showSecond(position);
                }
            }
        });
        mClassRl.setLayoutManager(new LinearLayoutManager(this));
        mClassRl.setAdapter(classAdapter);
        jobAdapter = new JobAdapter(secondList, this);
        mPostRl.setLayoutManager(new LinearLayoutManager(this));
        mPostRl.setAdapter(jobAdapter);

        httpEngine = HttpEngine.getInstance();
        handler = new PostTypeHandler(this);
        // The dialog is hidden in the handler when FLAG_REQUEST_SUCCESS arrives, whatever that
        // reply contains.
        showCircleDialog();
        HttpTask task = HttpTaskFactory.getDropDownValue(handler);
        httpEngine.execute(task);
    }

    @Override
    public void initEvent() {
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * flag on the class adapter marks the highlighted row. The right list is replaced with that
     * category's children, or left empty when they are null. It is then scrolled to the top so
     * that a long previous list does not leave it part-way down.
     */
    private void showSecond(int position) {
        classAdapter.flag = position;
        classAdapter.notifyDataSetChanged();
        secondList.clear();
        if (firstList.get(position).getChildren() != null) {
            secondList.addAll(firstList.get(position).getChildren());
        }
        jobAdapter.notifyDataSetChanged();
        mPostRl.scrollToPosition(0);
    }

    //选中的职位类型已发给打开本页的界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postTypeChosen(PositionCategoriesThree bean) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches this screen once it is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private static class PostTypeHandler extends StaticHandler<PostTypeActivity> {

        public PostTypeHandler(PostTypeActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, PostTypeActivity activity) {
            // Only the drop-down reply is handled; other message codes are ignored.
            if (msg.what == HttpConstants.FLAG_REQUEST_SUCCESS) {
                activity.hideCircleDialog();
                HttpReturnData data = (HttpReturnData) msg.obj;
                if (data.isSuccess()) {
                    DropDwonBean bean = (DropDwonBean) data.getObg();
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getPositionCategories() != null) {
                        activity.firstList.clear();
                        activity.firstList.addAll(bean.getData().getPositionCategories());
                        // A non-empty list selects the first category, which also refreshes the
                        // left list; an empty one only refreshes the left list, and the right list
                        // stays empty.
                        if (!activity.firstList.isEmpty()) {
                            activity.showSecond(0);
                        } else {
                            activity.classAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A reply without a usable code or data shows the server message, while a
                        // failed call shows its payload through showObjectToast.
                        activity.showToast(bean.getMsg());
                    }
                } else {
                    activity.showObjectToast(data.getObg());
                }
            }
        }
    }
}
