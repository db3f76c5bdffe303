/*
 * Shows a three-column grid of industry items built from the server's drop-down data and lets the
 * user pick at most one. When the user confirms, it posts the picked item on the default EventBus
 * and closes. initData creates the handler and the shared HttpEngine, initEvent sends the
 * drop-down request with that handler, and CodeHandler fills industryBeanList before telling the
 * adapter to redraw. The list is shared by the adapter, the tap listener and onClick, and the
 * items' checked flags are the only record of the choice.
 */
package com.prinenor.zhaocai.app.jobseeker.persioninfo;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.prinenor.zhaocai.app.jobseeker.adapter.IndustryClassAdapter;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.ChildrenDataBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CompanyIntryBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.DropDwonBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.EducationTypeDropData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IndustryClassActivity extends BaseActivity {
    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.clean_btn)
    Button cleanBtn;
    @BindView(R.id.next_step)
    Button nextStep;
    /**
     * Backs the adapter directly, so every change to an item's checked flag must be followed by a
     * notify call on adapter before the grid shows it.
     */
    List<EducationTypeDropData> industryBeanList = new ArrayList<>();
    IndustryClassAdapter adapter;
    private HttpEngine httpEngine;
    private CodeHandler handler;

    @Override
    public void initView() {
        setContentView(R.layout.activity_industry_class);
        ButterKnife.bind(this);
        pageTitle.setText(getString(R.string.industry_class));

        // Three items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(layoutManager);

        adapter = new IndustryClassAdapter(industryBeanList, this);
        recyclerview.setAdapter(adapter);
        // Keeps a single selection: it first unchecks another checked item, then toggles the
        // tapped one. Example: with item 2 checked, tapping 4 unchecks 2 and checks 4. Tapping 2
        // again skips it in the loop because i equals position, then unchecks it, leaving nothing
        // picked.
        adapter.setMyBtnClickListener(new IndustryClassAdapter.MyBtnClickListener() {
            @Override
            public void myBtnClickListener(View view, int position) {
                for (int i = 0; i < industryBeanList.size(); i++) {
                    if (industryBeanList.get(i).isChecked()) {
                        if (i != position) {
                            industryBeanList.get(i).setChecked(false);
                            adapter.notifyItemChanged(i);
                            // Stopping at the first other checked item is enough while at most one
                            // item is checked at a time.
                            break;
                        }
                    }
                }

                if (industryBeanList.get(position).isChecked()) {
                    industryBeanList.get(position).setChecked(false);
                } else {
                    industryBeanList.get(position).setChecked(true);
                }
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void initData() {
        handler = new CodeHandler(this);
        httpEngine = HttpEngine.getInstance();
    }

    /**
     * Relies on handler and httpEngine having been set by initData; the progress dialog stays up
     * until CodeHandler receives the result.
     */
    @Override
    public void initEvent() {
        showProgressDialog();
        HttpTask dropDownValue = HttpTaskFactory.getDropDownValue(handler);
        httpEngine.execute(dropDownValue);
    }

    @OnClick({R.id.clean_btn, R.id.next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clean_btn:
                // Unchecks the first checked item found, which under the single-selection rule
                // clears the choice.
                for (int i = 0; i < industryBeanList.size(); i++) {
                    if (industryBeanList.get(i).isChecked()) {
                        industryBeanList.get(i).setChecked(false);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
                break;
            case R.id.next_step:
                // Posts the first checked item and closes. The toast fires only when the last
                // index is reached without a checked item, so with an empty list neither happens
                // and the page stays open.
                for (int i = 0; i < industryBeanList.size(); i++) {
                    if (industryBeanList.get(i).isChecked()) {
                        EventBus.getDefault().post(industryBeanList.get(i));
                        finish();
                        break;
                    } else {
                        if (i == industryBeanList.size() - 1) {
                            showToast("请选择行业类别");
                        }
                    }

                }
                break;

        }
    }

    private static class CodeHandler extends StaticHandler<IndustryClassActivity> {

        public CodeHandler(IndustryClassActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, IndustryClassActivity activity) {
            // Only FLAG_REQUEST_SUCCESS is acted on; any other what value falls through with no
            // effect.
            switch (msg.what) {
                case HttpConstants.FLAG_REQUEST_SUCCESS:
                    HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                    activity.hideProgressDialog();
                    // When isSuccess is false, getObg is passed to showObjectToast. When it is
                    // true, getObg is cast to DropDwonBean, and its code chooses between loading
                    // items and showing its message.
                    if (httpReturnData.isSuccess()) {
                        DropDwonBean dropDwonBean = (DropDwonBean) httpReturnData.getObg();
                        if (dropDwonBean.getCode() == 0) {
                            // Each industry of each group becomes an item: index its id, label its
                            // name, as WorkExperienceActivity maps a picked industry.
                            for (CompanyIntryBean group : dropDwonBean.getData().getIndustryTypeDropData()) {
                                for (ChildrenDataBean child : group.getChildren()) {
                                    EducationTypeDropData industry = new EducationTypeDropData();
                                    industry.setIndex(child.getId());
                                    industry.setLabel(child.getName());
                                    activity.industryBeanList.add(industry);
                                }
                            }
                            // Items are appended to the existing list, and one full refresh
                            // redraws all of them.
                            activity.adapter.notifyDataSetChanged();

                        } else {
                            activity.showToast(dropDwonBean.getMsg());
                        }
                    } else {
                        activity.showObjectToast(httpReturnData.getObg());
                    }
                    break;
            }
        }
    }
}
