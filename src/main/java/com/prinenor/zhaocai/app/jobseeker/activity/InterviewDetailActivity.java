/*
 * Shows one interview of the job seeker and lets them answer it. initData reads the id and calls
 * getDetail, and DetailHandler passes the reply to setDetail. setDetail stores the interview in
 * detail and picks the buttons from its state. onClick sends an accept, refuse or cancel through
 * send with the same handler. After any of these succeeds, the handler calls getDetail again, so
 * the screen always redraws from the server's state. Every request opens the circle dialog, and
 * the matching handler case closes it.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.DetailInterviewBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.DetailInterviewObj;
import com.prinenor.zhaocai.app.utils.StaticMethod;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 面试详情：one of "my interviews", opened from InterviewActivity with the extra "id". A waiting
 * invitation can be accepted or refused, an accepted interview cancelled.
 */
public class InterviewDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView pageTitle;
    private ImageView companyImg;
    private TextView companyName;
    private TextView postName;
    private TextView postMoney;
    private TextView interviewTime;
    private TextView addressDetail;
    private TextView hrName;
    private TextView phoneTv;
    private TextView interviewStatus;
    private LinearLayout buttonLayout;
    private Button leftBtn;
    private Button rightBtn;

    /**
     * Interview id from the "id" extra, -1 when the extra is absent; the detail, answer and cancel
     * requests all send this value.
     */
    private int id;
    /**
     * Null until the first detail reply with code 0 arrives; onClick reads the phone and the state
     * from it.
     */
    private DetailInterviewObj detail;
    private HttpEngine httpEngine;
    /**
     * The one handler for every request of this screen, so replies are told apart only by
     * msg.what.
     */
    private DetailHandler handler;

    @Override
    public void initView() {
        setContentView(R.layout.activity_interview_detail);
        pageTitle = findViewById(R.id.page_title);
        companyImg = findViewById(R.id.company_img);
        companyName = findViewById(R.id.company_name);
        postName = findViewById(R.id.post_name);
        postMoney = findViewById(R.id.post_money);
        interviewTime = findViewById(R.id.interview_time);
        addressDetail = findViewById(R.id.address_detail);
        hrName = findViewById(R.id.hr_name);
        phoneTv = findViewById(R.id.phone_tv);
        interviewStatus = findViewById(R.id.interview_status);
        buttonLayout = findViewById(R.id.button_layout);
        leftBtn = findViewById(R.id.left_btn);
        rightBtn = findViewById(R.id.right_btn);
    }

    @Override
    public void initData() {
        pageTitle.setText("面试详情");
        id = getIntent().getIntExtra("id", -1);
        httpEngine = HttpEngine.getInstance();
        handler = new DetailHandler(this);
        // First load; the buttons stay as the layout defines them until setDetail runs.
        getDetail();
    }

    @Override
    public void initEvent() {
        findViewById(R.id.back_button).setOnClickListener(this);
        phoneTv.setOnClickListener(this);
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
    }

    /**
     * Also called from the handler after a successful answer or cancel, to reload the new state.
     */
    private void getDetail() {
        showCircleDialog();
        HttpTask task = HttpTaskFactory.getMineInterviewDetail(id, handler);
        httpEngine.execute(task);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.phone_tv:
                // Calls only when a phone number has been loaded; before the first reply or with
                // an empty number the click does nothing.
                if (detail != null && !TextUtils.isEmpty(detail.getPhone())) {
                    StaticMethod.callPhone(this, detail.getPhone());
                }
                break;
            case R.id.left_btn://拒绝
                // The number sent is the target state in stateText's codes: 4 is 已拒绝.
                send(HttpTaskFactory.answerInterview(id, 4, handler));
                break;
            case R.id.right_btn:
                // 待接受 → 接受；待面试 → 取消面试
                if (detail != null && detail.getState() == 0) {
                    // 1 is 待面试 in stateText's codes, so accepting moves the interview to "waiting
                    // for the interview".
                    send(HttpTaskFactory.answerInterview(id, 1, handler));
                } else {
                    send(HttpTaskFactory.cancelInterview(id, handler));
                }
                break;
        }
    }

    /**
     * Opens the dialog before the request; the handler's FLAG_ANSWER_INTERVIEW or
     * FLAG_CANCLE_SUCCESS case closes it.
     */
    private void send(HttpTask task) {
        showCircleDialog();
        httpEngine.execute(task);
    }

    private void setDetail(DetailInterviewObj obj) {
        detail = obj;
        // The logo is cropped to a circle, and company_default_icon shows while it loads or when
        // the logo is missing.
        Glide.with(this).load(obj.getOrgLogo())
                .apply(new RequestOptions().transform(new CropCircleTransformation()).placeholder(R.drawable.company_default_icon))
                .into(companyImg);
        companyName.setText(obj.getCompanyName());
        postName.setText(obj.getPositionName());
        // "0-0" is how a negotiable salary is stored.
        if (TextUtils.isEmpty(obj.getSalaryLevel()) || "0-0".equals(obj.getSalaryLevel())) {
            postMoney.setText("面议");
        } else {
            // Any other value is shown as stored, for example "3000-5000".
            postMoney.setText(obj.getSalaryLevel());
        }
        interviewTime.setText(obj.getStartDate());
        addressDetail.setText(obj.getAddress());
        hrName.setText(obj.getOrgUserName());
        phoneTv.setText(obj.getPhone());
        interviewStatus.setText(InterviewInvitationActivity.stateText(obj.getState()));
        // State 0 shows refuse and accept, state 1 shows only a cancel button, and states 2, 3, 4
        // or unknown codes hide the whole button row.
        if (obj.getState() == 0) {
            buttonLayout.setVisibility(View.VISIBLE);
            leftBtn.setVisibility(View.VISIBLE);
            rightBtn.setText("接受");
        } else if (obj.getState() == 1) {
            buttonLayout.setVisibility(View.VISIBLE);
            leftBtn.setVisibility(View.GONE);
            rightBtn.setText("取消面试");
        } else {
            buttonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Passes each reply to handleMessage together with the activity.
     */
    private static class DetailHandler extends StaticHandler<InterviewDetailActivity> {

        public DetailHandler(InterviewDetailActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, InterviewDetailActivity activity) {
            // Every case below expects an HttpReturnData in msg.obj.
            HttpReturnData data = (HttpReturnData) msg.obj;
            switch (msg.what) {
                //面试详情
                case HttpConstants.FLAG_INTERVIEW_detail_SUCCESS:
                    activity.hideCircleDialog();
                    if (data.isSuccess()) {
                        // A successful transport can still carry a server error: a code other than
                        // 0 or missing data shows the server's message instead.
                        DetailInterviewBean bean = (DetailInterviewBean) data.getObg();
                        if (bean.getCode() == 0 && bean.getData() != null) {
                            activity.setDetail(bean.getData());
                        } else {
                            activity.showToast(bean.getMsg());
                        }
                    } else {
                        // On a failed request, the object returned with the failure is shown as a
                        // toast.
                        activity.showObjectToast(data.getObg());
                    }
                    break;
                //接受、拒绝或取消面试
                case HttpConstants.FLAG_ANSWER_INTERVIEW:
                // Answer and cancel replies are handled alike, since both only need the state
                // reloaded.
                case HttpConstants.FLAG_CANCLE_SUCCESS:
                    activity.hideCircleDialog();
                    if (data.isSuccess()) {
                        BaseBean bean = (BaseBean) data.getObg();
                        if (bean.getCode() == 0) {
                            // Reloads instead of changing the view locally; after an accept, for
                            // example, the reply has state 1 and setDetail hides refuse and shows
                            // 取消面试.
                            activity.getDetail();
                        } else {
                            activity.showToast(bean.getMsg());
                        }
                    } else {
                        activity.showObjectToast(data.getObg());
                    }
                    break;
            }
        }
    }
}
