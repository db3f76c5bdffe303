/*
 * Opens every activity of the app under Robolectric and records what fails, so one run reports
 * every broken screen. The test first creates records through the same HttpTaskFactory tasks the
 * app uses: a job, a room and a top record as the recruiter, a resume, a chat and a collection as
 * the seeker, then an interview invite. The ids and beans read back from those tasks become the
 * extras of the screens opened later. Each screen() call builds its intent through a Caller,
 * drives the activity to RESUMED, runs its Actions, checks its state and adds every fragment that
 * has a view to fragmentsShown. The closing check compares fragmentsShown with a fixed list of
 * fragment names and asserts that failures is empty.
 */
package com.prinenor.zhaocai.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.application.Constants;
import com.prinenor.zhaocai.app.application.UserModel;
import com.prinenor.zhaocai.app.hrpart.AffirmCreateActivity;
import com.prinenor.zhaocai.app.hrpart.ApplyOrgActivity;
import com.prinenor.zhaocai.app.hrpart.AuditActivity;
import com.prinenor.zhaocai.app.hrpart.ChooseCompanyActivity;
import com.prinenor.zhaocai.app.hrpart.ChooseOrganizationActivity;
import com.prinenor.zhaocai.app.hrpart.ChooseSpecificOrgActivity;
import com.prinenor.zhaocai.app.hrpart.CompanyIndustryActivity;
import com.prinenor.zhaocai.app.hrpart.CreateNameCardActivity;
import com.prinenor.zhaocai.app.hrpart.CreateOrgActivity;
import com.prinenor.zhaocai.app.hrpart.FaceAuthenticationActivity;
import com.prinenor.zhaocai.app.hrpart.UpdataCompanyAuthActivity;
import com.prinenor.zhaocai.app.hrpart.UserAuthenticationActivity;
import com.prinenor.zhaocai.app.hrpart.bean.CompanyAllBean;
import com.prinenor.zhaocai.app.hrpart.bean.OrgBean;
import com.prinenor.zhaocai.app.hrpart.bean.QueryOrgBean;
import com.prinenor.zhaocai.app.hrpart.home.ChooseJobAddressActivity;
import com.prinenor.zhaocai.app.hrpart.home.JobAddressActivity;
import com.prinenor.zhaocai.app.hrpart.home.ListContentActivity;
import com.prinenor.zhaocai.app.hrpart.home.PublishHotJobActivity;
import com.prinenor.zhaocai.app.hrpart.home.PublishJobActivity;
import com.prinenor.zhaocai.app.hrpart.home.WriteJobDescribeActivity;
import com.prinenor.zhaocai.app.hrpart.home.bean.HomeListBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.HomePageBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.ImInfoBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.PublishJobBean;
import com.prinenor.zhaocai.app.hrpart.home.bean.ReImInfoBean;
import com.prinenor.zhaocai.app.hrpart.homepage.RecruitmentMainActivity;
import com.prinenor.zhaocai.app.hrpart.interview.AlreadyJoinContentActivity;
import com.prinenor.zhaocai.app.hrpart.interview.OpenInterviewRoomActivity;
import com.prinenor.zhaocai.app.hrpart.interview.PreviewActivity;
import com.prinenor.zhaocai.app.hrpart.interview.RoomContentActivity;
import com.prinenor.zhaocai.app.hrpart.interview.WriteIntroActivity;
import com.prinenor.zhaocai.app.hrpart.message.MeInviteInterviewActivity;
import com.prinenor.zhaocai.app.hrpart.message.ReChatActivity;
import com.prinenor.zhaocai.app.hrpart.message.bean.MeInviteBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.SendInviteBean;
import com.prinenor.zhaocai.app.hrpart.mine.BalanceActivity;
import com.prinenor.zhaocai.app.hrpart.mine.ChangeJobActivity;
import com.prinenor.zhaocai.app.hrpart.mine.ChangePasswordActivity;
import com.prinenor.zhaocai.app.hrpart.mine.ChangePhoneActivity;
import com.prinenor.zhaocai.app.hrpart.mine.ChangePhoneStepTwoActivity;
import com.prinenor.zhaocai.app.hrpart.mine.ChangeWxActivity;
import com.prinenor.zhaocai.app.hrpart.mine.CommunicateActivity;
import com.prinenor.zhaocai.app.hrpart.mine.CompanyEnvironmentActivity;
import com.prinenor.zhaocai.app.hrpart.mine.CompanySettingActivity;
import com.prinenor.zhaocai.app.hrpart.mine.JobManagerActivity;
import com.prinenor.zhaocai.app.hrpart.mine.JobManagerContentActivity;
import com.prinenor.zhaocai.app.hrpart.mine.MineCompanyIntroduceActivity;
import com.prinenor.zhaocai.app.hrpart.mine.MineInterContentActivity;
import com.prinenor.zhaocai.app.hrpart.mine.MineInterviewActivity;
import com.prinenor.zhaocai.app.hrpart.mine.MineOrgAuditActivity;
import com.prinenor.zhaocai.app.hrpart.mine.MineOrganizationActivity;
import com.prinenor.zhaocai.app.hrpart.mine.MinePersonalInfoActivity;
import com.prinenor.zhaocai.app.hrpart.mine.MineProfitActivity;
import com.prinenor.zhaocai.app.hrpart.mine.OpenVipActivity;
import com.prinenor.zhaocai.app.hrpart.mine.OrgRemitActivity;
import com.prinenor.zhaocai.app.hrpart.mine.OrgUpdataActivity;
import com.prinenor.zhaocai.app.hrpart.mine.OrganizationStateActivity;
import com.prinenor.zhaocai.app.hrpart.mine.OrganizationStateNextActivity;
import com.prinenor.zhaocai.app.hrpart.mine.QuickActionContentActivity;
import com.prinenor.zhaocai.app.hrpart.mine.QuickActionNumActivity;
import com.prinenor.zhaocai.app.hrpart.mine.QuickInviteActivity;
import com.prinenor.zhaocai.app.hrpart.mine.SetPasswordActivity;
import com.prinenor.zhaocai.app.hrpart.mine.SuperVipActivity;
import com.prinenor.zhaocai.app.hrpart.mine.TopJobRecordActivity;
import com.prinenor.zhaocai.app.hrpart.mine.TopRecordInfoActivity;
import com.prinenor.zhaocai.app.hrpart.mine.bean.MineInterListBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.TopRecordListBean;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.image.EditPicListActivity;
import com.prinenor.zhaocai.app.image.model.ImageBean;
import com.prinenor.zhaocai.app.jobseeker.activity.AreaActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.ChatActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.CommuncationActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.CompanyDetailActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.CompanyPostListActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.DescribleSelfActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.EditResumeActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.ExpectionActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.FeedbackActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.FilterPostActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.GreetWordsActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.InterviewActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.InterviewDetailActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.InterviewInvitationActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.JobSearchActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.ManagerJobIntentActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.NotificationActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.PostDetailActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.ProjectExperienceActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.SearchFilterActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.SeekerMainActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.SeekerMapActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.SettingsActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.CompanyInputActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.EducationaExperienceActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.IndustryClassActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.IntroduceSelfActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.JobContentActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.JobIntentionActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.PersionInfoActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.PostTypeActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.SelectCityActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.WorkExperienceActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.CityInfo;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.DropDwonBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostDetailBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.MineInterviewBean;
import com.prinenor.zhaocai.app.login.loginpage.LoginActivity;
import com.prinenor.zhaocai.app.login.passwordLogin.passwordLoginActivity;
import com.prinenor.zhaocai.app.login.selectroles.SelectRolesActivity;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.login.verificationcode.VerificationCodeInputActivity;
import com.prinenor.zhaocai.app.main.MainActivity;
import com.prinenor.zhaocai.app.tencentIM.bean.post.ControllerPostBean;
import com.prinenor.zhaocai.app.videocall.ui.TRTCVideoCallActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every screen of the app opens under Robolectric with the extras its caller gives, its views
 * inflated and bound, and reaches RESUMED; every fragment shows in the screen that hosts it. All
 * failures are collected, so one run lists every broken screen.
 */
public class ScreensInflateTest extends AppTest {
    /**
     * Account of the recruiter who publishes the job, tops it and sends the invite; it is also the
     * invite's phone and the tail of companyName.
     */
    private static final String HR = "15100000401";
    /**
     * Account of the seeker who fills in the resume and starts the chat;
     * VerificationCodeInputActivity also receives it as its "userphone" extra.
     */
    private static final String SEEKER = "15100000402";
    /** A recruiter whose licence waits for the platform's audit. */
    private static final String PENDING_HR = "15100000403";

    /** Builds the intent of a screen as its caller does, from a host screen. */
    private interface Caller {
        /**
         * May return null, or an intent whose component names another class; screen() reports both
         * as failures instead of opening anything.
         */
        Intent intent(Activity host) throws Exception;
    }

    /** A static start helper of a screen, as its caller calls it. */
    private interface Start {
        /**
         * Returns nothing, because the helper calls startActivity on the host itself; start() then
         * takes the intent from the shadow application's queue.
         */
        void start(Activity host) throws Exception;
    }

    /** What a user does on a screen to bring up its other fragments. */
    private interface Action {
        /**
         * Runs after setup and the first drain, and before the lifecycle check, so whatever it
         * opens is still showing when fragments are collected.
         */
        void run(Activity screen) throws Exception;
    }

    /**
     * One line per failing screen, failing teardown or missing fragment, in the order they happen;
     * the assertion at the end needs it empty.
     */
    private final List<String> failures = new ArrayList<>();
    /**
     * Fully qualified class names; the TreeSet drops the duplicates that arise when several
     * screens show the same fragment, because only membership is checked.
     */
    private final Set<String> fragmentsShown = new TreeSet<>();
    /**
     * A blank activity that every Caller receives, so that start helpers have a real context to
     * start from; it is set before the first screen() call and is never replaced.
     */
    private Activity host;

    @Test
    public void everyScreenAndFragmentOpensWithItsViews() throws Exception {
        grantPermissions();
        // Fixture phase: any exception here is not caught, so a failed request aborts the whole
        // test before a single screen opens.
        recruiter(HR);
        // City code 110100 and industry code 10101 recur in the seeker's job intention and in the
        // recruiter's list query below, where the seeker's card is looked up.
        int positionId = ((PublishJobBean) call(HttpTaskFactory.issueJob("110100", "110108", 4, 2, "负责后端开发", "10101",
                39.98, 116.31, "Java开发", "10-20K", "海淀区中关村", replies))).getData().getPositionId();
        ok(call(HttpTaskFactory.openInter("面对面招聘间", 1, replies)));
        backend.addPoints(HR, 100);
        // The points are added to HR just before the top record is built for positionId, and both
        // of its dates lie far in the future.
        ok(call(HttpTaskFactory.buildTopJob("2099-01-02", positionId, "2099-01-01", replies)));
        // Only one top record is created here, so the first row of the first page is that record;
        // an empty list throws and ends the test.
        int topId = ((TopRecordListBean) call(HttpTaskFactory.getRecordList(10, 1, replies))).getData().get(0).getId();
        // The same name is used to look up the company's keyNo and is passed again to several of
        // the recruiter's company and organisation screens.
        String companyName = "公司" + HR;
        String keyNo = ((CompanyAllBean) call(HttpTaskFactory.chooseAllCompany(companyName, replies))).getData().getKeyNo();
        // The first organisation under keyNo; its id, head image, names, industry and member count
        // become the arguments of ApplyOrgActivity.
        OrgBean org = ((QueryOrgBean) call(HttpTaskFactory.chooseOrg(keyNo, replies))).getData().get(0);

        // Kept because its IM account is later the chat peer that ReChatActivity opens from the
        // recruiter's side.
        PersonInfo seeker = login(SEEKER, 1);
        // The real name given here is the one the recruiter's list loop searches for below.
        ok(call(HttpTaskFactory.uploadSampleInfoTask("1995-05", 1, "求职者", "2018-07", "head.png", replies)));
        ok(call(HttpTaskFactory.addWorkExperience("某公司", "2020-06", "开发", "2018-07", 101, "10101", replies)));
        ok(call(HttpTaskFactory.addEducationExperience("2014-09", 4, "2018-06", "计算机", "某大学", replies)));
        ok(call(HttpTaskFactory.addJobIntention("110100", "10-20K", "10101", "1", replies)));
        // The published job as the seeker sees it; its publisher, IM account, organisation, room,
        // place and coordinates fill most of the seeker screens' extras.
        PostDetailBean.PostDetail post = ((PostDetailBean) call(HttpTaskFactory.getPostDetailList("" + positionId, replies))).getData();
        // Its data is handed to ChatActivity as the "sendInfo" extra.
        ControllerPostBean chatStart = (ControllerPostBean) call(HttpTaskFactory.initlateChat(post.getOrgUserImAccount(), "" + positionId, replies));
        ok(call(HttpTaskFactory.collectPost("" + positionId, replies)));
        // Supplies the industry list that CompanyIndustryActivity receives.
        DropDwonBean dropDown = (DropDwonBean) call(HttpTaskFactory.getDropDownValue(replies));

        login(HR, 2);
        // The loop keeps the last row whose real name matches; when no row matches, card stays
        // null and card.getId() throws, which ends the test.
        HomePageBean card = null;
        for (HomePageBean row : ((HomeListBean) call(HttpTaskFactory.getJobList("110100", "10101", null, null, 0, 50, 1, replies))).getData()) {
            if ("求职者".equals(row.getRealName())) {
                card = row;
            }
        }
        int resumeId = card.getId();
        // The chat details between the job and the resume, used by both ReChatActivity and
        // MeInviteInterviewActivity.
        ImInfoBean imInfo = ((ReImInfoBean) call(HttpTaskFactory.getOrgImChatInfo(positionId, resumeId, replies))).getData();
        // The bean is filled by hand from the new interview id and the job's fields, with the same
        // time string as the request, and is passed as "interviewInfo".
        SendInviteBean invite = new SendInviteBean();
        invite.setId(((MeInviteBean) call(HttpTaskFactory.sendInvite("2099-01-01 10:00", HR, positionId, resumeId, replies))).getData().getJobInterviewId());
        invite.setJobName(post.getPositionName());
        invite.setCompanyName(post.getPublishOrgName());
        invite.setTime("2099-01-01 10:00");
        invite.setAddress(post.getWorkPlace());
        invite.setPhone(HR);
        // The first row of the recruiter's interview list, opened later by
        // MineInterContentActivity.
        int hrInterviewId = ((MineInterListBean) call(HttpTaskFactory.getJobInterview(0, 10, 1, replies))).getData().get(0).getId();
        ok(call(HttpTaskFactory.getJobListContent(resumeId, replies)));
        ok(call(HttpTaskFactory.getColectInvite(positionId, resumeId, replies)));
        // Prepares the third account, which is logged in only for AuditActivity at the very end.
        applyAsRecruiter(PENDING_HR);

        // Opened after the fixtures and before any screen() call, which depends on host being set.
        host = open(Activity.class, null);

        // Before a login.
        ClientApplication.instance().setmToken(null);
        // These four open after the token is cleared, so they run as they would before any
        // sign-in.
        screen(MainActivity.class, plain());
        screen(LoginActivity.class, plain());
        screen(passwordLoginActivity.class, plain());
        screen(VerificationCodeInputActivity.class, h -> new Intent().putExtra("userphone", SEEKER));

        // A seeker.
        login(SEEKER, 1);
        screen(SelectRolesActivity.class, plain());
        // Positions 1 to 4 are selected in turn; the tabs() action never selects position 0, so
        // only the state left by setup covers it.
        screen(SeekerMainActivity.class, plain(), tabs(1, 2, 3, 4));
        // Fetched only now because it needs the seeker's login; the invite sent earlier is
        // expected to be the first row.
        int seekerInterviewId = ((MineInterviewBean) call(HttpTaskFactory.getMineInterviewList(10, 1, 1, replies))).getData().get(0).getId();
        screen(PersionInfoActivity.class, plain());
        screen(EditResumeActivity.class, plain());
        // The click runs after setup, so any dialog fragment it brings up is still showing when
        // collectFragments runs.
        screen(WorkExperienceActivity.class, extra("routeType", 1), click(R.id.work_start_date_layout));
        screen(EducationaExperienceActivity.class, extra("routeType", 1));
        screen(ProjectExperienceActivity.class, extra("routeType", 1));
        screen(IntroduceSelfActivity.class, extra("routetype", "0"));
        screen(DescribleSelfActivity.class, extra("describle", ""));
        screen(CompanyInputActivity.class, h -> new Intent().putExtra("type", 1).putExtra("content", ""));
        screen(JobContentActivity.class, extra("content", ""));
        screen(IndustryClassActivity.class, plain());
        screen(PostTypeActivity.class, plain());
        screen(SelectCityActivity.class, plain());
        screen(JobIntentionActivity.class, plain());
        screen(ManagerJobIntentActivity.class, plain());
        screen(JobSearchActivity.class, plain());
        screen(SearchFilterActivity.class, plain());
        // Opened through its own start helper with empty lists, and zeros for both int arguments.
        screen(FilterPostActivity.class, start(h -> FilterPostActivity.startActivity(h, 0, 0, new ArrayList<Integer>(), new ArrayList<Integer>())));
        // A city built by hand with the same id as the job's city, so the area screen starts with
        // the city the fixtures use.
        screen(AreaActivity.class, h -> {
            CityInfo city = new CityInfo();
            city.setId("110100");
            city.setName("北京");
            city.setLat(39.9042);
            city.setLng(116.4074);
            city.setCity(true);
            return new Intent().putExtra("pageType", 1).putExtra("cityName", "北京").putExtra("cityInfo", city);
        });
        screen(PostDetailActivity.class, extra("id", positionId));
        screen(CompanyDetailActivity.class, extra("companyid", post.getOrgId()));
        screen(CompanyPostListActivity.class, h -> new Intent().putExtra("roomId", post.getRoomId()).putExtra("specialAreaId", "")
                .putExtra("currentCity", "北京").putExtra("companyDescirble", post.getRoomTitle()));
        screen(SeekerMapActivity.class, h -> new Intent().putExtra("lat", post.getLat()).putExtra("lng", post.getLng()).putExtra("address", post.getWorkPlace()));
        screen(ChatActivity.class, h -> {
            ChatInfo info = new ChatInfo();
            info.setType(TIMConversationType.C2C);
            info.setId(post.getOrgUserImAccount());
            info.setChatName(post.getPublisher());
            info.setCompanyName(post.getPublishOrgName());
            info.setOrgUserId(post.getOrgUserId());
            return new Intent().putExtra("chatInfo", info).putExtra("sendInfo", chatStart.getData());
        });
        screen(CommuncationActivity.class, extra("routeType", 0));
        screen(InterviewActivity.class, plain());
        screen(InterviewDetailActivity.class, extra("id", seekerInterviewId));
        screen(InterviewInvitationActivity.class, h -> new Intent().putExtra("interviewInfo", invite));
        screen(FeedbackActivity.class, plain());
        screen(ExpectionActivity.class, h -> new Intent().putExtra("expectionName", "功能异常").putExtra("expectionId", 1));
        screen(GreetWordsActivity.class, plain());
        screen(NotificationActivity.class, plain());
        screen(SettingsActivity.class, start(h -> SettingsActivity.startActivity(h, 0)));
        // Calls the helper inline instead of going through start(), because the image list has to
        // be built first; the URL points at a file under the test backend.
        screen(EditPicListActivity.class, h -> {
            ImageBean image = new ImageBean();
            image.setUrl(backend.baseUrl() + "/files/none.png");
            EditPicListActivity.start(h, 0, Collections.singletonList(image));
            return started();
        });
        // The callee is the recruiter's IM account, read from the job detail.
        screen(TRTCVideoCallActivity.class, h -> {
            UserModel callee = new UserModel();
            callee.userId = post.getOrgUserImAccount();
            TRTCVideoCallActivity.startCallSomeone(h, Collections.singletonList(callee));
            return started();
        });

        // A recruiter who passed the audit.
        login(HR, 2);
        // The same tab walk as the seeker's main screen, but run on the recruiter's main screen.
        screen(RecruitmentMainActivity.class, plain(), tabs(1, 2, 3, 4));
        screen(UserAuthenticationActivity.class, start(h -> UserAuthenticationActivity.startActivity(h, 1)));
        screen(FaceAuthenticationActivity.class, start(h -> FaceAuthenticationActivity.startActivity(h, "招聘者", "11010519491231002X", 1)));
        screen(ChooseCompanyActivity.class, start(h -> ChooseCompanyActivity.startActivity(h, 1)));
        screen(ChooseOrganizationActivity.class, start(h -> ChooseOrganizationActivity.startActivity(h, companyName, 1)));
        screen(ChooseSpecificOrgActivity.class, start(h -> ChooseSpecificOrgActivity.startActivity(h, 1, keyNo, companyName)));
        screen(ApplyOrgActivity.class, start(h -> ApplyOrgActivity.startActivity(h, 1, org.getId(), org.getOrganizaitonHeadImg(), org.getOrganizationName(),
                        org.getCompanyName(), org.getIndustryName(), org.getMemberNum())));
        screen(CreateOrgActivity.class, start(h -> CreateOrgActivity.startActivity(h, 1, companyName, keyNo)));
        screen(CompanyIndustryActivity.class, start(h -> CompanyIndustryActivity.startActivity(h, dropDown.getData().getIndustryTypeDropData(), 1005)));
        screen(AffirmCreateActivity.class, start(h -> AffirmCreateActivity.startActivity(h, 1, "简称", companyName, keyNo, 1, 101)));
        screen(CreateNameCardActivity.class, start(h -> CreateNameCardActivity.startActivity(h, 1, companyName)));
        screen(UpdataCompanyAuthActivity.class, start(h -> UpdataCompanyAuthActivity.startActivity(h, 1)));
        screen(PublishJobActivity.class, start(h -> PublishJobActivity.startActivity(h, 1, null)));
        screen(PublishHotJobActivity.class, start(h -> PublishHotJobActivity.startActivity(h, positionId)));
        screen(WriteJobDescribeActivity.class, start(h -> WriteJobDescribeActivity.startActivity(h, 1006, "")));
        screen(JobAddressActivity.class, start(h -> JobAddressActivity.startActivity(h, 1011)));
        screen(ChooseJobAddressActivity.class, start(h -> ChooseJobAddressActivity.startActivity(h, 1010)));
        screen(ListContentActivity.class, h -> new Intent().putExtra("id", resumeId).putExtra("positionId", positionId).putExtra("conminute_is_finish", false));
        screen(ReChatActivity.class, h -> {
            ChatInfo info = new ChatInfo();
            info.setType(TIMConversationType.C2C);
            info.setId(seeker.getImAccount());
            info.setChatName(imInfo.getRealName());
            return new Intent().putExtra("chatInfo", info).putExtra("bean", imInfo);
        });
        screen(MeInviteInterviewActivity.class, start(h -> MeInviteInterviewActivity.startActivity(h, imInfo)));
        screen(OpenInterviewRoomActivity.class, start(h -> OpenInterviewRoomActivity.startActivity(h)));
        screen(WriteIntroActivity.class, start(h -> WriteIntroActivity.startActivity(h, Constants.WRITE_INTRO_CONTENT, "")));
        screen(PreviewActivity.class, start(h -> PreviewActivity.startActivity(h)));
        screen(AlreadyJoinContentActivity.class, h -> new Intent().putExtra("type", 1).putExtra("id", "1").putExtra("titleName", "雁塔区高新人才专场"));
        screen(RoomContentActivity.class, start(h -> RoomContentActivity.startActivity(h, 1, 0, 1)));
        screen(MinePersonalInfoActivity.class, start(h -> MinePersonalInfoActivity.startActivity(h)));
        screen(ChangeJobActivity.class, start(h -> ChangeJobActivity.startActivity(h, "人事经理", 1009)));
        screen(ChangeWxActivity.class, start(h -> ChangeWxActivity.startActivity(h, 1)));
        screen(ChangePhoneActivity.class, start(h -> ChangePhoneActivity.startActivity(h)));
        screen(ChangePhoneStepTwoActivity.class, start(h -> ChangePhoneStepTwoActivity.startActivity(h)));
        screen(ChangePasswordActivity.class, start(h -> ChangePasswordActivity.startActivity(h)));
        screen(SetPasswordActivity.class, start(h -> SetPasswordActivity.startActivity(h)));
        // Opened a second time, now as the recruiter and with 1 instead of 0; both runs report
        // under the same name in failures.
        screen(SettingsActivity.class, start(h -> SettingsActivity.startActivity(h, 1)));
        screen(CommunicateActivity.class, start(h -> CommunicateActivity.startActivity(h, 0)));
        screen(CompanySettingActivity.class, start(h -> CompanySettingActivity.startActivity(h)));
        screen(MineCompanyIntroduceActivity.class, start(h -> MineCompanyIntroduceActivity.startActivity(h, "", 1012)));
        screen(CompanyEnvironmentActivity.class, start(h -> CompanyEnvironmentActivity.startActivity(h, null, 1013)));
        screen(JobManagerActivity.class, start(h -> JobManagerActivity.startActivity(h, 1, 1014)));
        screen(JobManagerContentActivity.class, start(h -> JobManagerContentActivity.startActivity(h, positionId)));
        // pages() flips every ViewPager in the screen, so each page's fragment is created and can
        // be collected.
        screen(MineInterviewActivity.class, start(h -> MineInterviewActivity.startActivity(h)), pages());
        screen(MineInterContentActivity.class, start(h -> MineInterContentActivity.startActivity(h, hrInterviewId)));
        screen(MineOrganizationActivity.class, start(h -> MineOrganizationActivity.startActivity(h)));
        screen(MineOrgAuditActivity.class, start(h -> MineOrgAuditActivity.startActivity(h)));
        screen(OrganizationStateActivity.class, start(h -> OrganizationStateActivity.startActivity(h)));
        screen(OrganizationStateNextActivity.class, start(h -> OrganizationStateNextActivity.startActivity(h)));
        screen(OrgUpdataActivity.class, start(h -> OrgUpdataActivity.startActivity(h)));
        screen(OrgRemitActivity.class, start(h -> OrgRemitActivity.startActivity(h)));
        screen(MineProfitActivity.class, start(h -> MineProfitActivity.startActivity(h)));
        screen(BalanceActivity.class, start(h -> BalanceActivity.startActivity(h, 0.0)));
        screen(SuperVipActivity.class, start(h -> SuperVipActivity.startActivity(h)));
        screen(OpenVipActivity.class, start(h -> OpenVipActivity.startActivity(h, "110100")), pages());
        screen(TopJobRecordActivity.class, start(h -> TopJobRecordActivity.startActivity(h)));
        screen(TopRecordInfoActivity.class, start(h -> TopRecordInfoActivity.startActivity(h, topId)));
        screen(QuickInviteActivity.class, start(h -> QuickInviteActivity.startActivity(h)));
        screen(QuickActionNumActivity.class, start(h -> QuickActionNumActivity.startActivity(h)), pages());
        screen(QuickActionContentActivity.class, start(h -> QuickActionContentActivity.startActivity(h)));

        // A recruiter waiting for the audit.
        login(PENDING_HR, 2);
        // The only screen opened as the recruiter still waiting for the audit.
        screen(AuditActivity.class, start(h -> AuditActivity.startActivity(h, 1, 1)));

        // jobseeker.fragment.MessageFragment and jzxiang.pickerview.TimePickerDialogTwo are left out:
        // nothing in the app creates them.
        for (String name : Arrays.asList("hrpart.mine.OpenVipFragment", "hrpart.mine.MineInterFragment",
                "hrpart.mine.QuickActionNumFragment", "hrpart.home.HomePageFragment", "hrpart.message.ReChatFragment",
                "hrpart.message.WhoLookMeFragment", "hrpart.message.MeCommunicateFragment", "hrpart.interview.AlreadyJoinFragment",
                "hrpart.interview.InterviewFragment", "hrpart.interview.SpecialRoomFragment", "hrpart.homepage.ReMessageFragment",
                "hrpart.homepage.ReMineFragment", "hrpart.homepage.ReHomeFragment", "hrpart.homepage.ReInterviewFragment",
                "jobseeker.fragment.SeekerHomeFragment", "jobseeker.fragment.SeekerMineFragment",
                "jobseeker.fragment.HomeJobListFragment", "jobseeker.fragment.CommunicationFragment",
                "jobseeker.fragment.LookMeFragment", "jobseeker.fragment.ChatFragment",
                "jobseeker.fragment.SeekerMessageFragment", "jobseeker.fragment.SeekerInterviewFragment",
                "jzxiang.pickerview.TimePickerDialog")) {
            if (!fragmentsShown.contains("com.prinenor.zhaocai.app." + name)) {
                failures.add(name + ": its host never showed it");
            }
        }
        StringBuilder report = new StringBuilder();
        for (String failure : failures) {
            report.append('\n').append(failure);
        }
        // The count covers every entry, including missing fragments and teardown failures, not
        // only screens.
        assertTrue(failures.size() + " screens failed:" + report, failures.isEmpty());
    }

    private static Caller plain() {
        // An intent with no component; screen() accepts it and sets the class itself.
        return h -> new Intent();
    }

    private static Caller extra(String key, int value) {
        // Overloaded for int and String values because putExtra is typed, and the screen reads the
        // extra back with that same type.
        return h -> new Intent().putExtra(key, value);
    }

    private static Caller extra(String key, String value) {
        return h -> new Intent().putExtra(key, value);
    }

    /** A screen's own static start helper, called from the host screen. */
    private static Caller start(Start helper) {
        // The intent is whatever the helper queued on the shadow application; null if the helper
        // started nothing, which screen() reports.
        return h -> {
            helper.start(h);
            return started();
        };
    }

    private static Intent started() {
        // Takes the intent off the queue; the queue is cleared after every screen, so a stale
        // intent from the previous screen can never be returned here.
        return shadowOf(app()).getNextStartedActivity();
    }

    private static Action tabs(int... positions) {
        return screen -> {
            for (int position : positions) {
                // getMethod finds only public methods, including inherited ones; a missing
                // onTabSelected(int) throws, and screen() records it as a failure, with describe()
                // unwrapping the invocation wrapper down to the root cause.
                screen.getClass().getMethod("onTabSelected", int.class).invoke(screen, position);
                // Drains before flipping pages, so data the tab loads has arrived when its pagers
                // are walked.
                drain();
                showPages(screen.getWindow().getDecorView());
            }
        };
    }

    private static Action pages() {
        // Walks the whole decor view, so pagers nested inside fragments are reached as well.
        return screen -> showPages(screen.getWindow().getDecorView());
    }

    private static Action click(int id) {
        return screen -> {
            // A missing view makes findViewById return null, and the resulting
            // NullPointerException is recorded as the screen's failure.
            screen.findViewById(id).performClick();
            drain();
        };
    }

    /** Turns every ViewPager in the tree to each of its pages. */
    private static void showPages(View view) {
        // Pagers without an adapter are skipped; the count is read again on every pass, and
        // setCurrentItem without smooth scrolling switches pages at once.
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            ViewPager pager = (ViewPager) view;
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                pager.setCurrentItem(i, false);
                drain();
            }
        }
        // After flipping, recursion also enters the pager's own children, so pagers inside the
        // pages just created are walked too.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                showPages(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Runs the main looper until no request is on its way (for 5 s at most) and nothing is left to run. */
    private static void drain() {
        try {
            // The loop always runs idle() at least once; with no requests in flight it runs one
            // idle(), sleeps 10 ms, exits, and then runs the final idle().
            long end = System.currentTimeMillis() + 5000;
            do {
                idle();
                // The pause gives background requests time to post their results to the main
                // looper before the next idle().
                Thread.sleep(10);
            } while (runningRequests() > 0 && System.currentTimeMillis() < end);
            // Runs whatever the last finished request posted after the loop's last idle().
            idle();
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of rethrowing it, because callers only need the
            // looper drained.
            Thread.currentThread().interrupt();
        }
    }

    private void screen(Class<? extends Activity> type, Caller caller, Action... actions) {
        // Strips the package prefix by length alone; every class opened here lives under that
        // prefix.
        String name = type.getName().substring("com.prinenor.zhaocai.app.".length());
        ActivityController<? extends Activity> controller = null;
        try {
            Intent intent = caller.intent(host);
            // Because && binds tighter than ||, this rejects a null intent, or one whose component
            // is set and names another class; an intent with no component passes.
            if (intent == null || intent.getComponent() != null && !intent.getComponent().getClassName().equals(type.getName())) {
                failures.add(name + ": its caller started " + intent);
                return;
            }
            // setup() runs create, start, postCreate, resume and visible; setClass replaces any
            // component the caller set, which the check above has already matched.
            controller = Robolectric.buildActivity(type, intent.setClass(app(), type)).setup();
            drain();
            Activity screen = controller.get();
            for (Action action : actions) {
                action.run(screen);
            }
            // A screen that is not a LifecycleOwner throws ClassCastException here, and the catch
            // below records it.
            Lifecycle.State state = ((LifecycleOwner) screen).getLifecycle().getCurrentState();
            // Both checks are needed: an activity that calls finish() can still report RESUMED
            // while it is finishing.
            if (state != Lifecycle.State.RESUMED || screen.isFinishing()) {
                failures.add(name + ": " + (screen.isFinishing() ? "finished itself" : "stopped at " + state));
            }
            // Fragments are collected even when the state check has just failed; they are skipped
            // only when an exception was thrown earlier.
            collectFragments(screen);
        } catch (Throwable t) {
            failures.add(name + ": " + describe(t));
        } finally {
            // Clears the started-activity queue, including anything the screen launched itself, so
            // it cannot become the next Caller's intent.
            shadowOf(app()).clearNextStartedActivities();
            if (controller != null) {
                try {
                    // Teardown runs on every path where the controller was built, and its own
                    // failure is tagged "(closing)".
                    controller.pause().stop().destroy();
                    drain();
                } catch (Throwable t) {
                    failures.add(name + " (closing): " + describe(t));
                }
            }
        }
    }

    private static String describe(Throwable t) {
        Throwable root = t;
        // The second test stops at an exception that names itself as its cause, so the walk cannot
        // loop forever.
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        StringBuilder out = new StringBuilder(root.toString());
        // Appends only the first frame from the app or from the listed SDK packages; when no frame
        // matches, the report is just the exception's text.
        for (StackTraceElement e : root.getStackTrace()) {
            if (e.getClassName().startsWith("com.prinenor") || e.getClassName().startsWith("com.tencent")
                    || e.getClassName().startsWith("com.zhihu") || e.getClassName().startsWith("com.aspsine")) {
                out.append(" at ").append(e);
                break;
            }
        }
        return out.toString();
    }

    private void collectFragments(Activity screen) {
        // Support fragments are walked recursively through their child managers, while platform
        // fragments are checked only at the top level.
        if (screen instanceof FragmentActivity) {
            collect(((FragmentActivity) screen).getSupportFragmentManager().getFragments());
        }
        for (android.app.Fragment f : screen.getFragmentManager().getFragments()) {
            if (f.getView() != null) {
                fragmentsShown.add(f.getClass().getName());
            }
        }
    }

    private void collect(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            // A fragment counts as shown when it has a view, or when it is a DialogFragment that
            // has created its dialog.
            if (f.getView() != null || f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                fragmentsShown.add(f.getClass().getName());
            }
            // Only added fragments are descended into, because AndroidX throws when the child
            // manager of an unattached fragment is requested.
            if (f.isAdded()) {
                collect(f.getChildFragmentManager().getFragments());
            }
        }
    }
}
