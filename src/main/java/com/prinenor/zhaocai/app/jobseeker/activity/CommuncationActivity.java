/*
 * Shows one paged list of job posts, either the communication record or the collected record,
 * depending on the "routeType" extra read in initView. initData builds the adapter over the shared
 * list. initEvent sends the request for the current page with a page size of 10 and installs the
 * refresh and load-more listeners. The reply arrives in CodeHandler, which derives totalPages from
 * the returned count, then replaces the list on a first load or refresh and appends to it on
 * load-more. The isRefresh and isLoadMore flags tell the handler which kind of request is in
 * flight, and currentPage is rolled back when a load-more fails.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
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
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.adapter.PostInfoAdapter;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostInfo;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.ChatOrCollectBean;
import com.prinenor.zhaocai.app.utils.IRecyclerViewPackage.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

//沟通记录/收藏记录页面
public class CommuncationActivity extends BaseActivity {
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.recyclerview)
    IRecyclerView recyclerview;
    /**
     * Receives the reply of every request sent from initEvent. It is created in initData, so
     * initEvent must run after initData.
     */
    private CodeHandler handler;
    HttpTask httpTask;
    private HttpEngine httpEngine;
    PostInfoAdapter postInfoAdapter;
    /**
     * Backing list of the adapter. It is only changed in place and never reassigned, so the
     * adapter keeps seeing the same object.
     */
    List<PostInfo> list = new ArrayList<>();
    /**
     * Scratch copy of one page of results. Each reply clears and refills it before it is appended
     * to list.
     */
    List<PostInfo> templist = new ArrayList<>();
    /**
     * Set when a next-page request is sent and cleared in the handler. While it is set, further
     * load-more triggers are ignored, and the reply is appended instead of replacing list.
     */
    Boolean isLoadMore = false;
    Boolean isRefresh = false;
    int currentPage = 1; //当前页码
    /**
     * Page count computed from the server's total count. Starting at 1 makes the load-more
     * listener hide the footer until a reply has set the real count.
     */
    int totalPages = 1;
    int routeType;
    private LoadMoreFooterView loadMoreFooterView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_communcation);
        ButterKnife.bind(this);
        // A missing extra gives 0, so the default page is the communication record. Any other
        // value selects the collected record, and the value is also passed to the request.
        routeType = getIntent().getIntExtra("routeType",0);
        if(routeType==0){
            pageTitle.setText(getString(R.string.communication_record));
        }else{
            pageTitle.setText(getString(R.string.collect_record));
        }
    }

    @Override
    public void initData() {
        postInfoAdapter = new PostInfoAdapter(this, list,1);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        loadMoreFooterView = (LoadMoreFooterView) recyclerview.getLoadMoreFooterView();
        recyclerview.setIAdapter(postInfoAdapter);
        setListener();
        handler = new CodeHandler(this);
        httpEngine = HttpEngine.getInstance();
    }
    public void setListener(){
        postInfoAdapter.setOnItemClilckListener(new PostInfoAdapter.OnItemClilckListener() {
            @Override
            public void OnItemClick(View v, int position) {
                Intent intent=new Intent(CommuncationActivity.this,PostDetailActivity.class);
                // The clicked position is reduced by two before indexing list, so this relies on
                // the recycler reporting positions two rows ahead of the data. The post's position
                // id is passed to the detail page as "id".
                intent.putExtra("id",list.get(position-2).getPositionId());
                startActivity(intent);
            }
        });
    }
    @Override
    public void initEvent() {
        showProgressDialog();
        // The page size is fixed at 10, and the handler uses the same figure to derive totalPages,
        // so change both together.
        httpTask= HttpTaskFactory.getChatOrCollectRecord(routeType,10,currentPage,handler);
        httpEngine.execute(httpTask);
        // The listeners are set again on every request, each time with new but equivalent
        // instances.
        setLoadmore();
    }

    public void setLoadmore(){
        recyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1. isRefresh makes the handler stop the
                // refresh spinner, and because isLoadMore is not set, the reply replaces the list.
                currentPage=1;
                isRefresh=true;
                initEvent();
            }
        });
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLoadMore) {
                    return;
                }

                // Nothing more to fetch: with 25 results totalPages is 3, so once currentPage
                // reaches 3 the footer is hidden and no request is sent.
                if (totalPages==1||currentPage>=totalPages){
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    Log.e("setLoadmore","setLoadmore==================aa==="+totalPages+"   "+currentPage);
                }else {
                    // The page number is raised before the request; the reply appends that page.
                    currentPage++;
                    isLoadMore=true;
                    Log.e("setLoadmore","setLoadmore================bb====="+totalPages+"   "+currentPage);

                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    initEvent();
                }
            }
        });

    }
    @OnClick({R.id.back_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
        }
    }

    /**
     * Static handler that gets the activity as an argument. It reacts only to
     * FLAG_REQUEST_SUCCESS, and the reply inside can still report failure through isSuccess.
     */
    private static class CodeHandler extends StaticHandler<CommuncationActivity> {
        public CodeHandler(CommuncationActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, CommuncationActivity activity) {
            switch (msg.what) {
                case HttpConstants.FLAG_REQUEST_SUCCESS:
                    if(activity.isRefresh){
                        activity.recyclerview.setRefreshing(false);
                        activity.isRefresh=false;
                    }
                    HttpReturnData recommendPostHttpReturnData = (HttpReturnData) msg.obj;
                    activity.hideProgressDialog();
                    if (recommendPostHttpReturnData.isSuccess()) {
                        ChatOrCollectBean bean = (ChatOrCollectBean) recommendPostHttpReturnData.getObg();
                        if (bean.getCode()==0) {
                            // Ceiling division by the page size of 10. A count of 25 gives 2
                            // remainder 5, so 3 pages; a count of 20 gives exactly 2; a count of 0
                            // gives 0.
                            activity.totalPages=bean.getCount()%10==0?bean.getCount()/10:(bean.getCount()/10)+1;
                            // Only a load-more reply keeps the existing rows; a first load or a
                            // refresh starts from an empty list.
                            if (!activity.isLoadMore) {
                                activity.list.clear();
                            }
                            activity.templist.clear();
                            activity.templist.addAll(bean.getData());
                            // Each non-null post gets its recruiter field filled from its
                            // recruiter name. Null entries are skipped here but are still appended
                            // to list.
                            for (int i=0;i<activity.templist.size();i++){
                                if(activity.templist.get(i)!=null){
                                    activity.templist.get(i).setRecruiter(activity.templist.get(i).getRecruiterName());
                                }
                            }
                            activity.list.addAll(activity.templist);
                            activity.postInfoAdapter.notifyDataSetChanged();
                        } else {
                            activity.showObjectToast(bean.getMsg());
                            // A failed load-more undoes the page increment made in the listener,
                            // so the next scroll asks for the same page again.
                            if (activity.isLoadMore) activity.currentPage--;
                        }
                    } else {
                        activity.showObjectToast(recommendPostHttpReturnData.getObg());
                        if (activity.isLoadMore) activity.currentPage--;
                    }
                    // Runs after both success and failure, so the footer and the flag are reset
                    // every time and load-more can fire again.
                    if (activity.isLoadMore){
                        activity.loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        activity.isLoadMore=false;
                    }
                    break;
            }
        }
    }

}
