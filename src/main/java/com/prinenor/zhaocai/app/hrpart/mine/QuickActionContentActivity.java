/*
 * Shows quick-recruit detail data: three selectable groups (checked, resumes received, already
 * contacted), each a layout with a label and a count, above a list. Clicking a group selects its
 * three views and clears the other two groups, so one group is selected at a time. The list uses
 * QuickContentAdapter in a vertical IRecyclerView. Any item click opens ListContentActivity with
 * fixed extras. initEvent uses the adapter created in initData, so initData must run first.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.hrpart.home.ListContentActivity;
import com.prinenor.zhaocai.app.hrpart.mine.adapter.QuickContentAdapter;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.StaticMethod;

/**
 * 快招数据的详情
 */
public class QuickActionContentActivity extends BaseActivity {

    @BindView(R.id.quick_back)
    ImageView mBackIv;
    @BindView(R.id.title)
    TextView mTitleTv;
    @BindView(R.id.by_check_layout)
    LinearLayout mCheckLl;
    @BindView(R.id.by_check_tv)
    TextView mCheckTv;
    @BindView(R.id.by_check_num)
    TextView mCheckNumTv;
    @BindView(R.id.get_resume_layout)
    LinearLayout mResumeLl;
    @BindView(R.id.get_resume_tv)
    TextView mResumeTv;
    @BindView(R.id.get_resume_num)
    TextView mResumeNumTv;
    @BindView(R.id.already_comm_layout)
    LinearLayout mCommLl;
    @BindView(R.id.already_comm_tv)
    TextView mCommTv;
    @BindView(R.id.already_comm_num)
    TextView mCommNumTv;
    @BindView(R.id.quick_content_rl)
    IRecyclerView mQuickRl;

    /**
     * Created in initData and used in initEvent to attach the item-click callback.
     */
    private QuickContentAdapter adapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_quick_action_content);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mTitleTv.setText("快招数据");
        // The checked group starts selected; nothing here sets the other two groups, so they keep
        // whatever state the layout gives them until the first click.
        setDataSeletor(mCheckLl, mCheckTv, mCheckNumTv);//默认
        adapter = new QuickContentAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mQuickRl.setLayoutManager(linearLayoutManager);
        mQuickRl.setIAdapter(adapter);
    }

    @Override
    public void initEvent() {
        // Needs the adapter from initData; if initEvent ran first, adapter would still be null
        // here.
        adapter.setOnItemClick(new QuickContentAdapter.OnItemClick() {
            @Override
            public void onClick(int position) {
                LogUtil.e("QuickActionContentActivity","adapter.setOnItemClick-->");
                Intent intent = new Intent(QuickActionContentActivity.this, ListContentActivity.class);
                // The clicked position is not used: every item opens ListContentActivity with id
                // 0, positionId 0 and conminute_is_finish true.
                intent.putExtra("id", 0);
                intent.putExtra("positionId", 0);
                intent.putExtra("conminute_is_finish", true);
                StaticMethod.startActivity(QuickActionContentActivity.this, intent);
            }
        });
    }

    @OnClick({R.id.by_check_layout, R.id.get_resume_layout, R.id.already_comm_layout,R.id.quick_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quick_back:
                finish();
                break;

            // Each case selects one group and clears the other two, so after any click exactly one
            // group is selected.
            case R.id.by_check_layout:
                setDataSeletor(mCheckLl, mCheckTv, mCheckNumTv);
                setDataNormal(mResumeLl, mResumeTv, mResumeNumTv);
                setDataNormal(mCommLl, mCommTv, mCommNumTv);
                break;

            case R.id.get_resume_layout:
                setDataNormal(mCheckLl, mCheckTv, mCheckNumTv);
                setDataSeletor(mResumeLl, mResumeTv, mResumeNumTv);
                setDataNormal(mCommLl, mCommTv, mCommNumTv);
                break;

            case R.id.already_comm_layout:
                setDataNormal(mCheckLl, mCheckTv, mCheckNumTv);
                setDataNormal(mResumeLl, mResumeTv, mResumeNumTv);
                setDataSeletor(mCommLl, mCommTv, mCommNumTv);
                break;
        }
    }


    //选中状态
    private void setDataSeletor(LinearLayout ll, TextView tv, TextView num) {
        ll.setSelected(true);
        tv.setSelected(true);
        num.setSelected(true);
    }

    //非选中状态
    private void setDataNormal(LinearLayout ll, TextView tv, TextView num) {
        ll.setSelected(false);
        tv.setSelected(false);
        num.setSelected(false);
    }

    /**
     * Entry point used by QuickActionNumFragment when one of its list items is clicked.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, QuickActionContentActivity.class);
        StaticMethod.startActivity(activity, intent);
    }
}
