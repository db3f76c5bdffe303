/*
 * Shows a paged list of job posts with pull-to-refresh and load-more, and opens a post's detail
 * screen when a row is tapped. Requests go through getData for the city or area listing, or
 * through getNearData for the nearby listing (type 1). Both build the same ten-per-page request
 * from the fragment's filter state and hand the reply to CodeHandler on the main thread. The
 * listeners, the EventBus subscribers and the handler share currentPage, totalPages, isLoadMore
 * and isRefresh: callers set the page and flags before a request, and the handler replaces or
 * appends rows and clears the flags. initView must run before initData and initEvent, because both
 * use the bound list view.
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
import com.prinenor.zhaocai.app.hrpart.home.bean.LatLngBean;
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
import com.prinenor.zhaocai.app.utils.CurrentCityUtil;
import com.prinenor.zhaocai.app.utils.IRecyclerViewPackage.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeJobListFragment extends BaseFragment {
    @BindView(R.id.job_irecyclerview)
    IRecyclerView jobIrecyclerview;

    private HttpEngine httpEngine;
    Unbinder unbinder;
    List<PostInfo> list = new ArrayList<>();
    PostInfoAdapter postInfoAdapter;
    HttpTask httpTask;
    /**
     * City code read from the arguments; it is sent as the city parameter and compared with
     * areacode.
     */
    int code;
    CurrentCityUtil currentCityUtil;
    /**
     * Listing mode, 0 by default; 1 selects the nearby listing. resetList sets it from
     * HomeSelectIntentBean events.
     */
    int type;
    /**
     * currentPage starts at 1. totalPages is derived from the reply's count at ten rows per page,
     * and while it stays 1 load-more never requests another page.
     */
    int currentPage = 1, totalPages = 1;
    /**
     * An empty area code means the whole city is listed.
     */
    String areacode = "";
    /**
     * isLoadMore blocks overlapping load-more requests and tells the handler to append rather than
     * replace.
     */
    Boolean isLoadMore = false;
    /**
     * isRefresh tells the handler to stop the pull-to-refresh spinner when the reply arrives.
     */
    Boolean isRefresh = false;

    private LoadMoreFooterView loadMoreFooterView;
    int postcode;
    /**
     * Filter index from FilterResultBean; it is sent as a string.
     */
    private int saIndex;

    /**
     * Filter id lists, joined with commas into the request; filterPost replaces them.
     */
    private List<Integer> exData = new ArrayList<>(), edData = new ArrayList<>();
    /**
     * Matched against FilterResultBean.getPositon() so that only one page reacts to a filter
     * event; it is -1 when the argument is absent.
     */
    private int positionFragment;
    /**
     * Stays null until getSelectCity stores coordinates; while it is null, nearby requests call
     * currentCityUtil.getPression() instead of sending.
     */
    LatLngBean latLngBean;


    private CodeHandler handler;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seeker_home_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Paired with the unregister in onDestroyView, so events stop reaching this fragment once
        // its view is gone.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initData() {
        Log.e("initData", "initData---");
        handler = new CodeHandler(this);

        httpEngine = HttpEngine.getInstance();
        // getArguments() must be non-null here; a missing key reads as 0.
        code = getArguments().getInt("citycode");

        postcode = getArguments().getInt("postcode");
        positionFragment = getArguments().getInt("positionFragment", -1);

        currentCityUtil = new CurrentCityUtil(getActivity(), 1);


        // The adapter holds the same list instance that the handler clears and fills, so
        // notifyDataSetChanged is enough to show new rows.
        postInfoAdapter = new PostInfoAdapter(getActivity(), list);
        jobIrecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The footer is cast to the app's LoadMoreFooterView so that setStatus can show LOADING or
        // hide it.
        loadMoreFooterView = (LoadMoreFooterView) jobIrecyclerview.getLoadMoreFooterView();

        jobIrecyclerview.setIAdapter(postInfoAdapter);


        setListener();
    }


    @Override
    public void initEvent() {
        // Loads page one before the refresh and load-more listeners are attached.
        getData();
        setLoadmore();
    }

    public void getData() {
        showProgressDialog();
        // Joins edData with commas, for example [3, 5, 8] becomes "3,5,8"; an empty list gives an
        // empty string.
        StringBuffer stringBuffer1 = new StringBuffer();
        stringBuffer1.append("");
        for (int i = 0; i < edData.size(); i++) {
            if (i == 0) {
                stringBuffer1.append(edData.get(i));
            } else {
                stringBuffer1.append(",").append(edData.get(i));
            }
        }
        StringBuffer stringBuffer2 = new StringBuffer();
        stringBuffer2.append("");
        for (int i = 0; i < exData.size(); i++) {
            if (i == 0) {
                stringBuffer2.append(exData.get(i));
            } else {
                stringBuffer2.append(",").append(exData.get(i));
            }
        }
        // An area code equal to the city code is sent as empty, for example code 12 with areacode
        // "12" becomes "".
        if (areacode.equals(code + ""))

            areacode = "";
        // In nearby mode this method sends no request and calls getPression() instead.
        if (type == 1) {
            currentCityUtil.getPression();

        } else {


            // Page size is 10 and the coordinates are 0.00, because the city listing does not send
            // a location.
            httpTask = HttpTaskFactory.getHomePostList(code + "", areacode, stringBuffer1.toString(), stringBuffer2.toString(), postcode + "", "", 10, currentPage, saIndex + "", type, 0.00, 0.00, handler);
            httpEngine.execute(httpTask);
        }
    }

    public void setListener() {
        postInfoAdapter.setOnItemClilckListener(new PostInfoAdapter.OnItemClilckListener() {
            @Override
            public void OnItemClick(View view, int pos) {
                Intent intent = new Intent(getActivity(), PostDetailActivity.class);
                // positions are offset by the list's refresh header and wrapper
                intent.putExtra("id", Integer.parseInt(list.get(pos - 2).getId()));
                startActivity(intent);
            }
        });
    }

    /**
     * Receives replies for both request methods on the main thread through StaticHandler, which
     * passes in the fragment. Messages whose what is not FLAG_REQUEST_SUCCESS get no handling
     * here.
     */
    private static class CodeHandler extends StaticHandler<HomeJobListFragment> {

        public CodeHandler(HomeJobListFragment activity) {
            super(activity);
        }


        @Override
        protected void handleMessage(Message msg, HomeJobListFragment fragment) {

            if (msg.what == HttpConstants.FLAG_REQUEST_SUCCESS) {
                // Stops the spinner started by pull-to-refresh before the reply is processed.
                if (fragment.isRefresh) {
                    fragment.jobIrecyclerview.setRefreshing(false);
                    fragment.isRefresh = false;
                }

                HttpReturnData retData = (HttpReturnData) msg.obj;
                fragment.hideProgressDialog();
                if (retData.isSuccess()) {
                    PostBean postBean = (PostBean) retData.getObg();
                    // Ceiling division at ten per page, computed before the code check: count 25
                    // gives 3, count 20 gives 2, count 0 gives 0.
                    fragment.totalPages = postBean.getCount() % 10 == 0 ? postBean.getCount() / 10 : postBean.getCount() / 10 + 1;


                    if (postBean.getCode() == 0) {
                        // A load-more reply is appended; any other reply replaces the list.
                        if (fragment.isLoadMore) {
                            fragment.list.addAll(postBean.getData());

                        } else {
                            fragment.list.clear();
                            fragment.list.addAll(postBean.getData());

                        }
                        fragment.postInfoAdapter.notifyDataSetChanged();
                    } else {
                        // Undoes the increment made in onLoadMore, so the next scroll asks for the
                        // same page again.
                        if (fragment.isLoadMore)
                            fragment.currentPage--;
                        if (postBean.getMsg() != null)
                            fragment.showToast(postBean.getMsg());
                        else
                            fragment.showToast("请求失败！");
                    }

                } else {
                    if (fragment.isLoadMore)
                        fragment.currentPage--;
                    if (retData.getObg() != null)
                        fragment.showObjToast(retData.getObg());
                    else
                        fragment.showToast("请求失败！");
                }

                // Hides the footer and clears the flag after any reply that reached this point,
                // which lets onLoadMore run again.
                if (fragment.isLoadMore)
                {
                    fragment.loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    fragment.isLoadMore=false;
                }

            }
        }

    }

    public void setLoadmore() {
        // Refresh restarts from page 1 and routes through the same mode check as the other entry
        // points.
        jobIrecyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                isRefresh = true;
                if (type == 1) {
                    if (latLngBean != null) {
                        getNearData();
                    } else {
                        currentCityUtil.getPression();
                    }
                } else {
                    getData();
                }

            }
        });
        jobIrecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Ignores scrolls while a load-more request is in flight.
                if (isLoadMore) {
                    return;
                }
                // Example: with totalPages 3 and currentPage 2, page 3 is requested; at
                // currentPage 3 the footer is hidden and nothing is sent.
                if (totalPages != 1 && currentPage < totalPages) {
                    currentPage++;
                    isLoadMore = true;
                    Log.e("setLoadmore", "setLoadmore================bb=====" + totalPages + "   " + currentPage);

                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    if (type == 1) {
                        if (latLngBean != null) {
                            getNearData();
                        } else {
                            currentCityUtil.getPression();
                        }
                    } else {
                        getData();
                    }

                } else {

                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    Log.e("setLoadmore", "setLoadmore==================aa===" + totalPages + "   " + currentPage);
                }
            }
        });


    }

    /**
     * Sends the same request as getData, but with an empty area code and the latitude and
     * longitude from latLngBean, so latLngBean must be non-null; the callers check it first.
     */
    public void getNearData() {
        showProgressDialog();
        StringBuffer stringBuffer1 = new StringBuffer();
        stringBuffer1.append("");
        for (int i = 0; i < edData.size(); i++) {
            if (i == 0) {
                stringBuffer1.append(edData.get(i));
            } else {
                stringBuffer1.append(",").append(edData.get(i));
            }
        }
        StringBuffer stringBuffer2 = new StringBuffer();
        stringBuffer2.append("");
        for (int i = 0; i < exData.size(); i++) {
            if (i == 0) {
                stringBuffer2.append(exData.get(i));
            } else {
                stringBuffer2.append(",").append(exData.get(i));
            }
        }
        // Clears areacode in the same way as getData, although this request sends an empty area
        // code.
        if (areacode.equals(code + ""))

            areacode = "";
        httpTask = HttpTaskFactory.getHomePostList(code + "", "", stringBuffer1.toString(), stringBuffer2.toString(), postcode + "", "", 10, currentPage, saIndex + "", type,
                latLngBean.getLat(), latLngBean.getLon(), handler);
        httpEngine.execute(httpTask);
    }

    /**
     * A mode switch resets paging to page 1 and reloads through the path that fits the new type;
     * it runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetList(HomeSelectIntentBean selectinfo) {
        currentPage = 1;
        totalPages = 1;
        type = selectinfo.getType();
        if (type == 1) {
            if (latLngBean == null) {
                currentCityUtil.getPression();
            } else {
                getNearData();
            }


        } else {


            getData();
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectCity(CityInfo cityInfo) {
        // Only CityInfo with types 1 is handled, and in the city listing only that of this page's
        // city; other events are ignored.
        if (cityInfo != null && cityInfo.getTypes() == 1 && (type == 1 || (code + "").equals(cityInfo.getId()))) {
            totalPages = 1;
            currentPage = 1;
            Log.e("getSelectCity", "getSelectCity");
            // In the city listing, a district pick keeps its area code and a whole-city pick
            // clears it.
            if (type == 0) {
                if (!cityInfo.isCity())
                    areacode = cityInfo.getAreaCode();
                else
                    areacode = "";
                getData();

            } else {
                // Stores the picked coordinates, so later refreshes and load-more in nearby mode
                // go through getNearData.
                latLngBean = new LatLngBean(cityInfo.getLat(), cityInfo.getLng(), cityInfo.getId(), cityInfo.getAreaCode());
                getNearData();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterPost(FilterResultBean resultBean) {
        // Only the page whose positionFragment matches reacts; it replaces its filters and reloads
        // from page 1 through getData.
        if (resultBean != null && resultBean.getPositon() == positionFragment) {
            exData = resultBean.getExData();
            edData = resultBean.getEdData();
            saIndex = resultBean.getSaIndex();
            currentPage = 1;
            totalPages = 1;
            getData();
        }


    }

    @Override
    public void onDestroyView() {
        // Releases the bound views and stops event delivery before the base class tears down the
        // view.
        unbinder.unbind();

        Log.e("-------", "onDestroyView----");
        EventBus.getDefault().unregister(this);


        super.onDestroyView();
    }
}
