/*
 * Shows a home screen of job-title tabs above a ViewPager, with one page for each title fetched
 * from the server. initData builds empty lists and adapters, then calls getJobTitle; the reply
 * arrives in HomeHandler. The handler refills list and fragments in step and calls
 * setFragmentBuild to attach and refresh both adapters. Tab taps and page swipes keep the tab
 * highlight and the pager position matched, and each page change shows a toast summarising that
 * title. EventBus delivers filter choices, which are kept for the next filter screen, and
 * UpdataBean events, which refetch the titles.
 */
package com.prinenor.zhaocai.app.hrpart.homepage;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseFragment;
import com.prinenor.zhaocai.app.hrpart.bean.HomeTitleBean;
import com.prinenor.zhaocai.app.hrpart.bean.TitleBean;
import com.prinenor.zhaocai.app.hrpart.home.HomePageFragment;
import com.prinenor.zhaocai.app.hrpart.home.PublishJobActivity;
import com.prinenor.zhaocai.app.hrpart.home.adapter.HomePageAdapter;
import com.prinenor.zhaocai.app.hrpart.home.adapter.HomeTitleAdapter;
import com.prinenor.zhaocai.app.hrpart.home.bean.UpdataBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.activity.FilterPostActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.FilterResultBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class ReHomeFragment extends BaseFragment {

    @BindView(R.id.title_recyclerview)
    RecyclerView mTitleRl;
    @BindView(R.id.add_channel)
    RelativeLayout mAddJobLl;
    @BindView(R.id.index_viewpager)
    ViewPager mIndexVp;
    @BindView(R.id.screen_layout)
    RelativeLayout mScreenRl;
    @BindView(R.id.no_data_layout)
    LinearLayout mNoDataLl;
    @BindView(R.id.add_btn)
    Button mAddBtn;

    private Unbinder unbinder;
    private HomePageAdapter mPageAdapter;
    private HomeTitleAdapter adapter;
    private List<Fragment> fragments;
    /**
     * Titles backing both the tab adapter and the toast in onPageSelected. HomeHandler keeps this
     * list the same length and order as fragments, so index i names page i.
     */
    private List<TitleBean> list;
    /**
     * Experience and education choices from the last accepted filter result. They start empty and
     * are handed back to FilterPostActivity on the next filter click. All pages share them.
     */
    private List<Integer> exList;
    private List<Integer> edList;
    private HttpEngine httpEngine;
    private HomeHandler handler;
    /**
     * Salary index from the last accepted filter result. It is -1 until a result arrives and is
     * passed with exList and edList to the filter screen.
     */
    private int moneyData = -1;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here pairs with the unregister in onDestroyView, so each created view
        // registers the fragment once. EventBus rejects a second registration of the same
        // subscriber.
        View view = inflater.inflate(R.layout.fragment_re_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initData() {
        // Lists, handler and adapters are created before getJobTitle runs at the end, because the
        // reply handler writes into list and fragments and calls both adapters.
        exList = new ArrayList<>();
        edList = new ArrayList<>();
        httpEngine = HttpEngine.getInstance();
        handler = new HomeHandler(this);
        list = new ArrayList<>();
        fragments = new ArrayList<>();
        adapter = new HomeTitleAdapter(list, getActivity());
        // This same fragments list is later cleared and refilled in place by HomeHandler, never
        // replaced.
        mPageAdapter = new HomePageAdapter(getFragmentManager(), 0, fragments);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mTitleRl.setLayoutManager(layoutManager);
        mIndexVp.setOffscreenPageLimit(0);
        getJobTitle();
    }

    @Override
    public void initEvent() {
        mIndexVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab row in step with a swipe: it scrolls tab i into view, marks it
                // selected and redraws.
                mTitleRl.scrollToPosition(i);
                adapter.setSelectPosition(i);
                adapter.notifyDataSetChanged();
                // The guard stops a toast before any titles have loaded. Index i is otherwise
                // valid because one page is built per title.
                if (list != null && list.size() > 0) {
                    String jobType = list.get(i).getPositionName() + "  " + list.get(i).getSalaryLevel();
                    String educationRequireDesc = list.get(i).getEducationRequireDesc();
                    String experienceRequireDesc = list.get(i).getExperienceRequireDesc();
                    String cityName = list.get(i).getCityName();
                    String districtName = list.get(i).getDistrictName();
                    // A separator appears only when the part after it is non-empty. With
                    // experience "E", education "D", city "C" and district "X" the text is "E  |
                    // D  |  C · X". With empty education it becomes "E  |  C · X", and with empty
                    // city "E  |  D · X".
                    String type = experienceRequireDesc + (TextUtils.isEmpty(educationRequireDesc) ? "" : "  |  ") + educationRequireDesc + (TextUtils.isEmpty(cityName) ? "" : "  |  ") + cityName + " \u00b7 " + districtName;
                    ToastMessage(jobType, type);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        adapter.setOnTitleClick(new HomeTitleAdapter.OnTitleClick() {
            @Override
            public void onTitleClick(int position) {
                setTitleClick(position);
            }
        });

    }

    //筛选结果接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFilterData(FilterResultBean bean) {

        // A result is accepted only if its position matches the page still showing; that position
        // was sent to FilterPostActivity at launch. The stored values are shared by all pages and
        // stay in place after a swipe.
        if (bean.getPositon() == mIndexVp.getCurrentItem()) {
            exList = bean.getExData();
            edList = bean.getEdData();
            moneyData = bean.getSaIndex();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @OnClick({R.id.add_channel, R.id.screen_layout, R.id.add_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.screen_layout: //筛选

                // The current page index goes to the filter screen and is later compared with
                // getPositon in getFilterData.
                int currentPosition = mIndexVp.getCurrentItem();

                FilterPostActivity.startActivity(getActivity(), currentPosition, moneyData, exList, edList);
                break;
            // The add-channel area and the add button open the same publish screen with the same
            // arguments.
            case R.id.add_channel: //添加频道
                PublishJobActivity.startActivity(getActivity(), 1, null);
                break;

            case R.id.add_btn://添加新职位
                PublishJobActivity.startActivity(getActivity(), 1, null);
                break;
        }
    }

    /**
     * 获取职位分类
     */
    private void getJobTitle() {
        // HomeHandler hides this dialog when the FLAG_GET_JOB_TITLE reply arrives, whatever the
        // outcome.
        showCircleDialog();
        HttpTask task = HttpTaskFactory.getJobTitle(handler);
        httpEngine.execute(task);
    }

    //创建fragment列表
    private void setFragmentBuild() {
        // Both adapters are set again on every successful load and then notified, so the tabs and
        // pages are redrawn from the refilled lists.
        mTitleRl.setAdapter(adapter);
        mIndexVp.setAdapter(mPageAdapter);
        adapter.notifyDataSetChanged();
        mPageAdapter.notifyDataSetChanged();
    }

    /**
     * 点击头部标签
     *
     * @param position
     */
    public void setTitleClick(int position) {
        // Highlights the tapped tab, then moves the pager. If the position changes, ViewPager
        // calls onPageSelected, which repeats the highlight and shows the toast.
        adapter.setSelectPosition(position);
        adapter.notifyDataSetChanged();
        mIndexVp.setCurrentItem(position);
    }

    /**
     * 更新数据
     *
     * @param updataBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataTitle(UpdataBean updataBean) {
        // Any posted UpdataBean reloads the titles and rebuilds every page; the event itself
        // carries no data.
        getJobTitle();
    }

    private void ToastMessage(String jobType, String typeText) {
        LayoutInflater inflater = getLayoutInflater();
        // Builds a centred, short toast from a custom layout holding the title line and the detail
        // line, with the content container at half opacity.
        View layout = inflater.inflate(R.layout.toast_style, null);
        LinearLayout qiandao_room = (LinearLayout) layout.findViewById(R.id.llToastContent);
        TextView title = (TextView) layout.findViewById(R.id.job_type_toast_tv);
        title.setText(jobType);
        TextView text = (TextView) layout.findViewById(R.id.tvTextToast);
        text.setText(typeText);
        Toast toast = new Toast(ClientApplication.instance().getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        qiandao_room.setAlpha(0.5f);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Receives HTTP replies for the fragment through StaticHandler and reacts only to the
     * job-title request.
     */
    private static class HomeHandler extends StaticHandler<ReHomeFragment> {

        public HomeHandler(ReHomeFragment target) {
            super(target);
        }

        @Override
        protected void handleMessage(Message msg, ReHomeFragment target) {
            if (msg.what == HttpConstants.FLAG_GET_JOB_TITLE) {
                // The dialog is hidden before the view check, so it never stays up when the reply
                // comes after the view is gone. With no view the bound fields cannot be used, so
                // nothing else is touched.
                target.hideCircleDialog();
                if (target.getView() == null) {
                    return;
                }
                HttpReturnData data = (HttpReturnData) msg.obj;
                // A failed request or a non-zero code leaves the tabs, pages and visibility as
                // they were.
                if (data.isSuccess()) {
                    HomeTitleBean bean = (HomeTitleBean) data.getObg();
                    if (bean.getCode() == 0) {
                        List<TitleBean> listData = bean.getData();
                        if (listData != null && listData.size() > 0) {
                            target.mNoDataLl.setVisibility(View.GONE);
                            target.mScreenRl.setVisibility(View.VISIBLE);
                            target.mIndexVp.setVisibility(View.VISIBLE);
                            // list and fragments are cleared and refilled together, so index i in
                            // each refers to the same title.
                            target.list.clear();
                            target.list.addAll(listData);
                            target.fragments.clear();
                            // Each page gets its title's jobType, cityCode and id, plus its own
                            // index; for example, the third title gets positionFragment 2.
                            for (int i = 0; i < listData.size(); i++) {
                                HomePageFragment fragment = new HomePageFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("jobType", listData.get(i).getJobType());
                                bundle.putString("cityCode", listData.get(i).getCityCode());
                                bundle.putInt("id", listData.get(i).getId());
                                bundle.putInt("positionFragment", i);
                                fragment.setArguments(bundle);
                                target.fragments.add(fragment);
                            }
                            target.setFragmentBuild();
                        }else {
                            // An empty title list clears the tabs and swaps the pager and filter
                            // bar for the no-data layout. From there the add button opens the
                            // publish screen.
                            target.list.clear();
                            target.adapter.notifyDataSetChanged();
                            target.mNoDataLl.setVisibility(View.VISIBLE);
                            target.mScreenRl.setVisibility(View.GONE);
                            target.mIndexVp.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops bus events from reaching the fragment while its views are torn
        // down. After that, unbind nulls the bound view fields.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }
}
