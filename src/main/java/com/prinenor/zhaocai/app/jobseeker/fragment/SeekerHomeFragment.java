/*
 * Builds the job seeker's home screen. It fetches the user's job intents and makes one
 * HomeJobListFragment page for each, passing city code, position code and page index as arguments,
 * and it keeps a horizontal title strip and the ViewPager on the same index. The selected page
 * index and the chosen city live in static fields, so they survive a reload of intents and are
 * shared by every instance. Buttons open the city and filter screens or post a
 * HomeSelectIntentBean sort type over EventBus. Incoming CityInfo, FilterResultBean and
 * UpdateIntentBean events update the city label or the filter count label, or reload the intents.
 * Replies arrive through CodeHandler, which rebuilds the lists and adapters.
 */
package com.prinenor.zhaocai.app.jobseeker.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseFragment;
import com.prinenor.zhaocai.app.hrpart.home.adapter.HomePageAdapter;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.activity.AreaActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.FilterPostActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.JobSearchActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.ManagerJobIntentActivity;
import com.prinenor.zhaocai.app.jobseeker.adapter.CommuniteTitleAdapter;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.JobIntentionActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CityInfo;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.FilterResultBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.communicationBean.TitleBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.HomeSelectIntentBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.JobIntent;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.JobIntentBase;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.UpdateIntentBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeekerHomeFragment extends BaseFragment {

    @BindView(R.id.title_recyclerview)
    RecyclerView mTitleRl;
    @BindView(R.id.index_viewpager)
    ViewPager mIndexVp;
    @BindView(R.id.filter_radio)
    CheckBox filterRadio;
    @BindView(R.id.nearby_Radio)
    RadioButton nearbyRadio;
    @BindView(R.id.new_Radio)
    RadioButton newRadio;
    @BindView(R.id.area_radio)
    CheckBox areaRadio;
    @BindView(R.id.search_job)
    ImageView searchJob;
    Unbinder unbinder;
    @BindView(R.id.add_job_intent)
    Button addJobIntent;
    @BindView(R.id.no_intent)
    TextView noIntent;
    @BindView(R.id.add_job)
    ImageView addJob;
    @BindView(R.id.no_intent_layout)
    LinearLayout noIntentLayout;
    /**
     * Pages for mPageAdapter, rebuilt by the handler in the same order as jobIntentList and
     * jobClasslist, so index i means the same intent in all three.
     */
    private List<Fragment> fragments;
    private HomePageAdapter mPageAdapter;

    private CommuniteTitleAdapter adapter;

    private CodeHandler handler;
    private HttpEngine httpEngine;
    /**
     * Intents from the last successful reply; onPageSelected reads the entry at the selected page
     * index.
     */
    List<JobIntent> jobIntentList = new ArrayList<>();
    private List<TitleBean> jobClasslist = new ArrayList<>();
    HttpTask httpTask;
    /**
     * Selected page, kept across intent reloads and reset to 0 when it falls past the end of the
     * new list.
     */
    public static int showPos = 0;
    int type = 0;
    private List<Integer> exData = new ArrayList<>();
    private List<Integer> edData = new ArrayList<>();
    /**
     * -1 means no salary filter; filterPost counts it only when it is above 0.
     */
    private int saIndex = -1;    //筛选薪资
    /**
     * City shown on the area button and sent to AreaActivity; replaced by a CityInfo event or set
     * from the selected page's intent.
     */
    public static CityInfo cityInfo = new CityInfo();
    /**
     * Takes CityInfo events that arrive while nearby sorting is on and the event has a positive
     * latitude, in place of cityInfo.
     */
    private static CityInfo nearCity = new CityInfo();
    /**
     * One bean is reused for every sort post, and its type also decides how getSelectCity treats a
     * city event.
     */
    HomeSelectIntentBean homeSelectIntentBean = new HomeSelectIntentBean();

    String TAG = "SeekerHomeFragment";

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seeker_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered on each view creation and unregistered in onDestroyView, so events reach this
        // fragment only while its views exist.
        EventBus.getDefault().register(this);
        handler = new SeekerHomeFragment.CodeHandler(this);
        httpEngine = HttpEngine.getInstance();
        // Each new view starts from a whole-city selection.
        cityInfo.setCity(true);

        return view;
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();

        adapter = new CommuniteTitleAdapter(jobClasslist, getActivity());
        // Built over fragments while that list is still empty; the handler fills it and calls
        // notifyDataSetChanged.
        mPageAdapter = new HomePageAdapter(getFragmentManager(), 0, fragments);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mTitleRl.setLayoutManager(mLayoutManager);
        mTitleRl.setAdapter(adapter);
        mIndexVp.setAdapter(mPageAdapter);
        // Runs last because the reply handler uses the adapters and pager set up above.
        getJobIntent();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void getJobIntent() {

        // The handler hides this dialog when the reply arrives.
        showCircleDialog();
        httpTask = HttpTaskFactory.getJobIntent(handler);
        httpEngine.execute(httpTask);
    }

    @Override
    public void initEvent() {

        //页面切换时同步上方标题与城市
        mIndexVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {

                // Keeps the title strip's highlight and scroll position on the swiped page.
                mTitleRl.scrollToPosition(i);
                adapter.setSelectPosition(i);
                adapter.notifyDataSetChanged();
                showPos = i;

                // jobIntentList has one entry per page, so index i is in range; the city and its
                // label follow the page's intent.
                cityInfo.setId("" + jobIntentList.get(i).getIntentionCityId());
                cityInfo.setName(jobIntentList.get(i).getIntentionCityName());
                areaRadio.setText(jobIntentList.get(i).getIntentionCityName());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        adapter.setOnTitleClick(new CommuniteTitleAdapter.OnTitleClick() {//点击tab上方的标题
            @Override
            public void onTitleClick(int position) {
                setTitleClick(position);
            }
        });
    }

    @OnCheckedChanged({R.id.area_radio, R.id.filter_radio, R.id.nearby_Radio, R.id.new_Radio})
    public void onCheckChange(CompoundButton compoundButton, boolean isCheck) {
        switch (compoundButton.getId()) {
            //切换城市
            case R.id.area_radio:
                // Runs on any check change of this box, checking and unchecking alike, and hands
                // AreaActivity the current label and cityInfo.
                Intent intent = new Intent(getActivity(), AreaActivity.class);
                intent.putExtra("pageType", 1);
                Bundle bundle = new Bundle();
                intent.putExtra("cityName", areaRadio.getText().toString());
                bundle.putSerializable("cityInfo", cityInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            //筛选
            case R.id.filter_radio:
                // The filter screen gets the current page index, which comes back in
                // FilterResultBean so that only that page reacts.
                int page = mIndexVp.getCurrentItem();
                FilterPostActivity.startActivity(getActivity(), page, saIndex, exData, edData);
                break;

            //离我最近
            case R.id.nearby_Radio:
                // Only the newly checked radio posts, so a switch sends one event: type 1 for
                // nearby or type 0 for newest.
                if (isCheck) {
                    homeSelectIntentBean.setType(1);
                    EventBus.getDefault().post(homeSelectIntentBean);
                }
                break;

            case R.id.new_Radio:
                if (isCheck) {
                    homeSelectIntentBean.setType(0);
                    EventBus.getDefault().post(homeSelectIntentBean);
                }
                break;

        }
    }

    public void setTitleClick(int position) {
        adapter.setSelectPosition(position);
        adapter.notifyDataSetChanged();
        // When the position differs from the current page, ViewPager then calls onPageSelected,
        // which also updates showPos and the city label.
        mIndexVp.setCurrentItem(position);

    }

    //无意向处理
    public void IntnteMethod() {
        // The handler calls this after every reply with code 0: with no intents the pager is
        // hidden and the add-intent prompt is shown instead.
        if (jobClasslist.size() <= 0) {
            noIntent.setVisibility(View.VISIBLE);
            noIntentLayout.setVisibility(View.VISIBLE);
            mIndexVp.setVisibility(View.GONE);
        } else {
            noIntent.setVisibility(View.GONE);
            noIntentLayout.setVisibility(View.GONE);
            mIndexVp.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.add_job, R.id.search_job, R.id.add_job_intent})
    public void onClick(View view) {
        switch (view.getId()) {
            //搜索岗位
            case R.id.search_job:
                startActivity(new Intent(getActivity(), JobSearchActivity.class));
                break;
            //添加意向
            case R.id.add_job:
                Log.e(TAG, "add_job");
                // With existing intents the management screen opens; with none the add screen
                // opens with routeType 1, the same as the add_job_intent button.
                if (jobClasslist.size() > 0) {
                    Log.e(TAG, "add_job---->jobClasslist.size()>0");
                    startActivity(new Intent(getActivity(), ManagerJobIntentActivity.class));
                } else {
                    Log.e(TAG, "add_job---->jobClasslist.size()=0");
                    Intent addI = new Intent(getActivity(), JobIntentionActivity.class);
                    addI.putExtra("routeType", 1);
                    startActivity(addI);
                }
                break;
            case R.id.add_job_intent:
                Intent intent1 = new Intent(getActivity(), JobIntentionActivity.class);
                intent1.putExtra("routeType", 1);
                startActivity(intent1);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectCity(CityInfo citys) {
        // Only events with types 1 are handled. In nearby mode a located city goes to nearCity and
        // the label is left alone; any other city becomes cityInfo.
        if (citys != null && citys.getTypes() == 1) {
            //离我最近处理
            if (homeSelectIntentBean.getType() == 1 && citys.getLat() > 0) {
                nearCity = citys;
            } else {
                //切换了地区重新加载
                cityInfo = citys;
                // A district choice shows its area name, a whole-city choice the city name.
                if (!cityInfo.isCity()) {
                    areaRadio.setText(cityInfo.getAreaName());
                } else {
                    areaRadio.setText(cityInfo.getName());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterPost(FilterResultBean filterResultBean) {
        if (filterResultBean != null && filterResultBean.getPositon() == mIndexVp.getCurrentItem()) {
            // Replaced, not cleared: the old lists are those the page of the last filter holds.
            exData = filterResultBean.getExData();
            edData = filterResultBean.getEdData();
            saIndex = filterResultBean.getSaIndex();

        }
        //设置检索条数
        if (filterResultBean != null && filterResultBean.getPositon() == mIndexVp.getCurrentItem()) {
            // Counts the filter groups in use: e.g. edData [2], an empty exData and saIndex 3 give
            // 2, shown as 筛选*2; none gives plain 筛选.
            int filterCount = 0;


            if (filterResultBean.getEdData().size() > 0) {
                filterCount++;
            }

            if (filterResultBean.getExData().size() > 0) {
                filterCount++;
            }

            if (filterResultBean.getSaIndex() > 0) {
                filterCount++;
            }

            if (filterCount > 0) {
                filterRadio.setText("筛选*" + filterCount);
            } else {
                filterRadio.setText("筛选");
            }
        }

    }

    //添加意向,跟新意向成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateJobIntent(UpdateIntentBean updateIntentBean) {
        Log.e("http-------", "http----");
        // Reloads all intents, which rebuilds every page.
        getJobIntent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are unbound only here, after onDestroyView has already dropped the EventBus
        // registration.
        unbinder.unbind();
    }


    /**
     * Applies the job-intent reply to the fragment passed into handleMessage; only
     * FLAG_REQUEST_SUCCESS is handled.
     */
    private static class CodeHandler extends StaticHandler<SeekerHomeFragment> {
        public CodeHandler(SeekerHomeFragment seekerHomeFragment) {
            super(seekerHomeFragment);
        }

        @Override
        protected void handleMessage(Message msg, SeekerHomeFragment seekerHomeFragment) {

            switch (msg.what) {
                case HttpConstants.FLAG_REQUEST_SUCCESS:
                    HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                    // The loading dialog from getJobIntent closes before the reply is checked.
                    seekerHomeFragment.hideCircleDialog();

                    if (httpReturnData.isSuccess()) {
                        JobIntentBase intentBase = (JobIntentBase) httpReturnData.getObg();
                        //处理反馈信息
                        if (intentBase.getCode() == 0) {
                            // All three lists are cleared before refilling, so they keep the same
                            // length and order.
                            seekerHomeFragment.jobIntentList.clear();
                            seekerHomeFragment.jobClasslist.clear();
                            seekerHomeFragment.fragments.clear();
                            seekerHomeFragment.jobIntentList.addAll(intentBase.getData().getTbJobIntentionList());
                            for (int i = 0; i < seekerHomeFragment.jobIntentList.size(); i++) {
                                // Each intent gives one title and one page; e.g. three intents
                                // give pages 0 to 2 with positionFragment 0, 1 and 2, which filter
                                // events are matched against.
                                seekerHomeFragment.jobClasslist.add(new TitleBean(seekerHomeFragment.jobIntentList.get(i).getPositionDesc(), 0));

                                //创建fragment
                                HomeJobListFragment fragment = new HomeJobListFragment();
                                Bundle bundle = new Bundle();
                                // These keys match the ones MessageFragment.initData reads:
                                // citycode, postcode and positionFragment.
                                bundle.putInt("citycode", seekerHomeFragment.jobIntentList.get(i).getIntentionCityId());
                                bundle.putInt("postcode", seekerHomeFragment.jobIntentList.get(i).getPositionCode());
                                bundle.putInt("positionFragment", i);
                                fragment.setArguments(bundle);
                                seekerHomeFragment.fragments.add(fragment);
                            }

                            //适配器刷新
                            seekerHomeFragment.mTitleRl.setAdapter(seekerHomeFragment.adapter);
                            // Setting each adapter again before notifying makes both views rebuild
                            // from the new lists.
                            seekerHomeFragment.adapter.notifyDataSetChanged();
                            seekerHomeFragment.mIndexVp.setAdapter(seekerHomeFragment.mPageAdapter);
                            seekerHomeFragment.mPageAdapter.notifyDataSetChanged();

                            //首次加载代表第几个item
                            if (seekerHomeFragment.jobIntentList.size() > 0) {
                                // A saved page beyond the new list is reset: showPos 3 with two
                                // intents becomes 0.
                                if (showPos > seekerHomeFragment.jobIntentList.size() - 1) {
                                    showPos = 0;
                                }
                                // setAdapter went back to page 0: show the page the label describes.
                                seekerHomeFragment.mIndexVp.setCurrentItem(showPos);
                                cityInfo.setId("" + seekerHomeFragment.jobIntentList.get(showPos).getIntentionCityId());
                                cityInfo.setName(seekerHomeFragment.jobIntentList.get(showPos).getIntentionCityName());
                                // Marks the selection as a whole city after taking the page
                                // intent's city id and name.
                                cityInfo.setCity(true);
                                if (!cityInfo.isCity()) {
                                    seekerHomeFragment.areaRadio.setText(cityInfo.getAreaName());
                                } else {
                                    seekerHomeFragment.areaRadio.setText(cityInfo.getName());
                                }

                            }

                            //无意向处理情况
                            seekerHomeFragment.IntnteMethod();

                        } else {
                            // A non-zero code shows the server message or a generic failure toast
                            // and leaves the old pages in place.
                            if (intentBase.getMsg() != null) {
                                seekerHomeFragment.showToast(intentBase.getMsg());
                            } else {
                                seekerHomeFragment.showToast("请求失败！");
                            }
                        }

                    } else {
                        if (httpReturnData.getObg() != null) {
                            seekerHomeFragment.showObjToast(httpReturnData.getObg());
                        } else {
                            seekerHomeFragment.showToast("请求失败！");
                        }
                    }


                    break;
            }
        }
    }
}
