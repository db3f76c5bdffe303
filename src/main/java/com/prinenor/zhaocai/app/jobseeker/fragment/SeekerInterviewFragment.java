/*
 * Shows a paged, two-column list of interview entries for one city, optionally narrowed to an
 * area, and opens a detail screen for a tapped entry. The city arrives only as a CityInfo event on
 * EventBus. initData starts CurrentCityUtil when no city is known yet, and change_city opens
 * AreaActivity. Each accepted event resets the list to page 1 and calls getData, which hands an
 * HTTP task to HttpEngine. The reply comes back through CodeHandler, which replaces or appends
 * jobList and recomputes totalPages. currentPage, totalPages, isLoadMore and isRefresh are the
 * paging state shared by the refresh listener, the load-more listener and the handler.
 */
package com.prinenor.zhaocai.app.jobseeker.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseFragment;
import com.prinenor.zhaocai.app.hrpart.interview.AlreadyJoinContentActivity;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.activity.AreaActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.CompanyPostListActivity;
import com.prinenor.zhaocai.app.jobseeker.adapter.JobListAdapter;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CityInfo;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.interviewBean.InterviewBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.interviewBean.InterviewData;
import com.prinenor.zhaocai.app.utils.CurrentCityUtil;
import com.prinenor.zhaocai.app.utils.GridSpacingItemDecoration;
import com.prinenor.zhaocai.app.utils.IRecyclerViewPackage.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeekerInterviewFragment extends BaseFragment {
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.change_city)
    TextView changeCity;
    @BindView(R.id.recyclerview)
    IRecyclerView recyclerview;
    Unbinder unbinder;
    String TAG = "SeekerInterviewFrag";
    /**
     * Null until the first accepted CityInfo event. While it is null, getData, refresh and
     * change_city do nothing.
     */
    CityInfo cityInfo;

    /**
     * The backing list is shared with jobListAdapter, so it is only changed in place and never
     * reassigned.
     */
    List<InterviewData> jobList = new ArrayList<>();
    JobListAdapter jobListAdapter;
    private LoadMoreFooterView loadMoreFooterView;
    HttpTask httpTask;
    private CodeHandler handler;
    private HttpEngine httpEngine;

    /**
     * 1-based page sent with each request. Refresh and a new city or area reset it to 1.
     */
    int currentPage = 1;
    /**
     * Number of pages reported by the last successful reply. Its starting value of 1 on its own
     * keeps load-more from firing until a reply has arrived.
     */
    int totalPages = 1;
    /**
     * isLoadMore blocks a second load-more until the handler clears it, and tells the handler to
     * append rather than replace. isRefresh tells the handler to stop the refresh spinner.
     */
    Boolean isLoadMore = false, isRefresh = false;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View subView = inflater.inflate(R.layout.fragment_seeker_interview, container, false);
        unbinder = ButterKnife.bind(this, subView);
        // The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        jobListAdapter = new JobListAdapter(getActivity(), jobList);
        // The library's footer is cast to this app's LoadMoreFooterView so its status can be
        // switched between LOADING and GONE.
        loadMoreFooterView = (LoadMoreFooterView) recyclerview.getLoadMoreFooterView();
        // The span count of 2 here matches the 2 given to GridSpacingItemDecoration below.
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mStaggeredGridLayoutManager);
        recyclerview.setIAdapter(jobListAdapter);
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, 15, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setHasFixedSize(true);

        handler = new CodeHandler(this);
        httpEngine=HttpEngine.getInstance();
        return subView;
    }

    @Override
    public void initData() {
        // No request can be built without a city, so CurrentCityUtil is asked to find one first.
        // The 2 passed is the same value that getCityInfo accepts from getTypes().
        if (cityInfo == null) {
            Log.e(TAG, "initData()==> cityInfo =null");
            CurrentCityUtil cityUtil = new CurrentCityUtil(getActivity(), 2);
            cityUtil.getPression();
        } else {
            Log.e(TAG, "initData()==> cityInfo !=null");
            getData();
        }
        // Called in both branches, so pull-to-refresh and load-more are set up even before a city
        // is known.
        setLoadmore();
    }

    public void getData() {
        if (cityInfo != null) {
            // Sends the city id, the area code, a page size of 15 and the current page. The result
            // goes to handler, not back to this method.
            httpTask = HttpTaskFactory.getInterviewtList(cityInfo.getId(), cityInfo.getAreaCode(), 15, currentPage, handler);
            httpEngine.execute(httpTask);
        }
    }


    @Override
    public void initEvent() {
        setListListener();
    }

    public void setListListener() {
        jobListAdapter.setOnItemClilckListener(new JobListAdapter.OnItemClilckListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // Adapter positions run two ahead of jobList indexes, so position - 2 picks the
                // entry. Type 3 opens the company post list. Type 2 opens
                // AlreadyJoinContentActivity keyed by jobFairId. Any other type opens the same
                // screen keyed by specialAreaId.
                if (jobList.get(position - 2).getType() == 3) {
                    Intent intent = new Intent(getActivity(), CompanyPostListActivity.class);
                    intent.putExtra("roomId", jobList.get(position - 2).getRoomId());
                    intent.putExtra("specialAreaId", jobList.get(position - 2).getSpecialAreaId());
                    intent.putExtra("currentCity", cityInfo.getName());
                    intent.putExtra("companyDescirble", jobList.get(position - 2).getRoomTitle());
                    startActivity(intent);
                } else if (jobList.get(position - 2).getType() == 2) {
                    Intent intent = new Intent(getActivity(), AlreadyJoinContentActivity.class);
                    intent.putExtra("type", jobList.get(position - 2).getType());
                    intent.putExtra("id", jobList.get(position - 2).getJobFairId());
                    intent.putExtra("titleName", jobList.get(position - 2).getTitle());
                    intent.putExtra("specialAreaId", jobList.get(position - 2).getSpecialAreaId());
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("cityInfo",cityInfo);
                    bundle.putSerializable("interviewData",jobList.get(position - 2));
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AlreadyJoinContentActivity.class);
                    intent.putExtra("type", jobList.get(position - 2).getType());
                    intent.putExtra("id", jobList.get(position - 2).getSpecialAreaId());
                    intent.putExtra("titleName", jobList.get(position - 2).getTitle());
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("cityInfo",cityInfo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick(R.id.change_city)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_city:
                // Ignored until a city is known, because AreaActivity is given the current city's
                // name, id and object.
                if (cityInfo != null) {
                    Intent intent=new Intent(getActivity(), AreaActivity.class);
                    intent.putExtra("type",1);
                    intent.putExtra("cityName",cityInfo.getName());
                    intent.putExtra("cityId",cityInfo.getId());
                    intent.putExtra("pageType",2);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("cityInfo",cityInfo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    public void setLoadmore() {
        recyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no city there is nothing to reload, so the spinner is stopped at once.
                if (cityInfo == null) {
                    recyclerview.setRefreshing(false);
                    return;
                }
                // Back to page 1 with isRefresh set. The handler stops the spinner when the reply
                // arrives.
                currentPage = 1;
                isRefresh = true;
                getData();
            }
        });
        recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLoadMore) {
                    return;
                }
                // Asks for the next page only when the last reply reported more than one page and
                // the current page is not the last. For example, totalPages 3 and currentPage 2
                // fetches page 3, while totalPages 0 or 1 just hides the footer.
                if (totalPages != 1&& currentPage<totalPages) {
                    // The page is bumped before the request. The handler steps it back if the
                    // request fails, so the next attempt asks for the same page.
                    currentPage++;
                    isLoadMore = true;
                    Log.e("setLoadmore", "setLoadmore================bb=====" +totalPages+"   "+ currentPage);
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                   getData();
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    Log.e("setLoadmore", "setLoadmore==================aa===" +totalPages+"   "+ currentPage);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCityInfo(CityInfo info) {
        // Only events whose types is 2 are for this screen; other CityInfo posts are ignored.
        if (info != null && info.getTypes() == 2) {
            if (cityInfo == null) {
                // On the first city, the posted object's area fields are cleared, so the first
                // request is sent with an empty area code.
                cityInfo = info;
                cityTv.setText(info.getName());
                cityInfo.setAreaCode("");
                cityInfo.setAreaName("");
            } else {
                cityInfo = info;
                // Later events keep their own area. The title shows the city and area joined by a
                // dot unless isCity() is true.
                if (cityInfo.isCity()) {
                    cityTv.setText(info.getName());
                } else {
                    cityTv.setText(info.getName() + "·" + info.getAreaName());
                }

            }
            // Every accepted event reloads the list for that city, from its first page.
            currentPage = 1;
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, and unregistering stops further CityInfo events from
        // reaching this fragment.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies HTTP results to the fragment instance passed in as activity. Only
     * FLAG_REQUEST_SUCCESS is acted on; other message codes are ignored.
     */
    private static class CodeHandler extends StaticHandler<SeekerInterviewFragment> {

        public CodeHandler(SeekerInterviewFragment context) {
            super(context);
        }

        @Override
        protected void handleMessage(Message msg, SeekerInterviewFragment activity) {
            switch (msg.what) {
                case HttpConstants.FLAG_REQUEST_SUCCESS:
                    // The spinner stops for any reply of this kind, even one that reports an
                    // error.
                    if (activity.isRefresh) {
                        activity.recyclerview.setRefreshing(false);
                        activity.isRefresh = false;
                    }
                    HttpReturnData jobData = (HttpReturnData) msg.obj;
                    // When isSuccess is false, getObg itself is shown as the message. Otherwise it
                    // is cast to InterviewBean, and a code of 0 means there are entries to show.
                    if (jobData.isSuccess()) {
                        InterviewBean jobBean = (InterviewBean) jobData.getObg();
                        // Ceiling of count/15, the page size sent. Count 25 gives 2 pages, count 30
                        // gives 2, count 0 gives 0.
                        activity.totalPages=(jobBean.getCount()%15)==0? jobBean.getCount()/15: jobBean.getCount()/15+1;
                        if (jobBean.getCode() == 0) {
                            // A load-more page is appended; any other reply replaces the list.
                            if (!activity.isLoadMore) {
                                activity.jobList.clear();
                            }
                            activity.jobList.addAll(jobBean.getData());
                            activity.jobListAdapter.notifyDataSetChanged();
                        }else {
                            activity.showObjToast(jobBean.getMsg());
                            // Undoes the increment from onLoadMore.
                            if (activity.isLoadMore) activity.currentPage--;
                        }
                    } else {
                        activity.showObjToast(jobData.getObg());
                        if (activity.isLoadMore) activity.currentPage--;
                    }
                    // Cleared last, so the append-or-replace choice and the page rollback above
                    // still saw the load-more state.
                    if (activity.isLoadMore) {
                        activity.loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        activity.isLoadMore = false;
                    }
                    break;
            }
        }
    }


}
