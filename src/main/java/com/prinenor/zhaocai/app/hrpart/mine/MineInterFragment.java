/*
 * Shows a paged list of interviews for the type given in the fragment's arguments. getInterList
 * sends the type, the page size and the page number through HttpEngine, and the reply comes back
 * to MineInterHandler. The handler replaces the list or adds to it, updates count, and resets the
 * refresh and load-more flags. onResume and pull-to-refresh go back to page 1. Load-more moves to
 * the next page only while fewer than count items are shown. The handler and the listeners share
 * list, page, count, isLoadMore and isRefresh, and each request's result depends on these flags
 * when its reply arrives.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.os.Bundle;
import android.os.Message;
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
import com.prinenor.zhaocai.app.hrpart.mine.adapter.MineInterListAdapter;
import com.prinenor.zhaocai.app.hrpart.mine.bean.InterListBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.MineInterListBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.utils.IRecyclerViewPackage.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

public class MineInterFragment extends BaseFragment {
    @BindView(R.id.mine_inter_rl)
    IRecyclerView mInterRl;

    private Unbinder unbinder;
    /**
     * Read from the arguments in initData (-1 if absent) and sent unchanged with every request.
     */
    private int type;
    private HttpEngine httpEngine;
    private MineInterHandler handler;
    private List<InterListBean> list;
    private MineInterListAdapter adapter;
    /**
     * Page size sent with each request: 10 items per page.
     */
    private int pageNum = 10;
    /**
     * The page number starts at 1. Refresh and onResume reset it, load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * True while a load-more request is out. It blocks further load-more calls and makes the
     * handler add to the list instead of replacing it.
     */
    private Boolean isLoadMore = false;
    /**
     * Set only by pull-to-refresh, so the handler knows to stop the refresh spinner.
     */
    private Boolean isRefresh = false;
    private LoadMoreFooterView loadMoreFooterView;
    /**
     * Total reported by the server. Load-more stops asking once list.size() reaches it.
     */
    private int count;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_inter_mine, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void initData() {
        // The arguments must be set before this runs, as MineInterviewActivity does. Otherwise
        // getArguments() returns null here.
        type = getArguments().getInt("type", -1);

        httpEngine = HttpEngine.getInstance();
        handler = new MineInterHandler(this);
        list = new ArrayList<>();
        loadMoreFooterView = (LoadMoreFooterView) mInterRl.getLoadMoreFooterView();
        // The adapter gets the same list instance the handler fills, so positions in item clicks
        // index into list directly.
        adapter = new MineInterListAdapter(getActivity(), list);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mInterRl.setLayoutManager(manager);
        mInterRl.setIAdapter(adapter);
    }

    @Override
    public void initEvent() {
        mInterRl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;

                getInterList();
            }
        });

        mInterRl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // While a load-more request is out, further load-more events are ignored.
                if (isLoadMore) {
                    return;
                }
                // Example: count 23 with pages of 10. After pages 1 and 2 the list holds 20, so
                // page 3 is requested and the list grows to 23. The next call then stops here.
                if (list.size() >= count) {
                    isLoadMore = false;
                } else {
                    isLoadMore = true;
                    page++;

                    getInterList();
                }
            }
        });

        adapter.setOnItemClick(new MineInterListAdapter.OnItemClick() {
            @Override
            public void onClick(int position) {
                // Opens the detail screen for the tapped row's id.
                MineInterContentActivity.startActivity(getActivity(), list.get(position).getId());
            }
        });
    }

    /**
     * Takes HTTP result messages for this fragment. handleMessage gets the fragment as arg and
     * reads and writes its private state directly.
     */
    private static class MineInterHandler extends StaticHandler<MineInterFragment> {

        public MineInterHandler(MineInterFragment activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, MineInterFragment arg) {
            // response of the job interview list request
            if (msg.what == HttpConstants.FLAG_GET_INTERVIEW_LIST) {
                HttpReturnData httpReturnData = (HttpReturnData) msg.obj;

                // The spinner stops whether the request worked or not. mInterRl is checked because
                // onDestroyView's unbind sets it to null.
                if (arg.isRefresh) {
                    arg.isRefresh = false;
                    if (arg.mInterRl != null) {
                        arg.mInterRl.setRefreshing(false);
                    }
                }

                // Becomes true only if the transport succeeded and the body's code is 0. It
                // decides whether a failed load-more gives back its page.
                boolean loaded = false;
                MineInterListBean bean;
                if (httpReturnData.isSuccess()) {
                    bean = (MineInterListBean) httpReturnData.getObg();
                    // count is taken from every successful response, even one whose code is not 0.
                    arg.count = bean.getCount();
                    if (bean.getCode() == 0) {
                        // Load-more adds the new page at the end. Any other request (resume,
                        // refresh) replaces the list with page 1.
                        if (arg.isLoadMore) {
                            arg.list.addAll(bean.getData());
                        } else {
                            arg.list.clear();
                            arg.list.addAll(bean.getData());
                        }

                        arg.adapter.setData(arg.list);
                        loaded = true;
                    }
                }

                // Example: page was 2 and load-more asked for 3. If that fails, page goes back to
                // 2 so the next load-more asks for 3 again. The footer is hidden either way.
                if (arg.isLoadMore) {
                    if (!loaded) {
                        arg.page--;
                    }
                    arg.isLoadMore = false;
                    arg.loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume reloads page 1 and replaces whatever was shown.
        page = 1;
        getInterList();
    }

    private void getInterList() {
        // The factory's task reports back through handler with FLAG_GET_INTERVIEW_LIST, which
        // MineInterHandler handles.
        HttpTask job = HttpTaskFactory.getJobInterview(type, pageNum, page, handler);
        httpEngine.execute(job);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Sets mInterRl to null, which the handler checks before using it.
        unbinder.unbind();
    }
}
