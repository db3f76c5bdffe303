/*
 * Shows one recruiting room: its company, its recruiter and its open positions, with the selected
 * position's details below the list. Setup reads the room id, city and company text from the
 * intent, then asks the server for the room's detail. That reply arrives on CodeHandler, which
 * fills the shared list, selects the first position and renders it. Tapping a position, sharing,
 * chatting or calling each starts a request or a screen and reports a status to the server through
 * upDateStatus. The list, the selected postInfo and positionId are shared by the click handlers,
 * the reply handler and the status reports.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.application.UserModel;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.adapter.CompanyJobAdapter;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.ShareBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostInfo;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.interviewBean.InterviewCompBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.interviewBean.InterviewDetail;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.SunCodeBean;
import com.prinenor.zhaocai.app.jobseeker.share.ShareCompanyDialog;
import com.prinenor.zhaocai.app.tencentIM.bean.post.ControllerPostBean;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.ShareUtils;
import com.prinenor.zhaocai.app.videocall.ui.TRTCVideoCallActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyPostListActivity extends BaseActivity {

    @BindView(R.id.back_button)
    ImageView backButton;
    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.hr_name)
    TextView hrName;
    @BindView(R.id.post_recyclerview)
    RecyclerView postRecyclerview;
    @BindView(R.id.post_name)
    TextView postName;
    @BindView(R.id.wage_range)
    TextView wageRange;
    @BindView(R.id.post_require)
    TextView postRequire;
    @BindView(R.id.post_require_detail)
    TextView postRequireDetail;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;
    /**
     * Receives the replies to this screen's requests. It is created in initData, so no request can
     * be sent before initData runs.
     */
    private CompanyPostListActivity.CodeHandler handler;
    private HttpEngine httpEngine;
    /**
     * Holds only the most recently started request; each new request overwrites it.
     */
    HttpTask httpTask;
    CompanyJobAdapter companyJobAdapter;
    /**
     * The adapter is given this same list instance in initView. The list must be cleared and
     * refilled in place, never replaced, for notifyDataSetChanged to show new data.
     */
    List<PostInfo> list = new ArrayList<>();
    @BindView(R.id.call_layout)
    RelativeLayout mCallRl;
    @BindView(R.id.chat_layout)
    RelativeLayout chatLayout;
    /**
     * id is the room id from the "roomId" extra. It is sent with the detail request, with every
     * status report and with the share code request.
     */
    String id = "", specialAreaId = "";
    /**
     * The position shown in the detail area. It stays null until the detail reply holds at least
     * one position, so address and chat taps do nothing until then.
     */
    PostInfo postInfo;
    /**
     * positionId goes with each status report. It is "" for status 7 and the selected position's
     * id after that.
     */
    String companyDescirble = "", currentCity, positionId = "";
    /**
     * Set from baseBean's data when the detail reply succeeds; it stays null until then.
     */
    InterviewDetail interviewDetail;
    static String TAG = "CompanyPostListActivity";
    private InterviewCompBean baseBean;
    /**
     * Kept so getSelectShared can tell whether this screen's share dialog is on screen.
     */
    ShareCompanyDialog shareCompanyDialog;

    @Override
    public void initView() {
        setContentView(R.layout.activity_company_post_list);
        ButterKnife.bind(this);
        // The room poster's image comes back over EventBus; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // getStringExtra gives null for a missing extra, which replaces the "" defaults. A null
        // currentCity makes reSetList throw when the detail arrives.
        id = getIntent().getStringExtra("roomId");
        specialAreaId = getIntent().getStringExtra("specialAreaId");
        currentCity = getIntent().getStringExtra("currentCity");
        companyDescirble = getIntent().getStringExtra("companyDescirble");
        companyJobAdapter = new CompanyJobAdapter(this, list, currentCity);
        postRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        postRecyclerview.setAdapter(companyJobAdapter);
        Log.e("companyDescirble", "companyDescirble--" + companyDescirble);

    }

    /**
     * Appends positions to this.list: those in currentCity first, then the rest, each group in its
     * incoming order. Example: cities [A, B, A] with currentCity B give [B, A, A]. It does not
     * clear this.list, so the caller clears it first. Cities match as in CompanyJobAdapter, when
     * either name contains the other ("成都" and "成都市"); every position needs a city name.
     */
    public void reSetList(List<PostInfo> list) {
        List<PostInfo> otherList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // The parameter named list shadows the field; only this.list is the list the adapter
            // shows.
            if (currentCity.contains(list.get(i).getCityName()) || list.get(i).getCityName().contains(currentCity)) {
                this.list.add(list.get(i));
            } else {
                otherList.add(list.get(i));
            }
        }
        this.list.addAll(otherList);
    }

    @Override
    public void initData() {
        // handler and httpEngine must exist before upDateStatus runs, because it uses both.
        handler = new CompanyPostListActivity.CodeHandler(this);
        httpEngine = HttpEngine.getInstance();
        // This room-detail reply is the one that CodeHandler's FLAG_REQUEST_SUCCESS case reads as
        // an InterviewCompBean.
        httpTask = HttpTaskFactory.getInterviewDetail(id, specialAreaId, handler);
        httpEngine.execute(httpTask);
        // Reports the room visit with status 7 before any position is known; this also clears
        // positionId.
        upDateStatus(7);
    }

    @Override
    public void initEvent() {
        setListener();
    }


    /**
     * Needs companyJobAdapter from initView; if called before it, this throws a
     * NullPointerException.
     */
    public void setListener() {
        companyJobAdapter.setOnItemClilckListener(new CompanyJobAdapter.OnItemClilckListener() {
            @Override
            public void OnItemClick(View v, int flag) {
                // flag is the tapped row's index into list. It is handed to the adapter before the
                // full redraw.
                companyJobAdapter.flag = flag;
                companyJobAdapter.notifyDataSetChanged();
                postInfo = list.get(flag);
                // positionId must be set before upDateStatus(8), which sends it as the viewed
                // position.
                positionId = list.get(flag).getId();
                initCompanyDetail();
                upDateStatus(8);
            }
        });
    }

    /**
     * Maps a status code to a notice text and sends it with the room id and positionId. Example: 7
     * clears positionId and sends "进入了您的招聘间" with an empty position, while 8 after tapping row 2
     * sends "查看了您的职位：" with that row's id. Any other code sends an empty notice.
     */
    public void upDateStatus(int status) {
        String notice = "";
        switch (status) {
            case 5:
                notice = "向你发起了沟通-职位：";
                break;
            case 6:
                notice = "向你发起了职位通话-职位：";
                break;
            case 7:
                positionId = "";
                notice = "进入了您的招聘间";
                break;
            case 8:
                notice = "查看了您的职位：";
                break;
        }
        httpTask = HttpTaskFactory.updataDynamicStatus(notice, id, status, positionId, handler);
        httpEngine.execute(httpTask);
    }

    @OnClick({R.id.back_button, R.id.page_title, R.id.share_btn, R.id.address_layout, R.id.call_layout, R.id.chat_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.page_title:
                // Needs the room detail; until it loads, tapping the title does nothing.
                if (interviewDetail != null) {
                    Intent companyIntent = new Intent(this, CompanyDetailActivity.class);
                    LogUtil.e(TAG, "interviewDetail.getOrganizaitonId()=" + interviewDetail.getOrganizaitonId());
                    // Appending "" sends the organisation id as a String extra.
                    companyIntent.putExtra("companyid", interviewDetail.getOrganizaitonId() + "");
                    startActivity(companyIntent);
                }
                break;
            case R.id.share_btn:
                // Sharing waits for the room detail. The code image reply is handled under
                // FLAG_SUN_CODE, which opens the share dialog.
                if (interviewDetail != null) {
                    this.showProgressDialog();
                    httpTask = HttpTaskFactory.getSunCode("pages/common/jobDetail",
                            id, handler);
                    httpEngine.execute(httpTask);
                }
                break;
            case R.id.address_layout:
                if (postInfo != null) {
                    Intent intent = new Intent(this, SeekerMapActivity.class);
                    intent.putExtra("lat", postInfo.getLat());
                    intent.putExtra("lng", postInfo.getLng());
                    intent.putExtra("address", postInfo.getWorkPlace());
                    startActivity(intent);
                }
                break;
            case R.id.chat_layout:
                if (postInfo != null && interviewDetail != null) {
                    // The progress dialog is hidden when the chat reply reaches CodeHandler.
                    showProgressDialog();
                    httpTask = HttpTaskFactory.initlateChat(interviewDetail.getOrgUserImAccount(),
                            postInfo.getId(), handler);
                    httpEngine.execute(httpTask);
                    // Status 5 is reported as soon as the chat request starts, without waiting for
                    // the reply.
                    upDateStatus(5);
                }
                break;
            case R.id.call_layout:
                // A call needs the loaded room data. The callee is the recruiter's IM account, name
                // and avatar.
                if (baseBean != null) {
                    List<UserModel> mSelectedContactsList = new ArrayList<>();
                    UserModel userModel = new UserModel();
                    userModel.userId = baseBean.getData().getOrgUserImAccount();
                    userModel.userName = baseBean.getData().getUserName();
                    userModel.userAvatar = baseBean.getData().getOrgUserHeadImg();
                    mSelectedContactsList.add(userModel);
                    // Below API level M, permissions are granted at install time, so the call
                    // starts without asking.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        AndPermission.with(this)
                                .runtime()
                                .permission(Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.CAMERA)
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        TRTCVideoCallActivity.startCallSomeone(CompanyPostListActivity.this, mSelectedContactsList);
                                    }
                                }).onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // Refusing the microphone or the camera closes this whole screen,
                                // not only the call.
                                CompanyPostListActivity.this.finish();
                            }
                        }).start();
                    } else {
                        TRTCVideoCallActivity.startCallSomeone(this, mSelectedContactsList);
                    }
                    // Status 6 is sent right after the permission request starts, so it does not
                    // wait for the user's choice or for the call.
                    upDateStatus(6);
                }
                break;
        }
    }

    /**
     * Renders postInfo into the detail area. Only postInfo is checked, so interviewDetail must
     * already be set. Both callers meet this, because positions exist only after the detail reply
     * has stored it.
     */
    public void initCompanyDetail() {
        if (postInfo != null) {
            hrName.setText(interviewDetail.getUserName() + "-" + interviewDetail.getOrgUserPosition());
            postName.setText(postInfo.getPositionName());
            // A salary level of exactly "0-0" is shown as "面议". getSalaryLevel must not return
            // null here.
            if (postInfo.getSalaryLevel().equals("0-0")) {
                wageRange.setText("面议");
            } else {
                wageRange.setText(postInfo.getSalaryLevel());
            }
            // Joins the non-empty experience, education, city and district texts with " | ",
            // skipping null or empty ones. Example: "3年", "", "成都", "" gives "3年 | 成都".
            StringBuffer postRequireText = new StringBuffer();
            if (postInfo.getExperienceRequireDesc() != null && !postInfo.getExperienceRequireDesc().equals("")) {
                postRequireText.append(postInfo.getExperienceRequireDesc());
            }
            if (postInfo.getEducationRequireDesc() != null && !postInfo.getEducationRequireDesc().equals("")) {
                if (postRequireText.length() != 0) {
                    postRequireText.append(" | ");
                }
                postRequireText.append(postInfo.getEducationRequireDesc());
            }
            if (postInfo.getCityName() != null && !postInfo.getCityName().equals("")) {
                if (postRequireText.length() != 0) {
                    postRequireText.append(" | ");
                }
                postRequireText.append(postInfo.getCityName());
            }
            if (postInfo.getDistrictName() != null && !postInfo.getDistrictName().equals("")) {
                if (postRequireText.length() != 0) {
                    postRequireText.append(" | ");
                }
                postRequireText.append(postInfo.getDistrictName());
            }
            postRequire.setText(postRequireText.toString());
            postRequireDetail.setText(postInfo.getJobDescription());
            // Builds province, city and district separated by spaces, then puts the work place on
            // its own line. These parts are not checked, so a null one appears as the text "null".
            StringBuffer address = new StringBuffer("");
            address.append(postInfo.getProvinceName()).append(" ");
            address.append(postInfo.getCityName()).append(" ");
            address.append(postInfo.getDistrictName()).append("\n");
            address.append(postInfo.getWorkPlace());
            addressTv.setText(address.toString());
        }
    }

    /**
     * Runs on the main thread because it shows a toast and starts sharing in response to the
     * EventBus post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectShared(ShareBean shareBean) {
        // Only this screen's own poster: a job detail above or below shares its own image.
        if (shareBean != null && shareCompanyDialog != null && shareCompanyDialog.isShowing()) {
            if (shareBean.getImgPath() == null || shareBean.getImgPath().equals("")) {
                showToast("图片生成失败");
            } else {
                // Sets the type argument for sharePost: type 0 passes 1, and any other type passes
                // 0.
                new ShareUtils(this).sharePost(shareBean.getImgPath(), shareBean.getType() == 0 ? 1 : 0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in initView. Without it, EventBus would keep holding this
        // destroyed activity and delivering events to it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * <p>
     * 描述：静态内部类的Handler，处理本页面的网络请求结果。
     * <br>
     * 注意: 有关联变量的时候请注意判空
     * </p>
     */
    private static class CodeHandler extends StaticHandler<CompanyPostListActivity> {

        public CodeHandler(CompanyPostListActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, CompanyPostListActivity activity) {
            switch (msg.what) {
                case HttpConstants.FLAG_REQUEST_SUCCESS:
                    HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                    activity.hideProgressDialog();
                    if (httpReturnData.isSuccess()) {
                        InterviewCompBean bean = (InterviewCompBean) httpReturnData.getObg();
                        if (bean.getCode() == 0) {
                            // Order matters here. The list is cleared because reSetList only
                            // appends, and interviewDetail is set before initCompanyDetail, which
                            // reads it.
                            activity.baseBean = bean;
                            activity.list.clear();
                            activity.reSetList(activity.baseBean.getData().getPositionList());
                            activity.interviewDetail = activity.baseBean.getData();

                            // The adapter shares activity.list, so one notify after the rebuild
                            // refreshes every row.
                            activity.companyJobAdapter.notifyDataSetChanged();
                            activity.pageTitle.setText(activity.interviewDetail.getCompanyName());
                            if (activity.list.size() > 0) {
                                // After reordering, index 0 is a position in the current city if
                                // one exists. It is selected and reported as viewed with status 8.
                                activity.postInfo = activity.list.get(0);
                                activity.initCompanyDetail();
                                activity.positionId = activity.list.get(0).getId();
                                activity.upDateStatus(8);
                            }
                        } else {
                            activity.showObjectToast(bean.getMsg());
                        }
                    } else {
                        activity.showObjectToast(httpReturnData.getObg());
                    }
                    break;
                case HttpConstants.FLAG_SUN_CODE:
                    httpReturnData = (HttpReturnData) msg.obj;
                    activity.hideProgressDialog();
                    if (httpReturnData.isSuccess()) {
                        SunCodeBean baseBean = (SunCodeBean) httpReturnData.getObg();
                        if (baseBean.getCode() == 0) {
                            // Stored on the activity so that getSelectShared acts only while this
                            // dialog is showing.
                            activity.shareCompanyDialog =
                                    new ShareCompanyDialog(activity, activity.interviewDetail,
                                            baseBean.getData().getUrl(), activity.companyDescirble);
                            activity.shareCompanyDialog.show();
                        } else {
                            activity.showObjectToast(baseBean.getMsg());
                        }
                    } else {
                        activity.showObjectToast(httpReturnData.getObg());
                    }
                    break;
                case HttpConstants.FLAG_INITLATE_CHATE:
                    httpReturnData = (HttpReturnData) msg.obj;
                    activity.hideProgressDialog();
                    if (httpReturnData.isSuccess()) {
                        ControllerPostBean controllerPostBean = (ControllerPostBean) httpReturnData.getObg();
                        if (controllerPostBean.getCode() == 0) {
                            // Sets up a one-to-one conversation with the room's recruiter,
                            // identified by their IM account.
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(TIMConversationType.C2C);
                            chatInfo.setId(activity.interviewDetail.getOrgUserImAccount());
                            chatInfo.setChatName(activity.interviewDetail.getUserName());
                            chatInfo.setCompanyName(activity.interviewDetail.getCompanyName());
                            chatInfo.setOrgUserId(activity.interviewDetail.getOrgUserId());
                            // Started from the application context, which requires
                            // FLAG_ACTIVITY_NEW_TASK.
                            Intent intent = new Intent(ClientApplication.instance(), ChatActivity.class);
                            intent.putExtra("chatInfo", chatInfo);
                            // sendInfo carries the data returned by the chat request.
                            intent.putExtra("sendInfo", controllerPostBean.getData());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ClientApplication.instance().startActivity(intent);
                        } else {
                            activity.showObjectToast(controllerPostBean.getMsg());
                        }

                    } else {
                        activity.showObjectToast(httpReturnData.getObg());
                    }
                    break;
            }
        }
    }

}
