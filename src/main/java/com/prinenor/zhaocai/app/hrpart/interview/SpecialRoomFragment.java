/*
 * Lists recruitment areas and fairs in a two-column staggered grid, pages through them by city,
 * and lets the HR apply to join one. initView binds the views and registers with EventBus.
 * initData builds the list that the adapter shares, and initEvent wires refresh, load-more and
 * item clicks. Each request goes through HttpEngine with RoomHandler as its callback, and
 * RoomHandler updates page, count, isLoadMore, isRefresh and list on the fragment. City events set
 * cityCode and start the first load, and onDestroyView must unregister.
 */
package com.prinenor.zhaocai.app.hrpart.interview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.base.BaseFragment;
import com.prinenor.zhaocai.app.hrpart.home.bean.LocationCityBean;
import com.prinenor.zhaocai.app.hrpart.interview.adapter.SpecialRoomAdapter;
import com.prinenor.zhaocai.app.hrpart.interview.bean.SpRoomBean;
import com.prinenor.zhaocai.app.hrpart.interview.bean.SpecialRoomBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CityInfo;
import com.prinenor.zhaocai.app.utils.GridSpacingItemDecoration;
import com.prinenor.zhaocai.app.utils.IRecyclerViewPackage.LoadMoreFooterView;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//分区
public class SpecialRoomFragment extends BaseFragment {
    /**
     * Bound in initView and cleared by unbind in onDestroyView, so it is null after the view is
     * destroyed; the handler checks for that before stopping the refresh spinner.
     */
    @BindView(R.id.spe_room_rl)
    IRecyclerView mSpeRoomRl;
    private Unbinder unbinder;
    private Activity activity;
    private HttpEngine httpEngine;
    /**
     * The adapter holds this same instance, so RoomHandler changes it in place and then notifies.
     * Assigning a new list would cut the adapter off from the data.
     */
    private List<SpRoomBean> list;
    private SpecialRoomAdapter adapter;
    /**
     * Sent with every request alongside page and never changed.
     */
    private int pageNum = 10;
    /**
     * 1-based page to request. Refresh, city changes and a successful apply reset it to 1,
     * load-more advances it, and a failed load-more rolls it back.
     */
    private int page = 1;
    /**
     * True while a load-more request is pending. It makes the response append rather than replace,
     * and it blocks further load-more calls.
     */
    private Boolean isLoadMore = false;
    /**
     * Set by pull-to-refresh so that the response stops the refresh spinner.
     */
    private Boolean isRefresh = false;
    private LoadMoreFooterView loadMoreFooterView;
    private RoomHandler handler;
    /**
     * Total reported by the server. It starts at 0, so load-more does nothing before the first
     * response arrives.
     */
    private int count;
    private String cityCode;
    /**
     * The current user's room, sent with dynamic updates; it stays 0 when there is no user detail
     * bean.
     */
    private int roomId;
    private String applyName;//申请加入的专区或招聘会名称

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_room, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This registration pairs with the unregister in onDestroyView; the city subscribers start
        // the first load.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void initData() {
        httpEngine = HttpEngine.getInstance();
        list = new ArrayList<>();
        // Created before any request is made, since every HttpTask reports back to this handler.
        handler = new RoomHandler(this);
        adapter = new SpecialRoomAdapter(activity, list);
        StaggeredGridLayoutManager manage = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mSpeRoomRl.setLayoutManager(manage);
        mSpeRoomRl.setIAdapter(adapter);
        int spacingInPixels = 18;
        // Item spacing for two columns, matching the span count of the layout manager above.
        mSpeRoomRl.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, false));
        loadMoreFooterView = (LoadMoreFooterView) mSpeRoomRl.getLoadMoreFooterView();
        if (ClientApplication.instance().getUserDetailBean() != null) {
            roomId = ClientApplication.instance().getUserDetailBean().getRoomId();
        }

    }

    @Override
    public void initEvent() {
        mSpeRoomRl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads from page 1; isLoadMore stays false, so the response replaces
                // the list.
                isRefresh = true;
                page = 1;
                getSpecialData();
            }
        });
        mSpeRoomRl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Ignores repeated load-more callbacks while a request is still pending.
                if (isLoadMore) return;
                // Stops once everything is loaded: with count 25, a list of 20 requests the next
                // page and a list of 25 requests nothing.
                if (list.size() >= count) {
                    isLoadMore = false;
                } else {
                    isLoadMore = true;
                    page++;
                    getSpecialData();
                }
            }
        });
        adapter.setOnItemClik(new SpecialRoomAdapter.OnItemClick() {
            @Override
            public void onClick(int position) {
                // showType 0 opens the detail as type 1 titled with areaName; any other value
                // opens it as type 2 titled with fairName. In both cases the id is sent as a
                // string.
                if (list.get(position).getShowType() == 0) {
                    Intent intent = new Intent(activity, AlreadyJoinContentActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("id", "" + list.get(position).getAreaId());
                    intent.putExtra("titleName", list.get(position).getAreaName());
                    StaticMethod.startActivity(activity, intent);
                } else {
                    Intent intent = new Intent(activity, AlreadyJoinContentActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("id", "" + list.get(position).getAreaId());
                    intent.putExtra("titleName", list.get(position).getFairName());
                    StaticMethod.startActivity(activity, intent);
                }
            }
        });

        adapter.setOnApplyClick(new SpecialRoomAdapter.onApplyClick() {
            @Override
            public void onClick(int position) {
                // The dynamic update (type 4) is sent once the apply succeeds. Its text uses
                // areaName or fairName by the same showType rule.
                applyName = list.get(position).getShowType() == 0 ? list.get(position).getAreaName() : list.get(position).getFairName();
                applySpecialRoom(list.get(position).getAreaId(), list.get(position).getShowType());
            }
        });
    }

    /**
     * Both city events set cityCode and reload from page 1, as a refresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCityName(LocationCityBean cityInfo) {
        LogUtil.e("TAG内", cityInfo.getPublishCityCode() + cityInfo.getPublishCityName());
        cityCode = cityInfo.getPublishCityCode();
        page = 1;
        getSpecialData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCity(CityInfo cityInfo) {
        cityCode = cityInfo.getId();
        page = 1;
        getSpecialData();
    }

    /**
     * cityCode and page are read when the call is made; the response reaches RoomHandler under
     * FLAG_GET_SPECIAL_ROOM.
     */
    public void getSpecialData() {
        HttpTask task = HttpTaskFactory.getSpecialRoom(cityCode, pageNum, page, handler);
        httpEngine.execute(task);
    }

    //申请加入分区
    private void applySpecialRoom(int areaId, int showType) {
        HttpTask task = HttpTaskFactory.applySpecialRoom(areaId, showType, handler);
        httpEngine.execute(task);
    }

    private void updataInter(String content, int chatRoomId, int type) {
        HttpTask task = HttpTaskFactory.updataDynamic(content, chatRoomId, type, handler);
        httpEngine.execute(task);
    }

    /**
     * Receives the fragment's HTTP results. As a static nested class it holds no implicit
     * reference to the fragment, which is passed into handleMessage instead.
     */
    private static class RoomHandler extends StaticHandler<SpecialRoomFragment> {
        public RoomHandler(SpecialRoomFragment activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, SpecialRoomFragment activity) {
            switch (msg.what) {
                case HttpConstants.FLAG_GET_SPECIAL_ROOM:
                    HttpReturnData special = (HttpReturnData) msg.obj;
                    // The spinner stops before the success check, so a failed refresh does not
                    // leave it spinning.
                    if (activity.isRefresh) {
                        if (activity.mSpeRoomRl != null) activity.mSpeRoomRl.setRefreshing(false);
                        activity.isRefresh = false;
                    }
                    if (special.isSuccess()) {
                        SpecialRoomBean bean = (SpecialRoomBean) special.getObg();
                        // count is updated from every successful response, before the code check.
                        activity.count = bean.getCount();
                        if (bean.getCode() == 0) {
                            // Load-more appends the page. Any other load (first load, refresh,
                            // city change or reload after an apply) replaces the whole list.
                            if (activity.isLoadMore) {
                                activity.list.addAll(bean.getData());
                            } else {
                                activity.list.clear();
                                activity.list.addAll(bean.getData());
                            }
                            activity.adapter.notifyDataSetChanged();
                        } else {
                            LogUtil.e("TAG",bean.getMsg());
                        }
                    }
                    // A failed load-more steps page back, for example from 3 to 2, so the next
                    // load-more asks for page 3 again. The footer is hidden and the flag cleared
                    // in both cases.
                    if (activity.isLoadMore) {
                        if (!special.isSuccess() || ((SpecialRoomBean) special.getObg()).getCode() != 0) {
                            activity.page -= 1;
                        }
                        activity.loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
                        activity.isLoadMore = false;
                    }


                    break;
                case HttpConstants.FLAG_APPLY_SPECIAL_ROOM:
                    HttpReturnData apply = (HttpReturnData) msg.obj;
                    // A failed HTTP call shows nothing, and a nonzero code shows the server's
                    // message.
                    if (apply.isSuccess()) {
                        BaseBean bean = (BaseBean) apply.getObg();
                        if (bean.getCode() == 0) {
                            activity.showToast("申请成功");
                            activity.updataInter("您申请加入" + activity.applyName, activity.roomId, 4);
                            // After a successful apply, the list reloads from page 1 with cityCode.
                            activity.page = 1;
                            activity.getSpecialData();
                        } else {
                            activity.showToast(bean.getMsg());
                        }
                    }
                    break;
            }
        }
    }


    @Override
    public void onDestroyView() {
        // Unregisters first so no city event starts another load after the view is gone; unbind
        // then sets mSpeRoomRl to null.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }
}
