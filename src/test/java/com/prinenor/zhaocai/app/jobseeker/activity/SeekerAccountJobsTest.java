/*
 * Runs the seeker's account screens end to end. Each test seeds data with HttpTaskFactory requests
 * run through call(...), then opens a screen or catches the one a click started, clicks its views,
 * and waits until the shown text, a toast or a later server reply confirms the effect. Seeker and
 * recruiter phone numbers all come from one static counter, so every test starts with its own
 * empty records. Several tests open a screen a second time, which checks that saved state is
 * reloaded from the server rather than kept in the first activity.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.hrpart.mine.ChangePasswordActivity;
import com.prinenor.zhaocai.app.hrpart.mine.ChangePhoneActivity;
import com.prinenor.zhaocai.app.hrpart.mine.ChangePhoneStepTwoActivity;
import com.prinenor.zhaocai.app.hrpart.mine.ChangeWxActivity;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.SeekerScreensTest;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.PersionInfoActivity;
import com.prinenor.zhaocai.app.login.verificationcode.ResultBean;
import com.prinenor.zhaocai.app.tencentIM.bean.post.ControllerPostBean;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The job seeker's account: the mine tab, chat and saved-job records, interviews,
 * settings (phone, WeChat, password), notification switches, greetings and feedback, against the
 * backend stand-in. Each test has a seeker named 张三 with a complete profile.
 */
public class SeekerAccountJobsTest extends SeekerScreensTest {
    /**
     * Static, so numbers keep rising across every test in the class. Each use post-increments it:
     * the first seeker gets 13400002000 and the next caller gets 13400002001. SeekerChatJobsTest's
     * counter starts at 1000, so the two classes stay apart as long as neither uses a thousand
     * numbers.
     */
    private static int next = 2000;

    @Before
    public void seed() {
        grantPermissions();
        // A new seeker for each test keeps collected jobs and interviews from earlier tests out of
        // the counts and lists, which the exact numbers asserted below depend on.
        seeker("1340000" + next++);
    }

    @Test
    public void mineTabShowsNameCountsAndEntries() {
        // Collecting exactly one job before the tab opens is what makes collect_sum read 1. No
        // invitation is made, so interview_sum stays 0.
        ok(call(HttpTaskFactory.collectPost("" + job("安卓工程师"), replies)));
        SeekerMainActivity main = open(SeekerMainActivity.class, new Intent(app(), SeekerMainActivity.class));
        click(main.findViewById(R.id.navigation_item_mine));
        // Waiting for the seeker's name shows that the profile request has answered before the
        // counters are read.
        waitFor("mine tab", () -> text(main).contains("张三"));
        assertEquals("1", ((TextView) main.findViewById(R.id.collect_sum)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.interview_sum)).getText().toString());
        assertTrue(text(main), text(main).contains("岁"));
        // entries and screens are parallel arrays: the view at index i must start the screen at
        // the same index, so any new entry needs its screen added at that index.
        int[] entries = {R.id.info_layout, R.id.mine_resume_layout, R.id.communication_layout, R.id.interview_layout,
                R.id.mine_help_layout, R.id.mine_setting_layout};
        Class<?>[] screens = {PersionInfoActivity.class, EditResumeActivity.class, CommuncationActivity.class,
                InterviewActivity.class, FeedbackActivity.class, SettingsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main.findViewById(entries[i]));
            // getNextStartedActivity removes the intent it returns, so each click is checked only
            // against the activity that click started. The screens themselves are never opened.
            assertEquals(screens[i].getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void chatAndCollectRecordsListTheJobs() {
        int chatted = job("安卓工程师");
        // The chat is started through the backend, and the org user id from its reply is passed on
        // to updateImMessage, so a chat record exists without the IM screens.
        ControllerPostBean chat = (ControllerPostBean) call(HttpTaskFactory.initlateChat(hr.getOrgUserImAccount(), "" + chatted, replies));
        ok(call(HttpTaskFactory.updateImMessage(0, "" + chat.getData().getOrgUserId(), replies)));
        // This second job is only collected, never chatted on. Each records list must therefore
        // show exactly one of the two job names.
        int collected = publish("测试工程师");
        ok(call(HttpTaskFactory.collectPost("" + collected, replies)));
        CommuncationActivity chats = records(0);
        waitFor("chat record", () -> text(chats).contains("安卓工程师"));
        assertFalse(text(chats).contains("测试工程师"));
        click(row(chats, "安卓工程师"));
        // The chat row must start the job's screen with its id in the int extra "id". The -1
        // appears only if that extra is missing.
        assertEquals(chatted, shadowOf(app()).getNextStartedActivity().getIntExtra("id", -1));
        CommuncationActivity saved = records(1);
        waitFor("collect record", () -> text(saved).contains("测试工程师"));
        assertFalse(text(saved).contains("安卓工程师"));

        SeekerMainActivity main = open(SeekerMainActivity.class, new Intent(app(), SeekerMainActivity.class));
        click(main.findViewById(R.id.navigation_item_message));
        // The message tab's 感兴趣 section lists collected jobs as well, so the collected job must
        // appear there too.
        clickText(main, "感兴趣");
        waitFor("saved jobs on the message tab", () -> text(main).contains("测试工程师"));
    }

    @Test
    public void recordsPageOnWithoutLosingTheFirstPage() {
        // This job only creates a recruiter; it is not collected. The eleven collected jobs that
        // follow are one more than the ten-row first page.
        job("职位0");
        for (int i = 0; i < 11; i++) {
            ok(call(HttpTaskFactory.collectPost("" + publish("职位" + (i + 1)), replies)));
        }
        CommuncationActivity saved = records(1);
        RecyclerView list = saved.findViewById(R.id.recyclerview);
        // 职位11 is the last one collected; once it is shown, the first page has arrived.
        waitFor("first page", () -> text(saved).contains("职位11"));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Eleven rows rather than one shows that the second page was appended to the first ten
        // instead of replacing them.
        waitFor("second page", () -> rowCount(list) == 11);
    }

    @Test
    public void interviewInvitationIsAcceptedFromTheDetail() {
        invite();
        InterviewActivity list = open(InterviewActivity.class, new Intent(app(), InterviewActivity.class));
        // 待接受 is the status of an invitation that has not been answered yet.
        waitFor("pending interview", () -> text(list).contains("待接受"));
        click(row(list, "安卓工程师"));
        InterviewDetailActivity detail = started(InterviewDetailActivity.class);
        waitFor("detail", () -> text(detail).contains("接受"));
        assertTrue(text(detail), text(detail).contains("西安市雁塔区科技路1号") && text(detail).contains(hr.getPhoneNo()));
        // In the pending state right_btn accepts. The same button then offers 取消面试.
        click(detail.findViewById(R.id.right_btn));
        waitFor("accepted", () -> text(detail).contains("待面试") && text(detail).contains("取消面试"));
        // A fresh list screen must show 待面试, so the acceptance was saved on the server and not
        // only shown on the detail screen.
        InterviewActivity again = open(InterviewActivity.class, new Intent(app(), InterviewActivity.class));
        waitFor("still pending", () -> text(again).contains("待面试"));
    }

    @Test
    public void cancelledInterviewMovesToTheRecordsWhichStayShown() {
        invite();
        // The second invitation stays pending throughout. Its 待接受 row is what the last assertion
        // uses to tell the records tab from the pending tab.
        invite();
        ActivityController<InterviewActivity> screen = show(InterviewActivity.class, new Intent(app(), InterviewActivity.class));
        InterviewActivity list = screen.get();
        waitFor("pending interviews", () -> list.interviewList.size() == 2);
        click(row(list, "安卓工程师"));
        InterviewDetailActivity detail = started(InterviewDetailActivity.class);
        waitFor("detail", () -> text(detail).contains("接受"));
        // The first click on right_btn accepts. The second click on the same button, once it reads
        // 取消面试, cancels.
        click(detail.findViewById(R.id.right_btn));
        waitFor("accepted", () -> text(detail).contains("取消面试"));
        click(detail.findViewById(R.id.right_btn));
        waitFor("cancelled", () -> text(detail).contains("已取消"));
        click(list.findViewById(R.id.interview_record));
        waitFor("records", () -> text(list).contains("已取消"));
        // Pausing and resuming imitates returning to the screen, which reloads the list. The wait
        // below holds until the reload's dialog is closed.
        screen.pause().resume();
        waitFor("reloaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        // Only the cancelled interview may be shown. Any 待接受 here would mean the reload switched
        // back to the pending tab and dropped the records tab.
        assertTrue(text(list), text(list).contains("已取消") && !text(list).contains("待接受"));
    }

    @Test
    public void interviewsReloadFromTheFirstPageWhenTheScreenReturns() {
        int job = job("安卓工程师");
        for (int i = 0; i < 11; i++) {
            // Eleven invitations for one job make one more than the ten-row first page.
            invite(job);
        }
        ActivityController<InterviewActivity> screen = show(InterviewActivity.class, new Intent(app(), InterviewActivity.class));
        InterviewActivity list = screen.get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitFor("second page", () -> list.interviewList.size() == 11);
        screen.pause().resume();
        // Dropping from 11 back to 10 shows that the reload cleared the list and fetched the first
        // page, instead of appending to what was there.
        waitFor("first page again", () -> list.interviewList.size() == 10);
    }

    @Test
    public void phoneIsChangedWithSmsCodes() {
        SettingsActivity settings = settings();
        assertTrue(text(settings), text(settings).contains(masked(seekerPhone)));
        click(settings.findViewById(R.id.modify_phone_layout));
        ChangePhoneActivity check = started(ChangePhoneActivity.class);
        click(check.findViewById(R.id.next_btn));
        // The code check runs before any code is requested, so an empty field is refused locally.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        click(check.findViewById(R.id.get_code_tv));
        toast("验证码发送成功");
        ((EditText) check.findViewById(R.id.code_et)).setText("1234567");
        click(check.findViewById(R.id.next_btn));
        toast("验证码错误");
        ((EditText) check.findViewById(R.id.code_et)).setText(backend.lastSmsCode(seekerPhone));
        click(check.findViewById(R.id.next_btn));
        ChangePhoneStepTwoActivity change = started(ChangePhoneStepTwoActivity.class);
        String newPhone = "1340000" + next++;
        ((EditText) change.findViewById(R.id.phone_et)).setText(newPhone);
        click(change.findViewById(R.id.get_code_tv));
        // The code for the new number is sent asynchronously, so the test waits until the backend
        // has recorded it.
        waitFor("new code", () -> backend.lastSmsCode(newPhone) != null);
        ((EditText) change.findViewById(R.id.code_et)).setText(backend.lastSmsCode(newPhone));
        click(change.findViewById(R.id.finish_btn));
        toast("修改成功");
        // The settings screen stayed open through both steps and must now show the new number
        // masked. The login info kept in the application must be updated too.
        assertTrue(text(settings), text(settings).contains(masked(newPhone)));
        assertEquals(newPhone, ClientApplication.instance().getLoginInfo().getPhoneNo());
        call(HttpTaskFactory.buildGetSmsTask(newPhone, 1, replies));
        // A fresh code for the new number must verify with code 0. This checks the change on the
        // server, not only on the screen.
        assertEquals(0, ((ResultBean) call(HttpTaskFactory.verficationCodeCheck(newPhone, backend.lastSmsCode(newPhone), replies))).getCode());
    }

    @Test
    public void wechatAndPasswordAreSet() {
        SettingsActivity settings = settings();
        click(settings.findViewById(R.id.bind_wechat_layout));
        // Settings starts the WeChat screen for a result. Opening ChangeWxActivity with that same
        // intent gives it the extras settings passed.
        Intent asked = shadowOf(settings).getNextStartedActivityForResult().intent;
        ChangeWxActivity wx = open(ChangeWxActivity.class, asked);
        ((EditText) wx.findViewById(R.id.wx_et)).setText("");
        // An empty WeChat id is refused with a toast before anything is sent.
        click(wx.findViewById(R.id.save_btn));
        assertEquals("请填写微信号", ShadowToast.getTextOfLatestToast());
        ((EditText) wx.findViewById(R.id.wx_et)).setText("zhangsan_new");
        click(wx.findViewById(R.id.save_btn));
        // The screen finishes only after a successful save, so isFinishing marks the backend's
        // answer.
        waitFor("saved", wx::isFinishing);
        // The finished screen's result is handed back to settings, which must then show the new
        // id.
        handBack(settings, wx);
        assertTrue(text(settings).contains("zhangsan_new"));

        click(settings.findViewById(R.id.modify_password_layout));
        ChangePasswordActivity password = started(ChangePasswordActivity.class);
        click(password.findViewById(R.id.finish_btn));
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        ((EditText) password.findViewById(R.id.new_pass_et)).setText("abc12345");
        ((EditText) password.findViewById(R.id.agein_pass_et)).setText("abc1234");
        click(password.findViewById(R.id.finish_btn));
        assertEquals("两次输入密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        ((EditText) password.findViewById(R.id.agein_pass_et)).setText("abc12345");
        click(password.findViewById(R.id.finish_btn));
        toast("密码设置成功");
        // Logging in with the new password checks it on the server. The second login reads the
        // reply's data to confirm that the WeChat id set earlier was saved as well.
        assertEquals(0, ((ResultBean) call(HttpTaskFactory.passwordLoginCheck(seekerPhone, "abc12345", replies))).getCode());
        ResultBean again = (ResultBean) call(HttpTaskFactory.passwordLoginCheck(seekerPhone, "abc12345", replies));
        assertEquals("zhangsan_new", again.getData().getWechatNo());
    }

    @Test
    public void notificationSwitchesAreSavedAndShownAgain() {
        NotificationActivity screen = notifications();
        // The chat notice switch starts in the on state for a new seeker.
        assertEquals(R.drawable.switch_yes, drawn(screen.findViewById(R.id.switch_chat_notice)));
        click(screen.findViewById(R.id.switch_chat_notice));
        waitFor("chat notice off", () -> drawn(screen.findViewById(R.id.switch_chat_notice)) == R.drawable.switch_no);
        click(screen.findViewById(R.id.wechat_switch));
        // 点击关闭 is the label shown while the WeChat switch is on.
        waitFor("wechat on", () -> text(screen).contains("点击关闭"));
        // A second screen reads the switches back from the server. notifications() waits for
        // settingsObj, so the drawables are checked only after the settings have loaded.
        NotificationActivity again = notifications();
        assertEquals(R.drawable.switch_no, drawn(again.findViewById(R.id.switch_chat_notice)));
        assertEquals(R.drawable.switch_yes, drawn(again.findViewById(R.id.switch_interview_notice)));
        click(again.findViewById(R.id.wechat_switch));
        // Cancelling the confirmation must leave WeChat on. Only 确定 turns it off.
        clickInDialog("取消");
        assertTrue(text(again).contains("点击关闭"));
        click(again.findViewById(R.id.wechat_switch));
        clickInDialog("确定");
        waitFor("wechat off", () -> text(again).contains("点击开启"));
    }

    @Test
    public void chosenGreetingIsSentWhenAChatStarts() {
        String chosen = "您好，请问这个职位还在招聘吗？";
        GreetWordsActivity words = greetings();
        click(row(words, chosen));
        click(words.findViewById(R.id.right_btn));
        waitFor("saved", words::isFinishing);
        GreetWordsActivity again = greetings();
        // The selection must survive reopening, which shows it was saved by the right_btn click.
        assertEquals(R.drawable.greet_select_icon, drawn(row(again, chosen).findViewById(R.id.select_img)));
        int job = job("安卓工程师");
        ControllerPostBean chat = (ControllerPostBean) call(HttpTaskFactory.initlateChat(hr.getOrgUserImAccount(), "" + job, replies));
        // The backend uses the saved greeting when a chat starts, and it comes back in
        // initlateChat's reply.
        assertEquals(chosen, chat.getData().getGreetSentence());
    }

    @Test
    public void feedbackIsSentWithScreenshots() {
        FeedbackActivity feedback = open(FeedbackActivity.class, new Intent(app(), FeedbackActivity.class));
        waitFor("categories", () -> text(feedback).contains("体验问题"));
        click(row(feedback, "体验问题"));
        ExpectionActivity form = started(ExpectionActivity.class);
        assertTrue(text(form).contains("体验问题"));
        click(form.findViewById(R.id.commit_btn));
        // Submitting with no text is refused with a toast that names 反馈内容.
        waitFor("empty refused", () -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("反馈内容"));
        pickImage(form, form.findViewById(R.id.add_img), images(2));
        // Clearing the toasts lets the next wait see only a toast from the submission after the
        // upload.
        ShadowToast.reset();
        click(form.findViewById(R.id.commit_btn));
        // Even with two images attached, the form is still refused because the description is
        // empty.
        waitFor("refused after the upload", () -> ShadowToast.getTextOfLatestToast() != null);
        // With two images attached the picker allows one more, so the limit is 3 in total (2
        // picked + 1 allowed).
        assertEquals(1, pickImage(form, form.findViewById(R.id.add_img), images(1)).getIntExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, 0));
        ((EditText) form.findViewById(R.id.describle_content)).setText("列表加载有点慢");
        ((EditText) form.findViewById(R.id.phone_edit)).setText(seekerPhone);
        click(form.findViewById(R.id.commit_btn));
        waitFor("sent", form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // pathBuffer joins the uploaded paths with commas. Two picks plus one pick give 3 entries.
        assertEquals(3, form.pathBuffer.toString().split(",").length);
    }

    private int job(String name) {
        // Each call uses a new phone number, so every job gets its own recruiter.
        return job("1340000" + next++, name);
    }

    private void invite() {
        // Each invitation comes from a new recruiter's job of the same name, so two invitations
        // make two separate interview rows.
        invite(job("安卓工程师"));
    }

    private CommuncationActivity records(int routeType) {
        // Tests use routeType 0 for chat records and 1 for collected jobs.
        return open(CommuncationActivity.class, new Intent(app(), CommuncationActivity.class).putExtra("routeType", routeType));
    }

    private SettingsActivity settings() {
        return open(SettingsActivity.class, new Intent(app(), SettingsActivity.class).putExtra("type", 0));
    }

    private NotificationActivity notifications() {
        NotificationActivity screen = open(NotificationActivity.class, new Intent(app(), NotificationActivity.class));
        // Until settingsObj is set, the switch drawables do not yet reflect the saved settings.
        waitFor("settings", () -> screen.settingsObj != null);
        return screen;
    }

    private GreetWordsActivity greetings() {
        GreetWordsActivity screen = open(GreetWordsActivity.class, new Intent(app(), GreetWordsActivity.class));
        // Waiting for the greeting the tests pick ensures the list is loaded before rows are
        // tapped.
        waitFor("greetings", () -> text(screen).contains("您好，请问这个职位还在招聘吗？"));
        return screen;
    }
}
