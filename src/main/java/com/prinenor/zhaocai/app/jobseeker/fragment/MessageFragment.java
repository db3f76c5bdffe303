/*
 * Shows one page of job posts in an IRecyclerView, fetched ten at a time through HttpEngine for
 * the city code and position code in its arguments. getData turns the fragment's filter state
 * (area code, two id lists, salary index, sort type, page) into a request. The reply comes back to
 * CodeHandler, which replaces or appends to list and refreshes PostInfoAdapter. Pull-to-refresh
 * resets to page one, and load-more advances currentPage while isLoadMore blocks overlapping
 * loads. EventBus events for sort type, city and filters reset paging and fetch again. initView
 * must run before initData, and initData before initEvent, because initData uses the bound view
 * and setLoadmore uses the footer that initData looks up.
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
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CityInfo;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.FilterResultBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.HomeSelectIntentBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostInfo;
import com.prinenor.zhaocai.app.utils.IRecyclerViewPackage.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.job_irecyclerview)
    IRecyclerView jobIrecyclerview;
    private CodeHandler handler;
    private HttpEngine httpEngine;
    PostInfoAdapter postInfoAdapter;
    HttpTask httpTask;
    List<PostInfo> list = new ArrayList<>();  //数据的封装list
    int currentPage = 1;      //当前页数
    /**
     * Recomputed from the reply's count after each successful request; starting at 1 makes
     * onLoadMore hide the footer until the first reply arrives.
     */
    int totalPages = 1;    //总页数
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * code and postcode come from the arguments; type is the sort value from the latest
     * HomeSelectIntentBean and starts at 0.
     */
    int code, postcode, type;
    /**
     * Empty means no district narrowing; set from a CityInfo event and blanked in getData when it
     * equals the city code.
     */
    String areacode = "";
    /**
     * isLoadMore is true from a load-more request until its reply is handled, and it decides
     * between appending and replacing; isRefresh tells the handler to stop the refresh spinner.
     */
    Boolean isLoadMore = false, isRefresh = false;
    Unbinder unbinder;
    /**
     * Filter id lists and salary index, replaced wholesale by a matching FilterResultBean and sent
     * as comma-joined strings.
     */
    private List<Integer> exData = new ArrayList<>();
    private List<Integer> edData = new ArrayList<>();
    private int saIndex;
    /**
     * This page's index on the home pager, or -1 when the argument is absent; filterPost compares
     * it with the event's position.
     */
    private int positionFragment;

    @Override
    public void initEvent() {
        setLoadmore();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seeker_home_list, container, false);
        // Registered on the first view creation and unregistered in onDestroy; the three @Subscribe
        // methods below depend on this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        unbinder = ButterKnife.bind(this, view);
        handler = new MessageFragment.CodeHandler(this);
        httpEngine = HttpEngine.getInstance();
        return view;
    }

    @Override
    public void initData() {
        // getArguments() must be non-null, as on the home pager's other list pages.
        code = getArguments().getInt("citycode");
        postcode = getArguments().getInt("postcode");
        positionFragment = getArguments().getInt("positionFragment", -1);

        // Built over list, which the handler later clears and refills before calling
        // notifyDataSetChanged.
        postInfoAdapter = new PostInfoAdapter(getActivity(), list);
        jobIrecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The cast assumes the load-more footer is the app's LoadMoreFooterView; onLoadMore and
        // the handler switch its status.
        loadMoreFooterView = (LoadMoreFooterView) jobIrecyclerview.getLoadMoreFooterView();
        jobIrecyclerview.setIAdapter(postInfoAdapter);
        setListener();

    }


    /**
     * Sends a request for currentPage with the current filters; the reply arrives later as a
     * Message on handler, so callers set currentPage and the flags before calling.
     */
    public void getData() {
        StringBuffer exDataBuffer;
        StringBuffer edDataBuffer;

        edDataBuffer = new StringBuffer();
        edDataBuffer.append("");
        // Joins ids with commas, e.g. [2, 5, 7] becomes "2,5,7"; an empty list adds nothing.
        for (int i = 0; i < edData.size(); i++) {
            if (i == 0) {
                edDataBuffer.append(edData.get(i));
            } else {
                edDataBuffer.append(",");
                edDataBuffer.append(edData.get(i));
            }
        }

        exDataBuffer = new StringBuffer();
        exDataBuffer.append("");
        for (int i = 0; i < exData.size(); i++) {
            if (i == 0) {
                exDataBuffer.append(exData.get(i));
            } else {
                exDataBuffer.append(",");
                exDataBuffer.append(exData.get(i));
            }
        }

        // A district code equal to the city code means the whole city, so no district is sent;
        // e.g. code 110 with areacode "110" clears areacode.
        if (areacode.equals(code+"")){
            areacode = "";
        }

        // The page size of 10 must match the divisor the handler uses to derive totalPages; the
        // two 0.0 arguments are passed unchanged on every call.
        httpTask = HttpTaskFactory.getHomePostList("" + code, areacode, edDataBuffer.toString(), exDataBuffer.toString(), "" + postcode,
                "", 10, currentPage, "" + saIndex, type, 0.0, 0.0, handler);
        httpEngine.execute(httpTask);
    }

    public void setListener() {
        postInfoAdapter.setOnItemClilckListener(new PostInfoAdapter.OnItemClilckListener() {
            @Override
            public void OnItemClick(View view, int item) {
                Intent mIntent = new Intent(getActivity(), PostDetailActivity.class);
                // The click position is two more than the row's index in list, hence item - 2; the
                // post id string must parse as an int or parseInt throws.
                mIntent.putExtra("id", Integer.parseInt(list.get(item - 2).getId()));
                startActivity(mIntent);

            }
        });
    }

    public void setLoadmore() {
        jobIrecyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page one, and isRefresh lets the handler stop the
                // spinner when the reply comes.
                currentPage = 1;
                isRefresh = true;
                getData();
            }
        });
        jobIrecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Ignores load-more while an earlier page is still in flight.
                if (isLoadMore) {
                    return;
                }
                // No next page: e.g. with totalPages 3 and currentPage 3 the footer is hidden and
                // no request is sent.
                if (totalPages == 1 || currentPage >= totalPages) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    Log.e("setLoadmore", "setLoadmore==================aa===" + totalPages + "   " +
                            currentPage);
                } else {
                    // Advanced before the request; the handler steps it back if the page fails.
                    currentPage++;
                    isLoadMore = true;
                    Log.e("setLoadmore", "setLoadmore================bb=====" + totalPages + "   " +
                            currentPage);
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    getData();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetList(HomeSelectIntentBean homeSelectIntentBean) {
        // A sort change restarts at page one; totalPages keeps its old value until the reply
        // recomputes it.
        type = homeSelectIntentBean.getType();
        currentPage = 1;
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectCity(CityInfo citys) {
        if (citys != null) {
            // Paging resets so that the first reply decides how far load-more can go.
            totalPages = 1;
            currentPage = 1;
            // A district choice narrows the next request by its area code, while a whole-city
            // choice clears it.
            if (!citys.isCity()) {
                areacode = citys.getAreaCode();
            } else {
                areacode = "";
            }
            getData();

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterPost(FilterResultBean filterResultBean) {
        // Filter events carry the pager position they were set on, so only the page with that
        // position reloads.
        if (filterResultBean != null && filterResultBean.getPositon() == positionFragment) {
            exData = filterResultBean.getExData();
            edData = filterResultBean.getEdData();
            saIndex = filterResultBean.getSaIndex();
            currentPage = 1;
            totalPages = 1;
            getData();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view field before the EventBus registration is dropped.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Takes HttpEngine replies posted to handler and applies them to the fragment passed into
     * handleMessage; only FLAG_REQUEST_SUCCESS is acted on.
     */
    private static class CodeHandler extends StaticHandler<MessageFragment> {
        public CodeHandler(MessageFragment messageFragment) {
            super(messageFragment);
        }

        @Override
        protected void handleMessage(Message msg, MessageFragment messageFragment) {
            switch (msg.what) {
                case HttpConstants.FLAG_REQUEST_SUCCESS:
                    // Stops the pull-to-refresh spinner whether or not the request succeeded.
                    if (messageFragment.isRefresh) {
                        messageFragment.jobIrecyclerview.setRefreshing(false);  //去除提示动画
                        messageFragment.isRefresh = false;
                    }
                    HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                    if (httpReturnData.isSuccess()) {
                        PostBean postBean = (PostBean) httpReturnData.getObg();

                        // Ten posts per page, rounded up: a count of 25 gives 2 + 1 = 3 pages, 30
                        // gives 3, and 0 gives 0.
                        messageFragment.totalPages = postBean.getCount() % 10 == 0 ? postBean.getCount() / 10 : postBean.getCount() / 10 + 1;

                        if (postBean.getCode() == 0) {
                            // Load-more appends the next page; any other fetch replaces the whole
                            // list.
                            if (messageFragment.isLoadMore) {
                                messageFragment.list.addAll(postBean.getData());
                            } else {
                                messageFragment.list.clear();
                                messageFragment.list.addAll(postBean.getData());
                            }
                            messageFragment.postInfoAdapter.notifyDataSetChanged();
                        } else {
                            // A failed page is stepped back so that the next load-more asks for it
                            // again.
                            if (messageFragment.isLoadMore)
                                messageFragment.currentPage--;
                            if (postBean.getMsg() != null) {
                                messageFragment.showToast(postBean.getMsg());
                            } else {
                                messageFragment.showToast("请求失败！");
                            }
                        }

                    } else {
                        if (messageFragment.isLoadMore)
                            messageFragment.currentPage--;
                        // Uses the reply object as the message when there is one, otherwise a
                        // generic failure toast.
                        if (httpReturnData.getObg() != null) {
                            messageFragment.showObjToast(httpReturnData.getObg());
                        } else {
                            messageFragment.showToast("请求失败！");
                        }
                    }

                    // Ends the load-more cycle on success and failure alike, so onLoadMore can
                    // fire again.
                    if (messageFragment.isLoadMore) {
                        messageFragment.loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        messageFragment.isLoadMore = false;
                    }

                    break;
            }
        }

    }


}
