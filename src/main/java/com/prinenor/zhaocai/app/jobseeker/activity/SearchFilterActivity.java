/*
 * Lets a job seeker pick any number of industries and at most one company scale, then hands both
 * back to the calling screen as a result. initData requests the drop-down values. CodeHandler then
 * fills scaleList and data from the reply, builds a new industry adapter, expands every group and
 * only after that calls setListener, because the listeners attach to the adapter it just built.
 * Clear resets both selections. Next step puts the joined industry selections and the checked
 * scale index into extras under result code 1001.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.adapter.CompanyIndustryExpanAdapter;
import com.prinenor.zhaocai.app.jobseeker.adapter.IndustryClassAdapter;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CompanyIntryBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.DropDwonBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.EducationTypeDropData;
import com.prinenor.zhaocai.app.utils.MyGridLayoutManager;
import com.prinenor.zhaocai.app.utils.NestedExpandaleListView;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterActivity extends BaseActivity {
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.scale_recyclerview)
    RecyclerView scaleRecyclerview;
    /**
     * Industry groups for the expandable list; CodeHandler clears and refills it from the
     * drop-down reply.
     */
    private List<CompanyIntryBean> data = new ArrayList<>();
    private HttpEngine httpEngine;
    private CodeHandler handler;
    HttpTask httpTask;
    IndustryClassAdapter scaleAdapter;
    @BindView(R.id.company_industry_listview)
    NestedExpandaleListView mCompanyLv;
    @BindView(R.id.clean_btn)
    Button cleanBtn;
    @BindView(R.id.next_step)
    Button nextStep;
    /**
     * Replaced in CodeHandler once data arrives; clean and next step read selectList from
     * whichever instance is current.
     */
    private CompanyIndustryExpanAdapter adapter;
    /**
     * Company scale entries shown in the three-column grid; each carries its own checked flag,
     * which is the only record of the scale choice.
     */
    List<EducationTypeDropData> scaleList=new ArrayList<>();


    @Override
    public void initView() {
        setContentView(R.layout.activity_search_filter);
        ButterKnife.bind(this);
        pageTitle.setText(getString(R.string.filter_job));

        // Built over the still empty scaleList; entries appear after CodeHandler fills the list
        // and notifies this adapter.
        scaleAdapter = new IndustryClassAdapter(scaleList, this);
        MyGridLayoutManager myManager = new MyGridLayoutManager(this, 3);
        // Auto-measure lets the grid size itself to its content, and with nested scrolling off it
        // scrolls along with its parent.
        myManager.setAutoMeasureEnabled(true);
        scaleRecyclerview.setLayoutManager(myManager);
        scaleRecyclerview.setHasFixedSize(true);
        scaleRecyclerview.setNestedScrollingEnabled(false);
        scaleRecyclerview.setAdapter(scaleAdapter);

        adapter = new CompanyIndustryExpanAdapter(this, data);
        mCompanyLv.setGroupIndicator(null); //去掉默认带的箭头
        mCompanyLv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        handler = new CodeHandler(this);
        httpEngine = HttpEngine.getInstance();

        // The dialog is hidden in CodeHandler when the success-flag message is handled.
        showProgressDialog();
        httpTask = HttpTaskFactory.getDropDownValue(handler);
        httpEngine.execute(httpTask);

    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.back_button,R.id.clean_btn,R.id.next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
               finish();
                break;
            case R.id.clean_btn:
                // Clears the industry picks and unchecks every scale entry, then redraws both: the
                // industry tags are checked by their own views, so those are built again.
                adapter.selectList.clear();
                for (int i=0;i<scaleList.size();i++){
                    if (scaleList.get(i).isChecked()){
                        scaleList.get(i).setChecked(false);
                    }
                }
                scaleAdapter.notifyDataSetChanged();
                // A newly set adapter starts with every group collapsed, so the loop below expands
                // each one again.
                mCompanyLv.setAdapter(adapter);
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    mCompanyLv.expandGroup(i);
                }
                break;
            case R.id.next_step:
                // Joins the industry selections with commas and no trailing separator, for example
                // 3, 7 and 12 give "3,7,12"; with none selected the extra is an empty string.
                StringBuffer stringBuffer = new StringBuffer();
                if (adapter.selectList.size()>0){
                    for (int i=0;i<adapter.selectList.size();i++){
                        if (i==0){
                            stringBuffer.append(adapter.selectList.get(i));
                        }else {
                            stringBuffer.append(",");
                            stringBuffer.append(adapter.selectList.get(i));
                        }
                    }
                }
                // Stays empty when no scale is checked. The click handler in setListener unchecks
                // a previous pick before checking a new one.
                String scaleId = "";
                for (int i=0;i<scaleList.size();i++){
                    if (scaleList.get(i).isChecked()){
                        scaleId = "" + scaleList.get(i).getIndex();
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("industryTypes",stringBuffer.toString());
                intent.putExtra("companyScale", scaleId);
                // The caller receives result code 1001 with extras industryTypes and companyScale;
                // both are strings even when empty.
                setResult(1001, intent);
                finish();

                break;
        }
    }

    /**
     * Receives HTTP results for this screen and acts on the activity passed in as object; only the
     * FLAG_REQUEST_SUCCESS case is handled.
     */
    private static class CodeHandler extends StaticHandler<SearchFilterActivity> {

        public CodeHandler(SearchFilterActivity object) {
            super(object);
        }

        @Override
        protected void handleMessage(Message msg, final SearchFilterActivity object) {
            switch (msg.what) {
                case HttpConstants.FLAG_REQUEST_SUCCESS:
                    HttpReturnData dropData = (HttpReturnData) msg.obj;
                    object.hideProgressDialog();
                    // When isSuccess is false the request itself failed and getObg carries the
                    // text to toast; otherwise the body's code decides, and 0 means data was
                    // returned.
                    if (dropData.isSuccess()) {
                        DropDwonBean bean = (DropDwonBean) dropData.getObg();
                        int code = bean.getCode();
                        if (code == 0) {
                            // Clearing before addAll keeps a repeated reply from doubling the
                            // entries.
                            object.scaleList.clear();
                            object.data.clear();
                            object.scaleList.addAll(bean.getData().getCompanyScaleDropData());
                            object.data.addAll(bean.getData().getIndustryTypeDropData());
                            object.scaleAdapter.notifyDataSetChanged();


                            // A fresh adapter over the refilled data replaces the one built in
                            // initView.
                            object.adapter = new CompanyIndustryExpanAdapter(object,object.data);
                            object.mCompanyLv.setGroupIndicator(null); //去掉默认带的箭头
                            object.mCompanyLv.setAdapter(object.adapter);
                            //默认展开全部
                            for(int i = 0; i < object.adapter.getGroupCount(); i++){
                                object.mCompanyLv.expandGroup(i);
                            }
                            // Must follow the adapter swap above, since setListener registers its
                            // child-click callback on object.adapter.
                            object.setListener();
                        }else {
                            object.showObjectToast(bean.getMsg());
                        }
                    }else {
                        object.showObjectToast(dropData.getObg());
                    }
                    break;
            }
        }
    }

    /**
     * Wires the scale grid for single choice. With entry 2 checked, tapping entry 5 unchecks 2 and
     * checks 5. Tapping 5 again finds no other checked entry and toggles 5 off, which leaves no
     * scale chosen.
     */
    public void setListener(){
        scaleAdapter.setMyBtnClickListener(new IndustryClassAdapter.MyBtnClickListener() {
            @Override
            public void myBtnClickListener(View view, int position) {
                //单选
                for (int i=0;i<scaleList.size();i++){
                    if (i==position){
                        continue;
                    }
                    // The break stops at the first other checked entry, which is enough while at
                    // most one is checked.
                    if (scaleList.get(i).isChecked()){
                        scaleList.get(i).setChecked(false);
                        scaleAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                if (scaleList.get(position).isChecked()){
                    scaleList.get(position).setChecked(false);
                }else {
                    scaleList.get(position).setChecked(true);
                }
                // Redraws only the tapped cell; any cell that was unchecked was already redrawn
                // inside the loop.
                scaleAdapter.notifyItemChanged(position);


            }
        });
        adapter.setOnChildrenItemClick(new CompanyIndustryExpanAdapter.OnChildrenItemClick() {
            @Override
            public void onClick(View view, int groupPosition, int childPosition, String
                    industryName, int industryId) {
            }
        });

    }
}
