package com.prinenor.zhaocai.app.hrpart.message;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.hrpart.home.ListContentActivity;
import com.prinenor.zhaocai.app.hrpart.home.bean.PublishJobBean;
import com.prinenor.zhaocai.app.hrpart.homepage.RecruitmentMainActivity;
import com.prinenor.zhaocai.app.hrpart.message.bean.ReMessageListBean;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.SeekerScreensTest;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.tencentIM.bean.post.ControllerPostBean;
import com.prinenor.zhaocai.app.tencentIM.bean.post.PostData;
import com.tencent.imsdk.LocalIM;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The recruiter's messages (issue 17): the conversations with candidates, who viewed me and whom
 * I viewed, the chat with a candidate and its actions, the interview invitation and my
 * interviews, from RecruitmentMainActivity against the backend and IM stand-ins. Each test has a
 * seeker with a resume and a recruiter with a published job; the seeker's side sends as its
 * screens do, through the app's factory calls and a ChatLayout logged in as the seeker.
 */
public class RecruiterMessageJobsTest extends SeekerScreensTest {
    private static int next = 1000;

    PersonInfo hr;
    PersonInfo seeker;
    String seekerName;
    int jobId;

    @Before
    public void seed() {
        grantPermissions();
        seekerName = "候选人" + next;
        seeker = login("1381000" + next, 1);
        ok(call(HttpTaskFactory.uploadSampleInfoTask("1996-03", 1, seekerName, "2019-07", "head.png", replies)));
        ok(call(HttpTaskFactory.addEducationExperience("2015-09", 4, "2019-06", "软件工程", "西北大学", replies)));
        ok(call(HttpTaskFactory.addJobIntention("610100", "10K-15K", "10201", "1", replies)));
        hr = recruiter("1380000" + next++);
        jobId = job("安卓工程师");
    }

    /** A live job in 西安, published as PublishJobActivity sends it. */
    private int job(String name) {
        return ((PublishJobBean) call(HttpTaskFactory.issueJob("610100", "610113", 4, 2, "负责" + name, "10201",
                34.2, 108.9, name, "10K-15K", "西安市雁塔区科技路1号", replies))).getData().getPositionId();
    }

    /** Runs the seeker's requests with the seeker's token, then gives the app back to the recruiter. */
    private void asSeeker(Runnable requests) {
        ClientApplication.instance().setmToken(seeker.getToken());
        requests.run();
        ClientApplication.instance().setmToken(hr.getToken());
    }

    /**
     * The seeker opens the job, starts the chat from it and sends the job card and its greeting,
     * then the text, as PostDetailActivity and the seeker's chat do.
     */
    private void seekerStartsChat(final String text) {
        asSeeker(() -> {
            call(HttpTaskFactory.getPostDetailList("" + jobId, replies));
            PostData post = ((ControllerPostBean) call(HttpTaskFactory.initlateChat(hr.getOrgUserImAccount(), "" + jobId, replies))).getData();
            ok(call(HttpTaskFactory.updateImMessage(0, "" + post.getOrgUserId(), replies)));
            post.setIsFirst(0);
            seekerSends(MessageInfoUtil.buildCustomMessage(new Gson().toJson(post), "position", false, true),
                    MessageInfoUtil.buildTextMessage(post.getGreetSentence()), MessageInfoUtil.buildTextMessage(text));
        });
    }

    /** Sends through a chat of the seeker's IM account with the recruiter, then logs the recruiter in again. */
    private void seekerSends(MessageInfo... messages) {
        String me = LocalIM.getLoginUser();
        TUIKit.login(seeker.getImAccount(), "sig-" + seeker.getImAccount(), NO_CALLBACK);
        ChatLayout chat = new ChatLayout(app());
        ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.C2C);
        info.setId(hr.getOrgUserImAccount());
        chat.setChatInfo(info);
        for (MessageInfo message : messages) {
            chat.sendMessage(message, false);
        }
        chat.exitChat();
        if (me != null) {
            TUIKit.login(me, "sig-" + me, NO_CALLBACK);
        }
        idle();
    }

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
        RecruitmentMainActivity home = show(RecruitmentMainActivity.class, new Intent(app(), RecruitmentMainActivity.class)).get();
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
        final ReChatActivity chat = started(ReChatActivity.class).get();
        waitFor("chat", () -> text(chat).contains(seekerName));
        return chat;
    }

    private List<TIMMessage> seekerSide() {
        return LocalIM.getConversation(seeker.getImAccount(), hr.getOrgUserImAccount()).getMessages();
    }

