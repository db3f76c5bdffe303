/*
 * Shows a two-level expandable list of industries supplied by the caller and returns the entry the
 * user taps. startActivity puts the list into the intent as a Serializable. initData reads it back
 * and builds the adapter. initEvent then registers a child-tap callback that returns the child's
 * name and id with RESULT_OK and closes the screen. initEvent uses the adapter, so initData must
 * run before it.
 */
package com.prinenor.zhaocai.app.hrpart;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.hrpart.adapter.CompanyExpanAdapter;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CompanyIntryBean;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import java.io.Serializable;
import java.util.List;

public class CompanyIndustryActivity extends BaseActivity{

    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.page_title)
    TextView mTitleTv;

    @BindView(R.id.company_industry_listview)
    ExpandableListView mCompanyLv;

    private List<CompanyIntryBean> data;
    private CompanyExpanAdapter adapter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_company_industry);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The list comes back as the Serializable object given in startActivity and is cast to the
        // element type the adapter takes.
        data = (List<CompanyIntryBean>) getIntent().getSerializableExtra("data");
        mTitleTv.setText("行业筛选");
        adapter = new CompanyExpanAdapter(this,data);
        // Passing null removes the list's default expand/collapse indicator.
        mCompanyLv.setGroupIndicator(null);
        mCompanyLv.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        adapter.setOnChildrenItemClick(new CompanyExpanAdapter.OnChildrenItemClick() {
            @Override
            public void onClick(View childView,int groupPosition,int childPosition,String name, int id) {
                Intent intent = new Intent();
                intent.putExtra("name",name);
                intent.putExtra("id",id);
                setResult(RESULT_OK,intent);
                // Only a child tap sets a result. Leaving through the back button just finishes,
                // so the caller gets Android's default canceled result.
                finish();
            }
        });
    }

    @OnClick({R.id.back_button})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_button:
                finish();
                break;
            default:
                break;
        }
    }

    public static void startActivity(Activity activity,List<CompanyIntryBean> data,int request){
        Intent intent = new Intent(activity,CompanyIndustryActivity.class);
        // This cast requires the list's runtime class to implement Serializable, as ArrayList
        // does; any other class throws ClassCastException here.
        intent.putExtra("data", (Serializable) data);
        StaticMethod.startActivityForResult(activity,intent,request);
    }
}
