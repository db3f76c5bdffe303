/*
 * Drives the recruiter's mine tab and name card through Robolectric, checking what the screens
 * show against what the shared backend returns for the same account. Each test seeds its data in a
 * fixed order. It makes any seekers first, then logs in the recruiter, then creates jobs and
 * records through the HttpTaskFactory calls. Only after that does it open the screens, so the
 * dashboard loads the seeded state. The static counter gives each call to phone() a new number, so
 * accounts never collide between tests in one run. The helpers mineTab, card, seeker and job are
 * shared by OrganizationJobsTest.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prinenor.zhaocai.app.AppTest;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.hrpart.home.ListContentActivity;
import com.prinenor.zhaocai.app.hrpart.home.bean.PublishJobBean;
import com.prinenor.zhaocai.app.hrpart.homepage.ReMineFragment;
import com.prinenor.zhaocai.app.hrpart.homepage.RecruitmentMainActivity;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.activity.FeedbackActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.SettingsActivity;
import com.prinenor.zhaocai.app.login.selectroles.bean.CompanyIntentBean;
import com.prinenor.zhaocai.app.login.selectroles.bean.UserDetailBean;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.login.verificationcode.ResultBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The recruiter's own account on the mine tab: the dashboard, the name card's avatar,
 * job title, phone number and WeChat ID, the password, and the candidates talked with or
 * collected. Each test has an authenticated recruiter of a company of its own; OrganizationJobsTest
 * shares its way to the mine tab.
 */
public class RecruiterAccountJobsTest extends AppTest {
    /**
     * Shared by every test in the class and never reset, so each number stays unique for the whole
     * run; it keeps phone() at 11 digits while it is below 10000.
     */
    private static int next = 1000;

    /**
     * Set by each test that needs the logged-in recruiter afterwards, for example to read its
     * phone number.
     */
    PersonInfo hr;

    /**
     * Returns the prefix plus the counter, then increments it: the first call gives 13900001000,
     * the next 13900001001.
     */
    static String phone() {
        return "1390000" + (next++);
    }

    @Before
    public void seed() {
        grantPermissions();
    }

    /** The recruiter home on its mine tab, once the dashboard has loaded. */
    static View mineTab() {
        RecruitmentMainActivity home = open(RecruitmentMainActivity.class, new Intent(app(), RecruitmentMainActivity.class));
        click(home.findViewById(R.id.navigation_item_mine));
        View tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Keeps the view of the last ReMineFragment among the attached fragments; the click on
            // the mine item must have attached one, or tab stays null.
            tab = f instanceof ReMineFragment ? f.getView() : tab;
        }
        TextView name = tab.findViewById(R.id.user_name_tv);
        // The user name is filled in only once the dashboard request answers, so an empty name
        // means the counts below are not loaded yet.
        waitFor("dashboard", () -> name.length() > 0);
        return tab;
    }

    /** The name card, opened from the dashboard. */
    static MinePersonalInfoActivity card() {
        click(mineTab().findViewById(R.id.personal_layout));
        return started(MinePersonalInfoActivity.class);
    }

    /** A seeker with a complete profile, made through the seeker screens' calls; returns the resume id. */
    static int seeker(String name) {
        PersonInfo info = login(phone(), 1);
        ok(call(HttpTaskFactory.uploadSampleInfoTask("1995-06", 2, name, "2018-07", "head.png", replies)));
        // The resume id is the IM account without its "seeker" prefix, so an account of seeker42
        // gives 42.
        return Integer.parseInt(info.getImAccount().replace("seeker", ""));
    }

    /** A live job of the logged-in recruiter, published as PublishJobActivity sends it. */
    static int job(String name) {
        // The reply is cast to PublishJobBean and its positionId is the job id that the chat,
        // collect and invite calls take.
        return ((PublishJobBean) call(HttpTaskFactory.issueJob("610100", "610113", 1, 1, "负责" + name, "10101",
                34.2, 108.9, name, "10K-15K", "西安市雁塔区", replies))).getData().getPositionId();
    }

    @Test
    public void dashboardShowsTheCardTheCountsAndLeadsToEachEntry() {
        int resume = seeker("李娜");
        String phone = phone();
        hr = recruiter(phone);
        int job = job("Java工程师");
        // The reply is not checked with ok; the test relies only on the chat record it leaves,
        // which the communication count below expects as 1.
        call(HttpTaskFactory.getOrgImChatInfo(job, resume, replies));
        ok(call(HttpTaskFactory.getColectInvite(job, resume, replies)));
        ok(call(HttpTaskFactory.sendInvite(day(1) + " 10:00", phone, job, resume, replies)));

        View tab = mineTab();
        // The test expects the name to be 招聘者 plus the last four digits of the phone: substring(7)
        // of 13900001001 is 1001.
        assertEquals("招聘者" + phone.substring(7), ((TextView) tab.findViewById(R.id.user_name_tv)).getText().toString());
        assertEquals("公司" + phone + " · 人事经理", ((TextView) tab.findViewById(R.id.user_job_tv)).getText().toString());
        int[] counts = {R.id.communication_num_tv, R.id.interview_num_tv, R.id.collect_num_tv, R.id.balance_num_tv};
        // Paired by index with counts: one chat, one interview invitation and one collected seeker
        // from the calls above, and a balance of 0.0 for a new account.
        String[] expected = {"1", "1", "1", "0.0"};
        for (int i = 0; i < counts.length; i++) {
            assertEquals(expected[i], ((TextView) tab.findViewById(counts[i])).getText().toString());
        }
        int[] rows = {R.id.personal_layout, R.id.communicate_layout, R.id.interview_layout, R.id.collect_layout,
                R.id.balance_layout, R.id.company_setting_tv, R.id.my_organization_tv, R.id.feedback_tv, R.id.profit_tv,
                R.id.setting_tv, R.id.mine_job_manager, R.id.quick_action_num_layout, R.id.quick_invite_lauout};
        // Paired by index with rows; both the communicate and collect rows open
        // CommunicateActivity.
        Class<?>[] screens = {MinePersonalInfoActivity.class, CommunicateActivity.class, MineInterviewActivity.class,
                CommunicateActivity.class, BalanceActivity.class, CompanySettingActivity.class, MineOrganizationActivity.class,
                FeedbackActivity.class, MineProfitActivity.class, SettingsActivity.class, JobManagerActivity.class,
                SuperVipActivity.class, QuickInviteActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(tab.findViewById(rows[i]));
            // getNextStartedActivity takes the oldest intent not yet read, so every click must
            // start exactly one screen for the pairs to stay aligned; a null names the screen that
            // did not open.
            Intent opened = shadowOf(app()).getNextStartedActivity();
            assertNotNull(screens[i].getSimpleName(), opened);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void avatarPickedOnTheCardIsUploadedAndKeptWithTheTitle() {
        hr = recruiter(phone());
        MinePersonalInfoActivity card = card();
        pickImage(card, card.findViewById(R.id.photo_layout));
        toast("头像上传成功");
        UserDetailBean saved = ((CompanyIntentBean) call(HttpTaskFactory.companyIntent(replies))).getData();
        // The upload is confirmed by reading the account back from the server: the head image must
        // be a file served under the backend's /files/ path.
        assertTrue(saved.getOrgUserHeadImg(), saved.getOrgUserHeadImg().startsWith(backend.baseUrl() + "/files/"));
        // Uploading the avatar must leave the job title as it was.
        assertEquals("人事经理", saved.getPosition());
    }

    @Test
    public void jobTitleIsChangedOnTheCardButNotToEmptyOrTheSame() {
        hr = recruiter(phone());
        MinePersonalInfoActivity card = card();
        click(card.findViewById(R.id.my_job_layout));
        ChangeJobActivity edit = started(ChangeJobActivity.class);
        assertEquals("人事经理", shown(edit, R.id.job_et));
        // Saving the title unchanged is refused with a toast, before any empty check.
        click(edit.findViewById(R.id.job_sure_btn));
        assertEquals("职务未更改，请重新输入", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.job_et, "");
        click(edit.findViewById(R.id.job_sure_btn));
        assertEquals("职务不能为空", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.job_et, "招聘主管");
        click(edit.findViewById(R.id.job_sure_btn));
        // The screen finishes itself only after the save succeeds, so waiting for isFinishing
        // waits for the server reply.
        waitFor("saved", edit::isFinishing);
        // Delivers the edit screen's result to the card, which is how the card learns the new
        // title without reloading.
        handBack(card, edit);
        assertEquals("招聘主管", shown(card, R.id.my_job_tv));

        click(card.findViewById(R.id.my_job_layout));
        assertEquals("招聘主管", shown(started(ChangeJobActivity.class), R.id.job_et));
        // A freshly loaded dashboard must show the new title too, so the change reached the server
        // and is not only on the card.
        View tab = mineTab();
        assertEquals("公司" + hr.getPhoneNo() + " · 招聘主管", ((TextView) tab.findViewById(R.id.user_job_tv)).getText().toString());
    }

    @Test
    public void phoneIsChangedInTwoVerifiedStepsAndShownOnTheCard() {
        String old = phone();
        hr = recruiter(old);
        MinePersonalInfoActivity card = card();
        // The card shows the phone masked, not in full.
        assertEquals(masked(old), shown(card, R.id.phone_tv));
        click(card.findViewById(R.id.phone_layout));
        ChangePhoneActivity check = started(ChangePhoneActivity.class);
        click(check.findViewById(R.id.get_code_tv));
        toast("验证码发送成功");
        // The code sent to the old number must be entered before the second step opens.
        type(check, R.id.code_et, backend.lastSmsCode(old));
        click(check.findViewById(R.id.next_btn));
        ChangePhoneStepTwoActivity change = started(ChangePhoneStepTwoActivity.class);
        String phone = phone();
        type(change, R.id.phone_et, phone);
        click(change.findViewById(R.id.get_code_tv));
        // The SMS is sent asynchronously, so the code is read only once the backend has recorded
        // one for the new number.
        waitFor("code for the new phone", () -> backend.lastSmsCode(phone) != null);
        String code = backend.lastSmsCode(phone);
        // A second request right after the first is refused with 请稍后 and sends no new code.
        click(change.findViewById(R.id.get_code_tv));
        assertEquals("请稍后", ShadowToast.getTextOfLatestToast());
        // A wrong code of the same length: the first digit is raised by one modulo 10, so 4821
        // becomes 5821 and 9821 becomes 0821.
        type(change, R.id.code_et, (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1));
        click(change.findViewById(R.id.finish_btn));
        toast("验证码错误");
        type(change, R.id.code_et, code);
        click(change.findViewById(R.id.finish_btn));
        toast("修改成功");
        // The open card is updated in place, and a newly opened card below shows the same number
        // as loaded from the server.
        assertEquals(masked(phone), shown(card, R.id.phone_tv));
        assertEquals(masked(phone), shown(card(), R.id.phone_tv));
    }

    @Test
    public void wechatIdIsSavedFromTheCardAndShownAgain() {
        hr = recruiter(phone());
        MinePersonalInfoActivity card = card();
        click(card.findViewById(R.id.wx_layout));
        ChangeWxActivity wx = started(ChangeWxActivity.class);
        type(wx, R.id.wx_et, "hr_wechat");
        click(wx.findViewById(R.id.save_btn));
        // isFinishing turns true only after the save reply, so the card is handed the result of a
        // completed save.
        waitFor("saved", wx::isFinishing);
        handBack(card, wx);
        assertEquals("hr_wechat", shown(card, R.id.wx_tv));
        click(card.findViewById(R.id.wx_layout));
        // Reopening the editor pre-fills the saved ID, and a new card loaded from the server shows
        // it too.
        assertEquals("hr_wechat", shown(started(ChangeWxActivity.class), R.id.wx_et));
        assertEquals("hr_wechat", shown(card(), R.id.wx_tv));
    }

    @Test
    public void passwordIsChangedFromTheSettingsOnlyWithTheOldOne() {
        String phone = phone();
        // The recruiter is created with no password; the call that follows sets the first one with
        // a null old password, and the login after it sets hr.
        recruiter(phone);
        ok(call(HttpTaskFactory.updatePassword(null, "first123", replies)));
        hr = login(phone, 2);
        click(mineTab().findViewById(R.id.setting_tv));
        SettingsActivity settings = started(SettingsActivity.class);
        click(settings.findViewById(R.id.modify_password_layout));
        ChangePasswordActivity change = started(ChangePasswordActivity.class);
        assertEquals("修改密码", shown(change, R.id.page_title));
        // With every field empty, the old password is the first thing checked.
        click(change.findViewById(R.id.finish_btn));
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.old_pass_et, "wrong123");
        type(change, R.id.new_pass_et, "second123");
        type(change, R.id.agein_pass_et, "second123");
        click(change.findViewById(R.id.finish_btn));
        toast("原密码错误");
        // Only the old password is retyped; both new-password fields still hold second123 from
        // before.
        type(change, R.id.old_pass_et, "first123");
        click(change.findViewById(R.id.finish_btn));
        toast("密码修改成功");
        // A code of 0 means the new password logs in, and the old one is rejected with the message
        // below.
        assertEquals(0, ((ResultBean) call(HttpTaskFactory.passwordLoginCheck(phone, "second123", replies))).getCode());
        assertEquals("手机号或密码错误", ((ResultBean) call(HttpTaskFactory.passwordLoginCheck(phone, "first123", replies))).getMsg());
    }

    @Test
    public void candidatesTalkedWithAndCollectedAreListedAndOpenTheirResumes() {
        // Two seekers are made: one is only chatted with, the other only collected, so each list
        // can be checked to exclude the other.
        int talked = seeker("王芳");
        int kept = seeker("赵磊");
        hr = recruiter(phone());
        int job = job("产品经理");
        call(HttpTaskFactory.getOrgImChatInfo(job, talked, replies));
        ok(call(HttpTaskFactory.getColectInvite(job, kept, replies)));
        View tab = mineTab();

        click(tab.findViewById(R.id.communicate_layout));
        CommunicateActivity chats = started(CommunicateActivity.class);
        waitFor("王芳", has(chats, "王芳"));
        // The chat list shows the job the chat was about and none of the collected seekers.
        assertTrue(text(chats), text(chats).contains("沟通过「产品经理」") && !text(chats).contains("赵磊"));
        click(tab.findViewById(R.id.collect_layout));
        CommunicateActivity collected = started(CommunicateActivity.class);
        waitFor("赵磊", has(collected, "赵磊"));
        assertTrue(text(collected), text(collected).contains("求职意向「产品经理」") && !text(collected).contains("王芳"));
        clickText(collected, "赵磊");
        Intent resume = shadowOf(app()).getNextStartedActivity();
        assertEquals(ListContentActivity.class.getName(), resume.getComponent().getClassName());
        // Tapping a collected seeker opens the resume screen with the seeker's resume id as the id
        // extra; -1 would mean the extra is missing.
        assertEquals(kept, resume.getIntExtra("id", -1));
    }
}
