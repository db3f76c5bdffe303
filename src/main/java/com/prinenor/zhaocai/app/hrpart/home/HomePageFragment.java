/*
 * Shows job listings in a pull-to-refresh list, fetched for one city and job type in pages of ten.
 * initData reads the fragment arguments and makes the first request. Refresh resets to page one,
 * and load-more advances the page. A filter event whose position matches this fragment rebuilds
 * the comma-joined filter strings and refetches from page one. Every request goes through getJob,
 * and each reply lands in HomePageHandler, which updates the shared list, count, page and the
 * isRefresh and isLoadMore flags on the fragment.
 */
package com.prinenor.zhaocai.app.hrpart.home;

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
import com.prinenor.zhaocai.app.hrpart.home.adapter.HomeListAdapter;
import com.prinenor.zhaocai.app.hrpart.home.bean.HomeListBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.HomePageBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.FilterResultBean;
import com.prinenor.zhaocai.app.utils.IRecyclerViewPackage.LoadMoreFooterView;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageFragment extends BaseFragment {

    private Unbinder unbinder;

    @BindView(R.id.home_list_rl)
    IRecyclerView mHomeListRl;
    private HomeListAdapter adapter;
    private List<HomePageBean> list;

    private String jobType;
    private HttpEngine httpEngine;
    private HomePageHandler handler;
    /**
     * Comma-joined filter values sent with every request; they stay empty until a matching filter
     * event arrives.
     */
    private String exData = "";
    private String edData = "";
    /**
     * Page size sent with each request, while page is the 1-based index of the page being asked
     * for.
     */
    private int pageNum = 10;
    private int page = 1;//页数
    private int moneyData;
    /**
     * True while a load-more request is outstanding; the handler reads it to choose append over
     * replace and to roll back page on failure.
     */
    private Boolean isLoadMore = false;
    private LoadMoreFooterView loadMoreFooterView;
    private Boolean isRefresh = false;
    /**
     * Total result count from the latest successful reply; load-more stops once list holds at
     * least this many.
     */
    private int count;
    private String cityCode;
    /**
     * Matched against the position in filter events to pick this fragment's events; it is -1 when
     * the argument is absent.
     */
    private int positionFragment;
    private List<Integer> exList;
    private List<Integer> edList;
    private int id;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so filter events are received only while the
        // view exists.
        EventBus.getDefault().register(this);//注册

        return view;
    }

    @Override
    public void initData() {
        Log.e("initData", "initData---");
        list = new ArrayList<>();
        httpEngine = HttpEngine.getInstance();
        handler = new HomePageHandler(this);
        // Expects an arguments bundle carrying jobType, cityCode, positionFragment and id from
        // whoever creates the fragment.
        jobType = getArguments().getString("jobType");
        cityCode = getArguments().getString("cityCode");
        positionFragment = getArguments().getInt("positionFragment", -1);
        id = getArguments().getInt("id", -1);
        adapter = new HomeListAdapter(getActivity(), list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        mHomeListRl.setLayoutManager(manager);
        mHomeListRl.setIAdapter(adapter);
        // Held so the handler can hide the footer when a load-more reply arrives.
        loadMoreFooterView = (LoadMoreFooterView) mHomeListRl.getLoadMoreFooterView();
        getJob();
    }

    @Override
    public void initEvent() {

        adapter.setOnItemClik(new HomeListAdapter.OnItemClick() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getActivity(), ListContentActivity.class);
                // position indexes list, the same list the adapter was built with and later given
                // by setData.
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("positionId", id);
                intent.putExtra("conminute_is_finish", false);
                StaticMethod.startActivity(getActivity(), intent);
            }
        });
        mHomeListRl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag tells the handler to stop the spinner; with page 1 and isLoadMore
                // false, the reply replaces the list.
                isRefresh = true;
                page = 1;
                getJob();
            }
        });
        mHomeListRl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Ignores load-more while one is in flight, so page is never advanced twice for
                // one reply.
                if (isLoadMore) {
                    return;
                }
//                分页的时候，当list.size()==数据的总条数就不让他分页了
                if (list.size() >= count) {
                    isLoadMore = false;
                } else {
                    // Example: with count 25 and 20 items after two pages, page becomes 3 and the
                    // reply is appended.
                    isLoadMore = true;
                    page++;
                    getJob();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    // 业务过滤回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFilterData(FilterResultBean bean) {
        // Every registered fragment receives each filter event, and only the one whose
        // positionFragment matches reacts.
        if (bean.getPositon() == positionFragment) {
            exList = bean.getExData();
            edList = bean.getEdData();
            if (exList != null) {
                // Joins the values with commas and no trailing comma, so [1, 3, 5] becomes "1,3,5"
                // and an empty list gives "". A null list keeps the previous value.
                StringBuilder exBuilder = new StringBuilder();
                for (int i = 0; i < exList.size(); i++) {
                    if (i + 1 == exList.size()) {
                        exBuilder.append(exList.get(i));
                    } else {
                        exBuilder.append(exList.get(i) + ",");
                    }
                }
                exData = exBuilder.toString();
            }

            if (edList != null) {
                StringBuilder edBuilder = new StringBuilder();
                for (int i = 0; i < edList.size(); i++) {
                    if (i + 1 == edList.size()) {
                        edBuilder.append(edList.get(i));
                    } else {
                        edBuilder.append(edList.get(i) + ",");
                    }
                }
                edData = edBuilder.toString();
            }
            moneyData = bean.getSaIndex();
            // Page 1 with isLoadMore false makes the reply replace the current list rather than
            // extend it.
            page = 1;
            getJob();
        }
    }

    public void getJob() {
        // The dialog is hidden in the handler once the FLAG_JOB_LIST reply arrives.
        showCircleDialog();
        // The request carries the current city, type, filters, salary index, page size and page,
        // and reports back to handler.
        HttpTask jobListRequest = HttpTaskFactory.getJobList(cityCode, jobType, edData, exData, moneyData, pageNum, page, handler);
        httpEngine.execute(jobListRequest);
    }


    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down keeps filter events from starting requests
        // for a fragment without views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Static, so it holds no implicit reference to the fragment; StaticHandler passes the fragment
     * into handleMessage.
     */
    private static class HomePageHandler extends StaticHandler<HomePageFragment> {
        public HomePageHandler(HomePageFragment ref) {
            super(ref);
        }


        @Override
        protected void handleMessage(Message msg, HomePageFragment reference) {
            // Only messages with what == HttpConstants.FLAG_JOB_LIST are handled. Any other value is ignored.
            if (msg.what == HttpConstants.FLAG_JOB_LIST) {
                reference.hideCircleDialog();
                HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                // The refresh spinner is stopped whether or not the request succeeded.
                if (reference.isRefresh) {
                    reference.mHomeListRl.setRefreshing(false);
                    reference.isRefresh = false;
                }
                if (httpReturnData.isSuccess()) {
                    HomeListBean homeListBean = (HomeListBean) httpReturnData.getObg();
                    // count is updated on any successful reply, even one whose code is not 0.
                    reference.count = homeListBean.getCount();
                    if (homeListBean.getCode() == 0) {
                        List<HomePageBean> list = homeListBean.getData();
                        // Load-more appends the new page; a first load, refresh or filter change
                        // replaces the whole list.
                        if (reference.isLoadMore) {
                            reference.list.addAll(list);
                        } else {
                            reference.list.clear();
                            reference.list.addAll(list);
                        }

                        reference.adapter.setData(reference.list);
                    }
                }
                // A failed load-more steps page back, so the next attempt asks for the same page
                // again. Example: page 2 advanced to 3 fails and returns to 2. The footer is
                // hidden and the flag cleared in every case, so load-more can fire again.
                if (reference.isLoadMore) {
                    if (!httpReturnData.isSuccess() || ((HomeListBean) httpReturnData.getObg()).getCode() != 0) {
                        reference.page--;
                    }
                    reference.loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    reference.isLoadMore = false;
                }
            }

        }
    }
}
