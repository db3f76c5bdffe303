/*
 * Shows a paged list of AlreadyBean entries fetched ten at a time through
 * HttpTaskFactory.getAlreadyInvite. initData builds the list, adapter and handler and asks for
 * page 1, and initEvent wires pull-to-refresh, load-more and item taps. Requests run on HttpEngine
 * and their replies come back as messages to AlreadyJoinHandler. The handler reads the isRefresh
 * and isLoadMore flags set by the listeners to decide whether to replace or append, and whether to
 * undo a page increment. The adapter and the tap listener share one list, so a tapped position
 * indexes the data being shown.
 */
package com.prinenor.zhaocai.app.hrpart.interview;

import android.os.Bundle;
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
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseFragment;
import com.prinenor.zhaocai.app.hrpart.interview.adapter.AlreadyJoinAdapter;
import com.prinenor.zhaocai.app.hrpart.interview.bean.AlreadInviteBean;
import com.prinenor.zhaocai.app.hrpart.interview.bean.AlreadyBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.utils.IRecyclerViewPackage.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

public class AlreadyJoinFragment extends BaseFragment{

    /**
     * Bound by ButterKnife.bind in initView and set to null by unbinder.unbind in onDestroyView,
     * which is why the handler checks it before stopping the refresh spinner.
     */
    @BindView(R.id.already_join_rl)
    IRecyclerView mAlJoinRl;
    private Unbinder unbinder;
    private AlreadyJoinAdapter adapter;
    /**
     * The same instance is given to the adapter; the handler clears or extends it in place and
     * then hands it back through setData.
     */
    private List<AlreadyBean> list;
    private HttpEngine httpEngine;
    private AlreadyJoinHandler handler;
    /**
     * Page size sent with every request; page is the 1-based page asked for next.
     */
    private int pageNum = 10;
    private int page=1;
    /**
     * Set just before a load-more request and cleared when its reply arrives; while set, further
     * load-more events are ignored and the reply is appended instead of replacing the list.
     */
    private Boolean isLoadMore = false;
    private Boolean isRefresh = false;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Total taken from the last successful reply; load-more stops once list.size() reaches it. It
     * starts at 0, so load-more does nothing before the first reply.
     */
    private int count;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_already_join,container,false);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initData() {
        list=new ArrayList<>();
        adapter=new AlreadyJoinAdapter(getActivity(),list);
        LinearLayoutManager manager=new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        mAlJoinRl.setLayoutManager(manager);
        mAlJoinRl.setIAdapter(adapter);
        httpEngine=HttpEngine.getInstance();
        handler=new AlreadyJoinHandler(this);
        // Cast to the app's footer type so the handler can hide it after a load-more reply.
        loadMoreFooterView = (LoadMoreFooterView)mAlJoinRl.getLoadMoreFooterView();
        // First request: page is 1 and both flags are false, so the reply replaces the empty list.
        getAlreadyInvite();
    }

    @Override
    public void initEvent() {
        adapter.setOnItemClick(new AlreadyJoinAdapter.OnItemClick() {
            @Override
            public void onClick(int position) {
                AlreadyJoinContentActivity.startActivity(getActivity(), list.get(position));
            }
        });
        mAlJoinRl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag lets the handler stop the spinner, and page 1 with isLoadMore false
                // makes the reply replace the list.
                isRefresh=true;
                page=1;
                getAlreadyInvite();
            }
        });
        mAlJoinRl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: count 25 with 20 items shown moves page from 2 to 3 and requests page
                // 3; with 25 shown nothing is sent.
                if (isLoadMore) return;
                if (list.size() >= count) {
                    isLoadMore = false;
                } else {
                    isLoadMore = true;
                    page+=1;
                    getAlreadyInvite();
                }
            }
        });
    }

    private void getAlreadyInvite(){
        HttpTask task= HttpTaskFactory.getAlreadyInvite(pageNum,page,handler);
        httpEngine.execute(task);
    }

    private static class AlreadyJoinHandler extends StaticHandler<AlreadyJoinFragment>{

        public AlreadyJoinHandler(AlreadyJoinFragment alreadyJoinFragment) {
            super(alreadyJoinFragment);
        }

        @Override
        protected void handleMessage(Message msg, AlreadyJoinFragment alreadyJoinFragment) {
            // Only replies tagged with this request's flag are handled; other messages are
            // ignored.
            if (msg.what== HttpConstants.FLAG_GET_GET_ALREADY_INVITE){
                HttpReturnData data= (HttpReturnData) msg.obj;
                // The spinner is stopped whatever the outcome of the request.
                if (alreadyJoinFragment.isRefresh){
                    alreadyJoinFragment.isRefresh=false;
                    if (alreadyJoinFragment.mAlJoinRl != null) {
                        alreadyJoinFragment.mAlJoinRl.setRefreshing(false);
                    }
                }
                if (data.isSuccess()){
                    AlreadInviteBean inviteBean= (AlreadInviteBean) data.getObg();
                    // count is taken from every successful reply, even one whose code is non-zero.
                    alreadyJoinFragment.count=inviteBean.getCount();
                    if (inviteBean.getCode()==0){
                        List<AlreadyBean> list=inviteBean.getData();
                        // A load-more reply appends its page; a first load or refresh replaces the
                        // list.
                        if (alreadyJoinFragment.isLoadMore){
                            alreadyJoinFragment.list.addAll(list);
                        }else {
                            alreadyJoinFragment.list.clear();
                            alreadyJoinFragment.list.addAll(list);
                        }
                        alreadyJoinFragment.adapter.setData(alreadyJoinFragment.list);
                    }else {
                        alreadyJoinFragment.showToast(inviteBean.getMsg());
                    }
                }
                if (alreadyJoinFragment.isLoadMore){
                    alreadyJoinFragment.isLoadMore=false;
                    // On failure or a non-zero code the page number is rolled back, so the next
                    // load-more asks for the same page: page 3 fails, page returns to 2, the next
                    // attempt requests 3 again.
                    if (!data.isSuccess() || ((AlreadInviteBean) data.getObg()).getCode()!=0){
                        alreadyJoinFragment.page-=1;
                    }
                    alreadyJoinFragment.loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this mAlJoinRl is null; the handler's null check covers replies that arrive later.
        unbinder.unbind();
    }
}
