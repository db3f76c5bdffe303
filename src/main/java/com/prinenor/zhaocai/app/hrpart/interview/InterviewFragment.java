/*
 * Shows a paged feed of DynamicBean entries for the current user's room and keeps it current with
 * a CountDownTimer that re-requests page 1 every ten seconds. Pull-to-refresh, load-more and timer
 * ticks all call getDynamicList, which sends roomId, page size and page through HttpEngine.
 * Replies come back as messages to DynamicHandler, which uses the isRefresh and isLoadMore flags
 * to stop the spinner, choose between appending and replacing, and roll back the page after a
 * failed load-more. The timer is cancelled when the fragment is hidden or its view is destroyed,
 * and started again when the fragment is shown.
 */
package com.prinenor.zhaocai.app.hrpart.interview;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseFragment;
import com.prinenor.zhaocai.app.hrpart.interview.adapter.InterviewFragAdapter;
import com.prinenor.zhaocai.app.hrpart.interview.bean.DynamicBean;
import com.prinenor.zhaocai.app.hrpart.interview.bean.DynamicListBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.utils.IRecyclerViewPackage.LoadMoreFooterView;
import com.prinenor.zhaocai.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class InterviewFragment extends BaseFragment{

    /**
     * Bound in initView and set to null by unbind in onDestroyView; the handler checks for null
     * before stopping the refresh spinner.
     */
    @BindView(R.id.interview_rl)
    IRecyclerView mInRl;
    private Unbinder unbinder;
    private InterviewFragAdapter adapter;
    private HttpEngine httpEngine;
    private List<DynamicBean> data;
    private int pageNum=10;
    private int page=1;
    private Boolean isLoadMore = false;
    private Boolean isRefresh = false;
    private DynamicHandler handler;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Total from the last reply with code 0; load-more stops when data.size() equals it.
     */
    private int count;
    /**
     * Keeps its default 0 when no user details are cached, and 0 is then sent with each request.
     */
    private int roomId;
    private TimeCount timeCount;
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_interview,container,false);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initData() {
        httpEngine=HttpEngine.getInstance();
        handler=new DynamicHandler(this);
        data=new ArrayList<>();
        adapter=new InterviewFragAdapter(getActivity(),data);
        LinearLayoutManager manager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        mInRl.setLayoutManager(manager);
        mInRl.setIAdapter(adapter);
        loadMoreFooterView = (LoadMoreFooterView)mInRl.getLoadMoreFooterView();
        // roomId is read once here.
        if (ClientApplication.instance().getUserDetailBean()!=null){
            roomId=ClientApplication.instance().getUserDetailBean().getRoomId();
        }
        //每10秒刷新一次，持续24小时
        timeCount = new TimeCount(24 * 60 * 60 * 1000, 10 * 1000);
        // There is no separate first request: CountDownTimer calls onTick as soon as it starts, so
        // that first tick loads page 1.
        timeCount.start();
    }

    @Override
    public void initEvent() {
        mInRl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 with isLoadMore false makes the reply replace the list; isRefresh lets
                // the handler stop the spinner.
                page=1;
                isRefresh=true;
                getDynamicList();
            }
        });
        mInRl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLoadMore) return;
                // Before any reply, count is 0 and data is empty, so load-more sends nothing.
                // Example: count 23 with 20 shown moves page from 2 to 3 and requests page 3.
                if (InterviewFragment.this.data.size() == InterviewFragment.this.count) {
                    isLoadMore = false;
                } else {
                    isLoadMore = true;
                    page+=1;
                    getDynamicList();
                }
            }
        });
    }

    private void getDynamicList(){
        HttpTask task= HttpTaskFactory.getDynamicList(roomId,pageNum,page,handler);
        httpEngine.execute(task);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment starts the timer, which loads page 1 at once; hiding it cancels the
        // timer so no further ticks send requests.
        if (!hidden){
            LogUtil.v("TAG",""+hidden);
            if (timeCount!=null){
                timeCount.start();
            }
        }else {
            LogUtil.v("TAG","cancle");
            if (timeCount!=null){
                timeCount.cancel();
            }
        }
    }

    private static class DynamicHandler extends StaticHandler<InterviewFragment>{

        public DynamicHandler(InterviewFragment interviewFragment) {
            super(interviewFragment);
        }

        @Override
        protected void handleMessage(Message msg, InterviewFragment interviewFragment) {
            // Only replies tagged with the feed flag are handled.
            if (msg.what==HttpConstants.FLAG_DYNAMIC_LIST){
                HttpReturnData data= (HttpReturnData) msg.obj;
                // The spinner is stopped whatever the outcome of the request.
                if (interviewFragment.isRefresh){
                    if (interviewFragment.mInRl != null) interviewFragment.mInRl.setRefreshing(false);
                    interviewFragment.isRefresh=false;
                }
                if (data.isSuccess()){
                    DynamicListBean dlb= (DynamicListBean) data.getObg();
                    // count and the list change only on code 0; otherwise the list is left as it
                    // was and no message is shown.
                    if (dlb.getCode()==0){
                        interviewFragment.count=dlb.getCount();
                        // Timer ticks and refreshes leave isLoadMore false, so their replies
                        // replace the list; only load-more appends.
                        if (interviewFragment.isLoadMore){
                            interviewFragment.data.addAll(dlb.getData());
                        }else {
                            interviewFragment.data.clear();
                            interviewFragment.data.addAll(dlb.getData());
                        }
                        // The adapter holds this same list instance, so notifying it is enough to
                        // show the change.
                        interviewFragment.adapter.notifyDataSetChanged();
                    }
                }
                if (interviewFragment.isLoadMore){
                    // A failed load-more rolls back the page: page 3 fails, page returns to 2, and
                    // the next load-more asks for 3 again.
                    if (!data.isSuccess() || ((DynamicListBean) data.getObg()).getCode()!=0){
                        interviewFragment.page-=1;
                    }
                    interviewFragment.loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    // Cleared last, after the rollback check; until then timer ticks and new
                    // load-more events are skipped.
                    interviewFragment.isLoadMore=false;
                }
            }
        }
    }

    /**
     * 定时任务
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Every tick replaces the list with page 1, which drops any pages appended by
            // load-more since the last tick. A tick is skipped while a load-more is pending.
            if (isLoadMore) {
                return;
            }
            // isRefresh stays false here, so the handler treats the reply as a replacement and
            // leaves the spinner alone.
            page = 1;
            getDynamicList();
        }

        @Override
        public void onFinish() {
            // When the 24-hour run ends the timer restarts itself, so ticking continues until it
            // is cancelled.
            timeCount.start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Stops ticks once the view is gone; the null check covers the case where initData never
        // ran.
        if (timeCount!=null){
            timeCount.cancel();
        }
    }
}
