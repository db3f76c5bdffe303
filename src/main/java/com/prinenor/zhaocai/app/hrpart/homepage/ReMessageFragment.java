/*
 * Runs the recruiter's message tab: a horizontal strip of three titles above three child pages
 * that share one container, with only the selected page visible. initView finds the strip and
 * registers for events. initData builds the titles and the pages. initEvent needs the adapter that
 * initData creates, so it must run after it. Every page switch goes through setTitleClick, which
 * keeps currentPos and the adapter's highlighted title in step. unRead redraws the strip when an
 * unread flag arrives on the main thread, and onDestroyView ends the event registration.
 */
package com.prinenor.zhaocai.app.hrpart.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.base.BaseFragment;
import com.prinenor.zhaocai.app.hrpart.message.MeCommunicateFragment;
import com.prinenor.zhaocai.app.hrpart.message.WhoLookMeFragment;
import com.prinenor.zhaocai.app.hrpart.message.adapter.MessageTitleAdapter;
import com.prinenor.zhaocai.app.hrpart.message.bean.UnReadBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 招聘端"消息"tab：the conversations with candidates, the candidates who viewed me and those I
 * viewed, picked by the title row. The conversation title carries the unread dot that
 * MeCommunicateFragment reports with UnReadBean.
 */
public class ReMessageFragment extends BaseFragment {

    private RecyclerView mTitleRl;
    private MessageTitleAdapter titleAdapter;
    private List<String> titles;
    private List<Fragment> fragments;
    /**
     * Index of the visible page in both titles and fragments; it starts at 0, so the conversation
     * page shows first.
     */
    private int currentPos;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_re_message, container, false);
        mTitleRl = view.findViewById(R.id.title_recyclerview);
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice without unregistering in between.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initData() {
        titles = new ArrayList<>();
        titles.add("沟通");
        titles.add("看过我");
        titles.add("我看过");
        titleAdapter = new MessageTitleAdapter(titles, getActivity());
        mTitleRl.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mTitleRl.setAdapter(titleAdapter);

        // Must line up index for index with titles: 0 is the conversation page, 1 and 2 are the
        // two WhoLookMeFragment types added by the loop below.
        fragments = new ArrayList<>();
        fragments.add(new MeCommunicateFragment());
        // WhoLookMeFragment: type 1 who viewed me, 2 whom I viewed.
        for (int type = 1; type <= 2; type++) {
            WhoLookMeFragment lookFragment = new WhoLookMeFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            lookFragment.setArguments(bundle);
            fragments.add(lookFragment);
        }
        // All pages are added at once and every one except currentPos is hidden, so a later switch
        // only toggles visibility and each page keeps its loaded state.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            transaction.add(R.id.child_content, fragments.get(i));
            if (i != currentPos) {
                transaction.hide(fragments.get(i));
            }
        }
        // Allowing state loss lets the commit run even after the host has saved its state; that
        // transaction may then be lost if the fragment is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initEvent() {
        titleAdapter.setOnTitleClick(new MessageTitleAdapter.OnTitleClick() {
            @Override
            public void onTitleClick(int position) {
                setTitleClick(position);
            }
        });
    }

    /**
     * Shows the page of the given title; the main screen calls it with 0 when the tab is shown
     * again.
     */
    public void setTitleClick(int position) {
        // The highlight is refreshed before the same-page check, so tapping the current title
        // still redraws the strip.
        titleAdapter.setSelectPosition(position);
        titleAdapter.notifyDataSetChanged();
        // Reselecting the visible page, such as the main screen's call with 0 while conversations
        // already show, builds no transaction.
        if (position == currentPos) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // fragments.get throws for a position outside 0 to 2 before anything is hidden; currentPos
        // changes only after the transaction is committed.
        transaction.hide(fragments.get(currentPos));
        transaction.show(fragments.get(position));
        transaction.commitAllowingStateLoss();
        currentPos = position;
    }

    //未读消息提示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unRead(UnReadBean bean) {
        // The flag only marks the strip; which title draws the dot is decided inside the adapter.
        titleAdapter.setUnRead(bean.isUnRead());
        titleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
