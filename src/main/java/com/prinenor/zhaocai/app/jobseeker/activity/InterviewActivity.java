/*
 * Shows the user's interviews in two tabs, pending interviews and past records, ten per page, with
 * pull-to-refresh and load-more. The type field holds the selected tab, and every load goes
 * through getData, which requests one page of that type and registers the refresh and load-more
 * listeners again. CodeHandler receives the replies, computes totalPages, replaces or appends to
 * interviewList, and uses isRefresh and isLoadMore to close the matching spinner or footer.
 * handler and httpEngine are set in initData, so initData must run before onResume or a tab change
 * calls getData. Tapping an item opens InterviewDetailActivity with that interview's id.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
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
import com.prinenor.zhaocai.app.jobseeker.adapter.InterviewAdapter;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.InterviewObj;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.MineInterviewBean;
import com.prinenor.zhaocai.app.utils.IRecyclerViewPackage.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

public class InterviewActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.wait_deal_interview)
    RadioButton waitDealInterview;
    @BindView(R.id.interview_record)
    RadioButton interviewRecord;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.recyclerview)
    IRecyclerView recyclerview;
    List<InterviewObj> interviewList = new ArrayList<>();
    InterviewAdapter interviewAdapter;
    HttpTask httpTask;
    private HttpEngine httpEngine;
    private CodeHandler handler;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * True while a next-page request is waiting for its reply; onLoadMore ignores new calls while
     * it is set, and the handler appends instead of replacing.
     */
    Boolean isLoadMore = false;
    /**
     * Set by pull-to-refresh so that the handler knows to stop the refresh spinner.
     */
    Boolean isRefresh = false;
    /**
     * Page most recently requested, starting at 1.
     */
    int currentPage = 1;
    /**
     * Page count from the last successful reply, and 1 until a reply arrives.
     */
    int totalPages = 1;
    int type = 1;//0面试记录， 1待处理面试
    @Override
    public void initView() {
        setContentView(R.layout.activity_interview);
        ButterKnife.bind(this);
        pageTitle.setText(getString(R.string.interview));
        loadMoreFooterView = (LoadMoreFooterView) recyclerview.getLoadMoreFooterView();
        interviewAdapter = new InterviewAdapter(interviewList, this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setIAdapter(interviewAdapter);
    }

    @Override
    public void initData() {
        handler = new CodeHandler(this);
        httpEngine = HttpEngine.getInstance();

    }

    @Override
    public void initEvent() {
        setListerner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the selected tab from page 1 every time the screen returns to the foreground.
        currentPage = 1;
        getData(type);

    }

    public void getData(int type){
        showProgressDialog();
        // The page size of 10 must match the 10 used in the handler's totalPages calculation.
        httpTask = HttpTaskFactory.getMineInterviewList(10, currentPage, type, handler);
        httpEngine.execute(httpTask);
        // The refresh and load-more listeners are registered again on every load.
        setLoadmore();
    }

    @OnCheckedChanged({R.id.interview_record, R.id.wait_deal_interview})
    public void onCheckChange(CompoundButton button, boolean isChecked) {
        switch (button.getId()) {
            case R.id.interview_record://面试记录
                if(isChecked){
                    type = 0;
                    currentPage = 1;
                    totalPages = 1;
                    getData(type);
                }

                break;
            case R.id.wait_deal_interview://待处理
                if(isChecked){
                    type = 1;
                    currentPage = 1;
                    totalPages = 1;
                    getData(type);
                }
                break;
            default:
                break;
        }
    }

    public void setLoadmore(){
        recyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the page but keeps totalPages, which the reply then recomputes.
                currentPage = 1;
                isRefresh = true;
                getData(type);
            }
        });
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Stops a second page request from starting before the first one's reply arrives.
                if (isLoadMore) {
                    return;
                }
                // This branch runs when there is no further page: it hides the footer and sends no
                // request. For example, 25 interviews give 3 pages, so a load-more after page 3
                // ends here.
                if ( totalPages == 1 || currentPage >= totalPages) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    Log.e("setLoadmore", "setLoadmore==================aa===" +totalPages +"   "+currentPage);
                } else if (currentPage < totalPages) {
                    // The page number goes up before the request is sent, and the handler lowers
                    // it again if the request fails.
                    currentPage ++;
                    isLoadMore = true;
                    Log.e("setLoadmore", "setLoadmore================bb=====" +totalPages +"   "+currentPage);
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    getData(type);
                }
            }
        });

    }

    public void setListerner(){
        interviewAdapter.setMyInterviewClickListener(new InterviewAdapter.MyInterviewClickListener() {
            @Override
            public void myInterviewClickListener(View view, int position) {
                Intent intent = new Intent(InterviewActivity.this, InterviewDetailActivity.class);
                // The clicked position is two more than the list index, so position 2 opens the
                // first interview.
                intent.putExtra("id", interviewList.get(position-2).getId());
                startActivity(intent);
            }
        });
    }
    @OnClick(R.id.back_button)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
        }
    }

    private static class CodeHandler extends StaticHandler<InterviewActivity> {
        public CodeHandler(InterviewActivity theTarget) {
            super(theTarget);
        }

        @Override
        protected void handleMessage(Message msg, InterviewActivity theTarget) {
            // Only FLAG_REQUEST_SUCCESS is handled; any other message is ignored.
            switch (msg.what) {
                case HttpConstants.FLAG_REQUEST_SUCCESS: {
                    if (theTarget.isRefresh) {
                        theTarget.recyclerview.setRefreshing(false);
                        theTarget.isRefresh = false;
                    }
                    HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                    theTarget.hideProgressDialog();
                    if (httpReturnData.isSuccess()) {
                        MineInterviewBean result = (MineInterviewBean) httpReturnData.getObg();
                        if (result.getCode() == 0) {
                            // Rounds the count up to whole pages of 10: 25 gives 3, 20 gives 2,
                            // and 0 gives 0, which the load-more check treats as having no further
                            // page.
                            theTarget.totalPages=result.getCount()%10==0?result.getCount()/10:result.getCount()/10+1;
                            // a load-more page is appended to the pages already shown
                            if (!theTarget.isLoadMore) {
                                theTarget.interviewList.clear();
                            }
                            theTarget.interviewList.addAll(result.getData());
                            theTarget.interviewAdapter.notifyDataSetChanged();
                        }else{
                            // Undoes the increment from onLoadMore so the next load-more asks for
                            // the same page again.
                            if (theTarget.isLoadMore) {
                                theTarget.currentPage--;
                            }
                            theTarget.showObjectToast(result.getMsg());
                        }
                    }else{
                        if (theTarget.isLoadMore) {
                            theTarget.currentPage--;
                        }
                        // Passes the reply object itself to the toast.
                        theTarget.showObjectToast(httpReturnData.getObg());
                    }
                    // Runs whatever the outcome, so onLoadMore can accept the next call.
                    if (theTarget.isLoadMore) {
                        theTarget.loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        theTarget.isLoadMore = false;
                    }
                }
                break;
            }
        }
    }
}
