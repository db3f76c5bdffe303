/*
 * Search screen for job posts or companies in a chosen city. initView binds the views, registers
 * for bus events and builds the history grid and result list. initData requests the saved keyword
 * list. CodeHandler receives every HTTP result and tells them apart by msg.what: the keyword list,
 * a page of posts or a page of companies. searchType picks the adapter and the request;
 * currentPage, totalPages, isLoadMore and isRefresh carry the paging state between the refresh and
 * load-more listeners and the handler. The city comes from bus events and must arrive before any
 * search is sent. Post filters also arrive over the bus, while company filters come back through
 * onActivityResult.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.prinenor.zhaocai.app.jobseeker.adapter.CompanyAdapter;
import com.prinenor.zhaocai.app.jobseeker.adapter.PostInfoAdapter;
import com.prinenor.zhaocai.app.jobseeker.adapter.SearchHistoryAdapter;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.SelectCityActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CityInfo;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.FilterResultBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.CompanyInfo;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.CompanyInfoBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.KeyWordBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.Keyword;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostInfo;
import com.prinenor.zhaocai.app.utils.CurrentCityUtil;
import com.prinenor.zhaocai.app.utils.IRecyclerViewPackage.LoadMoreFooterView;
import com.prinenor.zhaocai.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobSearchActivity extends BaseActivity {
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.history_recycler)
    RecyclerView historyRecycler;
    @BindView(R.id.history_layout)
    LinearLayout historyLayout;
    @BindView(R.id.search_post)
    TextView searchPost;
    @BindView(R.id.search_company)
    TextView searchCompany;
    @BindView(R.id.split_line)
    View splitLine;
    @BindView(R.id.search_area)
    TextView searchArea;
    @BindView(R.id.fliter_tv)
    TextView fliterTv;
    @BindView(R.id.search_tab_layout)
    LinearLayout searchTabLayout;
    @BindView(R.id.post_recyclerview)
    IRecyclerView postRecyclerview;
    /**
     * Read again each time an adapter is installed, and used by onLoadMore and the handler to show
     * or hide the loading footer.
     */
    private LoadMoreFooterView loadMoreFooterView;
    private HttpEngine httpEngine;
    /**
     * Every request built in this class passes this handler, so all responses are handled on it.
     */
    private CodeHandler handler;

    SearchHistoryAdapter searchHistoryAdapter;
    /**
     * The handler clears and refills this list in place rather than replacing it, then notifies
     * searchHistoryAdapter.
     */
    List<Keyword> historyList = new ArrayList();
    List<PostInfo> postList = new ArrayList();
    List<CompanyInfo> companyList = new ArrayList<>();
    PostInfoAdapter postInfoAdapter;
    CompanyAdapter companyAdapter;
    static String TAG = "JobSearchActivity";
    HttpTask httpTask;
    int searchType = 1;//1是岗位 2是公司
    /**
     * currentPage is 1-based and is sent with each search; totalPages is recomputed from the count
     * in every successful page response.
     */
    int currentPage = 1;
    int totalPages = 1;
    /**
     * True only while a load-more request is pending: it blocks further load-more calls, and it
     * makes the handler append rather than replace and step currentPage back on failure.
     */
    Boolean isLoadMore = false;
    /**
     * Set by pull-to-refresh so that the next post or company response stops the refresh spinner.
     */
    Boolean isRefresh = false;
    /**
     * Sent with the company filter screen and checked again in onActivityResult.
     */
    int REQUEST_CODE = 1002;

    // 标签过滤传过来的数据
    private List<Integer> exData = new ArrayList<>();
    /**
     * exData and edData are joined into comma-separated lists for the post request; saIndex is
     * sent as text. All three are replaced together by filterPost.
     */
    private List<Integer> edData = new ArrayList<>();
    private int saIndex;//薪资ID数据

    //搜索区域
    CityInfo cityInfo;
    CurrentCityUtil currentCityUtil;

    /**
     * Stay empty until the company filter screen returns result code 1001; they are passed to
     * every company search.
     */
    String industryTypes = "";//公司类型
    String companyScale = "";//公司大小


    @Override
    public void initView() {
        // The content view must be set before ButterKnife.bind, since binding looks the ids up in
        // it.
        setContentView(R.layout.activity_job_search);
        ButterKnife.bind(this);
        // Registering here lets city and filter events reach getSelectArea and filterPost;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        postRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        initHistory();
        initRecyclerView();
    }

    @Override
    public void initData() {
        // Shows the progress dialog and requests the keyword list; the handler hides the dialog
        // under FLAG_SUCCESS.
        currentCityUtil = new CurrentCityUtil(getApplicationContext());
        currentCityUtil.getPression();
        handler = new CodeHandler(this);
        httpEngine = HttpEngine.getInstance();
        showProgressDialog();
        httpTask = HttpTaskFactory.getKeywordstList(handler);
        httpEngine.execute(httpTask);
    }

    @Override
    public void initEvent() {
        setLoadmore();
    }

    public void initHistory() {
        searchHistoryAdapter = new SearchHistoryAdapter(historyList, this);
        // History keywords show as a three-column grid.
        historyRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        historyRecycler.setAdapter(searchHistoryAdapter);
        // Tapping a keyword hides the history panel, shows the tabs, puts the word in the box and
        // searches with the current searchType and page.
        searchHistoryAdapter.setHistoryClickListener((view, position) -> {
            historyLayout.setVisibility(View.GONE);
            searchTabLayout.setVisibility(View.VISIBLE);
            splitLine.setVisibility(View.VISIBLE);
            searchEdit.setText(historyList.get(position).getKeyword());
            getData();
        });
    }

    public void initPost() {
        // A fresh adapter over the same postList is installed each time, so switching tabs or
        // searching again rebinds the list.
        postInfoAdapter = new PostInfoAdapter(this, postList);
        postRecyclerview.setIAdapter(postInfoAdapter);
        loadMoreFooterView = (LoadMoreFooterView) postRecyclerview.getLoadMoreFooterView();

        postInfoAdapter.setOnItemClilckListener(new PostInfoAdapter.OnItemClilckListener() {
            @Override
            public void OnItemClick(View view, int position) {
                Intent intent = new Intent(JobSearchActivity.this, PostDetailActivity.class);
                //减去列表头部的偏移
                int id = Integer.parseInt(postList.get(position - 2).getId());
                LogUtil.e(TAG, "id=" + id);
                intent.putExtra("id", id);
                startActivity(intent);
            }

        });
    }

    public void initCompany() {
        companyAdapter = new CompanyAdapter(this, companyList);
        loadMoreFooterView = (LoadMoreFooterView) postRecyclerview.getLoadMoreFooterView();
        postRecyclerview.setIAdapter(companyAdapter);
        companyAdapter.setOnItemClilckListener(new CompanyAdapter.OnItemClilckListener() {
            @Override
            public void OnItemClick(View view, int position) {
                Intent intent = new Intent(JobSearchActivity.this, CompanyDetailActivity.class);
                // Company rows use the same offset of two as post rows.
                intent.putExtra("companyid", companyList.get(position - 2).getId());
                startActivity(intent);
            }

        });
    }

    /**
     * Call this before getData whenever searchType may have changed, so that the installed adapter
     * is the one the handler will notify.
     */
    public void initRecyclerView() {
        if (searchType == 1) {
            initPost();
        } else {
            initCompany();
        }
    }

    /**
     * Sends the search for the current tab and page; both branches show a toast and send nothing
     * if the city or keyword is missing.
     */
    public void getData() {
        if (searchType == 1) {
            searchPost();
        } else {
            searchCompany();
        }
    }

    @OnClick({R.id.back_button, R.id.city_tv, R.id.search_tv, R.id.search_post, R.id.search_company, R.id.search_area, R.id.fliter_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.city_tv:
                // Arms getSelectArea to accept the next CityInfo event, which is the answer of the
                // screen opened here.
                waitCity = true;
                startActivity(new Intent(this, SelectCityActivity.class));
                break;
            case R.id.fliter_tv:
                // Posts use FilterPostActivity seeded with the current selections, and its result
                // is taken in filterPost; companies use SearchFilterActivity with REQUEST_CODE,
                // handled in onActivityResult.
                if (searchType == 1) {
                    FilterPostActivity.startActivity(this, -1, saIndex, exData, edData);
                } else {
                    startActivityForResult(new Intent(this, SearchFilterActivity.class), REQUEST_CODE);
                }

                break;
            case R.id.search_area:
                // Choosing an area needs a known city; the city goes both as plain extras and as a
                // serialized CityInfo.
                if (cityInfo != null) {
                    waitCity = true;
                    Intent intent = new Intent(this, AreaActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("cityName", cityInfo.getName());
                    intent.putExtra("cityId", cityInfo.getId());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cityInfo", cityInfo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.search_post:
                // The active tab shows at 19sp in black, the other at 16sp in grey; a search runs
                // again from page 1 only if the box has text.
                searchType = 1;
                searchPost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                searchCompany.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                searchPost.setTextColor(getResources().getColor(R.color.black_color));
                searchCompany.setTextColor(getResources().getColor(R.color.color_grey_six));
                if (searchEdit.getText() != null && !searchEdit.getText().toString().equals("")) {
                    currentPage = 1;
                    initRecyclerView();
                    getData();
                }
                break;
            case R.id.search_company:
                searchType = 2;
                searchPost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                searchCompany.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                searchCompany.setTextColor(getResources().getColor(R.color.black_color));
                searchPost.setTextColor(getResources().getColor(R.color.color_grey_six));
                if (searchEdit.getText() != null && !searchEdit.getText().toString().equals("")) {
                    currentPage = 1;
                    initRecyclerView();
                    getData();
                }
                break;
            case R.id.search_tv:
                // The first search swaps the history panel for the tab row and divider; later
                // searches leave the layout as it is.
                if (historyLayout.getVisibility() == View.VISIBLE) {
                    historyLayout.setVisibility(View.GONE);
                    searchTabLayout.setVisibility(View.VISIBLE);
                    splitLine.setVisibility(View.VISIBLE);
                }
                // The search button searches even with an empty keyword. searchPost and
                // searchCompany then show a prompt instead of sending a request. A new search
                // starts at page 1.
                currentPage = 1;
                initRecyclerView();
                getData();
                break;
        }
    }

    /**
     * Installs the pull-to-refresh and load-more listeners; they share the paging fields with the
     * handler.
     */
    public void setLoadmore() {
        postRecyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and rebuilds the adapter, so the response replaces
                // the list.
                currentPage = 1;
                isRefresh = true;
                initRecyclerView();
                getData();
                // When a search cannot be sent, because there is no city or keyword, no response
                // will stop the spinner, so it is stopped here.
                if (cityInfo == null || searchEdit.getText() == null || searchEdit.getText().toString().equals("")) {
                    postRecyclerview.setRefreshing(false);
                    isRefresh = false;
                }
            }
        });
        postRecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Drops extra load-more calls while a page is still loading.
                if (isLoadMore) {
                    return;
                }
                // Example: a count of 25 gives totalPages 3, so once currentPage reaches 3 the
                // footer is hidden and nothing is requested.
                if (totalPages == 1||currentPage >= totalPages) {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    Log.e("setLoadmore", "setLoadmore==================aa===" +totalPages+"   "+currentPage);
                } else {
                    // The page is advanced before the request; if it fails, the handler steps it
                    // back so the next attempt asks for the same page.
                    currentPage++;
                    isLoadMore = true;
                        Log.e("setLoadmore", "setLoadmore================bb=====" +totalPages+"   "+currentPage);
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    getData();
                }


            }
        });
    }

    public void searchPost() {
        // A search needs a city; until getSelectArea has received one, only a toast is shown.
        if (cityInfo == null) {
            showToast("定位城市失败");
            return;
        }
        if (searchEdit.getText() == null || searchEdit.getText().toString().equals("")) {
            showToast("请输入职位名称");
            return;
        }
        showProgressDialog();
        // Builds a comma-joined list, for example [2, 5] becomes "2,5" and an empty list gives "".
        StringBuffer sbED = new StringBuffer();
        sbED.append("");
        for (int i = 0; i < edData.size(); i++) {
            if (i == 0) {
                sbED.append(edData.get(i));
            } else {
                sbED.append(",");
                sbED.append(edData.get(i));
            }
        }

        StringBuffer sbEX = new StringBuffer();
        sbEX.append("");
        for (int i = 0; i < exData.size(); i++) {
            if (i == 0) {
                sbEX.append(exData.get(i));
            } else {
                sbEX.append(",");
                sbEX.append(exData.get(i));
            }
        }
        // An area code is sent only when cityInfo is an area rather than a whole city. The page
        // size of 10 matches the division by 10 in the handler. The other arguments are fixed
        // values.
        httpTask = HttpTaskFactory.getHomePostList(cityInfo.getId(), cityInfo.isCity() ? "" : cityInfo.getAreaCode(), sbED.toString(), sbEX.toString(), "", searchEdit.getText().toString(), 10, currentPage, saIndex + "", -1, 0.0, 0.0, handler);
        httpEngine.execute(httpTask);
    }

    public void searchCompany() {
        if (cityInfo == null) {
            showToast("定位城市失败");
            return;
        }
        if (searchEdit.getText() == null || searchEdit.getText().toString().equals("")) {
            showToast("请输入公司名称");
            return;
        }
        showProgressDialog();
        // Sends the current company filters with the keyword, using the same page size of 10 as
        // post searches.
        httpTask = HttpTaskFactory.getCompanytList(cityInfo.getId(), companyScale, industryTypes, searchEdit.getText().toString(), 10, currentPage, handler);
        httpEngine.execute(httpTask);
    }

    /**
     * True until the first CityInfo is accepted, which is taken as the located city without any
     * screen being opened.
     */
    boolean firstIn = true;
    boolean waitCity;//已打开选择城市或区域界面，等待其结果

    /**
     * Takes the first located city, then only the answer of the city or area screen opened here;
     * other CityInfo on the bus (e.g. the located city a job detail posts) is not taken.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectArea(CityInfo cityInfo) {
        // Events are taken only for the first city or while waitCity is set; each accepted event
        // clears waitCity, so one opened screen yields one update.
        if (cityInfo != null && (firstIn || waitCity)) {
            waitCity = false;
            cityTv.setText(cityInfo.getName());
            // Later area picks show the area name; the first event and later whole-city picks show
            // the city name.
            if (!cityInfo.isCity() && !firstIn) {
                searchArea.setText(cityInfo.getAreaName());
                this.cityInfo = cityInfo;
            } else {
                searchArea.setText(cityInfo.getName());
                this.cityInfo = cityInfo;
                if (firstIn) {
                    firstIn = false;
                    // The first located city's area name is blanked.
                    this.cityInfo.setAreaName("");
                }

            }

        }
    }

    /**
     * 接收过滤器的数据
     *
     * @param filterResultBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterPost(FilterResultBean filterResultBean) {
        // New filters replace the old ones, reset paging and run a post search no matter which tab
        // is active.
        if (filterResultBean != null) {
            this.exData = filterResultBean.getExData();
            this.edData = filterResultBean.getEdData();
            this.saIndex = filterResultBean.getSaIndex();
            currentPage = 1;
            totalPages = 1;
            searchPost();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 for this request code applies the company filters and searches
        // again, from page 1.
        if (requestCode == REQUEST_CODE && resultCode == 1001) {
            // getStringExtra gives null for an absent extra, and that null then replaces the empty
            // default.
            industryTypes = data.getStringExtra("industryTypes");
            companyScale = data.getStringExtra("companyScale");
            currentPage = 1;
            searchCompany();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so a destroyed activity gets no more events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends each HTTP result, by msg.what, to the activity instance passed into handleMessage.
     */
    private static class CodeHandler extends StaticHandler<JobSearchActivity> {

        public CodeHandler(JobSearchActivity obj) {
            super(obj);
        }

        @Override
        protected void handleMessage(Message msg, JobSearchActivity obj) {
            switch (msg.what) {
                case HttpConstants.FLAG_SUCCESS:
                    // Keyword list response: on success with code 0 the history list is refilled,
                    // and any other outcome shows a toast with the message.
                    HttpReturnData returnData = (HttpReturnData) msg.obj;
                    obj.hideProgressDialog();
                    if (returnData.isSuccess()) {
                        KeyWordBean bean = (KeyWordBean) returnData.getObg();
                        if (bean.getCode() == 0) {
                            obj.historyList.clear();
                            obj.historyList.addAll(bean.getData());
                            obj.searchHistoryAdapter.notifyDataSetChanged();
                            // With no saved keywords the history panel is hidden and the tabs are
                            // shown at once; a non-empty list leaves the layout unchanged.
                            if (obj.historyList.size() > 0) {

                            } else {
                                obj.historyLayout.setVisibility(View.GONE);
                                obj.searchTabLayout.setVisibility(View.VISIBLE);
                                obj.splitLine.setVisibility(View.VISIBLE);
                            }
                        } else {
                            obj.showObjectToast(bean.getMsg());
                        }
                    } else {
                        obj.showObjectToast(returnData.getObg());
                    }
                    break;
                case HttpConstants.FLAG_REQUEST_SUCCESS:
                    // Any post response, success or failure, ends a pending pull-to-refresh.
                    if (obj.isRefresh) {
                        obj.postRecyclerview.setRefreshing(false);
                        obj.isRefresh = false;
                    }
                    HttpReturnData returnDataPost = (HttpReturnData) msg.obj;
                    obj.hideProgressDialog();
                    if (returnDataPost.isSuccess()) {
                        PostBean bean = (PostBean) returnDataPost.getObg();
                        if (bean.getCode() == 0) {
                            // totalPages is the count divided by 10, rounded up: a count of 25
                            // gives 3, a count of 20 gives 2 and a count of 0 gives 0. With 0
                            // pages, onLoadMore always stops.
                            obj.totalPages = bean.getCount() % 10 == 0 ? bean.getCount() / 10 : bean.getCount() / 10 + 1;
                            // A load-more page is appended; a new search, refresh or filter
                            // replaces the list.
                            if (obj.isLoadMore) {
                                obj.postList.addAll(bean.getData());

                            } else {
                                obj.postList.clear();
                                obj.postList.addAll(bean.getData());
                            }
                            obj.postInfoAdapter.notifyDataSetChanged();
                            Log.e("post", "post--------------");
                        } else {
                            // Undoes the increment from onLoadMore so the failed page is asked for
                            // again.
                            if (obj.isLoadMore) obj.currentPage--;
                            obj.showObjectToast(bean.getMsg());
                        }
                    } else {
                        if (obj.isLoadMore) obj.currentPage--;
                        obj.showObjectToast(returnDataPost.getObg());
                    }
                    // After every load-more response, success or not, the footer is hidden and the
                    // flag cleared so the next scroll can load again.
                    if (obj.isLoadMore) {
                        obj.loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        obj.isLoadMore = false;
                    }
                    break;
                case HttpConstants.FLAG_SEARCH_SUCCESS:
                    // Company responses follow the same refresh, paging and footer steps as post
                    // responses, but act on companyList and companyAdapter.
                    if (obj.isRefresh) {
                        obj.postRecyclerview.setRefreshing(false);
                        obj.isRefresh = false;
                    }
                    HttpReturnData returnDataCompany = (HttpReturnData) msg.obj;
                    obj.hideProgressDialog();
                    if (returnDataCompany.isSuccess()) {
                        CompanyInfoBean bean = (CompanyInfoBean) returnDataCompany.getObg();
                        if (bean.getCode() == 0) {
                            // As for posts, a load-more page is appended; any other response
                            // replaces companyList.
                            obj.totalPages = bean.getCount() % 10 == 0 ? bean.getCount() / 10 : bean.getCount() / 10 + 1;
                            if (!obj.isLoadMore) {
                                obj.companyList.clear();
                            }
                            obj.companyList.addAll(bean.getData());
                            obj.companyAdapter.notifyDataSetChanged();
                        } else {
                            if (obj.isLoadMore) obj.currentPage--;
                            obj.showObjectToast(bean.getMsg());
                        }
                    } else {
                        // A failed load-more steps the page back, as for posts.
                        if (obj.isLoadMore) obj.currentPage--;
                        obj.showObjectToast(returnDataCompany.getObg());
                    }
                    if (obj.isLoadMore) {
                        obj.loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        obj.isLoadMore = false;
                    }
                    break;
            }
        }
    }
}
