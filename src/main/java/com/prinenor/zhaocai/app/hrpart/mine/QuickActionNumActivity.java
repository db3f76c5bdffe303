/*
 * Shows quick-recruit counts in two tabs, "in progress" and "ended", each a separate
 * QuickActionNumFragment. The fragments and titles go to an InterviewTabAdapter on the ViewPager,
 * and the TabLayout builds its tabs from that pager. The back button is the only click handled.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.hrpart.interview.adapter.InterviewTabAdapter;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import java.util.ArrayList;
import java.util.List;

public class QuickActionNumActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.page_title)
    TextView mTitleTv;
    @BindView(R.id.quick_action_tablayout)
    TabLayout mQuickAcTl;
    @BindView(R.id.quick_action_viewpager)
    ViewPager mQuickAcVp;

    /**
     * Tab titles; entry i labels the fragment at index i in data.
     */
    private List<String> titleString;
    private List<Fragment> data;

    private InterviewTabAdapter adapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_quick_action_num);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mTitleTv.setText("快招数据");
        data = new ArrayList<>();
        titleString = new ArrayList<>();
        // Titles are added in the same order as the fragments below, because the adapter pairs
        // them by index.
        titleString.add("进行中");
        titleString.add("已结束");
        // Two separate instances with no arguments, so both tabs start with the same fragment
        // setup.
        data.add(new QuickActionNumFragment());
        data.add(new QuickActionNumFragment());
        adapter = new InterviewTabAdapter(getSupportFragmentManager(), 0, data, titleString);
        mQuickAcVp.setAdapter(adapter);
        // Called after setAdapter so the TabLayout can read the tab count and titles from the
        // adapter.
        mQuickAcTl.setupWithViewPager(mQuickAcVp);
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.back_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
        }
    }

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, QuickActionNumActivity.class);
        StaticMethod.startActivity(activity, intent);
    }
}
