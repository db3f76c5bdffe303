/*
 * Checks the recruiter's message and interview screens end to end. Each test registers a seeker
 * with personal info, education and a job intention, then a recruiter with one published job whose
 * id is kept in jobId. The seeker's side acts through asSeeker, which swaps the app token, and
 * seekerSends, which logs the IM layer in as the seeker, sends through a ChatLayout and logs the
 * earlier user back in. Recruiter screens are reached through home(), messageTab(), openChat() and
 * myInterviews(). Assertions compare shown text with the seeker-side conversation read from
 * LocalIM and with backend list calls.
 */
package com.prinenor.zhaocai.app.hrpart.message;

import android.content.Intent;
import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.google.gson.Gson;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.audiocall.model.TRTCAudioCallImpl;
import com.prinenor.zhaocai.app.hrpart.bean.ChangeWechatBean;
import com.prinenor.zhaocai.app.hrpart.home.ChooseJobAddressActivity;
import com.prinenor.zhaocai.app.hrpart.home.ListContentActivity;
import com.prinenor.zhaocai.app.hrpart.home.bean.PublishJobBean;
import com.prinenor.zhaocai.app.hrpart.homepage.ReMessageFragment;
import com.prinenor.zhaocai.app.hrpart.homepage.RecruitmentMainActivity;
import com.prinenor.zhaocai.app.hrpart.message.bean.ReMessageListBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.SendInviteBean;
import com.prinenor.zhaocai.app.hrpart.mine.JobManagerActivity;
import com.prinenor.zhaocai.app.hrpart.mine.JobManagerContentActivity;
import com.prinenor.zhaocai.app.hrpart.mine.MineInterContentActivity;
import com.prinenor.zhaocai.app.hrpart.mine.MineInterviewActivity;
import com.prinenor.zhaocai.app.hrpart.mine.bean.InterListBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.MineInterListBean;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.SeekerScreensTest;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.tencentIM.bean.post.ControllerPostBean;
import com.prinenor.zhaocai.app.tencentIM.bean.post.PostData;
import com.tencent.imsdk.LocalIM;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The recruiter's messages: the conversations with candidates, who viewed me and whom
 * I viewed, the chat with a candidate and its actions, the interview invitation and my
 * interviews, from RecruitmentMainActivity against the backend and IM stand-ins. Each test has a
 * seeker with a resume and a recruiter with a published job; the seeker's side sends as its
 * screens do, through the app's factory calls and a ChatLayout logged in as the seeker. The
 * screen is tall enough to show a whole chat.
 */
@Config(qualifiers = "h2000dp")
public class RecruiterMessageJobsTest extends SeekerScreensTest {
    /**
     * Shared by every test in the run. One value feeds the seeker's phone, the seeker's name and
     * the recruiter's phone before it is incremented at the end of seed(), so with 1000 they are
     * "13810001000", "候选人1000" and "13800001000".
     */
    private static int next = 1000;

    PersonInfo hr;
    PersonInfo seeker;
    String seekerName;
    int jobId;
    /**
     * Holds the controller of the chat opened last by openChat, so tests can pause and resume that
     * chat.
     */
    ActivityController<ReChatActivity> chatScreen;

    @Before
    public void seed() {
        grantPermissions();
        seekerName = "候选人" + next;
        seeker = login("1381000" + next, 1);
        // The name, the 西北大学 education and the intention are what the recruiter's screens show
        // later. For example, the viewer test waits for 西北大学 on the resume.
        ok(call(HttpTaskFactory.uploadSampleInfoTask("1996-03", 1, seekerName, "2019-07", images(1).get(0), replies)));
        ok(call(HttpTaskFactory.addEducationExperience("2015-09", 4, "2019-06", "软件工程", "西北大学", replies)));
        ok(call(HttpTaskFactory.addJobIntention("610100", "10K-15K", "10201", "1", replies)));
        // The recruiter is registered last, so the job publish below and later requests run with
        // the recruiter's session.
        hr = recruiter("1380000" + next++);
        jobId = job("安卓工程师");
    }

    /** A live job in 西安, published as PublishJobActivity sends it. */
    private int job(String name) {
        // Returns the positionId from the publish response; the job fields are the same for every
        // call except the name, which also fills the duty text.
        return ((PublishJobBean) call(HttpTaskFactory.issueJob("610100", "610113", 4, 2, "负责" + name, "10201",
                34.2, 108.9, name, "10K-15K", "西安市雁塔区科技路1号", replies))).getData().getPositionId();
    }

    /** Runs the seeker's requests with the seeker's token, then gives the app back to the recruiter. */
    private void asSeeker(Runnable requests) {
        // The token is always put back to the recruiter's afterwards, not to whatever was active
        // before the call.
        ClientApplication.instance().setmToken(seeker.getToken());
        requests.run();
        ClientApplication.instance().setmToken(hr.getToken());
    }

    /**
     * The seeker opens the job, starts the chat from it and sends the job card and its greeting,
     * then the text, as PostDetailActivity and the seeker's chat do.
     */
    private void seekerStartsChat(String text) {
        PostData post = seekerEntersChat();
        post.setIsFirst(0);
        // Sends three messages in order: the job card with desc "position", the card's greeting
        // sentence, then the given text. That is why the conversation row later counts 3 unread.
        seekerSends(MessageInfoUtil.buildCustomMessage(new Gson().toJson(post), "position", false, true),
                MessageInfoUtil.buildTextMessage(post.getGreetSentence()), MessageInfoUtil.buildTextMessage(text));
    }

    /** The seeker's requests of opening the job and entering the chat with its recruiter. */
    private PostData seekerEntersChat() {
        // A one-element array lets the lambda hand the post back, since a captured local must be
        // effectively final.
        final PostData[] post = new PostData[1];
        asSeeker(() -> {
            call(HttpTaskFactory.getPostDetailList("" + jobId, replies));
            // initlateChat answers with the chat's PostData; its orgUserId is then passed to
            // updateImMessage with 0.
            post[0] = ((ControllerPostBean) call(HttpTaskFactory.initlateChat(hr.getOrgUserImAccount(), "" + jobId, replies))).getData();
            ok(call(HttpTaskFactory.updateImMessage(0, "" + post[0].getOrgUserId(), replies)));
        });
        return post[0];
    }

    /** Sends through a chat of the seeker's IM account with the recruiter, then logs the IM user before back in. */
    private void seekerSends(MessageInfo... messages) {
        // The current IM user, possibly null, is saved so it can be restored; with null nothing is
        // logged back in.
        String me = LocalIM.getLoginUser();
        // The login result is ignored through NO_CALLBACK; the signature is "sig-" plus the
        // account.
        TUIKit.login(seeker.getImAccount(), "sig-" + seeker.getImAccount(), NO_CALLBACK);
        ChatLayout chat = new ChatLayout(app());
        ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.C2C);
        info.setId(hr.getOrgUserImAccount());
        chat.setChatInfo(info);
        for (MessageInfo message : messages) {
            // Each message is sent through the seeker's C2C chat with the recruiter's IM account,
            // in the order given.
            chat.sendMessage(message, false);
        }
        chat.exitChat();
        if (me != null) {
            TUIKit.login(me, "sig-" + me, NO_CALLBACK);
        }
        // Lets the recruiter's side process what arrived before the caller asserts. With no
        // messages, the call still opens and exits the seeker's chat, which the read-receipt test
        // relies on.
        idle();
    }

    /**
     * Ignores both outcomes; home() instead waits until LocalIM reports the recruiter as the login
     * user.
     */
    private static final IUIKitCallBack NO_CALLBACK = new IUIKitCallBack() {
        @Override
        public void onSuccess(Object data) {
        }

        @Override
        public void onError(String module, int errCode, String errMsg) {
        }
    };

    /** The recruiter's home, once its IM login is done. */
    private RecruitmentMainActivity home() {
        RecruitmentMainActivity home = open(RecruitmentMainActivity.class, new Intent(app(), RecruitmentMainActivity.class));
        // Screens that read or send IM messages need this login, so every recruiter flow goes
        // through here.
        waitFor("IM login", () -> hr.getOrgUserImAccount().equals(LocalIM.getLoginUser()));
        return home;
    }

    /** The home's message tab, with the conversation with the seeker listed. */
    private RecruitmentMainActivity messageTab() {
        RecruitmentMainActivity home = home();
        click(home.findViewById(R.id.navigation_item_message));
        waitFor("conversation row", () -> text(home).contains(seekerName));
        return home;
    }

    /** Taps the conversation row and opens the chat it starts. */
    private ReChatActivity openChat(RecruitmentMainActivity home) {
        click(row(home, seekerName));
        // The activity started by the row tap is wrapped in a controller and kept in chatScreen
        // for later pause and resume.
        chatScreen = controller(started(ReChatActivity.class));
        final ReChatActivity chat = chatScreen.get();
        waitFor("chat", () -> text(chat).contains(seekerName));
        return chat;
    }

    private List<TIMMessage> seekerSide() {
        // The seeker's own copy of the conversation. The recruiter's sends show up here, which
        // tests use to see what actually went out.
        return LocalIM.getConversation(seeker.getImAccount(), hr.getOrgUserImAccount()).getMessages();
    }

    private static String desc(TIMMessage message) {
        // Only a custom element in first position has a desc; text and other messages yield "", so
        // they never match a desc.
        return message.getElement(0) instanceof TIMCustomElem ? ((TIMCustomElem) message.getElement(0)).getDesc() : "";
    }

    /**
     * Counts the seeker-side messages whose desc equals the argument, for example "phoneNum"; 0
     * when none match.
     */
    private int count(String desc) {
        int n = 0;
        for (TIMMessage message : seekerSide()) {
            n += desc.equals(desc(message)) ? 1 : 0;
        }
        return n;
    }

    /** The unread count that the conversation row shows, "" with none. */
    private static String unread(RecruitmentMainActivity home) {
        TextView total = home.findViewById(R.id.message_total);
        // Returns "" when the badge is missing or hidden, so "" after opening the chat means the
        // unread count was cleared.
        return total != null && total.isShown() ? total.getText().toString() : "";
    }

    private int seekerId() {
        // Strips "seeker" from the IM account, so "seeker42" gives 42. Any other leftover
        // characters make parseInt throw.
        return Integer.parseInt(seeker.getImAccount().replace("seeker", ""));
    }

    /** An invitation as MeInviteInterviewActivity sends it. */
    private void invite(String hour) {
        // The time is tomorrow's date, a space and the given hour, such as day(1) + " 10:00", for
        // jobId and this seeker.
        call(HttpTaskFactory.sendInvite(day(1) + " " + hour, hr.getPhoneNo(), jobId, seekerId(), replies));
    }

    /** The page of MineInterviewActivity's pager at that tab. */
    private static RecyclerView page(MineInterviewActivity screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.mine_inter_viewpager);
        // Takes the fragment the adapter returns for that tab and looks up its mine_inter_rl list.
        // That fragment's view must already exist, or getView() is null.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.mine_inter_rl);
    }

    /** The mine tab's interview entry, up to the interview lists. */
    private ActivityController<MineInterviewActivity> myInterviews() {
        RecruitmentMainActivity home = home();
        click(home.findViewById(R.id.navigation_item_mine));
        click(home.findViewById(R.id.interview_layout));
        // interview_layout sits on the mine tab, so that tab is selected before the tap.
        return controller(started(MineInterviewActivity.class));
    }

    /** A call notice as the call engine of the seeker's side sends it into the chat. */
    private static MessageInfo callRecord(String desc, int action, long duration) {
        // Only action, callType 1 and duration are set; the desc passed in, phonecall or
        // videocall, tells the chat what kind of call record it is.
        TRTCAudioCallImpl.CallModel model = new TRTCAudioCallImpl.CallModel();
        model.action = action;
        model.callType = 1;
        model.duration = duration;
        return MessageInfoUtil.buildCustomMessage(new Gson().toJson(model), desc, false, false);
    }

    @Test
    public void conversationsShowTheLastMessageAndUnreadCount() {
        seekerStartsChat("您好，想了解一下这个职位");
        RecruitmentMainActivity home = messageTab();
        String shown = text(home);
        assertTrue(shown, shown.contains("您好，想了解一下这个职位") && shown.contains("安卓工程师"));
        // Three unread, one for each message seekerStartsChat sent.
        assertEquals("3", unread(home));
        assertTrue(home.findViewById(R.id.unread_iv).isShown());
        ReChatActivity chat = openChat(home);
        assertTrue(text(chat), text(chat).contains("您好，想了解一下这个职位"));
        // Opening the chat clears both the count badge and the unread dot on the row.
        assertEquals("", unread(home));
        assertFalse(home.findViewById(R.id.unread_iv).isShown());
    }

    @Test
    public void aNewCandidateShowsWhileTheListIsOpen() {
        RecruitmentMainActivity home = home();
        click(home.findViewById(R.id.navigation_item_message));
        // The chat starts only after the list is shown, so the row must appear without reopening
        // the tab.
        seekerStartsChat("在吗");
        waitFor("new conversation", () -> text(home).contains(seekerName) && text(home).contains("在吗"));
    }

    @Test
    public void whoViewedMeAndWhomIViewed() {
        // The seeker opening the job is what records them as a viewer.
        asSeeker(() -> call(HttpTaskFactory.getPostDetailList("" + jobId, replies)));
        RecruitmentMainActivity home = home();
        click(home.findViewById(R.id.navigation_item_message));
        click(row(home, "看过我"));
        waitFor("viewer", () -> text(home).contains(seekerName));
        click(row(home, "我看过"));
        // 我看过 stays empty until the recruiter opens the seeker's resume just below.
        assertFalse(text(home).contains(seekerName));
        click(row(home, "看过我"));
        click(row(home, seekerName));
        ListContentActivity resume = started(ListContentActivity.class);
        waitFor("resume", () -> text(resume).contains("西北大学"));
        click(row(home, "我看过"));
        // The 我看过 list is refreshed by hand. The third child fragment of the ReMessageFragment
        // gets setRefreshing(true) on its message_rl list before the wait.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ReMessageFragment) {
                ((IRecyclerView) tab.getChildFragmentManager().getFragments().get(2).getView().findViewById(R.id.message_rl)).setRefreshing(true);
            }
        }
        waitFor("viewed", () -> text(home).contains(seekerName));
    }

    @Test
    public void chatShowsBothJobCardsAndCarriesTextBothWays() {
        seekerStartsChat("请问需要加班吗");
        ReChatActivity chat = openChat(messageTab());
        String shown = text(chat);
        assertTrue(shown, shown.contains("由对方发起安卓工程师岗位的沟通") && shown.contains("由你发起安卓工程师岗位的沟通")
                && shown.contains("请问需要加班吗"));
        // Index 3, the first message after the seeker's three, is a position card, so opening the
        // chat sent the recruiter's job card to the seeker.
        assertEquals("position", desc(seekerSide().get(3)));
        sendText(chat, "不需要加班");
        assertTrue(last(seekerSide()).toString().contains("不需要加班"));
        seekerSends(MessageInfoUtil.buildTextMessage("好的，谢谢"));
        assertTrue(text(chat), text(chat).contains("好的，谢谢"));
    }

    @Test
    public void jobCardsOpenTheResumeAndTheJob() {
        seekerStartsChat("你好");
        ReChatActivity chat = openChat(messageTab());
        View messages = chat.findViewById(R.id.chat_layout);
        View card = containing(messages, "由对方发起");
        // Climbs from the text 由对方发起 up to the card layout that holds the head image.
        while (card.findViewById(R.id.home_img) == null) {
            card = (View) card.getParent();
        }
        View avatar = card.findViewById(R.id.home_img);
        // The head image loads asynchronously; the wait passes once something other than
        // defaultimg is drawn.
        waitFor("the candidate's head image", () -> drawn(avatar) != R.drawable.defaultimg);
        click(containing(messages, "由你发起"));
        // The recruiter's own card opens the job by its id, and the candidate's row opens the
        // resume by seekerId().
        assertEquals(jobId, started(JobManagerContentActivity.class).getIntent().getIntExtra("id", -1));
        click(row(messages, seekerName));
        assertEquals(seekerId(), started(ListContentActivity.class).getIntent().getIntExtra("id", -1));
    }

    @Test
    public void myMessagesShowReadOnceTheCandidateHasReadThem() {
        seekerStartsChat("你好");
        ReChatActivity chat = openChat(messageTab());
        sendText(chat, "您好，方便电话沟通吗");
        assertTrue(text(chat).contains("未读"));
        // With no messages, this only has the seeker open and exit the chat, after which 未读 must
        // be gone.
        seekerSends();
        assertFalse(text(chat), text(chat).contains("未读"));
    }

    @Test
    public void callRecordsOfTheCandidateShowAsNotices() {
        seekerStartsChat("你好");
        ReChatActivity chat = openChat(messageTab());
        // Three records have zero duration and the fourth has action 5 and a 65-second duration.
        // The shown text must hold the three notices and no duration line.
        seekerSends(callRecord("phonecall", 3, 0), callRecord("videocall", 2, 0), callRecord("phonecall", 6, 0), callRecord("phonecall", 5, 65));
        String shown = text(chat);
        assertTrue(shown, shown.contains("对方已拒绝") && shown.contains("对方取消通话") && shown.contains("对方忙线中"));
        assertFalse(shown, shown.contains("本次通话时长"));
    }

    @Test
    public void locationPickedInTheChatIsSent() {
        seekerStartsChat("你好");
        ReChatActivity chat = openChat(messageTab());
        clickText(chat.findViewById(R.id.chat_layout), "发送位置");
        ChooseJobAddressActivity pick = started(ChooseJobAddressActivity.class);
        // The picker first fills in the current place; right_btn confirms it.
        waitFor("current place", () -> text(pick).contains("雁塔"));
        click(pick.findViewById(R.id.right_btn));
        // The confirmed place goes out as a custom message with desc "geo" and also shows in the
        // recruiter's chat.
        assertEquals("geo", desc(last(seekerSide())));
        assertTrue(text(chat), text(chat).contains("雁塔"));
    }

    @Test
    public void phoneAndWechatRequestsGoOutOnceAndTheAnswerShows() {
        seekerStartsChat("你好");
        RecruitmentMainActivity home = messageTab();
        ReChatActivity chat = openChat(home);
        click(chat.findViewById(R.id.phone_radio));
        // The second tap on phone_radio must send nothing, which the count of 1 below checks.
        click(chat.findViewById(R.id.phone_radio));
        click(chat.findViewById(R.id.wechat_radio));
        assertTrue(text(chat), text(chat).contains("发起了交换电话") && text(chat).contains("发起了交换微信"));
        assertEquals(1, count("phoneNum"));
        assertEquals(1, count("weixin"));
        ChangeWechatBean request = null;
        ChangeWechatBean wechat = null;
        for (TIMMessage message : seekerSide()) {
            // Each loop keeps the last message of its desc; with one of each, those are the
            // requests sent.
            request = "phoneNum".equals(desc(message)) ? payload(message, ChangeWechatBean.class) : request;
            wechat = "weixin".equals(desc(message)) ? payload(message, ChangeWechatBean.class) : wechat;
        }
        // Joining the fields checks three values in one assertion: the recruiter's phone as
        // numout, and the types phoneNum and weixin.
        assertEquals(hr.getPhoneNo() + " phoneNum weixin", request.getNumout() + " " + request.getType() + " " + wechat.getType());

        ChangeWechatBean answer = new ChangeWechatBean();
        answer.setType("phoneNum");
        answer.setNumout(seeker.getPhoneNo());
        answer.setTextout(seekerName + "的手机号");
        // The seeker answers with desc "send", carrying the phone number and its label.
        seekerSends(MessageInfoUtil.buildCustomMessage(new Gson().toJson(answer), "send", false, true));
        assertTrue(text(chat), text(chat).contains(seeker.getPhoneNo()) && text(chat).contains(seekerName + "的手机号"));
        ReChatActivity again = openChat(home);
        // A freshly opened chat shows both exchange actions disabled once the answer has arrived.
        assertFalse(again.findViewById(R.id.phone_radio).isEnabled());
        assertFalse(again.findViewById(R.id.wechat_radio).isEnabled());
    }

    @Test
    public void actionsWaitForTheCandidatesAnswer() {
        // Opens the resume as the conversation would, with the seeker's id and the job's
        // positionId.
        Intent intent = new Intent(app(), ListContentActivity.class).putExtra("id", seekerId()).putExtra("positionId", jobId);
        ListContentActivity resume = open(ListContentActivity.class, intent);
        waitFor("resume", () -> text(resume).contains(seekerName));
        click(resume.findViewById(R.id.now_comm_btn));
        ReChatActivity chat = started(ReChatActivity.class);
        // Before the seeker has entered the chat, the phone, WeChat and interview actions are all
        // disabled.
        for (int id : new int[]{R.id.phone_radio, R.id.wechat_radio, R.id.inter_radio}) {
            assertFalse(chat.findViewById(id).isEnabled());
        }
        // Only the seeker's entry requests are made, no messages; that alone must enable the
        // actions on the next chat.
        seekerEntersChat();
        click(resume.findViewById(R.id.now_comm_btn));
        ReChatActivity answered = started(ReChatActivity.class);
        for (int id : new int[]{R.id.phone_radio, R.id.wechat_radio, R.id.inter_radio}) {
            assertTrue(answered.findViewById(id).isEnabled());
        }
    }

    @Test
    public void invitationGoesToTheCandidateWithItsTime() {
        seekerStartsChat("什么时候可以面试");
        ReChatActivity chat = openChat(messageTab());
        click(chat.findViewById(R.id.inter_radio));
        MeInviteInterviewActivity invite = started(MeInviteInterviewActivity.class);
        String shown = text(invite);
        assertTrue(shown, shown.contains("邀请" + seekerName + "参加面试") && shown.contains("安卓工程师")
                && shown.contains(hr.getPhoneNo()) && shown.contains("西安市雁塔区科技路1号"));
        click(invite.findViewById(R.id.choose_time_layout));
        // Confirms the picker's default time. The card then carries day(1) + " 8：00" with a
        // full-width colon, while the interview list reports "8:00".
        clickInDialog("确定");
        click(invite.findViewById(R.id.send_invite_btn));
        waitFor("invitation sent", invite::isFinishing);
        assertTrue(text(chat), text(chat).contains("发起了面试邀请"));
        SendInviteBean card = payload(last(seekerSide()), SendInviteBean.class);
        assertEquals(day(1) + " 8：00", card.getTime());
        assertEquals("安卓工程师", card.getJobName());
        assertEquals(hr.getPhoneNo(), card.getPhone());
        // Asks for interview status 0, page size 10, page 1; its first row must be the invitation
        // just sent.
        InterListBean pending = ((MineInterListBean) call(HttpTaskFactory.getJobInterview(0, 10, 1, replies))).getData().get(0);
        assertEquals(card.getId(), pending.getId());
        assertEquals("8:00", pending.getInterviewPointTime());
    }

    @Test
    public void invitationIsForTheJobAndDayPickedInstead() {
        // A second job with another address, to be picked instead of the chat's job.
        call(HttpTaskFactory.issueJob("610100", "610113", 4, 2, "负责测试", "10201", 34.2, 108.9, "测试工程师", "10K-15K", "西安市高新区锦业路1号", replies));
        seekerStartsChat("你好");
        ReChatActivity chat = openChat(messageTab());
        click(chat.findViewById(R.id.inter_radio));
        MeInviteInterviewActivity invite = started(MeInviteInterviewActivity.class);
        click(invite.findViewById(R.id.change_job_name));
        JobManagerActivity jobs = next(JobManagerActivity.class);
        waitFor("jobs", () -> text(jobs).contains("测试工程师"));
        click(row(jobs, "测试工程师"));
        // Returns the picked job from JobManagerActivity to the invitation screen; settle() lets
        // the address update.
        handBack(invite, jobs);
        settle();
        assertEquals("西安市高新区锦业路1号", shown(invite, R.id.address_tv));
        // January 5 of next year is always in the future, whatever the test date.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        Calendar day = Calendar.getInstance();
        day.set(year, Calendar.JANUARY, 5);
        pickDate(invite.findViewById(R.id.month_tv), day);
        click(invite.findViewById(R.id.send_invite_btn));
        waitFor("invitation sent", invite::isFinishing);
        SendInviteBean card = payload(last(seekerSide()), SendInviteBean.class);
        assertEquals("测试工程师 西安市高新区锦业路1号", card.getJobName() + " " + card.getAddress());
        assertTrue(card.getTime(), card.getTime().startsWith(year + "-01-05 "));
        InterListBean pending = ((MineInterListBean) call(HttpTaskFactory.getJobInterview(0, 10, 1, replies))).getData().get(0);
        assertEquals("测试工程师", pending.getPositionName());
    }

    @Test
    public void invitationIsForTheDayPickedOnTheScreensCalendar() {
        seekerStartsChat("你好");
        ReChatActivity chat = openChat(messageTab());
        click(chat.findViewById(R.id.inter_radio));
        MeInviteInterviewActivity invite = started(MeInviteInterviewActivity.class);
        CalendarView calendar = invite.findViewById(R.id.calendarview);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        // Reaches the listener inside the CalendarView's delegate by reflection and calls it, so
        // the screen reacts as it would to a tapped day.
        CalendarView.OnDateChangeListener tap = ReflectionHelpers.getField(ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
        tap.onSelectedDayChange(calendar, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(invite.findViewById(R.id.send_invite_btn));
        waitFor("invitation sent", invite::isFinishing);
        String time = payload(last(seekerSide()), SendInviteBean.class).getTime();
        // Three days ahead, matching day(3).
        assertTrue(time, time.startsWith(day(3) + " "));
    }

    @Test
    public void unsuitableCandidateLeavesMyConversations() {
        seekerStartsChat("你好");
        RecruitmentMainActivity home = messageTab();
        ReChatActivity chat = openChat(home);
        click(chat.findViewById(R.id.unsuiteable_radio));
        clickInDialog("确定");
        waitFor("chat closed", chat::isFinishing);
        assertFalse(text(home), text(home).contains(seekerName));
        // Confirming 不合适 closes the chat, removes the row and leaves the backend's chat list
        // empty.
        assertTrue(((ReMessageListBean) call(HttpTaskFactory.getReAllChatList(replies))).getData().isEmpty());
    }

    @Test
    public void unsuitableTakesEffectOnlyWhenConfirmed() {
        seekerStartsChat("你好");
        ReChatActivity chat = openChat(messageTab());
        click(chat.findViewById(R.id.unsuiteable_radio));
        clickInDialog("取消");
        // Pause, resume and posted work give any pending effect a chance to run; the chat stays
        // open and the backend still lists one conversation.
        chatScreen.pause().resume();
        runPosted();
        assertFalse(chat.isFinishing());
        assertEquals(1, ((ReMessageListBean) call(HttpTaskFactory.getReAllChatList(replies))).getData().size());
    }

    @Test
    public void myInterviewsPendingThenCancelledIntoTheRecords() {
        invite("10:00");
        ActivityController<MineInterviewActivity> screen = myInterviews();
        RecyclerView pending = page(screen.get(), 0);
        // Tab 0 holds pending invitations marked 待接受.
        waitFor("pending", () -> !all(pending, seekerName).isEmpty());
        assertFalse(all(pending, "待接受").isEmpty());
        click(row(pending, seekerName));
        MineInterContentActivity detail = started(MineInterContentActivity.class);
        waitFor("detail", () -> text(detail).contains("待接受"));
        assertTrue(text(detail), text(detail).contains(day(1)) && text(detail).contains("10:00") && text(detail).contains("西安市雁塔区科技路1号"));
        click(detail.findViewById(R.id.cancel_inter_tv));
        clickInDialog("确定");
        waitFor("cancelled", () -> text(detail).contains("已取消"));
        // Once cancelled, the detail hides its cancel button.
        assertEquals(View.GONE, detail.findViewById(R.id.cancel_inter_tv).getVisibility());
        screen.pause().resume();
        RecyclerView records = page(screen.get(), 1);
        // After the resume, the invitation appears among the cancelled records on tab 1 and is
        // gone from the pending list.
        waitFor("in the records", () -> !all(records, "已取消").isEmpty() && all(pending, seekerName).isEmpty());
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void interviewListStartsAgainFromItsFirstPageAfterADetail() {
        // Hours 8 to 18 give eleven invitations. With pages of 10, the first load shows 10 rows
        // and scrolling to the end adds the 11th.
        for (int hour = 8; hour < 19; hour++) {
            invite(hour + ":00");
        }
        ActivityController<MineInterviewActivity> screen = myInterviews();
        RecyclerView pending = page(screen.get(), 0);
        waitFor("first page", () -> rowCount(pending) == 10);
        pending.scrollToPosition(pending.getAdapter().getItemCount() - 1);
        waitFor("second page", () -> rowCount(pending) == 11);
        click(row(pending, seekerName));
        started(MineInterContentActivity.class);
        screen.pause().resume();
        // Coming back from the detail reloads the list from page 1, dropping it back to 10 rows.
        waitFor("first page again", () -> rowCount(pending) == 10);
        pending.scrollToPosition(0);
        idle();
        // The reloaded first page includes the 18:00 invitation, the last one sent.
        assertFalse(all(pending, "18:00").isEmpty());
    }
}
