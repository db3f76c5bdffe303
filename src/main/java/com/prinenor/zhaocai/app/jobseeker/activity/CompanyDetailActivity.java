/*
 * Shows a company's profile and its hot positions, fetched once using the id passed in the
 * "companyid" extra. initView binds the views and attaches the position adapter to the shared
 * list. initData sends the detail request when an id is present. CodeHandler then fills the
 * banner, appends the positions and calls assignmentMethod to copy the company fields into text
 * views. The two radio buttons switch between the info layout and the position list inside one
 * scroll view, and the address row opens a dialog built from the same position list.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.gson.Gson;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.adapter.CompanPositionAdapter;
import com.prinenor.zhaocai.app.jobseeker.adapter.MyBgaBannerAdapter;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.CompanyDetailBean;
import com.prinenor.zhaocai.app.jobseeker.share.AddressListDialog;
import com.prinenor.zhaocai.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailActivity extends BaseActivity {
    static String TAG = "CompanyDetailActivity";

    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.company_title)
    TextView companyTitle;
    @BindView(R.id.company_scale)
    TextView companyScale;
    @BindView(R.id.radio_company_info)
    RadioButton radioCompanyInfo;
    @BindView(R.id.radio_hot_post)
    RadioButton radioHotPost;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.set_up_time)
    TextView setUpTime;
    @BindView(R.id.register_capital)
    TextView registerCapital;
    @BindView(R.id.legal_person)
    TextView legalPerson;
    @BindView(R.id.company_address)
    TextView companyAddress;
    @BindView(R.id.company_info_layout)
    LinearLayout companyInfoLayout;
    @BindView(R.id.job_recyclerview)
    RecyclerView jobRecyclerview;
    @BindView(R.id.scroview)
    ScrollView scroview;
    @BindView(R.id.company_introduce)
    TextView companyIntroduce;
    @BindView(R.id.banner_company)
    BGABanner bannerCompany;
    @BindView(R.id.company_full_name)
    TextView companyFullName;
    private CodeHandler handler;
    HttpTask httpTask;
    CompanPositionAdapter adapter;
    List<CompanyDetailBean.CompanyPost> list = new ArrayList<>();

    CompanyDetailBean.CompanyInfo companyInfo;
    private HttpEngine httpEngine;
    /**
     * Read from the "companyid" extra. When it is missing, no request is sent and every field
     * stays empty.
     */
    String companyId;
    /**
     * Replaced by the server's environment list on success rather than filled in place.
     */
    List<String> bannerList = new ArrayList<>();
    MyBgaBannerAdapter myBgaBannerAdapter;
    AddressListDialog addressListDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_company_detail);
        // Views are looked up under the window content, so binding has to follow setContentView.
        ButterKnife.bind(this);
        companyId = getIntent().getStringExtra("companyid");
        adapter = new CompanPositionAdapter(this, list);
        jobRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        jobRecyclerview.setAdapter(adapter);
    }

    @Override
    public void initData() {
        LogUtil.e(TAG, "initData()");
        if (companyId != null) {
            // The handler and engine are created only when an id exists, so without an id no reply
            // can reach CodeHandler.
            handler = new CodeHandler(this);
            httpEngine = HttpEngine.getInstance();
            LogUtil.e(TAG, "initData()-->companyId is not null  !!!! companyId=" + companyId);
            httpTask = HttpTaskFactory.getCompanyDetailList(companyId, handler);
            httpEngine.execute(httpTask);
        }
    }

    @Override
    public void initEvent() {
        setListener();
    }

    @OnClick({R.id.back_button, R.id.address_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.address_layout:
                // The dialog gets the position list, so it has entries only after the detail reply
                // has arrived.
                addressListDialog = new AddressListDialog(this, list);
                addressListDialog.show();

                break;
        }
    }

    public void setListener() {
        adapter.setOnItemClilckListener(new CompanPositionAdapter.OnItemClilckListener() {
            @Override
            public void OnItemClick(View v, int position) {
                Intent intent = new Intent(CompanyDetailActivity.this, PostDetailActivity.class);
                // The clicked position indexes list directly, with no offset, and the post's id is
                // passed as "id".
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Called for both the newly checked and the unchecked button on each switch. Only the checked
     * one acts: it scrolls to the top, shows its panel and hides the other.
     */
    @OnCheckedChanged({R.id.radio_company_info, R.id.radio_hot_post})
    public void onRadioCheckChange(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.radio_company_info:
                if (isChecked) {
                    scroview.scrollTo(0, 0);
                    companyInfoLayout.setVisibility(View.VISIBLE);
                    jobRecyclerview.setVisibility(View.GONE
                    );
                }
                break;
            case R.id.radio_hot_post:
                if (isChecked) {
                    scroview.scrollTo(0, 0);
                    companyInfoLayout.setVisibility(View.GONE);
                    jobRecyclerview.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Reacts only to FLAG_SUCCESS and ignores any other message. A reply can still report failure
     * through isSuccess, and then the toast shows the returned object.
     */
    private static class CodeHandler extends StaticHandler<CompanyDetailActivity> {
        public CodeHandler(CompanyDetailActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, CompanyDetailActivity activity) {
            switch (msg.what) {
                case HttpConstants.FLAG_SUCCESS:
                    HttpReturnData companyDetailReturnData = (HttpReturnData) msg.obj;
                    activity.hideProgressDialog();
                    // The whole reply is serialised to JSON with Gson only for this log line.
                    LogUtil.e(TAG, "handleMessage-->HttpConstants.FLAG_SUCCESS====>" + new Gson().toJson(companyDetailReturnData));
                    if (companyDetailReturnData.isSuccess()) {
                        CompanyDetailBean companyDetialBean = (CompanyDetailBean) companyDetailReturnData.getObg();
                        if (companyDetialBean.getCode() == 0) {
                            activity.bannerList = companyDetialBean.getData().getEnvironmentList();
                            // An empty environment list hides the banner. Otherwise a new banner
                            // adapter is set before the image list is handed over, and no tip
                            // texts are given.
                            if (activity.bannerList.size() == 0) {
                                activity.bannerCompany.setVisibility(View.GONE);
                            } else {
                                activity.bannerCompany.setVisibility(View.VISIBLE);
                                activity.myBgaBannerAdapter = new MyBgaBannerAdapter(activity);
                                activity.bannerCompany.setAdapter(activity.myBgaBannerAdapter);

                                activity.bannerCompany.setData(activity.bannerList, null);
                            }
                            activity.companyInfo = companyDetialBean.getData();
                            // Positions are appended, not replaced, so list holds one company's
                            // positions only while a single detail request is made for the page.
                            activity.list.addAll(companyDetialBean.getData().getHotPositionList());
                            activity.adapter.notifyDataSetChanged();
                            // Must come after companyInfo is assigned above, because
                            // assignmentMethod reads that field and does nothing while it is null.
                            activity.assignmentMethod();
                        } else {
                            activity.showObjectToast(companyDetialBean.getMsg());
                        }
                    } else {
                        activity.showObjectToast(companyDetailReturnData.getObg());

                    }
                    break;
            }
        }
    }

    /**
     * Copies companyInfo into the text views. Each name view falls back to the other name when its
     * preferred one is empty.
     */
    public void assignmentMethod() {
        if (companyInfo != null) {
            // The short title prefers the abbreviation; when the abbreviation is empty, it shows
            // the full company name instead.
            if (!TextUtils.isEmpty(companyInfo.getAbbreviation())) {
                companyTitle.setText(companyInfo.getAbbreviation());
            } else {
                companyTitle.setText(companyInfo.getCompanyName());
            }
            // The full-name line mirrors this and falls back to the abbreviation when the company
            // name is empty.
            if (!TextUtils.isEmpty(companyInfo.getCompanyName())) {
                companyFullName.setText(companyInfo.getCompanyName());
            } else {
                companyFullName.setText(companyInfo.getAbbreviation());
            }
            // The scale and industry descriptions are joined with a middle dot, as in
            // "scale·industry".
            companyScale.setText(companyInfo.getCompanyScaleDesc() + "·" + companyInfo.getIndustryTypeDesc());
            companyIntroduce.setText(companyInfo.getIntroduction());
            setUpTime.setText(companyInfo.getStartDate());
            registerCapital.setText(companyInfo.getRegistCapi());
            legalPerson.setText(companyInfo.getOperName());
            companyAddress.setText(companyInfo.getAddress());

        }
    }

}
