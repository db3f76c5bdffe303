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

/**
 * Screen holding two IRecyclerView lists, a filter row and search entries, with its views bound
 * through ButterKnife.
 */
public class AlreadyJoinContentActivity extends BaseActivity {
    /**
     * ButterKnife assigns these fields from generated code, so they must not be private; each id
     * must exist in the inflated layout or binding fails at runtime.
     */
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
    /**
     * A separate list from recyclerview above, bound to its own id, so each can hold different
     * data and scroll on its own.
     */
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
     * Starts as an empty list rather than null, so it can be read or appended to before any data
     * has arrived.
     */
    List<PostInfo> postInfoList = new ArrayList<>();

    PostInfoAdapter postInfoAdapter;

    private HttpEngine httpEngine;

    private LoadMorePostFooterViewHolder unusedHolderPlaceholder;
}
