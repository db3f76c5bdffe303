/*
 * Shows a paged list of top records with pull-to-refresh and load-more, and opens a detail page
 * when an entry is tapped. initData requests page 1, a refresh resets page to 1, and a load-more
 * increments it. Every reply goes to TopJobHandler, which replaces the list on a non-load-more
 * reply or appends to it on a load-more reply, then hands the list to the adapter. isRefresh and
 * isLoadMore mark which kind of request is pending, and count, set from each reply, caps how far
 * load-more goes.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.hrpart.mine.adapter.TopJobAdapter;
import com.prinenor.zhaocai.app.hrpart.mine.bean.RecordListBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.TopRecordListBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.utils.IRecyclerViewPackage.LoadMoreFooterView;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位置顶记录
 */
public class TopJobRecordActivity extends BaseActivity {
    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.page_title)
    TextView mTitleTv;
    @BindView(R.id.top_job_rl)
    IRecyclerView mTopJobRl;

    private HttpEngine httpEngine;
    private TopJobHandler handler;

    /**
     * Handles the record list reply; only what == HttpConstants.FLAG_BGET_RECORD_LIST is processed.
     */
    private static class TopJobHandler extends StaticHandler<TopJobRecordActivity> {

        public TopJobHandler(TopJobRecordActivity object) {
            super(object);
        }

        @Override
        protected void handleMessage(Message msg, TopJobRecordActivity object) {

            if (msg.what == HttpConstants.FLAG_BGET_RECORD_LIST) {
                HttpReturnData returnData = (HttpReturnData) msg.obj;
                // The refresh spinner stops before the success check, so it also stops on a failed
                // reply.
                if (object.isRefresh) {
                    object.isRefresh = false;
                    object.mTopJobRl.setRefreshing(false);
                }
                boolean loaded = false;
                if (returnData.isSuccess()) {
                    TopRecordListBean topRecordListBean = (TopRecordListBean) returnData.getObg();
                    // count is taken from any successful reply, even one whose code is not 0.
                    object.count = topRecordListBean.getCount();
                    if (topRecordListBean.getCode() == 0) {
                        // A reply that is not a load-more replaces the list, which covers both the
                        // first load and a refresh.
                        if (object.isLoadMore) {
                            object.list.addAll(topRecordListBean.getData());
                        } else {
                            object.list.clear();
                            object.list.addAll(topRecordListBean.getData());
                        }
                        // The adapter gets the same list object it was built with.
                        object.adapter.setData(object.list);
                        loaded = true;

                    }
                }
                // A failed or non-zero load-more steps page back. For example, page 3 failing
                // returns page to 2, so the next load-more asks for page 3 again. The footer is
                // hidden either way.
                if (object.isLoadMore) {
                    object.isLoadMore = false;
                    if (!loaded) {
                        object.page--;
                    }
                    object.loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
            }
        }
    }

    /**
     * Backs the adapter, and item clicks index into it by position.
     */
    private List<RecordListBean> list;
    private TopJobAdapter adapter;
    private LoadMoreFooterView loadMoreFooterView;

    /**
     * Items per page, sent together with page on each request.
     */
    private int pageNum = 10;
    private int page = 1;
    /**
     * Set on load-more and cleared by the handler. While it is true, further load-more triggers
     * are ignored, so only one extra page is requested at a time.
     */
    private Boolean isLoadMore = false;
    private Boolean isRefresh = false;
    /**
     * 0 until the first reply, so a load-more before then sends nothing because 0 >= 0.
     */
    private int count;


    @Override
    public void initView() {
        setContentView(R.layout.activity_top_job_record);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mTitleTv.setText("置顶记录");
        handler = new TopJobHandler(this);
        httpEngine = HttpEngine.getInstance();
        list = new ArrayList<>();
        adapter = new TopJobAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mTopJobRl.setLayoutManager(manager);
        mTopJobRl.setIAdapter(adapter);
        // Cast to the app's LoadMoreFooterView so the handler can set its status.
        loadMoreFooterView = (LoadMoreFooterView) mTopJobRl.getLoadMoreFooterView();
        getRecordList();
    }

    @Override
    public void initEvent() {
        mTopJobRl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // Refresh does not check isLoadMore, so its reply appends instead of replacing if
                // a load-more is flagged when the reply arrives.
                page = 1;
                getRecordList();
            }
        });

        mTopJobRl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loading stops once the list holds at least count items. For example, with count
                // 23, requests continue until 23 records are held.
                if (isLoadMore) {
                    return;
                }
                if (list.size() >= count) {
                    isLoadMore = false;
                } else {
                    isLoadMore = true;
                    page++;
                    getRecordList();
                }

            }
        });

        adapter.setOnItemClick(new TopJobAdapter.OnItemClick() {
            @Override
            public void onClick(int num) {
                // num is a position in list, so it must match the adapter's order.
                TopRecordInfoActivity.startActivity(TopJobRecordActivity.this, list.get(num).getId());
            }
        });
    }

    private void getRecordList() {
        HttpTask task = HttpTaskFactory.getRecordList(pageNum, page, handler);
        httpEngine.execute(task);
    }

    @OnClick(R.id.back_button)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
        }
    }

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, TopJobRecordActivity.class);
        StaticMethod.startActivity(context, intent);
    }
}
