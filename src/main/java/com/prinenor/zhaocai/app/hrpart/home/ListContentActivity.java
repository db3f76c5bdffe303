/*
 * Shows one job seeker's resume to a recruiter and lets the recruiter favourite it, share it, or
 * open a chat about it. initData reads the resume id and position id from the launching Intent and
 * wires three RecyclerViews to adapters over lists the activity owns, and onResume requests the
 * resume. Every network reply comes back through ListContentHandler, which stores the resume in
 * data, keeps the favourite flag in step with the server, sets the chat button label and calls
 * setContentData to rebuild the views. Opening a chat needs a loaded resume first, because the
 * chat target is the seeker IM account taken from that reply.
 */
package com.prinenor.zhaocai.app.hrpart.home;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.StaticHandler;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.hrpart.home.adapter.EducationListContentAdapter;
import com.prinenor.zhaocai.app.hrpart.home.adapter.ProjectListContentAdapter;
import com.prinenor.zhaocai.app.hrpart.home.adapter.WorkListContentAdapter;
import com.prinenor.zhaocai.app.hrpart.home.bean.ContentBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.HomeContentBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.ImInfoBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.ReImInfoBean;
import com.prinenor.zhaocai.app.hrpart.message.ReChatActivity;
import com.prinenor.zhaocai.app.http.HttpConstants;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.ShareBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostDetailBean;
import com.prinenor.zhaocai.app.jobseeker.share.ShareCompanyDialog;
import com.prinenor.zhaocai.app.utils.LogUtil;
import com.prinenor.zhaocai.app.utils.ShareUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListContentActivity extends BaseActivity {

    static String TAG = "ListContentActivity";
    @BindView(R.id.back_button)
    ImageView mBackIv;

    @BindView(R.id.job_recyclerview)
    RecyclerView mJobRl;

    @BindView(R.id.project_recyclerview)
    RecyclerView mProjectRl;

    @BindView(R.id.edu_recyclerview)
    RecyclerView mEduRl;

    @BindView(R.id.name_tv)
    TextView mNameTv;

    @BindView(R.id.phone_layout)
    LinearLayout mPhoneLl;

    @BindView(R.id.content_phone_tv)
    TextView mPhoneTv;

    @BindView(R.id.come_here_tv)
    TextView mComeHereTv;

    @BindView(R.id.basic_info_tv)
    TextView mBasicInfoTv;

    @BindView(R.id.intro_myself_tv)
    TextView mIntroMyselfTv;

    @BindView(R.id.add_want_job_layout)
    LinearLayout mAddWantJobRl;

    @BindView(R.id.now_comm_btn)
    Button mCommBtn;

    @BindView(R.id.home_img)
    ImageView mHeaderImg;

    @BindView(R.id.want_job_line)
    View mWantLine;

    @BindView(R.id.want_job_tv)
    TextView mWantJobTv;

    @BindView(R.id.job_tv)
    TextView mJobTv;

    @BindView(R.id.work_line)
    View mJobLine;

    @BindView(R.id.project_tv)
    TextView mProjectTv;
    @BindView(R.id.project_line)
    View mProjectLine;

    @BindView(R.id.education_tv)
    TextView mEducationTv;

    @BindView(R.id.share_iv)
    ImageView mShareIv;

    @BindView(R.id.collect_iv)
    ImageView mCollectIv;


    /**
     * Built once in initData over the lists below; setContentData refills those lists and passes
     * them back through setData rather than creating new adapters.
     */
    private WorkListContentAdapter workAdapter;
    private ProjectListContentAdapter projectAdapter;
    private EducationListContentAdapter educationAdapter;

    /**
     * These lists are created once in initData and then only cleared and refilled, so each adapter
     * keeps working on the same list object it was constructed with.
     */
    private List<ContentBean.WorkExperienceListBean> workExperienceList;
    private List<ContentBean.ProjectExperienceListBean> projectExperienceList;
    private List<ContentBean.EducationExperienceListBean> educationExperienceList;
    /**
     * Not backed by an adapter: setContentData inflates one row per entry into mAddWantJobRl by
     * hand.
     */
    private List<ContentBean.JobIntentionListBean> jobIntentionList;

    private HttpEngine httpEngine;
    private ListContentHandler handler;

    /**
     * Resume id from the Intent extra "id", -1 when the extra is absent; sent with the load,
     * favourite, unfavourite and chat requests.
     */
    private int id;
    /**
     * Position id from the Intent, -1 when absent; the chat and favourite requests send it, the
     * unfavourite request does not.
     */
    private int positionId;
    /**
     * Last resume with reply code 0; stays null until such a reply arrives, and while null both
     * sharing and chatting do nothing.
     */
    private ContentBean data;
    /**
     * Copied from data on each successful load and used as the ChatInfo id when the chat page is
     * opened.
     */
    private String seekerImAccount;
    /**
     * Copied from the reply; the chat button label is chosen from the same value.
     */
    private int orgUserEntry;
    /**
     * True while the resume counts as favourited; it decides which request a star tap sends, and
     * changes only on a reload or a code 0 reply to a favourite or unfavourite request.
     */
    private boolean collectType;
    /**
     * From the Intent extra "conminute_is_finish"; when true, the chat button just closes this
     * page instead of requesting chat info.
     */
    boolean conminuteIsfinish = false;

    @Override
    public void initView() {
        // The layout has to be set before ButterKnife.bind, which looks up every bound view in it.
        setContentView(R.layout.activity_list_content);

        ButterKnife.bind(this);
        // Needed for getSelectShared to receive ShareBean events; onDestroy removes the
        // registration again.
        EventBus.getDefault().register(this);

    }

    @Override
    public void initData() {
        LogUtil.e(TAG, "initData()");
        mCollectIv.setVisibility(View.VISIBLE);
        workExperienceList = new ArrayList<>();
        projectExperienceList = new ArrayList<>();
        educationExperienceList = new ArrayList<>();
        jobIntentionList = new ArrayList<>();

        httpEngine = HttpEngine.getInstance();
        handler = new ListContentHandler(this);
        // A missing or non-positive id hides the chat button here, e.g. launching without a
        // "positionId" extra gives -1 and the button is gone; onClick checks both ids again before
        // sending anything.
        id = getIntent().getIntExtra("id", -1);
        positionId = getIntent().getIntExtra("positionId", -1);
        if (positionId <= 0 || id <= 0) {
            mCommBtn.setVisibility(View.GONE);
            LogUtil.e(TAG, "聊天依赖工作的positionId，还有简历id:" + positionId + " " + id);
        }
        conminuteIsfinish = getIntent().getBooleanExtra("conminute_is_finish", false);
        LogUtil.e(TAG, "收到前一个页面传来的参数 id=" + id + "  positionId=" + positionId + "  conminuteIsfinish=" + conminuteIsfinish);

        workAdapter = new WorkListContentAdapter(ListContentActivity.this, workExperienceList);
        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager instance
        // cannot be attached to two RecyclerViews.
        LinearLayoutManager manager = new LinearLayoutManager(ListContentActivity.this, RecyclerView.VERTICAL, false);
        mJobRl.setLayoutManager(manager);
        mJobRl.setAdapter(workAdapter);

        projectAdapter = new ProjectListContentAdapter(ListContentActivity.this, projectExperienceList);
        LinearLayoutManager manager1 = new LinearLayoutManager(ListContentActivity.this, RecyclerView.VERTICAL, false);
        mProjectRl.setLayoutManager(manager1);
        mProjectRl.setAdapter(projectAdapter);

        educationAdapter = new EducationListContentAdapter(ListContentActivity.this, educationExperienceList);
        LinearLayoutManager manager2 = new LinearLayoutManager(ListContentActivity.this, RecyclerView.VERTICAL, false);
        mEduRl.setLayoutManager(manager2);
        mEduRl.setAdapter(educationAdapter);

    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.back_button, R.id.collect_iv, R.id.now_comm_btn, R.id.share_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.now_comm_btn:
                LogUtil.e(TAG, "点击继续沟通按钮：conminuteIsfinish=" + conminuteIsfinish);
                // If the earlier page passed conminute_is_finish as true, closing is the whole
                // action; otherwise a chat request goes out only after a resume has loaded, so a
                // tap before the first reply arrives does nothing.
                if (conminuteIsfinish) {
                    finish();
                } else {
                    if (positionId > 0 && id > 0 && data != null) {
                        LogUtil.e(TAG, "去后台加一条数据然后可能就跳转去聊天页咯");
                        getChatInfo();
                    }
                }
                break;

            case R.id.collect_iv:
                // The star acts as a toggle driven by collectType, not by the icon that is
                // showing.
                if (collectType) {
                    unCollectInvite();
                } else {
                    collectInvite();
                }
                break;
            case R.id.share_iv:

                // Sharing waits for a loaded resume.
                if (data == null) break;
                PostDetailBean.PostDetail postDetail = new PostDetailBean.PostDetail();
                postDetail.setHeadImg(data.getHeadImg());
                ShareCompanyDialog dialog = new ShareCompanyDialog(ListContentActivity.this, null, "", "");
                dialog.show();

                break;

        }
    }

    //分享到微信：the card the share dialog saved as an image
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectShared(ShareBean shareBean) {
        // An empty or null image path means no card image was produced, so only a toast is shown.
        if (TextUtils.isEmpty(shareBean.getImgPath())) {
            showToast("图片生成失败");
        } else {
            // The event type is mapped before the call: type 0 becomes 1, and every other type
            // becomes 0.
            new ShareUtils(this).sharePost(shareBean.getImgPath(), shareBean.getType() == 0 ? 1 : 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so no ShareBean event reaches this activity once it is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //点击继续沟通返回这个页面再次执行获取数据
    @Override
    protected void onResume() {
        super.onResume();
        // The load runs again every time the page resumes, so the views and favourite state are
        // rebuilt from a fresh reply each time.
        getJobContent();
    }

    private void getChatInfo() {
        // No navigation happens here; the handler's FLAG_GET_ORG_CHAT_INFO case opens the chat
        // page once a code 0 reply arrives.
        HttpTask httpTask = HttpTaskFactory.getOrgImChatInfo(positionId, id, handler);
        httpEngine.execute(httpTask);
    }

    private void getJobContent() {
        // Only the FLAG_JOB_LIST_CONTENT case of the handler hides this spinner.
        showCircleDialog();
        HttpTask httpTask = HttpTaskFactory.getJobListContent(id, handler);
        httpEngine.execute(httpTask);

    }

    /**
     * Rebuilds every section from one reply. A section is shown only when its list has items, and
     * a null list in the reply leaves the earlier contents of that list in place instead of
     * clearing it.
     */
    public void setContentData(ContentBean data) {

        // Only a value of 1 counts as favourited; any other value shows the empty star.
        if (data.getCollected() == 1) {
            collectType = true;
            mCollectIv.setImageResource(R.drawable.star_collect);
        } else {
            collectType = false;
            mCollectIv.setImageResource(R.drawable.star_uncollect);
        }

        mNameTv.setText(data.getRealName());
        Glide.with(ListContentActivity.this)
                .load(data.getHeadImg())
                .apply(new RequestOptions()
                        .transform(new CropCircleTransformation())
                        .placeholder(R.drawable.defaultimg))
                .into(mHeaderImg);
        // The phone row appears only when isSvip is 1.
        if (data.getIsSvip() == 1) {
            mPhoneLl.setVisibility(View.VISIBLE);
            mPhoneTv.setText(data.getPhoneNo());
        } else {
            mPhoneLl.setVisibility(View.GONE);
        }
        mComeHereTv.setText(data.getJobHuntStatusDesc());

        String gendetStr = "";
        // Gender 1 gives 男 (male), 2 gives 女 (female), and any other value leaves the prefix
        // empty.
        if (data.getGender() == 1) {
            gendetStr = "男";
        } else if (data.getGender() == 2) {
            gendetStr = "女";
        }
        // The separator after gender is always added, age adds " 岁 · " only when positive,
        // education adds its own separator, and working life comes last with none; e.g. gender 1,
        // age 28, education "Bachelor" and working life "3 years" give "男 · 28 岁 · Bachelor · 3
        // years", while gender 0 with nothing else gives " · ".
        StringBuffer sb = new StringBuffer(gendetStr);
        sb.append(" · ");
        if (data.getAge() > 0) {
            sb.append(data.getAge());
            sb.append(" 岁");
            sb.append(" · ");
        }
        if (!TextUtils.isEmpty(data.getEducationDesc())) {
            sb.append(data.getEducationDesc());
            sb.append(" · ");
        }
        if (!TextUtils.isEmpty(data.getWorkingLife())) {
            sb.append(data.getWorkingLife());
        }
        mBasicInfoTv.setText(sb.toString());
        mIntroMyselfTv.setText(data.getSelfIntroduction());
        if (data.getJobIntentionList() != null) {
            jobIntentionList.clear();
            jobIntentionList.addAll(data.getJobIntentionList());
        }
        // jobIntentionList is never null after initData, so in practice this checks only the size.
        if (jobIntentionList != null && jobIntentionList.size() > 0) {
            // Clearing the container first stops rows from piling up, since this method runs again
            // on every reload.
            mAddWantJobRl.removeAllViews();
            mWantLine.setVisibility(View.VISIBLE);
            mWantJobTv.setVisibility(View.VISIBLE);
            mAddWantJobRl.setVisibility(View.VISIBLE);
            for (int i = 0; i < jobIntentionList.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.job_content_layout, null);
                TextView jobName = view.findViewById(R.id.job_name_tv);
                // With city "Shanghai" and position "Engineer" the row reads "「Shanghai」
                // Engineer".
                jobName.setText("「" + jobIntentionList.get(i).getIntentionCityName() + "」  " + jobIntentionList.get(i).getPositionDesc());
                TextView moneyTv = view.findViewById(R.id.job_money_tv);
                moneyTv.setText(jobIntentionList.get(i).getExpectedSalary());
                mAddWantJobRl.addView(view);
            }
        } else {
            mWantLine.setVisibility(View.GONE);
            mWantJobTv.setVisibility(View.GONE);
            mAddWantJobRl.setVisibility(View.GONE);
        }
        if (data.getWorkExperienceList() != null) {
            workExperienceList.clear();
            workExperienceList.addAll(data.getWorkExperienceList());
        }
        if (workExperienceList != null && workExperienceList.size() > 0) {
            mJobTv.setVisibility(View.VISIBLE);
            mJobRl.setVisibility(View.VISIBLE);
            mJobLine.setVisibility(View.VISIBLE);
            workAdapter.setData(workExperienceList);
        } else {
            mJobTv.setVisibility(View.GONE);
            mJobRl.setVisibility(View.GONE);
            mJobLine.setVisibility(View.GONE);
        }
        if (data.getProjectExperienceList() != null) {
            projectExperienceList.clear();
            projectExperienceList.addAll(data.getProjectExperienceList());
        }
        if (projectExperienceList != null && projectExperienceList.size() > 0) {
            projectAdapter.setData(projectExperienceList);
            mProjectTv.setVisibility(View.VISIBLE);
            mProjectRl.setVisibility(View.VISIBLE);
            mProjectLine.setVisibility(View.VISIBLE);
        } else {
            mProjectTv.setVisibility(View.GONE);
            mProjectRl.setVisibility(View.GONE);
            mProjectLine.setVisibility(View.GONE);
        }
        if (data.getEducationExperienceList() != null) {
            educationExperienceList.clear();
            educationExperienceList.addAll(data.getEducationExperienceList());
        }
        // The education section has no separator line, so only its title and list are toggled.
        if (educationExperienceList != null && educationExperienceList.size() > 0) {
            mEducationTv.setVisibility(View.VISIBLE);
            mEduRl.setVisibility(View.VISIBLE);
            educationAdapter.setData(educationExperienceList);
        } else {
            mEducationTv.setVisibility(View.GONE);
            mEduRl.setVisibility(View.GONE);
        }
    }

    private void collectInvite() {
        // The favourite request sends both ids, while the unfavourite request below sends only the
        // resume id.
        HttpTask httpTask = HttpTaskFactory.getColectInvite(positionId, id, handler);
        httpEngine.execute(httpTask);
    }

    private void unCollectInvite() {
        HttpTask httpTask = HttpTaskFactory.getUnColectInvite(id, handler);
        httpEngine.execute(httpTask);
    }


    /**
     * Handles every HTTP reply by its what flag and applies the result to the activity instance
     * that StaticHandler passes in.
     */
    private static class ListContentHandler extends StaticHandler<ListContentActivity> {

        public ListContentHandler(ListContentActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, ListContentActivity activity) {
            switch (msg.what) {
                // resume content loaded
                case HttpConstants.FLAG_JOB_LIST_CONTENT:
                    // The spinner is hidden before any check, so it also goes away when the
                    // request fails or the code is not 0.
                    activity.hideCircleDialog();
                    HttpReturnData obgCommon = (HttpReturnData) msg.obj;
                    if (obgCommon.isSuccess()) {
                        HomeContentBean obg = (HomeContentBean) obgCommon.getObg();
                        // A code other than 0 is ignored without a message, and data keeps its
                        // previous value.
                        if (obg.getCode() == 0) {
                            activity.data = obg.getData();

                            activity.seekerImAccount = activity.data.getSeekerImAccount();
                            activity.orgUserEntry = activity.data.getOrgUserEntry();
                            // A value of 1 labels the button "继续沟通" (continue chatting); any other
                            // value labels it "立即沟通" (chat now).
                            if (activity.data.getOrgUserEntry() == 1) {
                                activity.mCommBtn.setText("继续沟通");
                            } else {
                                activity.mCommBtn.setText("立即沟通");
                            }
                            activity.setContentData(activity.data);
                        }
                    }
                    break;
                // collect result
                case HttpConstants.FLAG_GET_COLLECT_INVITE:
                    HttpReturnData colectReturnData = (HttpReturnData) msg.obj;
                    if (colectReturnData.isSuccess()) {
                        BaseBean colect = (BaseBean) colectReturnData.getObg();
                        // The star and collectType change only on code 0; otherwise the server's
                        // message is shown and the state stays as it was.
                        if (colect.getCode() == 0) {
                            activity.mCollectIv.setImageResource(R.drawable.star_collect);
                            activity.collectType = true;
                        } else {

                            activity.showToast(colect.getMsg());
                        }
                    }
                    break;
                // uncollect result
                case HttpConstants.FLAG_GET_UNCOLLECT_INVITE:
                    HttpReturnData unColectReturnData = (HttpReturnData) msg.obj;
                    if (unColectReturnData.isSuccess()) {
                        BaseBean unColect = (BaseBean) unColectReturnData.getObg();
                        if (unColect.getCode() == 0) {
                            activity.mCollectIv.setImageResource(R.drawable.star_uncollect);
                            activity.collectType = false;
                        } else {
                            activity.showToast(unColect.getMsg());
                        }
                    }
                    break;
                // IM chat info, then open the chat page
                case HttpConstants.FLAG_GET_ORG_CHAT_INFO:
                    HttpReturnData chatInfoData = (HttpReturnData) msg.obj;
                    if (chatInfoData.isSuccess()) {
                        ReImInfoBean obgImInfo = (ReImInfoBean) chatInfoData.getObg();
                        // Opens a one-to-one (C2C) chat. The conversation id comes from the resume
                        // reply through seekerImAccount and the window title from this reply, and
                        // the whole ImInfoBean is passed to ReChatActivity as "bean".
                        if (obgImInfo.getCode() == 0) {

                            ImInfoBean data = obgImInfo.getData();
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(TIMConversationType.C2C);
                            chatInfo.setId(activity.seekerImAccount);
                            chatInfo.setChatName(data.getRealName());//设置聊天窗口名称
                            Intent intent = new Intent(activity, ReChatActivity.class);
                            intent.putExtra("chatInfo", chatInfo);
                            intent.putExtra("bean", data);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } else {
                            LogUtil.e("TAG", obgImInfo.getMsg());
                        }
                    }
                    break;
            }
        }
    }
}
