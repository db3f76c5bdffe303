/*
 * Lists job postings either for management or for picking one to return to the caller, depending
 * on the integer type extra passed by startActivity. initView binds views, initData builds the
 * list, adapter and handler and sets the title, and initEvent wires item clicks, pull-to-refresh
 * and load-more. initEvent dereferences the adapter created in initData, so initData must run
 * first. Requests go through HttpEngine, and results arrive on JobManagerHandler keyed by
 * message.what, which writes into the shared list and the page, count, isRefresh and isLoadMore
 * fields. Management mode pages by 10, while pick modes load one unpaged list.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.prinenor.zhaocai.app.hrpart.home.PublishJobActivity;
import com.prinenor.zhaocai.app.hrpart.home.bean.DeleteSuccess;
import com.prinenor.zhaocai.app.hrpart.mine.adapter.JobManagerAdapter;
import com.prinenor.zhaocai.app.hrpart.mine.bean.JobManagerBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.JobManagerListBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.utils.CustomDialog;
import com.prinenor.zhaocai.app.utils.IRecyclerViewPackage.LoadMoreFooterView;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobManagerActivity extends BaseActivity {
    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.issue_job_btn)
    Button mIssueJobBtn;
    @BindView(R.id.page_title)
    TextView mTitleTv;
    @BindView(R.id.job_manager_rl)
    IRecyclerView mJobManagerRl;
    /**
     * The same instance is passed to the adapter in initData and mutated in place by the handler.
     */
    private List<JobManagerBean> list;
    private JobManagerAdapter adapter;
    private HttpEngine httpEngine;
    private LoadMoreFooterView loadMoreFooterView;
    private JobManagerHandler handler;
    /**
     * Page size sent with every management request. page is 1-based and is reset to 1 by refresh
     * and onResume.
     */
    private int pageNum = 10;
    private int page = 1;
    /**
     * Total reported by the last management response; load-more stops once the list holds this
     * many. It starts at 0, so before the first response list.size() >= count holds (0 >= 0) and
     * load-more does nothing.
     */
    private int count;
    /**
     * Set from a load-more request until its response arrives. While set, the response is appended
     * and further load-more calls are ignored.
     */
    private Boolean isLoadMore = false;
    private Boolean isRefresh = false;
    // 1 manage jobs, 2 choose a job after confirmation, 3 choose a job directly
    private int type;

    @Override
    public void initView() {
        setContentView(R.layout.activity_job_manager);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // A missing extra gives -1. That takes the pick-mode title and request but matches no
        // item-click branch, so taps on items without status 2 do nothing.
        type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            mTitleTv.setText("职位管理");
            mIssueJobBtn.setVisibility(View.VISIBLE);
        } else {
            mTitleTv.setText("选择职位");
            mIssueJobBtn.setVisibility(View.GONE);
        }
        httpEngine = HttpEngine.getInstance();
        handler = new JobManagerHandler(this);
        list = new ArrayList<>();
        // The adapter receives the mode as well as the list the handler fills.
        adapter = new JobManagerAdapter(this, list,type);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mJobManagerRl.setLayoutManager(layoutManager);
        mJobManagerRl.setIAdapter(adapter);
        // The cast needs the IRecyclerView's footer to be a LoadMoreFooterView. The handler hides
        // it after each load-more response.
        loadMoreFooterView = (LoadMoreFooterView) mJobManagerRl.getLoadMoreFooterView();
    }

    @Override
    public void initEvent() {
        adapter.setOnItemClick(new JobManagerAdapter.OnItemClick() {
            @Override
            public void onClick(int pos) {
                // Status 2 is checked before the mode. A job with that status only gets a notice
                // that it was banned and cannot be reopened, in every mode.
                if (list.get(pos).getStatus() == 2) {
                    new CustomDialog
                            .Builder(JobManagerActivity.this)
                            .setMessage("此职位因涉嫌发布违规信息被封禁，无法再次开启")
                            .setPositionButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).show();
                } else if (type == 1) {
                    JobManagerContentActivity.startActivity(JobManagerActivity.this, list.get(pos).getId());
                } else if (type == 2) {
                    // 默认提示dialog
                    String message = "是否选择<font color='#479DFC'> \n" + list.get(pos).getPositionName() + " " + list.get(pos).getSalaryLevel() + "\n </font>  职位";
                    // Mode 2 asks for confirmation, showing the name and salary inside a colored
                    // font tag. Cancel just closes the dialog.
                    new CustomDialog
                            .Builder(JobManagerActivity.this)
                            .setMessage(message)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositionButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    // The cast requires JobManagerBean to be Serializable, or it
                                    // throws ClassCastException. The caller reads the job under
                                    // the key bean.
                                    intent.putExtra("bean", (Serializable) list.get(pos));
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }).show();
                } else if (type == 3) {
                    // Mode 3 returns the tapped job at once, with no dialog.
                    Intent intent = new Intent();
                    intent.putExtra("bean", (Serializable) list.get(pos));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        mJobManagerRl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 with isLoadMore false makes the response replace the list instead of
                // appending. The pick modes reload their whole pick list instead.
                isRefresh = true;
                page = 1;
                if (type == 1) {
                    getJobManagerList();
                } else {
                    getChooseJobList();
                }
            }
        });
        mJobManagerRl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only type 1 pages. Example: count 25 and 10 per page; after pages 1 to 3 the
                // list holds 25 and no further request is made.
                if (isLoadMore) {
                    return;
                }
                if (type != 1 || list.size() >= count) {
                    isLoadMore = false;
                } else {
                    isLoadMore = true;
                    page++;
                    getJobManagerList();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page 1 is reloaded every time the screen resumes, including on return from the publish
        // or detail screens, so their changes appear. With isLoadMore false, the response replaces
        // the list.
        if (type == 1) {
            page = 1;
            getJobManagerList();
        } else {
            page = 1;
            getChooseJobList();
        }
    }

    @OnClick({R.id.back_button, R.id.issue_job_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.issue_job_btn:
                // Opens the publish screen with mode 1 and no existing job. The new job shows up
                // through the reload in onResume.
                PublishJobActivity.startActivity(this, 1, null);
                break;
        }
    }

    /**
     * 获取全部职位信息
     */
    private void getChooseJobList() {
        // This request is unpaged, and its response lands under FLAG_GET_CHOOSE_JOB_LIST.
        HttpTask httpTask = HttpTaskFactory.getChooseJobList(handler);
        httpEngine.execute(httpTask);
    }

    /**
     * 获取职位信息
     */
    private void getJobManagerList() {
        // Sends the current page and page size. onLoadMore increments page before calling this,
        // while refresh and onResume reset it to 1.
        HttpTask httpTask = HttpTaskFactory.getJobManagerList(pageNum, page, handler);
        httpEngine.execute(httpTask);
    }

    /**
     * A static nested class holds no implicit reference to the activity, so the activity arrives
     * as a parameter with each message.
     */
    private static class JobManagerHandler extends StaticHandler<JobManagerActivity> {
        public JobManagerHandler(JobManagerActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message message, JobManagerActivity activity) {
            switch (message.what) {
                // Replaces the whole list and stops a refresh; this branch neither reads the total
                // count nor touches load-more state.
                case HttpConstants.FLAG_GET_CHOOSE_JOB_LIST:
                    // A successful response is cast to JobManagerListBean. The refresh spinner is
                    // stopped whether or not the request succeeded.
                    HttpReturnData data = (HttpReturnData) message.obj;
                    if (activity.isRefresh) {
                        activity.isRefresh = false;
                        activity.mJobManagerRl.setRefreshing(false);
                    }
                    if (data.isSuccess()) {
                        JobManagerListBean jobManagerListBean = (JobManagerListBean) data.getObg();
                        if (jobManagerListBean.getCode() == 0) {
                            activity.list.clear();
                            activity.list.addAll(jobManagerListBean.getData());
                            activity.adapter.setData(activity.list);
                        } else {
                            LogUtil.e("TAG", jobManagerListBean.getMsg());
                        }
                    }
                    break;
                case HttpConstants.FLAG_GET_JOB_MANAGER_LIST:
                    data = (HttpReturnData) message.obj;
                    if (activity.isRefresh) {
                        activity.isRefresh = false;
                        activity.mJobManagerRl.setRefreshing(false);
                    }
                    if (data.isSuccess()) {
                        JobManagerListBean jobManagerListBean = (JobManagerListBean) data.getObg();
                        // count is read before the code check, so a response with a nonzero code
                        // still updates the total.
                        activity.count = jobManagerListBean.getCount();
                        if (jobManagerListBean.getCode() == 0) {
                            // Load-more appends. Any other response, including from refresh and
                            // onResume, replaces the list.
                            if (activity.isLoadMore) {
                                activity.list.addAll(jobManagerListBean.getData());
                            } else {
                                activity.list.clear();
                                activity.list.addAll(jobManagerListBean.getData());
                            }
                            // The whole merged list is re-sorted by status, highest first:
                            // statuses 0, 2, 1 become 2, 1, 0. So items from a later page can move
                            // above earlier ones.
                            Collections.sort(activity.list, new Comparator<JobManagerBean>() {
                                @Override
                                public int compare(JobManagerBean s, JobManagerBean t1) {
                                    return t1.getStatus()-s.getStatus();
                                }
                            });
                            activity.adapter.setData(activity.list);
                        } else {
                            LogUtil.e("TAG", jobManagerListBean.getMsg());
                        }
                    }
                    // On a failed load-more, the page number is rolled back so the next attempt
                    // asks for the same page: page 2 becomes 3 in onLoadMore, then returns to 2
                    // here. The success check comes first, so getObg is not cast on a failed
                    // request.
                    if (activity.isLoadMore) {
                        if (!data.isSuccess() || ((JobManagerListBean) data.getObg()).getCode() != 0) {
                            activity.page--;
                        }
                        activity.isLoadMore = false;
                        activity.loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Activity出入口
     *
     * @param activity
     * @param type
     * @param requestCode
     */
    public static void startActivity(Activity activity, int type, int requestCode) {
        // The type extra selects the mode read in initData. requestCode lets the caller match the
        // result set in modes 2 and 3.
        Intent intent = new Intent(activity, JobManagerActivity.class);
        intent.putExtra("type", type);
        StaticMethod.startActivityForResult(activity, intent, requestCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSuccess(DeleteSuccess deleteSuccess) {
    }

}
