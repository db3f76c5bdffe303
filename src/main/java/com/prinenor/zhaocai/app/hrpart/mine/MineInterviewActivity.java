/*
 * Hosts two MineInterFragment tabs, pending interviews and interview records, in a ViewPager tied
 * to a TabLayout. initData builds the fragments with types 0 and 1 and gives them to
 * InterviewTabAdapter along with a title list in the same order. The back button closes the
 * screen.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

public class MineInterviewActivity extends BaseActivity {
    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.page_title)
    TextView mTitleTv;
    @BindView(R.id.mine_inter_tablayout)
    TabLayout mInterTl;
    @BindView(R.id.mine_inter_viewpager)
    ViewPager mInterVp;

    private List<Fragment> data;
    private List<String> titleString;
    private InterviewTabAdapter adapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_mine_interview);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        data = new ArrayList<>();
        titleString = new ArrayList<>();

        titleString.add("待处理面试");
        titleString.add("面试记录");

        // The loop index is the fragment's type argument and matches titleString's index. So tab 0
        // shows type 0 under the first title, and tab 1 shows type 1 under the second.
        for (int i = 0; i < 2; i++) {
            MineInterFragment fragment = new MineInterFragment();

            Bundle b = new Bundle();
            b.putInt("type", i);
            fragment.setArguments(b);

            data.add(fragment);
        }

        adapter = new InterviewTabAdapter(getSupportFragmentManager(), 0, data, titleString);
        mInterVp.setAdapter(adapter);

        // The tabs are built from the pager's adapter and stay in sync with swipes, so this must
        // come after setAdapter.
        mInterTl.setupWithViewPager(mInterVp);
    }

    @Override
    public void initEvent() {
        mTitleTv.setText("面试");
    }

    /**
     * Only the back button is bound, so no other id reaches onClick.
     */
    @OnClick({R.id.back_button})
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            finish();
        }
    }

    /**
     * Launches this screen from another activity through StaticMethod.startActivity.
     */
    public static void startActivity(Activity activity) {
        Intent i = new Intent(activity, MineInterviewActivity.class);
        StaticMethod.startActivity(activity, i);
    }
}
