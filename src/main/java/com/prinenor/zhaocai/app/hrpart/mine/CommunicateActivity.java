/*
 * Shows a paged, pull-to-refresh list fetched from the server in one of two modes. The "type"
 * extra picks the mode (0 or 1). It sets the title and is passed to both the adapter and the
 * request. The first load, refresh and load-more all call getCommData, which shows a progress
 * dialog and runs an HTTP task. The task's reply comes back as a message to CommHandler. The
 * handler replaces or appends items according to isLoadMore, stores the total count that limits
 * further load-more, and resets the refresh and load-more flags. Tapping a row opens
 * ListContentActivity with that item's ids.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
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
import com.prinenor.zhaocai.app.hrpart.home.ListContentActivity;
import com.prinenor.zhaocai.app.hrpart.mine.adapter.CommunicateListAdapter;
import com.prinenor.zhaocai.app.hrpart.mine.bean.CommBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.CommListBean;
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

public class CommunicateActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.page_title)
    TextView mTitleTv;
    @BindView(R.id.comm_rl)
    IRecyclerView mCommRl;

    private CommunicateListAdapter commAdapter;
    private List<CommBean> commList;
    private CommHandler handler;
    /**
     * pageNum is the page size sent with every request. page is the 1-based page number: refresh
     * resets it to 1 and each load-more raises it by one.
     */
    private int pageNum = 10;
    private int page = 1;
    private LoadMoreFooterView loadMoreFooterView;

    /**
     * isLoadMore stays true while a load-more request is pending. It makes the reply append
     * instead of replace, and it blocks a second load-more until that reply arrives.
     */
    private Boolean isLoadMore = false;
    private Boolean isRefresh = false;
    private HttpEngine httpEngine;
    private int type; //沟通 - 0  收藏 - 1
    /**
     * Total count from the last successful reply. It starts at 0, so load-more does nothing before
     * the first reply arrives (an empty list already has at least 0 items).
     */
    private int count; //总条数

    @Override
    public void initView() {
        setContentView(R.layout.activity_communicate);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        commList = new ArrayList<>();
        httpEngine = HttpEngine.getInstance();
        handler = new CommHandler(this);

        // Defaults to -1 when the extra is absent. In that case the title is left unset, but -1 is
        // still passed to the adapter and the request.
        type = getIntent().getIntExtra("type",-1);  //0沟通  1收藏
        if (type == 0) {
            mTitleTv.setText("沟通");
        } else if (type == 1) {
            mTitleTv.setText("收藏");
        }

        commAdapter = new CommunicateListAdapter(this, commList,type);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mCommRl.setLayoutManager(manager);
        mCommRl.setIAdapter(commAdapter);
        loadMoreFooterView = (LoadMoreFooterView) mCommRl.getLoadMoreFooterView();

        getCommData();
    }

    @Override
    public void initEvent() {
        commAdapter.setOnItemClick(new CommunicateListAdapter.OnItemClick() {
            @Override
            public void onClick(int position) {
                LogUtil.e("CommunicateActivity","onUserIconClick-->");
                Intent intent = new Intent(CommunicateActivity.this,ListContentActivity.class);
                intent.putExtra("id",commList.get(position).getId());
                intent.putExtra("positionId",commList.get(position).getPositionId());
                intent.putExtra("conminute_is_finish",false);
                StaticMethod.startActivity(CommunicateActivity.this, intent);
            }
        });
        mCommRl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 1. isRefresh tells the reply handler to stop the refresh
                // spinner.
                isRefresh = true;
                page = 1;
                getCommData();
            }
        });
        mCommRl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLoadMore){
                    return;
                }
                // Example: with count 25 and 20 items loaded, page goes from 2 to 3 and page 3 is
                // requested. With all 25 loaded, nothing is fetched.
                if (commList.size() >= count){
                    isLoadMore = false;
                } else {
                    isLoadMore = true;
                    page ++;
                    getCommData();
                }
            }
        });
    }

    @OnClick({R.id.back_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
        }
    }

    /**
     * @desc  获取沟通/收藏列表
     */
    private void getCommData() {
        showCircleDialog();
        HttpTask task = HttpTaskFactory.getCommData(type,pageNum, page, handler);
        httpEngine.execute(task);
    }

    public static void startActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, CommunicateActivity.class);
        intent.putExtra("type", type);
        StaticMethod.startActivity(activity, intent);
    }

    private static class CommHandler extends StaticHandler<CommunicateActivity> {

        public CommHandler(CommunicateActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, CommunicateActivity activity) {
            if (msg.what == HttpConstants.FLAG_GET_COMM_DATA) {
                activity.hideCircleDialog();
                HttpReturnData data = (HttpReturnData) msg.obj;
                // Records whether items were applied, so that a failed load-more can undo its page
                // increment below.
                boolean loaded = false;
                if (activity.isRefresh) {
                    activity.isRefresh = false;
                    activity.mCommRl.setRefreshing(false);
                }
                if (data.isSuccess()){
                    CommListBean bean = (CommListBean) data.getObg();
                    // Count is taken from any reply the transport reports as successful, even when
                    // the server code is not 0.
                    activity.count = bean.getCount();
                    if (bean.getCode() == 0) {  //成功
                        if (activity.isLoadMore){
                            activity.commList.addAll(bean.getData());
                        } else {
                            // A reply that is not a load-more (first load or refresh) replaces the
                            // whole list.
                            activity.commList.clear();
                            activity.commList.addAll(bean.getData());
                        }
                        activity.commAdapter.setData(activity.commList);
                        loaded = true;
                    } else {
                        LogUtil.e("TAG",bean.getMsg());
                    }
                }
                if (activity.isLoadMore){
                    activity.isLoadMore = false;
                    // A failed load-more steps page back so the same page is asked for again.
                    // Example: if page 3 fails, page returns to 2 and the next scroll requests 3
                    // again.
                    if (!loaded) {
                        activity.page--;
                    }
                    // The footer is hidden after every load-more reply, whether it succeeded or
                    // failed.
                    activity.loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
            }
        }
    }
}
