/*
 * Shows a paged list of LookBean entries; the "type" argument picks which of two server lists is
 * fetched. initView inflates and binds the layout. initData maps the argument to a request type,
 * sets up the IRecyclerView and adapter, and requests page 1. initEvent wires pull-to-refresh,
 * load-more and item clicks, and uses the adapter made in initData, so initData must run first.
 * Every fetch goes through getLookInfo, and LookHandler merges each result into list, using the
 * isRefresh, isLoadMore, page and count fields it shares with the listeners.
 */
package com.prinenor.zhaocai.app.hrpart.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.prinenor.zhaocai.app.hrpart.home.ListContentActivity;
import com.prinenor.zhaocai.app.hrpart.message.adapter.WhoLookRlAdapter;
import com.prinenor.zhaocai.app.hrpart.message.bean.LookBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.LookListBean;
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

public class WhoLookMeFragment extends BaseFragment {

    static String TAG = "WhoLookMeFragment";

    private Unbinder unbinder;

    @BindView(R.id.message_rl)
    IRecyclerView mMessageRl;

    private WhoLookRlAdapter adapter;
    private List<LookBean> list;
    private LoadMoreFooterView loadMoreFooterView;

    private LookHandler handler;
    private HttpEngine httpEngine;
    /**
     * The argument value 1 maps to request type 1 and 2 maps to 0; any other value leaves type at
     * its default of 0.
     */
    private int fragmentType;
    private int type;

    /**
     * pageNum stays 10 and is sent with every request alongside page, which starts at 1 and
     * returns to 1 on refresh.
     */
    private int pageNum = 10;
    private int page = 1;
    /**
     * True while a load-more request is in flight: it blocks further load-more calls and makes the
     * handler append instead of replace.
     */
    private Boolean isLoadMore = false;
    private Boolean isRefresh = false;

    /**
     * Total reported by the server, updated on each successful response. It starts at 0, so before
     * the first reply list.size() >= count holds and load-more does nothing.
     */
    private int count;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_who_look_me, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        fragmentType = getArguments().getInt("type");

        if (fragmentType == 1) {
            type = 1;
        } else if (fragmentType == 2) {
            type = 0;
        }

        list = new ArrayList<>();
        adapter = new WhoLookRlAdapter(getActivity(), list);
        loadMoreFooterView = (LoadMoreFooterView) mMessageRl.getLoadMoreFooterView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mMessageRl.setLayoutManager(layoutManager);
        mMessageRl.setIAdapter(adapter);
        handler = new LookHandler(this);
        httpEngine = HttpEngine.getInstance();
        getLookInfo();
    }

    @Override
    public void initEvent() {
        mMessageRl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 1 makes the handler replace the list, unless a load-more is
                // still flagged.
                isRefresh = true;
                page = 1;
                getLookInfo();
            }
        });

        mMessageRl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLoadMore) return;
                // No request is made once every reported item is loaded. Example: count 23 with 20
                // loaded asks for the next page; with 23 loaded nothing is requested.
                if (list.size() >= count) {
                    isLoadMore = false;
                } else {
                    isLoadMore = true;
                    page += 1;
                    getLookInfo();
                }

            }
        });

        adapter.setOnItemClick(new WhoLookRlAdapter.OnItemClick() {
            @Override
            public void onClick(int position) {
                LogUtil.e(TAG, "onItemClick-->position=" + position + " positionId=" + list.get(position).getPositionId());
                Intent intent = new Intent(getContext(), ListContentActivity.class);
                // Opens the resume detail for the tapped entry, passing "conminute_is_finish" as
                // false.
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("positionId", list.get(position).getPositionId());
                intent.putExtra("conminute_is_finish", false);
                StaticMethod.startActivity(getActivity(), intent);
                LogUtil.e(TAG, "onItemClick-->position=" + position);
            }
        });

    }

    private void getLookInfo() {
        HttpTask httpTask = HttpTaskFactory.getLookInfo(type, pageNum, page, handler);
        httpEngine.execute(httpTask);
    }

    /**
     * 返回数据
     */
    private static class LookHandler extends StaticHandler<WhoLookMeFragment> {
        public LookHandler(WhoLookMeFragment whoLookMeFragment) {
            super(whoLookMeFragment);
        }

        @Override
        protected void handleMessage(Message msg, WhoLookMeFragment whoLookMeFragment) {
            HttpReturnData result;
            switch (msg.what) {
                case HttpConstants.FLAG_GET_LOOK_INFO:  // 查看谁看我与看过谁返回结果
                    result = (HttpReturnData) msg.obj;
                    // The refresh spinner stops on every response, success or failure.
                    if (whoLookMeFragment.isRefresh) {
                        whoLookMeFragment.isRefresh = false;
                        if (whoLookMeFragment.mMessageRl != null) {
                            whoLookMeFragment.mMessageRl.setRefreshing(false);
                        }
                    }
                    if (result.isSuccess()) {
                        LookListBean bean = (LookListBean) result.getObg();
                        // count is taken before the code check, so it updates even when code is
                        // not 0.
                        whoLookMeFragment.count = bean.getCount();
                        if (bean.getCode() == 0) {
                            // A load-more appends the new page; any other request replaces the
                            // whole list.
                            if (whoLookMeFragment.isLoadMore) {
                                whoLookMeFragment.list.addAll(bean.getData());
                            } else {
                                whoLookMeFragment.list.clear();
                                whoLookMeFragment.list.addAll(bean.getData());
                            }
                            whoLookMeFragment.adapter.setData(whoLookMeFragment.list);
                        } else {
                            LogUtil.e("TAG", bean.getMsg());
                            // A failed load-more steps page back so that the next attempt asks for
                            // the same page again. Example: page 2 went to 3, the request failed,
                            // and page returns to 2.
                            if (whoLookMeFragment.isLoadMore) {
                                whoLookMeFragment.page -= 1;
                            }
                        }
                    } else if (whoLookMeFragment.isLoadMore) {
                        whoLookMeFragment.page -= 1;
                    }
                    // After every load-more reply the flag is cleared and the footer hidden, so
                    // the next scroll can request again.
                    if (whoLookMeFragment.isLoadMore) {
                        whoLookMeFragment.isLoadMore = false;
                        whoLookMeFragment.loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound mMessageRl field.
        unbinder.unbind();
    }
}
