/*
 * Runs the seeker's chat screens against the local IM. Recruiter messages are injected with
 * LocalIM.send from the recruiter's account to the seeker's. What the seeker sends is read back
 * from the recruiter's side of the same conversation. Setup gives each test a new seeker and a
 * recruiter's job from the static counter, logs the app into the IM, and idles before any screen
 * opens. Chats are reached either through the job detail's button or through a conversation row.
 * Both paths go through chat(), which keeps the chat's controller so tests can pause, resume or
 * destroy that screen.
 */
package com.prinenor.zhaocai.app.jobseeker.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.hrpart.bean.ChangeWechatBean;
import com.prinenor.zhaocai.app.hrpart.home.ChooseJobAddressActivity;
import com.prinenor.zhaocai.app.hrpart.home.bean.ImInfoBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.SendInviteBean;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.SeekerScreensTest;
import com.prinenor.zhaocai.app.jobseeker.activity.ChatActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.InterviewInvitationActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.PostDetailActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.SeekerMainActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.JobIntentionActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.communicationBean.ConversationBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.MineInfoBean;
import com.prinenor.zhaocai.app.utils.IMLoginUtils;
import com.tencent.imsdk.LocalIM;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The job seeker's chats with recruiters: starting a chat from a job, the conversation
 * list, the actions inside a chat and a received interview invitation, against the backend and IM
 * stand-ins. Each test has a recruiter with a published job and a seeker logged in to the IM; the
 * recruiter's messages go through the IM stand-in.
 */
public class SeekerChatJobsTest extends SeekerScreensTest {
    /**
     * Numbers start at 13400001000 and rise with each use across all tests in the class. Each test
     * takes at least two: one for the seeker and one for the recruiter of the job.
     */
    private static int next = 1000;

    int jobId;
    /**
     * Set by chat() each time a chat is caught, so it always drives the most recent chat screen.
     */
    ActivityController<ChatActivity> chatScreen;

    @Before
    public void seed() {
        grantPermissions();
        seeker("1340000" + next++);
        jobId = job("1340000" + next++, "安卓工程师");
        IMLoginUtils.LoginIM(app());
        // Idling lets the IM login's callbacks run, so later sends reach a logged-in seeker.
        idle();
    }

    @Test
    public void chatFromJobSendsCardGreetingAndTypedText() {
        ChatActivity chat = chatFromJob();
        String shown = text(chat);
        // The job card shows the job's salary, and the default greeting follows it.
        assertTrue(shown, shown.contains("10K-15K") && shown.contains("您好，我对这个职位很感兴趣"));
        sendText(chat, "请问什么时候可以面试？");
        assertTrue(text(chat).contains("请问什么时候可以面试？"));
        List<TIMMessage> hrSide = hrSide();
        // The recruiter receives three messages in order: the position card, the greeting, then
        // the typed text.
        assertEquals(3, hrSide.size());
        assertEquals("position", ((TIMCustomElem) hrSide.get(0).getElement(0)).getDesc());
        assertTrue(hrSide.get(2).toString().contains("请问什么时候可以面试？"));
    }

    @Test
    public void conversationListShowsLastMessageAndUnreadAndReopensTheChat() {
        // The backend learns of the chat first, so the conversation list has a row for the IM
        // message that follows.
        call(HttpTaskFactory.initlateChat(hr.getOrgUserImAccount(), "" + jobId, replies));
        hrSends(MessageInfoUtil.buildTextMessage("明天来面试吧").getTIMMessage());
        final SeekerMainActivity main = messageTab();
        String shown = text(main);
        // 聊天(1) counts one unread message. message_total shows the same count on the navigation
        // bar.
        assertTrue(shown, shown.contains("招聘者") && shown.contains("明天来面试吧") && shown.contains("聊天(1)"));
        assertEquals("1", ((TextView) main.findViewById(R.id.message_total)).getText().toString());
        ChatActivity chat = openRow(main, "明天来面试吧");
        sendText(chat, "好的，几点？");
        // Until the recruiter reads it, the seeker's own message is marked 未读. LocalIM.read then
        // turns it into 已读.
        assertTrue(text(chat).contains("未读"));
        LocalIM.read(hr.getOrgUserImAccount(), seeker.getImAccount());
        idle();
        assertTrue(text(chat), text(chat).contains("已读"));
    }

    @Test
    public void unreadTotalCountsEveryConversation() {
        call(HttpTaskFactory.initlateChat(hr.getOrgUserImAccount(), "" + jobId, replies));
        hrSends(MessageInfoUtil.buildTextMessage("明天来面试吧").getTIMMessage());
        int other = job("1340000" + next++, "测试工程师");
        call(HttpTaskFactory.initlateChat(hr.getOrgUserImAccount(), "" + other, replies));
        hrSends(MessageInfoUtil.buildTextMessage("方便聊聊吗").getTIMMessage());
        SeekerMainActivity main = messageTab();
        // One unread message in each of the two conversations adds up to 聊天(2).
        waitFor("two unread", () -> text(main).contains("聊天(2)"));
        hrSends(MessageInfoUtil.buildTextMessage("今天有空吗").getTIMMessage());
        // A third message raises the total to 3 without reopening the tab. hrSends idles, so no
        // wait is needed.
        assertTrue(text(main), text(main).contains("聊天(3)"));
    }

    @Test
    public void emptyConversationListOffersToAddAnIntention() {
        SeekerMainActivity main = open(SeekerMainActivity.class, new Intent(app(), SeekerMainActivity.class));
        click(main.findViewById(R.id.navigation_item_message));
        waitFor("empty state", () -> main.findViewById(R.id.add_layout).isShown());
        click(main.findViewById(R.id.add_btn));
        Intent add = shadowOf(app()).getNextStartedActivity();
        assertEquals(JobIntentionActivity.class.getName(), add.getComponent().getClassName());
        // The empty state's button must start JobIntentionActivity with routeType 1.
        assertEquals(1, add.getIntExtra("routeType", 0));
    }

    @Test
    public void unsuitableClosesTheChatAndDeletesTheConversation() {
        call(HttpTaskFactory.initlateChat(hr.getOrgUserImAccount(), "" + jobId, replies));
        hrSends(MessageInfoUtil.buildTextMessage("还在找工作吗").getTIMMessage());
        SeekerMainActivity main = messageTab();
        ChatActivity chat = openRow(main, "还在找工作吗");
        click(chat.findViewById(R.id.unsuiteable_radio));
        // 确定 in the confirmation dialog is what closes the chat. The assertion checks this right
        // after the click.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(chat.isFinishing());
        // Destroying the chat returns control to the main screen, whose list must have dropped the
        // conversation.
        chatScreen.pause().stop().destroy();
        assertFalse(text(main), text(main).contains("还在找工作吗"));
        // The deletion reaches the backend asynchronously, so the test polls until the chat list
        // is empty.
        waitFor("reported", () -> ((ConversationBean) call(HttpTaskFactory.getAllChatList(replies))).getData().isEmpty());
    }

    @Test
    public void seekerOffersPhoneAndWechat() {
        // A seeker who signs up now: the login knows no name until the profile is saved.
        seekerPhone = "1340000" + next++;
        login(seekerPhone, 1);
        ok(call(HttpTaskFactory.uploadSampleInfoTask("1996-01", 1, "张三", "2019-07", "head.png", replies)));
        open(SeekerMainActivity.class, new Intent(app(), SeekerMainActivity.class));
        // The test waits until the login info holds this seeker and the IM is logged in as that
        // account. Otherwise messages would go to the previous seeker.
        waitFor("IM login", () -> seekerPhone.equals(ClientApplication.instance().getLoginInfo().getPhoneNo())
                && ClientApplication.instance().getLoginInfo().getImAccount().equals(LocalIM.getLoginUser()));
        // seeker is replaced so that hrSide() and hrSends() use this new account's conversation.
        seeker = ClientApplication.instance().getLoginInfo();
        ChatActivity chat = chatFromJob();
        click(chat.findViewById(R.id.phone_radio));
        click(chat.findViewById(R.id.wechat_radio));
        assertTrue(text(chat), text(chat).contains("发起了交换电话") && text(chat).contains("发起了交换微信"));
        List<TIMMessage> hrSide = hrSide();
        // The two requests are the last two messages, in click order: phone first, then WeChat.
        ChangeWechatBean phone = payload(hrSide.get(hrSide.size() - 2), ChangeWechatBean.class);
        ChangeWechatBean wechat = payload(hrSide.get(hrSide.size() - 1), ChangeWechatBean.class);
        assertEquals(seekerPhone, phone.getNumout());
        // The label is built from the profile name saved above, so a name is required before
        // chatting.
        assertEquals("张三的手机号", phone.getTextout());
        assertEquals("张三的微信号", wechat.getTextout());
        MineInfoBean mine = (MineInfoBean) call(HttpTaskFactory.getUserDetail(replies));
        // Opening a chat from a job counts as one chat in the seeker's details.
        assertEquals(1, mine.getData().getChatCount());
    }

    @Test
    public void seekerAnswersTheRecruitersRequests() {
        ChatActivity chat = chatFromJob();
        hrSends(request("phoneNum", hr.getPhoneNo(), "招聘者的手机号"));
        // The refuse button is captured before agreeing, because agreeing must disable it.
        View refuseFirst = find(chat.findViewById(R.id.chat_layout), "拒绝");
        clickText(chat.findViewById(R.id.chat_layout), "同意");
        assertFalse(refuseFirst.isEnabled());
        ChangeWechatBean answer = payload(last(hrSide()), ChangeWechatBean.class);
        assertEquals(seekerPhone, answer.getNumout());
        assertEquals(hr.getPhoneNo(), answer.getNumin());
        // The answer echoes the request's random code, which request() built as "code-" plus the
        // type.
        assertEquals("code-phoneNum", answer.getRandomCode());
        assertTrue(text(chat).contains(hr.getPhoneNo()));

        hrSends(request("weixin", "hr_wx", "招聘者的微信号"));
        List<View> agree = all(chat.findViewById(R.id.chat_layout), "同意");
        // The newest request's buttons are the last ones in the layout, so the last 同意 belongs to
        // it.
        click(agree.get(agree.size() - 1));
        assertTrue(text(chat).contains("hr_wx"));
        clickText(chat.findViewById(R.id.chat_layout), "复制微信号");
        // The copy action is in a popup window, not a dialog, so it is found through the window
        // manager's views.
        clickText(popup(), "复制");
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hr_wx", clip.getPrimaryClip().getItemAt(0).getText().toString());

        hrSends(request("phoneNum", hr.getPhoneNo(), "招聘者的手机号"));
        // The agree buttons are collected before refusing, because refusing must disable the agree
        // button of the same request.
        agree = all(chat.findViewById(R.id.chat_layout), "同意");
        List<View> refuse = all(chat.findViewById(R.id.chat_layout), "拒绝");
        click(refuse.get(refuse.size() - 1));
        assertTrue(text(chat).contains("拒绝了交换电话"));
        assertEquals("refuse", ((TIMCustomElem) last(hrSide()).getElement(0)).getDesc());
        assertFalse(agree.get(agree.size() - 1).isEnabled());

        hrSends(request("weixin", "hr_wx", "招聘者的微信号"));
        agree = all(chat.findViewById(R.id.chat_layout), "同意");
        refuse = all(chat.findViewById(R.id.chat_layout), "拒绝");
        click(refuse.get(refuse.size() - 1));
        assertFalse(agree.get(agree.size() - 1).isEnabled());
    }

    @Test
    public void dialOnTheExchangedPhoneOpensTheDialerWithoutTheMicrophone() {
        ChatActivity chat = chatFromJob();
        hrSends(request("phoneNum", hr.getPhoneNo(), "招聘者的手机号"));
        clickText(chat.findViewById(R.id.chat_layout), "同意");
        // With the microphone denied and calling allowed, the dial button must still open the
        // dialer with the recruiter's number.
        shadowOf(app()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        clickText(chat.findViewById(R.id.chat_layout), "拨打电话");
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + hr.getPhoneNo(), dial.getDataString());
    }

    @Test
    public void recruitersJobCardShowsNegotiablePay() {
        ChatActivity chat = chatFromJob();
        ImInfoBean card = new ImInfoBean();
        card.setPosition("安卓工程师");
        card.setSalaryLevel("0-0");
        hrSends(MessageInfoUtil.buildCustomMessage(new Gson().toJson(card), "position", true, true).getTIMMessage());
        // A salary of 0-0 on the recruiter's card is shown as 面议.
        assertTrue(text(chat), text(chat).contains("安卓工程师\n面议"));
        click((View) containing(chat.findViewById(R.id.chat_layout), "由对方发起的沟通").getParent());
        // Tapping a card the recruiter sent must start no screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void locationPickedInTheChatIsSent() {
        ChatActivity chat = chatFromJob();
        clickText(chat.findViewById(R.id.chat_layout), "发送位置");
        final ChooseJobAddressActivity pick = started(ChooseJobAddressActivity.class);
        waitFor("current place", () -> text(pick).contains("雁塔"));
        click(pick.findViewById(R.id.right_btn));
        // Pausing and resuming the chat imitates returning from the picker, which is when the
        // location gets sent.
        chatScreen.pause().resume();
        idle();
        assertEquals("geo", ((TIMCustomElem) last(hrSide()).getElement(0)).getDesc());
        assertTrue(text(chat), text(chat).contains("雁塔"));
        // Only one 发送位置 button may exist after the resume, so returning does not add a second one.
        assertEquals(1, all(chat.findViewById(R.id.chat_layout), "发送位置").size());
        SeekerMainActivity main = messageTab();
        // The conversation list previews a location as [地图消息].
        assertTrue(text(main), text(main).contains("[地图消息]"));
    }

    @Test
    public void invitationCardOpensTheInvitationToAccept() {
        InterviewInvitationActivity invitation = invitationFromChat();
        assertTrue(text(invitation), text(invitation).contains("安卓工程师") && text(invitation).contains("西安市雁塔区科技路1号"));
        click(invitation.findViewById(R.id.right_btn));
        waitFor("accepted", () -> text(invitation).contains("待面试"));
    }

    @Test
    public void invitationCanBeRefused() {
        InterviewInvitationActivity invitation = invitationFromChat();
        click(invitation.findViewById(R.id.left_btn));
        waitFor("refused", () -> text(invitation).contains("已拒绝"));
        assertFalse(text(invitation).contains("接受"));
    }

    /** The recruiter's invitation card in the chat from the job, up to the invitation it opens. */
    private InterviewInvitationActivity invitationFromChat() {
        ChatActivity chat = chatFromJob();
        // The card carries a real interview id from invite(), so the screen it opens can load and
        // answer that interview.
        hrSends(invitation());
        clickText(chat.findViewById(R.id.chat_layout), "查看面试邀请");
        InterviewInvitationActivity invitation = started(InterviewInvitationActivity.class);
        // 接受 appears once the invitation has loaded and is still waiting for an answer.
        waitFor("invitation", () -> text(invitation).contains("接受"));
        return invitation;
    }

    /** PostDetailActivity's chat button for the seeded job, up to the chat it opens. */
    private ChatActivity chatFromJob() {
        Intent intent = new Intent(app(), PostDetailActivity.class);
        intent.putExtra("id", jobId);
        final PostDetailActivity detail = open(PostDetailActivity.class, intent);
        // Waiting for the job name ensures the detail has loaded before its chat button is
        // clicked.
        waitFor("job detail", () -> text(detail).contains("安卓工程师"));
        click(detail.findViewById(R.id.next_step));
        return chat();
    }

    /** The seeker's main screen on the message tab, with the conversation listed. */
    private SeekerMainActivity messageTab() {
        final SeekerMainActivity main = open(SeekerMainActivity.class, new Intent(app(), SeekerMainActivity.class));
        click(main.findViewById(R.id.navigation_item_message));
        // 招聘者 appears once the conversation row is listed.
        waitFor("conversation row", () -> text(main).contains("招聘者"));
        return main;
    }

    /** Taps the conversation row that shows the text. */
    private ChatActivity openRow(Activity main, String shown) {
        click(row(main, shown));
        return chat();
    }

    private ChatActivity chat() {
        // A controller is kept for the started chat so tests can drive its lifecycle.
        chatScreen = controller(started(ChatActivity.class));
        return chatScreen.get();
    }

    private void hrSends(TIMMessage message) {
        // Sent from the recruiter's IM account to the current seeker's account, then idled so the
        // chat and list update before the caller looks.
        LocalIM.send(hr.getOrgUserImAccount(), seeker.getImAccount(), message);
        idle();
    }

    private List<TIMMessage> hrSide() {
        // Both the seeker's and the recruiter's messages are read from here, in the order they
        // were sent.
        return LocalIM.getConversation(hr.getOrgUserImAccount(), seeker.getImAccount()).getMessages();
    }

    /** A recruiter's request to exchange numbers, as the recruiter's chat sends it. */
    private static TIMMessage request(String type, String number, String label) {
        ChangeWechatBean bean = new ChangeWechatBean();
        bean.setType(type);
        bean.setNumout(number);
        bean.setTextout(label);
        // The code depends only on the type, so tests can predict it in the seeker's answer.
        bean.setRandomCode("code-" + type);
        return MessageInfoUtil.buildCustomMessage(new Gson().toJson(bean), type, false, false).getTIMMessage();
    }

    /** The recruiter invites the seeker to an interview for the job, and its chat sends the card. */
    private TIMMessage invitation() {
        SendInviteBean card = new SendInviteBean();
        // invite(jobId) returns the interview's id, which the card must carry for the invitation
        // screen.
        card.setId(invite(jobId));
        card.setCompanyName("公司");
        card.setJobName("安卓工程师");
        card.setTime(day(1) + " 10:00");
        card.setAddress("西安市雁塔区科技路1号");
        card.setPhone(hr.getPhoneNo());
        return MessageInfoUtil.buildCustomMessage(new Gson().toJson(card), "invitation", false, true).getTIMMessage();
    }

    /** The view of the last popup window shown. */
    private static View popup() {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE))).getViews();
        // The last view added is the most recent popup.
        return views.get(views.size() - 1);
    }
}
