/*
 * Checks the application's start and a chat message across two logins. The first test compares the
 * application's instance and the IM UI kit's context with the running application. After 100 ms of
 * clock it checks the default uncaught-exception handler, then stops and restarts one screen to
 * see the IM's foreground flag follow. The second test has a recruiter publish a job and a seeker
 * open it and send a chat line. The recruiter then logs in again and finds that line on its home
 * screen.
 */
package com.prinenor.zhaocai.app.application;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.prinenor.zhaocai.app.AppTest;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.hrpart.home.bean.PublishJobBean;
import com.prinenor.zhaocai.app.hrpart.homepage.RecruitmentMainActivity;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.activity.ChatActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.PostDetailActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.SeekerMainActivity;
import com.prinenor.zhaocai.app.login.loginpage.LoginActivity;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.tencent.imsdk.LocalIM;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The application's start (IM, push, crash handler), its foreground/background reports to the
 * IM, and a chat message that reaches the other side's conversation list.
 */
public class ClientApplicationTest extends AppTest {

    @Test
    public void onCreateStartsTheImAndReportsForegroundAndBackground() {
        assertSame(app(), ClientApplication.instance());
        assertSame(app(), TUIKit.getAppContext());
        // The crash handler is looked up only after the clock moves 100 ms, so the check does not
        // depend on it being set inside onCreate itself.
        advance(100);
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        ActivityController<LoginActivity> screen = show(LoginActivity.class, null);
        screen.pause().stop();
        // The foreground flag is read only after idle(), so any report the stop posts has run
        // before the assertion.
        idle();
        assertFalse(LocalIM.isForeground());
        screen.start().resume();
        idle();
        assertTrue(LocalIM.isForeground());
    }

    @Test
    public void aMessageTheSeekerSendsShowsInTheRecruitersConversationList() {
        grantPermissions();
        String hrPhone = "15100000201";
        recruiter(hrPhone);
        // The position id comes from the publish reply, so the seeker opens exactly this job and
        // not one left by other tests.
        int positionId = ((PublishJobBean) call(HttpTaskFactory.issueJob("110100", "110108", 4, 2, "负责后端开发", "10101",
                39.98, 116.31, "Java开发", "10-20K", "海淀区中关村", replies))).getData().getPositionId();

        PersonInfo seeker = login("15100000202", 1);
        open(SeekerMainActivity.class, new Intent());
        // Opening the post before the seeker's IM login has finished could leave the chat unable
        // to send, so the test waits for LocalIM to name the seeker's account.
        waitFor("the seeker's IM login", () -> seeker.getImAccount().equals(LocalIM.getLoginUser()));
        PostDetailActivity post = open(PostDetailActivity.class, new Intent().putExtra("id", positionId));
        waitFor("the post", () -> text(post).contains("Java开发"));
        post.findViewById(R.id.next_step).performClick();
        ChatActivity chat = started(ChatActivity.class);
        // The input field and send button are found by type inside the chat's InputLayout, taking
        // the first EditText and first Button under it.
        InputLayout input = first(chat.getWindow().getDecorView(), InputLayout.class);
        first(input, EditText.class).setText("infra的问候");
        first(input, Button.class).performClick();
        idle();

        login(hrPhone, 2);
        RecruitmentMainActivity hr = open(RecruitmentMainActivity.class, new Intent());
        // Tab index 3 is selected by hand; the message text is then awaited anywhere on that
        // screen.
        hr.onTabSelected(3);
        waitFor("the message in the conversation list", () -> text(hr).contains("infra的问候"));
    }
}
