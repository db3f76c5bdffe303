/*
 * Builds the job seeker's message tab as two pages of a ViewPager joined to a TabLayout: chats and
 * saved jobs. The fragment registers with the default EventBus when its view is made and
 * unregisters when the view is destroyed. Between those two points, any Integer posted on the bus
 * becomes the unread count shown in the first tab's title.
 */
package com.prinenor.zhaocai.app.jobseeker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.base.BaseFragment;
import com.prinenor.zhaocai.app.hrpart.interview.adapter.InterviewTabAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 求职者"消息"tab：the chats with recruiters (CommunicationFragment) and the saved jobs
 * (LookMeFragment, record type 1). The chat title shows the unread total that
 * CommunicationFragment posts.
 */
public class SeekerMessageFragment extends BaseFragment {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<String> titles;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seeker_message, container, false);
        mTabLayout = view.findViewById(R.id.search_tab_layout);
        mViewPager = view.findViewById(R.id.viewPager);
        // Registered here and released in onDestroyView, so it receives events only while the view
        // exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initData() {
        titles = new ArrayList<>();
        titles.add("聊天");
        titles.add("感兴趣");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new CommunicationFragment());
        LookMeFragment lookMeFragment = new LookMeFragment();
        Bundle bundle = new Bundle();
        // Record type of getChatOrCollectRecord: 1 is the saved jobs.
        bundle.putInt("positionFragment", 1);
        // The second page reads this argument to choose which records it lists.
        lookMeFragment.setArguments(bundle);
        fragments.add(lookMeFragment);
        // Pages and titles are matched by index: page 0 is 聊天, page 1 is 感兴趣.
        mViewPager.setAdapter(new InterviewTabAdapter(getChildFragmentManager(), 0, fragments, titles));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void initEvent() {

    }

    /**
     * Selects the inner tab; the main screen resets it to the chats when the tab is shown again.
     */
    public void changeChildTabSelected(int position) {
        // 0 selects the chats, 1 the saved jobs.
        mViewPager.setCurrentItem(position);
    }

    //未读消息总数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unreadCount(Integer count) {
        // Delivered on the main thread, so the tab can be changed directly.
        TabLayout.Tab tab = mTabLayout.getTabAt(0);
        if (tab != null) {
            // For example, a count of 3 gives "聊天(3)", and 0 or less gives plain "聊天".
            tab.setText(count > 0 ? titles.get(0) + "(" + count + ")" : titles.get(0));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initView, so the bus no longer calls this fragment after its
        // view is gone.
        EventBus.getDefault().unregister(this);
    }
}
