/*
 * Shows the positions or the company rooms of one special area or job fair in two switchable
 * lists, pages and filters them, and shares a card built from a mini-program code. initData reads
 * the intent extras and calls switchTab(1). switchTab, pull-to-refresh, load-more and both filters
 * set currentPage or the filter fields and call getData, which sends one request for the tab now
 * showing. Replies come back through CodeHandler, which fills postInfoList or roomList, derives
 * totalPages and clears isRefresh and isLoadMore. Both lists share currentPage, totalPages,
 * isLoadMore, isRefresh and loadMoreFooterView. The category filter and the generated share image
 * arrive over EventBus, and the company filter arrives through onActivityResult.
 */
package com.prinenor.zhaocai.app.hrpart.interview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.hrpart.interview.bean.AlreadyBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.activity.CompanyPostListActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.PostDetailActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.SearchFilterActivity;
import com.prinenor.zhaocai.app.jobseeker.adapter.JobListAdapter;
import com.prinenor.zhaocai.app.jobseeker.adapter.PostInfoAdapter;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.PostTypeActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CityInfo;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.PositionCategoriesThree;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.ShareBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostInfo;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.interviewBean.InterviewBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.interviewBean.InterviewData;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.SunCodeBean;
import com.prinenor.zhaocai.app.jobseeker.share.ShareRecruitDialog;
import com.prinenor.zhaocai.app.utils.GridSpacingItemDecoration;
import com.prinenor.zhaocai.app.utils.IRecyclerViewPackage.LoadMoreFooterView;
import com.prinenor.zhaocai.app.utils.ShareUtils;
import com.prinenor.zhaocai.app.utils.StaticMethod;
import com.prinenor.zhaocai.app.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlreadyJoinContentActivity extends BaseActivity {
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.share_iv)
    ImageView shareIv;
    @BindView(R.id.recyclerview)
    IRecyclerView recyclerview;
    @BindView(R.id.job_irecyclerview)
    IRecyclerView mJobRl;
    @BindView(R.id.search_post)
    TextView searchPost;
    @BindView(R.id.search_company)
    TextView searchCompany;
    @BindView(R.id.fliter_tv)
    TextView fliterTv;
    @BindView(R.id.fliter_layout)
    LinearLayout mFliterLl;

    /**
     * Handed to PostInfoAdapter in initView. The handler clears and fills it in place, then calls
     * notifyDataSetChanged.
     */
    List<PostInfo> postInfoList = new ArrayList<>();

    PostInfoAdapter postInfoAdapter;

    private HttpEngine httpEngine;

    private LoadMorePostFooterViewHolder unusedHolderPlaceholder;

    /**
     * Rooms of the fair or area, shown in recyclerview; the positions are in postInfoList, shown
     * in mJobRl.
     */
    List<InterviewData> roomList = new ArrayList<>();
    /**
     * Built over roomList, the same way postInfoAdapter is built over postInfoList.
     */
    JobListAdapter jobListAdapter;
    /**
     * Created in initData before the first request, because every HttpTask built here is given
     * this handler for its reply.
     */
    private CodeHandler handler;
    private HttpTask httpTask;
    /**
     * Footer of the list now showing; switchTab points it at the other list's footer.
     */
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Set only when the mini-program code arrives. getSelectShared acts only while this dialog is
     * showing.
     */
    private ShareRecruitDialog shareRecruitDialog;

    /**
     * In the handler, 1 builds the area card with titleName and cityInfo; any other value builds
     * the fair card with interviewData. It is -1 when the intent carries no type.
     */
    int type;    //1：专区 2：招聘会
    /**
     * Kept as a String. getData sends nothing while it is null, and the invitation button and the
     * share scene both use it.
     */
    String id;   //专区或招聘会id
    String titleName;
    /**
     * Handed on by the seeker's interview tab only: the special area's card shows cityInfo, the
     * fair's card shows interviewData.
     */
    CityInfo cityInfo;
    InterviewData interviewData;

    /**
     * getData chooses the request by this, and the filter button chooses the filter screen by it.
     */
    int searchType = 1;//1是岗位 2是公司
    /**
     * currentPage is 1-based and belongs to the list now showing; switching tabs starts it again.
     */
    int currentPage = 1;
    /**
     * Ceiling of the reply's count divided by 10, so a count of 21 gives 3. It stays 1 until a
     * reply sets it, and the load-more listener treats 1 as having no further page.
     */
    int totalPages = 1;
    /**
     * isLoadMore blocks a second load-more while one is pending and makes the handler append.
     * isRefresh makes the handler stop the refresh spinner.
     */
    Boolean isLoadMore = false, isRefresh = false;
    /**
     * Request code for SearchFilterActivity, checked again in onActivityResult.
     */
    int REQUEST_CODE = 1002;
    /**
     * Each filter is sent with every later request of its own list. Switching tabs does not reset
     * it.
     */
    String positionCode = "";  //职位类型
    String industryTypes = ""; //公司类型
    String companyScale = "";  //公司大小

    /**
     * Opens a special area (showType 0, type 1) or fair (showType 1, type 2) I have joined.
     */
    public static void startActivity(Activity activity, AlreadyBean bean) {
        Intent intent = new Intent(activity, AlreadyJoinContentActivity.class);
        intent.putExtra("type", bean.getShowType() + 1);
        // Turned into a String because initData reads it with getStringExtra.
        intent.putExtra("id", "" + bean.getId());
        intent.putExtra("titleName", bean.getTitle());
        StaticMethod.startActivity(activity, intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_already_join_content);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy: the position category and the share image come
        // back over EventBus.
        EventBus.getDefault().register(this);
        // The position list uses a single vertical column with dividers.
        postInfoAdapter = new PostInfoAdapter(this, postInfoList);
        mJobRl.setLayoutManager(new LinearLayoutManager(this));
        mJobRl.addItemDecoration(new RecycleViewDivider());
        mJobRl.setIAdapter(postInfoAdapter);
        // The room list is built the same way as the position list: an adapter over its own list,
        // set on its own IRecyclerView.
        jobListAdapter = new JobListAdapter(this, roomList);
        // Two columns, as on the seeker's interview tab; the span count must match the decoration.
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerview.setIAdapter(jobListAdapter);
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, 15, false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initData() {
        // Must run before switchTab(1) below, whose first request carries this handler.
        handler = new CodeHandler(this);
        httpEngine = HttpEngine.getInstance();
        // "id" is a String from both SpecialRoomFragment and SeekerInterviewFragment.
        type = getIntent().getIntExtra("type", -1);
        id = getIntent().getStringExtra("id");
        titleName = getIntent().getStringExtra("titleName");
        // Both casts give null when the extra is absent, as it is when startActivity above is
        // used.
        cityInfo = (CityInfo) getIntent().getSerializableExtra("cityInfo");
        interviewData = (InterviewData) getIntent().getSerializableExtra("interviewData");
        pageTitle.setText(titleName);
        // Without what its card shows (the recruiter's screens hand on neither) nothing is shared.
        shareIv.setVisibility((type == 1 ? cityInfo != null : interviewData != null) ? View.VISIBLE : View.GONE);
        // The recruiter's screens (which hand on no cityInfo) offer the invitation, to apply there.
        rightBtn.setText("邀请函");
        rightBtn.setVisibility(cityInfo == null ? View.VISIBLE : View.GONE);
        // Also sets loadMoreFooterView, which the load-more listener and the handler use, so it
        // has to run before any load-more can fire.
        switchTab(1);
    }

    @Override
    public void initEvent() {
        setListener();
        setLoadmore();
    }

    public void setListener() {
        postInfoAdapter.setOnItemClilckListener(new PostInfoAdapter.OnItemClilckListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // Positions are offset by the two leading rows of the IRecyclerView.
                Intent intent = new Intent(AlreadyJoinContentActivity.this, PostDetailActivity.class);
                // The detail screen takes the id as an int, so the position's String id is parsed
                // here.
                intent.putExtra("id", Integer.parseInt(postInfoList.get(position - 2).getId()));
                startActivity(intent);
            }
        });
        jobListAdapter.setOnItemClilckListener(new JobListAdapter.OnItemClilckListener() {
            @Override
            public void OnItemClick(View v, int position) {
                // The same two-row offset as the position list: adapter position 2 is roomList
                // index 0.
                InterviewData room = roomList.get(position - 2);
                Intent intent = new Intent(AlreadyJoinContentActivity.this, CompanyPostListActivity.class);
                intent.putExtra("roomId", room.getRoomId());
                intent.putExtra("specialAreaId", room.getSpecialAreaId());
                // The room screen compares its positions' cities with this name, so it is never null.
                intent.putExtra("currentCity", cityInfo == null ? "" : cityInfo.getName());
                intent.putExtra("companyDescirble", room.getRoomTitle());
                startActivity(intent);
            }
        });
    }

    /**
     * One pair of listeners serves both lists; each acts on the list now showing.
     */
    public void setLoadmore() {
        OnRefreshListener refreshListener = new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With page 1 and isLoadMore false, the handler replaces the showing list instead
                // of appending to it.
                currentPage = 1;
                isRefresh = true;
                getData();
            }
        };
        OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A load-more fired while another is pending is ignored until the handler clears
                // the flag.
                if (isLoadMore) return;
                // With count 25, totalPages is 3: pages 2 and 3 are fetched, and at page 3 the
                // footer is hidden. A totalPages of 0, from an empty reply, also hides it.
                if (totalPages != 1 && currentPage < totalPages) {
                    currentPage++;
                    isLoadMore = true;
                    // The footer belongs to the list now showing, as switchTab set it.
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                    getData();
                } else {
                    loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
            }
        };
        mJobRl.setOnRefreshListener(refreshListener);
        mJobRl.setOnLoadMoreListener(loadMoreListener);
        recyclerview.setOnRefreshListener(refreshListener);
        recyclerview.setOnLoadMoreListener(loadMoreListener);
    }

    /**
     * Page size 10 for both lists, the divisor of totalPages in the handler. With no id nothing is
     * sent.
     */
    public void getData() {
        // Both requests ask for pages of 10 at currentPage. The position request takes only the
        // category, and the room request takes scale and industry.
        if (id != null) {
            if (searchType == 1) {
                httpTask = HttpTaskFactory.getFairPostList(type, id, positionCode, 10, currentPage, handler);
            } else {
                httpTask = HttpTaskFactory.getFairRoomList(type, id, companyScale, industryTypes, 10, currentPage, handler);
            }
            httpEngine.execute(httpTask);
        }
    }

    /**
     * 1 职位 2 公司: styles the tabs, shows that tab's list and loads its first page.
     */
    private void switchTab(int searchType) {
        // Stored so that getData, the filter button and later refreshes all act on this tab.
        this.searchType = searchType;
        TextView selected = searchType == 1 ? searchPost : searchCompany;
        TextView other = searchType == 1 ? searchCompany : searchPost;
        selected.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        selected.setTypeface(Typeface.DEFAULT_BOLD);
        other.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        other.setTypeface(Typeface.DEFAULT);
        IRecyclerView shown = searchType == 1 ? mJobRl : recyclerview;
        mJobRl.setVisibility(searchType == 1 ? View.VISIBLE : View.GONE);
        recyclerview.setVisibility(searchType == 1 ? View.GONE : View.VISIBLE);
        // Hides the old list's pending footer and clears the flag, so the new tab's first reply
        // replaces its list instead of appending.
        if (isLoadMore) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            isLoadMore = false;
        }
        // From here on, the load-more listener and the handler drive this list's footer.
        loadMoreFooterView = (LoadMoreFooterView) shown.getLoadMoreFooterView();
        // Each tab restarts from page 1 with one known page until its reply gives the real count.
        currentPage = 1;
        totalPages = 1;
        getData();
    }

    @OnClick({R.id.back_button, R.id.right_btn, R.id.share_iv, R.id.search_post, R.id.search_company, R.id.fliter_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.right_btn:
                // id goes through Integer.parseInt and is passed as both of the last two
                // arguments.
                RoomContentActivity.startActivity(this, type, Integer.parseInt(id), Integer.parseInt(id));
                break;
            case R.id.share_iv:
                // The share dialog opens once the 11013 response arrives.
                showProgressDialog();
                // The scene joins type and id with a dash: type 2 and id "15" give "2-15".
                httpTask = HttpTaskFactory.getSunCode("pages/common/jobFair", type + "-" + id, handler);
                httpEngine.execute(httpTask);
                break;
            case R.id.search_post:
                switchTab(1);
                break;
            case R.id.search_company:
                switchTab(2);
                break;
            case R.id.fliter_layout:
                // Positions filter by category (PostTypeActivity posts it back), rooms by company
                // scale and industry (SearchFilterActivity returns result code 1001).
                if (searchType == 1) {
                    StaticMethod.startActivity(this, new Intent(this, PostTypeActivity.class));
                } else {
                    StaticMethod.startActivityForResult(this, new Intent(this, SearchFilterActivity.class), REQUEST_CODE);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPositionType(PositionCategoriesThree bean) {
        // A new category restarts at page 1. getData then sends the request of whichever tab is
        // showing.
        if (bean != null) {
            positionCode = bean.getCode();
            currentPage = 1;
            getData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only when this request code comes back with result code 1001.
        if (requestCode == REQUEST_CODE && resultCode == 1001) {
            industryTypes = data.getStringExtra("industryTypes");
            companyScale = data.getStringExtra("companyScale");
            // Restarting at page 1 makes the reply replace the room list with the filtered rows.
            currentPage = 1;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectShared(ShareBean shareBean) {
        // Only this screen's own card: a job detail opened from here shares its own image.
        if (shareBean != null && shareRecruitDialog != null && shareRecruitDialog.isShowing()) {
            // An empty or null image path means the card image was not produced, so nothing is
            // shared.
            if (shareBean.getImgPath() == null || shareBean.getImgPath().equals("")) {
                showToast("图片生成失败");
            } else if (shareBean.getType() == 0) {
                new ShareUtils(this).sharePost(shareBean.getImgPath(), 1);
            } else {
                new ShareUtils(this).sharePost(shareBean.getImgPath(), 0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initView, so no events reach this screen after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives each request's reply on the handler and gets the activity as a parameter, so it
     * reaches the fields through that reference.
     */
    private static class CodeHandler extends StaticHandler<AlreadyJoinContentActivity> {

        public CodeHandler(AlreadyJoinContentActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, AlreadyJoinContentActivity activity) {
            switch (msg.what) {
                case HttpConstants.FLAG_REQUEST_SUCCESS: //岗位
                    // Stops the spinner on the position list and clears the flag before the reply
                    // is read, so a failed reply also ends the refresh.
                    if (activity.isRefresh) {
                        activity.mJobRl.setRefreshing(false);
                        activity.isRefresh = false;
                    }
                    HttpReturnData postData = (HttpReturnData) msg.obj;
                    if (postData.isSuccess()) {
                        PostBean postBean = (PostBean) postData.getObg();
                        if (postBean.getCode() == 0) {
                            // Ceiling division by the page size of 10: a count of 20 gives 2, 21
                            // gives 3, and 0 gives 0.
                            activity.totalPages = postBean.getCount() % 10 == 0 ? postBean.getCount() / 10 : postBean.getCount() / 10 + 1;
                            // Load-more appends; a first load, refresh or filter replaces.
                            if (!activity.isLoadMore) {
                                activity.postInfoList.clear();
                            }
                            activity.postInfoList.addAll(postBean.getData());
                            activity.postInfoAdapter.notifyDataSetChanged();
                        } else {
                            activity.showToast(postBean.getMsg());
                        }
                    } else {
                        activity.showObjectToast(postData.getObg());
                    }
                    if (activity.isLoadMore) {
                        // A failed page steps currentPage back, so the next load-more asks for the
                        // same page again. For example, page 3 failing returns currentPage to 2.
                        if (!postData.isSuccess() || ((PostBean) postData.getObg()).getCode() != 0) {
                            activity.currentPage -= 1;
                        }
                        // Clearing isLoadMore here, after both paths, lets the next load-more
                        // through and makes later first pages replace the list.
                        activity.loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        activity.isLoadMore = false;
                    }
                    break;
                case HttpConstants.FLAG_SEARCH_SUCCESS: //企业
                    // The room reply stops the spinner on the room list, just as the position
                    // reply does for mJobRl.
                    if (activity.isRefresh) {
                        activity.recyclerview.setRefreshing(false);
                        activity.isRefresh = false;
                    }
                    HttpReturnData roomData = (HttpReturnData) msg.obj;
                    if (roomData.isSuccess()) {
                        InterviewBean roomBean = (InterviewBean) roomData.getObg();
                        if (roomBean.getCode() == 0) {
                            // The same ceiling division by 10 as for positions, here over the room
                            // count.
                            activity.totalPages = roomBean.getCount() % 10 == 0 ? roomBean.getCount() / 10 : roomBean.getCount() / 10 + 1;
                            if (!activity.isLoadMore) {
                                activity.roomList.clear();
                            }
                            activity.roomList.addAll(roomBean.getData());
                            activity.jobListAdapter.notifyDataSetChanged();
                        } else {
                            activity.showToast(roomBean.getMsg());
                        }
                    } else {
                        activity.showObjectToast(roomData.getObg());
                    }
                    if (activity.isLoadMore) {
                        // As for positions: a failed room page steps currentPage back by one so
                        // that page can be requested again.
                        if (!roomData.isSuccess() || ((InterviewBean) roomData.getObg()).getCode() != 0) {
                            activity.currentPage -= 1;
                        }
                        activity.loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        activity.isLoadMore = false;
                    }
                    break;
                case HttpConstants.FLAG_SUN_CODE: //小程序码，用于生成分享图片
                    // Hides the progress dialog opened by the share button, whatever the outcome.
                    activity.hideProgressDialog();
                    HttpReturnData sunCodeData = (HttpReturnData) msg.obj;
                    if (sunCodeData.isSuccess()) {
                        SunCodeBean sunCodeBean = (SunCodeBean) sunCodeData.getObg();
                        if (sunCodeBean.getCode() == 0) {
                            // The area card takes titleName and cityInfo. The fair card takes only
                            // interviewData. The dialog is stored so that getSelectShared can
                            // check that it is showing.
                            if (activity.type == 1) {
                                activity.shareRecruitDialog = new ShareRecruitDialog(activity, 1, sunCodeBean.getData().getUrl(), activity.titleName, activity.cityInfo);
                            } else {
                                activity.shareRecruitDialog = new ShareRecruitDialog(activity, 2, sunCodeBean.getData().getUrl(), activity.interviewData);
                            }
                            activity.shareRecruitDialog.show();
                        } else {
                            activity.showToast(sunCodeBean.getMsg());
                        }
                    } else {
                        activity.showObjectToast(sunCodeData.getObg());
                    }
                    break;
            }
        }
    }
}
