/*
 * Shows a paged list of records fetched from getChatOrCollectRecord, with the record kind picked
 * by the positionFragment argument, plus pull-to-refresh, load-more and a detail screen on tap.
 * The paging follows the same pattern as the home job list: currentPage, totalPages, isLoadMore
 * and isRefresh are set by the listeners and read and cleared by CodeHandler when a reply arrives.
 * The handler, the HTTP engine and the argument are set up in initView, so they exist before
 * initEvent sends the first request. This page has no EventBus subscriptions and no filters.
 */
package com.prinenor.zhaocai.app.jobseeker.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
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
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.activity.PostDetailActivity;
import com.prinenor.zhaocai.app.jobseeker.adapter.PostInfoAdapter;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostInfo;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.ChatOrCollectBean;
import com.prinenor.zhaocai.app.utils.IRecyclerViewPackage.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

public class LookMeFragment extends BaseFragment {
    @BindView(R.id.job_irecyclerview)
    IRecyclerView jobIrecyclerview;

    private HttpEngine httpEngine;
    Unbinder unbinder;
    List<PostInfo> list = new ArrayList<>();
    PostInfoAdapter postInfoAdapter;
    HttpTask httpTask;
    int code;
    int type;
    /**
     * currentPage is 1-based; totalPages is the ceiling of the reply count divided by ten.
     */
    int currentPage = 1, totalPages = 1;
    String areacode = "";
    /**
     * isLoadMore blocks overlapping load-more requests and selects append over replace in the
     * handler.
     */
    Boolean isLoadMore = false;
    Boolean isRefresh = false;

    private LoadMoreFooterView loadMoreFooterView;
    int postcode;
    private int saIndex;

    private List<Integer> exData = new ArrayList<>(), edData = new ArrayList<>();
    private int positionFragment;


    private CodeHandler handler;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seeker_home_list, container,false);
        unbinder = ButterKnife.bind(this, view);
        // Created here rather than in initData, so that getData in initEvent finds it ready.
        handler = new CodeHandler(LookMeFragment.this);

        httpEngine = HttpEngine.getInstance();
        // Picks which record list is requested; it is -1 when the argument is absent.
        positionFragment = getArguments().getInt("positionFragment", -1);

        return view;
    }

    @Override
    public void initData() {

        // The adapter shares the list instance that the handler fills.
        postInfoAdapter = new PostInfoAdapter(getActivity(), list,1);
        jobIrecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadMoreFooterView = (LoadMoreFooterView) jobIrecyclerview.getLoadMoreFooterView();

        jobIrecyclerview.setIAdapter(postInfoAdapter);

        setListener();
    }


    @Override
    public void initEvent() {
        getData();
        setLoadmore();
    }

    public void getData() {
        showCircleDialog();
        // Requests ten rows for currentPage of the record kind given by positionFragment.
        httpTask = HttpTaskFactory.getChatOrCollectRecord(positionFragment,10, currentPage, handler);
        httpEngine.execute(httpTask);

    }

    public void setListener() {
        postInfoAdapter.setOnItemClilckListener(new PostInfoAdapter.OnItemClilckListener() {
            @Override
            public void OnItemClick(View view, int pos) {
                Intent intent = new Intent(getActivity(), PostDetailActivity.class);
                // positions are offset by the list's refresh header and wrapper
                intent.putExtra("id", list.get(pos - 2).getPositionId());
                startActivity(intent);
            }
        });
    }

    /**
     * Receives replies on the main thread through StaticHandler; messages whose what is not
     * FLAG_REQUEST_SUCCESS get no handling here.
     */
    private static class CodeHandler extends StaticHandler<LookMeFragment> {

        public CodeHandler(LookMeFragment lookMeFragment) {
            super(lookMeFragment);
        }


        @Override
        protected void handleMessage(Message msg, LookMeFragment fragment) {

            if (msg.what == HttpConstants.FLAG_REQUEST_SUCCESS) {
                if (fragment.isRefresh) {
                    fragment.jobIrecyclerview.setRefreshing(false);
                    fragment.isRefresh = false;
                }

                HttpReturnData retData = (HttpReturnData) msg.obj;
                // Hides the dialog opened by showCircleDialog in getData.
                fragment.hideCircleDialog();
                if (retData.isSuccess()) {
                    ChatOrCollectBean chatOrCollectBean = (ChatOrCollectBean) retData.getObg();
                    if (chatOrCollectBean.getCode() == 0) {
                        // totalPages is updated only when the code is 0, for example count 31
                        // gives 4 and count 30 gives 3.
                        fragment.totalPages = chatOrCollectBean.getCount() % 10 == 0 ? chatOrCollectBean.getCount() / 10 : chatOrCollectBean.getCount() / 10 + 1;
                        if (fragment.isLoadMore) {
                            fragment.list.addAll(chatOrCollectBean.getData());
                        } else {
                            fragment.list.clear();
                            fragment.list.addAll(chatOrCollectBean.getData());
                        }
                        fragment.postInfoAdapter.notifyDataSetChanged();
                    } else {
                        // A failed load-more rolls currentPage back, so the same page is asked for
                        // again on the next scroll.
                        fragment.showObjToast(chatOrCollectBean.getMsg());
                        if (fragment.isLoadMore) fragment.currentPage--;
                    }
                } else {
                    fragment.showObjToast(retData.getObg());
                    if (fragment.isLoadMore) fragment.currentPage--;
                }

                // Hides the footer and allows the next load-more once the reply has been handled.
                if (fragment.isLoadMore) {
                    fragment.loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    fragment.isLoadMore = false;
                }

            }
        }

    }

    public void setLoadmore() {
        jobIrecyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and marks the spinner to be stopped by the handler.
                currentPage = 1;
                isRefresh = true;
                getData();
            }
        });
        jobIrecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLoadMore) {
                    return;
                }
                // Example: with totalPages 4 and currentPage 4 nothing is sent and the footer is
                // hidden; while totalPages is 1, no further page is requested.
                if (totalPages != 1 && currentPage < totalPages) {
                    currentPage++;
                    isLoadMore = true;
                    Log.e("setLoadmore", "setLoadmore================bb=====" + totalPages + "   " + currentPage);

                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    getData();
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    Log.e("setLoadmore", "setLoadmore==================aa===" + totalPages + "   " + currentPage);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
