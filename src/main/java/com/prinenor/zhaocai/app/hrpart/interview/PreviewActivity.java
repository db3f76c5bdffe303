/*
 * Shows a preview screen: a header with a circle-cropped profile photo (with a placeholder image),
 * name, company, online status and a welcome line, above a vertical list of positions. initView
 * inflates the layout and binds the views. initData creates the HTTP engine, the handler, an empty
 * list and its adapter, reads the room id from the stored user details, and then requests the
 * preview. The reply arrives as a Message on PreviewHandler, which fills the header through
 * setPreviewData and hands the position list to the adapter. startActivity passes no extras, so
 * the room id comes from the application's user details alone.
 */
package com.prinenor.zhaocai.app.hrpart.interview;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.hrpart.interview.adapter.PreviewAdapter;
import com.prinenor.zhaocai.app.hrpart.interview.bean.PreviewBean;
import com.prinenor.zhaocai.app.hrpart.interview.bean.PreviewInfoBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class PreviewActivity extends BaseActivity{

    @BindView(R.id.back_button)
    ImageView mBackIv;
    @BindView(R.id.page_title)
    TextView mTitleTv;
    @BindView(R.id.preview_recyclerview)
    RecyclerView mPreviewRl;
    @BindView(R.id.company_img)
    ImageView mPhotoIv;
    @BindView(R.id.recruit_name)
    TextView mNameTv;
    @BindView(R.id.recruit_company)
    TextView mCompanyTv;
    @BindView(R.id.status_tv)
    TextView mStatusTv;
    @BindView(R.id.company_welcome)
    TextView mWelcomeTv;
    @BindView(R.id.hr_status)
    ImageView mStatusIv;

    /**
     * Created over an empty list in initData and refreshed through setData once the preview reply
     * arrives.
     */
    private PreviewAdapter adapter;
    private HttpEngine httpEngine;
    private PreviewHandler handler;

    /**
     * Room id sent with the preview request; it stays 0 when no user details are stored.
     */
    private int rommId;

    /**
     * Replaced as a whole by the handler with the reply's list, not appended to.
     */
    private List<PreviewBean.PositionListBean> list; //职位列表

    public PreviewActivity() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_preview);
        // initData reads bound views such as mTitleTv and mPreviewRl, so binding has to happen
        // before it runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mTitleTv.setText("预览");
        httpEngine = HttpEngine.getInstance();
        handler = new PreviewHandler(this);
        list = new ArrayList<>();
        // Guard for a missing user detail; without it getRoomId would be called on null.
        if (ClientApplication.instance().getUserDetailBean() != null) {
            rommId = ClientApplication.instance().getUserDetailBean().getRoomId();
        }
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new PreviewAdapter(this, list);
        mPreviewRl.setLayoutManager(manager);
        mPreviewRl.setAdapter(adapter);
        // The request is sent only after the adapter is attached, so the handler's setData call
        // always has an adapter to update.
        getPreviewData();
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.back_button})
    public void onClick(View view) {
        if (view.getId() == R.id.back_button) {
            finish();
        }
    }

    //获取房间预览数据
    private void getPreviewData() {
        // The handler is passed in so the result is posted back as a Message that PreviewHandler
        // reads.
        HttpTask task = HttpTaskFactory.getPreviewData(rommId, handler);
        httpEngine.execute(task);
    }

    /**
     * 设置预览数据
     */
    private void setPreviewData(PreviewBean data) {
        //加载图片
        Glide.with(this).load(data.getOrgUserHeadImg())
                .apply(new RequestOptions().transform(new CropCircleTransformation()).placeholder(R.drawable.f2_company_img))
                .into(mPhotoIv);
        // Appending "" turns the value into text, so a null name shows as the word "null" in the
        // view.
        mNameTv.setText(data.getUserName()+"");
        mCompanyTv.setText(data.getCompanyName());
        //status 0离线 1在线
        if (data.getIsOnline() ==  1){
            mStatusTv.setText("在线");
            mStatusIv.setImageDrawable(getResources().getDrawable(R.drawable.status_online));
        }else {
            // Every isOnline value other than 1 lands here, not only 0.
            mStatusTv.setText("离线");
            mStatusIv.setImageDrawable(getResources().getDrawable(R.drawable.status_unline));
        }
        // Joins the two values with a middle dot; for example, "A" and "B" give "A · B".
        mWelcomeTv.setText(data.getName() + " · " + data.getOrgUserPosition());
    }

    //处理预览数据
    private static class PreviewHandler extends StaticHandler<PreviewActivity> {

        public PreviewHandler(PreviewActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, PreviewActivity activity) {
            // Only the preview flag is handled; messages with any other what value are ignored.
            switch (msg.what) {
                case HttpConstants.FLAG_GET_PRIVIEW: //获取预览数据
                    HttpReturnData previewData = (HttpReturnData) msg.obj;
                    // When the request fails, nothing is shown and the header keeps its layout
                    // defaults.
                    if (previewData.isSuccess()) {
                        PreviewInfoBean previewInfoBean = (PreviewInfoBean) previewData.getObg();
                        // Code 0 means success; any other code toasts the server's message and
                        // leaves the list unchanged.
                        if (previewInfoBean.getCode() == 0) {
                            activity.setPreviewData(previewInfoBean.getData());
                            // The field is pointed at the reply's position list, and that same
                            // reference is then given to the adapter.
                            activity.list = previewInfoBean.getData().getPositionList();
                            activity.adapter.setData(activity.list);
                        } else {
                            activity.showToast(previewInfoBean.getMsg());
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Starts the screen with no extras; the room id is read later from the application state.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        StaticMethod.startActivity(activity, intent);
    }

}
