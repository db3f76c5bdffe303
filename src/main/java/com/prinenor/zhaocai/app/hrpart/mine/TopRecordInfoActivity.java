/*
 * Shows statistics for one pinned job: a header with the job name, salary level, pin dates and
 * three counts, above a paged list filtered by record type. initData reads the "id" extra and
 * starts two requests, one for the header and one for the first page. Their results arrive as
 * messages on RecordInfoHandler, which fills the header or merges the page into the list shared
 * with the adapter. Pull-to-refresh, load-more and the three tab clicks change page, seletType,
 * isRefresh and isLoadMore. The handler reads these to pick append or replace, to stop the spinner
 * and to roll back a failed page. initView must run before initData, because initData writes to
 * bound views.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.hrpart.mine.adapter.RecordInfoAdapter;
import com.prinenor.zhaocai.app.hrpart.mine.bean.InfoListBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.RecordInfoBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.RecordInfoListBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.TopRecordInfoBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.utils.IRecyclerViewPackage.LoadMoreFooterView;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 置顶数据详情
 */
public class TopRecordInfoActivity extends BaseActivity {

    /**
     * Runs the HttpTasks built in getRecordBaseInfo and getRecordInfoListData. It is set in
     * initData.
     */
    private HttpEngine httpEngine;
    /**
     * Receives both responses. Each HttpTask is given this handler, so it must exist before the
     * first request.
     */
    private RecordInfoHandler handler;
    // 置顶职位id
    private int id;
    // 查询类型(0收到简历数,1沟通数,2被查看数)
    private int seletType = 0;
    /**
     * One list instance shared with the adapter. The handler clears or appends to it in place and
     * then passes it to adapter.setData.
     */
    private List<InfoListBean> list;
    private RecordInfoAdapter adapter;
    // 分页查询，每页条数
    private int pageNum = 10;
    // 分页查询，页码
    private int page = 1;
    /**
     * True while a load-more request is pending. onLoadMore returns early while it is set, and the
     * handler appends instead of replacing.
     */
    private Boolean isLoadMore = false;
    /**
     * Total records reported by the server. It starts at 0, so load-more requests nothing until
     * the first page has answered.
     */
    private int count;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Set only by pull-to-refresh, so the handler knows it must stop the refresh spinner.
     */
    private Boolean isRefresh = false;

    @BindView(R.id.back_button)
    ImageView mBackIv;//返回按钮
    @BindView(R.id.page_title)
    TextView mTitleTv;//页面标题
    @BindView(R.id.by_check_layout)
    LinearLayout mCheckLl;
    @BindView(R.id.by_check_num)
    TextView mCheckNumTv;
    @BindView(R.id.get_resume_layout)
    LinearLayout mResumeLl;
    @BindView(R.id.get_resume_num)
    TextView mResumeNumTv;
    @BindView(R.id.already_comm_layout)
    LinearLayout mCommLl;
    @BindView(R.id.already_comm_num)
    TextView mCommNumTv;
    @BindView(R.id.top_job_tv)
    TextView mTopJobTv;
    @BindView(R.id.top_time_tv)
    TextView mTopTimeTv;
    @BindView(R.id.record_info_rl)
    IRecyclerView mRecordInfoRl;

    @Override
    public void initView() {
        setContentView(R.layout.activity_top_record_info);
        // 将Activity布局绑定
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // 展示页面标题
        mTitleTv.setText("数据详情");

        // Defaults to -1 when the extra is missing. The value goes unchanged into both requests.
        id = getIntent().getIntExtra("id", -1);
        httpEngine = HttpEngine.getInstance();
        handler = new RecordInfoHandler(this);
        // Created before the adapter, which is built around this same instance.
        list = new ArrayList<>();

        // 获取顶职位的基本信息
        getRecordBaseInfo();

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecordInfoRl.setLayoutManager(manager);
        adapter = new RecordInfoAdapter(this, list);
        mRecordInfoRl.setIAdapter(adapter);
        // The cast assumes the recycler's load-more footer is a LoadMoreFooterView. The handler
        // later hides it through this reference.
        loadMoreFooterView = (LoadMoreFooterView) mRecordInfoRl.getLoadMoreFooterView();

        // 获取数据列表
        getRecordInfoListData(seletType);

        //默认为获取简历
        mCheckLl.setSelected(false);
        // Marks the resume tab selected to match the initial seletType of 0.
        mResumeLl.setSelected(true);
        mCommLl.setSelected(false);
    }

    @Override
    public void initEvent() {
        mRecordInfoRl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                isRefresh = true;
                // Restarts at page 1. isLoadMore stays false here, so the response replaces the
                // list.
                page = 1;
                getRecordInfoListData(seletType);
            }
        });

        mRecordInfoRl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 上拉加载更多
                if (isLoadMore) {
                    return;
                }
                // Example with count 23 and pageNum 10: after pages 1 and 2 the list holds 20, so
                // page 3 is requested. After that it holds 23 and nothing more is fetched.
                if (list.size() >= count) {
                    isLoadMore = false;
                } else {
                    isLoadMore = true;
                    // Incremented before the request. The handler decrements it if the page fails.
                    page++;
                    getRecordInfoListData(seletType);
                }
            }
        });
    }

    /**
     * Each tab sets seletType, marks only its own layout selected, resets page to 1 and fetches.
     * isLoadMore is not changed here, so the list is replaced unless a load-more is still pending.
     */
    @OnClick({R.id.get_resume_layout, R.id.already_comm_layout, R.id.by_check_layout, R.id.back_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_resume_layout:
                seletType = 0;
                mCheckLl.setSelected(false);
                mResumeLl.setSelected(true);
                mCommLl.setSelected(false);
                page = 1;
                getRecordInfoListData(seletType);
                break;
            case R.id.already_comm_layout:
                seletType = 1;
                mCheckLl.setSelected(false);
                mResumeLl.setSelected(false);
                mCommLl.setSelected(true);
                page = 1;
                getRecordInfoListData(seletType);
                break;
            case R.id.by_check_layout:
                seletType = 2;
                mCheckLl.setSelected(true);
                mResumeLl.setSelected(false);
                mCommLl.setSelected(false);
                page = 1;
                getRecordInfoListData(seletType);
                break;
            case R.id.back_button:
                finish();
        }
    }

    /**
     * handleMessage gets each message together with the activity given to the constructor, and
     * writes that activity's fields directly.
     */
    private static class RecordInfoHandler extends StaticHandler<TopRecordInfoActivity> {

        public RecordInfoHandler(TopRecordInfoActivity object) {
            super(object);
        }

        @Override
        protected void handleMessage(Message msg, TopRecordInfoActivity object) {
            switch (msg.what) {
                case HttpConstants.FLAG_GET_RECORD_BASE_INFO:
                    HttpReturnData base = (HttpReturnData) msg.obj;
                    // The header is filled only when the request succeeded and the body's code is
                    // 0. A non-zero code is logged, and a failed request is ignored.
                    if (base.isSuccess()) {
                        TopRecordInfoBean obg = (TopRecordInfoBean) base.getObg();
                        if (obg.getCode() == 0) {
                            object.setInfo(obg.getData());
                        } else {
                            LogUtil.e("TAG", obg.getMsg());
                        }
                    }
                    break;
                case HttpConstants.FLAG_GET_RECORD_INFO_LIST:
                    HttpReturnData list = (HttpReturnData) msg.obj;
                    // The spinner is stopped before the outcome is checked, so it also stops when
                    // the request fails.
                    if (object.isRefresh) {
                        object.isRefresh = false;
                        object.mRecordInfoRl.setRefreshing(false);
                    }
                    if (list.isSuccess()) {
                        RecordInfoListBean obg = (RecordInfoListBean) list.getObg();
                        // count is taken from the body before its code is checked.
                        object.count = obg.getCount();
                        if (obg.getCode() == 0) {
                            if (object.isLoadMore) {
                                object.list.addAll(obg.getData());
                            } else {
                                object.list.clear();
                                object.list.addAll(obg.getData());
                            }
                            object.adapter.setData(object.list);
                        } else {
                            LogUtil.e("TAG", obg.getMsg());
                            // Undoes the page++ from onLoadMore so the next attempt asks for the
                            // same page. For example, a failed page 3 returns page to 2.
                            if (object.isLoadMore) {
                                object.page--;
                            }
                        }
                    } else if (object.isLoadMore) {
                        object.page--;
                    }
                    // Cleared after every outcome, success or failure, so the next scroll to the
                    // bottom can request again.
                    if (object.isLoadMore) {
                        object.isLoadMore = false;
                        object.loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                    break;
            }
        }
    }

    private void getRecordBaseInfo() {
        // 获取顶职位的基本信息
        HttpTask httpTask = HttpTaskFactory.getRecordBaseInfo(id, handler);
        httpEngine.execute(httpTask);
    }

    private void setInfo(RecordInfoBean data) {
        // A null body leaves the header text unchanged.
        if (data != null) {
            // Renders as "置顶职位：" + name + "【" + salary + "】". The three counts get the suffixes 份,
            // 次 and 次.
            mTopJobTv.setText("置顶职位：" + data.getPositionName() + "【" + data.getSalaryLevel() + "】");
            mTopTimeTv.setText("置顶时间：" + data.getStartDate() + " - " + data.getEndDate());
            mResumeNumTv.setText(data.getReceiveResumeNum() + "份");
            mCommNumTv.setText(data.getChatNum() + "次");
            mCheckNumTv.setText(data.getViewNum() + "次");
        }
    }

    /**
     * The parameter shadows the field of the same name. Every caller passes the field.
     */
    private void getRecordInfoListData(int seletType) {
        // 获取置顶信息列表
        HttpTask httpTask = HttpTaskFactory.getRecordInfoList(id, seletType, pageNum, page, handler);
        httpEngine.execute(httpTask);
    }

    /**
     * Entry point for other screens. It stores the id under the "id" key that initData reads.
     */
    public static void startActivity(Activity activity, int id) {
        Intent intent = new Intent(activity, TopRecordInfoActivity.class);
        intent.putExtra("id", id);
        StaticMethod.startActivity(activity, intent);
    }
}
