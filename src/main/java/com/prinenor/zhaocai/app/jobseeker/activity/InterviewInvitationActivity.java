/*
 * Shows an interview invitation from a chat card and lets the job seeker accept or refuse it.
 * initData fills the fields from the SendInviteBean extra, hides the buttons and asks the server
 * for the interview by the card's id. InvitationHandler passes the reply to setDetail, which
 * overwrites the card's values with the server's and shows the buttons. An answer goes through
 * answer, and on success the handler reloads the detail so the buttons follow the new state.
 * stateText maps state codes to labels and is also used by InterviewDetailActivity.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.SendInviteBean;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.DetailInterviewBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.DetailInterviewObj;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 面试邀请：opened from the invitation card of a chat with the card's SendInviteBean under
 * "interviewInfo". It shows the invitation, loads the interview's current state and lets the job
 * seeker accept or refuse it while it is still waiting for an answer.
 */
public class InterviewInvitationActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.hr_img)
    ImageView hrImg;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.post_name)
    TextView postName;
    @BindView(R.id.interview_time)
    TextView interviewTime;
    @BindView(R.id.address_detail)
    TextView addressDetail;
    @BindView(R.id.left_btn)
    Button leftBtn;
    @BindView(R.id.right_btn)
    Button rightBtn;
    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;

    /**
     * Card data from the "interviewInfo" extra; its id keys every request, so it must be set
     * before getDetail or answer run.
     */
    private SendInviteBean inviteBean;
    private HttpEngine httpEngine;
    private InvitationHandler handler;

    @Override
    public void initView() {
        setContentView(R.layout.activity_interview_invitation);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        pageTitle.setText("面试邀请");
        httpEngine = HttpEngine.getInstance();
        handler = new InvitationHandler(this);
        inviteBean = (SendInviteBean) getIntent().getSerializableExtra("interviewInfo");
        // Returns right after finish so getDetail never reads the id of a missing card.
        if (inviteBean == null) {
            finish();
            return;
        }
        // The card's values show at once; setDetail replaces them with the server's once the
        // detail arrives.
        companyName.setText(inviteBean.getCompanyName());
        postName.setText(inviteBean.getJobName());
        interviewTime.setText(inviteBean.getTime());
        addressDetail.setText(inviteBean.getAddress());
        // The buttons show once the interview is known to be still unanswered.
        buttonLayout.setVisibility(View.GONE);
        // The buttons stay hidden until this reply decides whether the invitation is still
        // unanswered.
        getDetail();
    }

    @Override
    public void initEvent() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Called again by the handler after a successful answer, to show the new state.
     */
    private void getDetail() {
        showCircleDialog();
        HttpTask task = HttpTaskFactory.getMineInterviewDetail(inviteBean.getId(), handler);
        httpEngine.execute(task);
    }

    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.left_btn://拒绝
                // 4 is 已拒绝 in stateText's codes.
                answer(4);
                break;
            case R.id.right_btn://接受
                // 1 is 待面试 in stateText's codes.
                answer(1);
                break;
        }
    }

    /**
     * The state is sent as the answer; the dialog closes in the handler's FLAG_ANSWER_INTERVIEW
     * case.
     */
    private void answer(int state) {
        showCircleDialog();
        HttpTask task = HttpTaskFactory.answerInterview(inviteBean.getId(), state, handler);
        httpEngine.execute(task);
    }

    private void setDetail(DetailInterviewObj obj) {
        // Only the server detail carries the recruiter's head image; hr_icon shows while it loads
        // or when it is missing.
        Glide.with(this).load(obj.getOrgUserHeadImg())
                .apply(new RequestOptions().transform(new CropCircleTransformation()).placeholder(R.drawable.hr_icon))
                .into(hrImg);
        companyName.setText(obj.getCompanyName());
        postName.setText(obj.getPositionName());
        interviewTime.setText(obj.getStartDate());
        addressDetail.setText(obj.getAddress());
        // The row is shown in every state; only its contents change below.
        buttonLayout.setVisibility(View.VISIBLE);
        if (obj.getState() == 0) {
            leftBtn.setVisibility(View.VISIBLE);
            rightBtn.setEnabled(true);
            rightBtn.setText("接受");
        } else {
            // Already answered: the right button only shows the state.
            leftBtn.setVisibility(View.GONE);
            // Disabled so a click cannot answer again, for example after a refusal the button
            // reads 已拒绝 and does nothing.
            rightBtn.setEnabled(false);
            rightBtn.setText(stateText(obj.getState()));
        }
    }

    /**
     * Same state codes as the interview list (InterviewAdapter).
     */
    static String stateText(int state) {
        // Codes run from 0 to 4, for example 2 gives 已取消; any other code gives an empty label,
        // which leaves the disabled button blank.
        switch (state) {
            case 0:
                return "待接受";
            case 1:
                return "待面试";
            case 2:
                return "已取消";
            case 3:
                return "已结束";
            case 4:
                return "已拒绝";
            default:
                return "";
        }
    }

    /**
     * Passes each reply to handleMessage together with the activity; only detail and answer
     * replies are handled.
     */
    private static class InvitationHandler extends StaticHandler<InterviewInvitationActivity> {

        public InvitationHandler(InterviewInvitationActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, InterviewInvitationActivity activity) {
            // Both cases expect an HttpReturnData in msg.obj.
            HttpReturnData data = (HttpReturnData) msg.obj;
            switch (msg.what) {
                //面试详情
                case HttpConstants.FLAG_INTERVIEW_detail_SUCCESS:
                    activity.hideCircleDialog();
                    if (data.isSuccess()) {
                        DetailInterviewBean bean = (DetailInterviewBean) data.getObg();
                        // A code other than 0 or missing data shows the server's message, and the
                        // buttons stay hidden.
                        if (bean.getCode() == 0 && bean.getData() != null) {
                            activity.setDetail(bean.getData());
                        } else {
                            activity.showToast(bean.getMsg());
                        }
                    } else {
                        activity.showObjectToast(data.getObg());
                    }
                    break;
                //接受或拒绝
                case HttpConstants.FLAG_ANSWER_INTERVIEW:
                    // Closes the dialog opened by answer whatever the result.
                    activity.hideCircleDialog();
                    if (data.isSuccess()) {
                        BaseBean bean = (BaseBean) data.getObg();
                        if (bean.getCode() == 0) {
                            // Reloads rather than changing the buttons locally; after an accept
                            // the reply has state 1, so setDetail disables the right button with
                            // 待面试.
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
