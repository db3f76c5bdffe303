/*
 * Robolectric tests that drive the recruiter's company profile, organization management,
 * certification and earnings screens through the helpers inherited from AppTest (click, started,
 * waitFor, call and the fake backend). Each test makes its own accounts from phone(), has the
 * admin registered by recruiter(), and adds members through member(), which runs the onboarding
 * calls straight over HTTP and has the backend approve them. The navigation helpers setting(),
 * organization() and certification() start from the mine tab and wait for the backend's data
 * before returning a screen. member() leaves the new member logged in, so a test that needs the
 * admin again must call login(admin, 2) itself.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.AppTest;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.hrpart.CompanyIndustryActivity;
import com.prinenor.zhaocai.app.hrpart.bean.CompanyAllBean;
import com.prinenor.zhaocai.app.hrpart.bean.QueryOrgBean;
import com.prinenor.zhaocai.app.hrpart.home.ChooseJobAddressActivity;
import com.prinenor.zhaocai.app.hrpart.homepage.RecruitmentMainActivity;
import com.prinenor.zhaocai.app.hrpart.mine.bean.CompanyInfoBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.MineOrgBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.OrgCompanyBean;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.login.loginpage.LoginActivity;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;

import org.jaaksi.pickerview.widget.PickerView;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static com.prinenor.zhaocai.app.hrpart.mine.RecruiterAccountJobsTest.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The recruiter's company and organization on the mine tab: the company profile, the
 * admin's management of the members, leaving, the certification by documents or by remittance,
 * and the earnings page. The organization of each test is created by an authenticated recruiter
 * (its admin); members join it through the onboarding calls and are approved by the platform.
 */
public class OrganizationJobsTest extends AppTest {
    /**
     * Shared counter for phone(), so every account made in one run of this class gets a new
     * number: the first call returns "13900005000", the next "13900005001".
     */
    private static int next = 5000;

    /**
     * The last four digits, from substring(7), name the account's member and recruiter cards, so
     * "13900005001" is shown as "成员5001".
     */
    static String phone() {
        return "1390000" + (next++);
    }

    @Before
    public void seed() {
        // Runs before each test, before any screen is opened.
        grantPermissions();
    }

    /** A recruiter who joins the admin's organization and is approved; logged in last. */
    static PersonInfo member(String phone, String admin) {
        // Logs in as the new phone first, so every onboarding call below runs as that user.
        login(phone, 2);
        String name = "成员" + phone.substring(7);
        ok(call(HttpTaskFactory.checkUserNum("11010519491231002X", name, replies)));
        ok(call(HttpTaskFactory.faceCheck(name, "11010519491231002X", replies)));
        // Finds the admin's company by the name recruiter(admin) gave it, so the admin must have
        // been set up first; its keyNo then lists that company's organizations, and the member
        // asks to join the first one.
        String keyNo = ((CompanyAllBean) call(HttpTaskFactory.chooseAllCompany("公司" + admin, replies))).getData().getKeyNo();
        int org = ((QueryOrgBean) call(HttpTaskFactory.chooseOrg(keyNo, replies))).getData().get(0).getId();
        ok(call(HttpTaskFactory.applyJoinOrg(org, replies)));
        ok(call(HttpTaskFactory.createNameCard("", name, "招聘专员", phone + "@example.com", replies)));
        ok(call(HttpTaskFactory.commitAudit("licence.jpg", replies)));
        // The fake backend approves the audit. The second login then returns the member's details
        // as they stand after approval.
        backend.setAuditResult(phone, true, "");
        return login(phone, 2);
    }

    static CompanySettingActivity setting(String company) {
        click(mineTab().findViewById(R.id.company_setting_tv));
        CompanySettingActivity setting = started(CompanySettingActivity.class);
        waitFor(company, has(setting, company));
        return setting;
    }

    static MineOrganizationActivity organization() {
        click(mineTab().findViewById(R.id.my_organization_tv));
        MineOrganizationActivity org = started(MineOrganizationActivity.class);
        // The company name shows once the organization has loaded, so an empty text means it is
        // still loading.
        waitFor("organization", () -> shown(org, R.id.company_name_tv).length() > 0);
        return org;
    }

    /** Waits for the company's save and its reload, then forgets the toast. */
    static void saved() {
        // Waits for the success toast. Reset then clears the recorded toasts, so the next saved()
        // needs a new toast and does not match this one.
        toast("保存成功");
        ShadowToast.reset();
    }

    @Test
    public void companyProfileIsEditedFieldByFieldAndShownAgain() {
        String phone = phone();
        recruiter(phone);
        CompanySettingActivity setting = setting("公司" + phone);
        // A new company starts as 互联网 with 0-20人; the rest of the test changes both.
        assertTrue(text(setting), text(setting).contains("互联网") && text(setting).contains("0-20人"));
        // The scale picker is built from the activity's private list, read here by reflection, so
        // the test waits until the drop-down values have arrived before opening it.
        waitFor("drop-down values", () -> ((List<?>) ReflectionHelpers.getField(setting, "list")).size() > 0);

        click(setting.findViewById(R.id.company_introduce_layout));
        MineCompanyIntroduceActivity intro = started(MineCompanyIntroduceActivity.class);
        type(intro, R.id.intro_et, "银行");
        click(intro.findViewById(R.id.save_btn));
        // Returns the intro screen's result to the setting screen, which saves it and then shows
        // the toast that saved() waits for.
        handBack(setting, intro);
        saved();

        click(setting.findViewById(R.id.org_type_layout));
        CompanyIndustryActivity industries = started(CompanyIndustryActivity.class);
        ((ExpandableListView) industries.findViewById(R.id.company_industry_listview)).expandGroup(1);
        // Group 1 is expanded first so that the 银行 row exists; the short advance lets it be laid
        // out before clickText looks for it.
        advance(100);
        clickText(industries, "银行");
        handBack(setting, industries);
        saved();

        click(setting.findViewById(R.id.company_scale_layout));
        // Moves the scale wheel one row down, from 0-20人 to 20-99人, which is the value checked at
        // the end.
        turnToNextRow(first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), PickerView.class));
        clickInDialog("确定");
        saved();

        click(setting.findViewById(R.id.company_address_layout));
        ChooseJobAddressActivity map = started(ChooseJobAddressActivity.class);
        type(map, R.id.write_address_et, "科技路1号");
        // Tapping the address text makes the suggestion list show the typed address, which is then
        // chosen and confirmed.
        click(map.findViewById(R.id.address_tv));
        clickText(map.findViewById(R.id.address_rl), "科技路1号");
        click(map.findViewById(R.id.right_btn));
        handBack(setting, map);
        saved();

        // A second setting screen loads everything from the backend again, so the checks below
        // prove the four edits were stored, not just shown.
        CompanySettingActivity again = setting("公司" + phone);
        waitFor("科技路1号", has(again, "科技路1号"));
        assertEquals("银行 20-99人", shown(again, R.id.industry_tv) + " " + shown(again, R.id.company_num_tv));
        click(again.findViewById(R.id.company_introduce_layout));
        assertEquals("银行", shown(started(MineCompanyIntroduceActivity.class), R.id.intro_et));
    }

    @Test
    public void companyScaleOpensWhileTheCompanyIsStillLoading() {
        recruiter(phone());
        // Only create() is run, so the company is still loading when the scale row is tapped; the
        // picker must open anyway.
        ActivityController<CompanySettingActivity> screen = Robolectric.buildActivity(CompanySettingActivity.class).create();
        screens.add(screen);
        screen.get().findViewById(R.id.company_scale_layout).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the row below the chosen one of the wheel's five and lets the wheel settle on it, frame by frame. */
    static void turnToNextRow(PickerView wheel) {
        int chosen = wheel.getSelectedPosition();
        assertTrue("wheel laid out", wheel.getHeight() > 0);
        // Half the height plus a fifth is the middle of the row just below the centre one when
        // five rows are shown: for a height of 500, y = 250 + 100 = 350, the middle of the fourth
        // row (300 to 400).
        float y = wheel.getHeight() / 2f + wheel.getHeight() / 5f;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
        // Up to 100 frames of 16 ms each (about 1.6 s of clock time); each frame runs
        // computeScroll so the fling goes on, and the loop stops as soon as the selection changes.
        for (int frame = 0; frame < 100 && wheel.getSelectedPosition() == chosen; frame++) {
            advance(16);
            wheel.computeScroll();
        }
        // The wheel must settle on exactly the next row, not skip past it.
        assertEquals(chosen + 1, wheel.getSelectedPosition());
    }

    @Test
    public void environmentPhotosAndLogoAreUploadedAndKept() {
        String phone = phone();
        recruiter(phone);
        CompanySettingActivity setting = setting("公司" + phone);
        click(setting.findViewById(R.id.company_environment_layout));
        CompanyEnvironmentActivity environment = started(CompanyEnvironmentActivity.class);
        // Adds one photo, which the upload button then sends; the saved() that follows waits for
        // the setting screen to store it.
        pickImage(environment, environment.findViewById(R.id.add_photo_layout));
        click(environment.findViewById(R.id.updata_pciture_btn));
        handBack(setting, environment);
        saved();
        click(setting.findViewById(R.id.save_company_info));
        saved();
        // Picking a logo saves it at once, with no separate save button.
        pickImage(setting, setting.findViewById(R.id.company_logo_container));
        saved();

        CompanyInfoBean info = ((OrgCompanyBean) call(HttpTaskFactory.getOrgCompanyInfo(replies))).getData();
        // The logo is stored as a URL under the fake backend's files path.
        assertTrue(info.getHeadImg(), info.getHeadImg().startsWith(backend.baseUrl() + "/files/"));
        click(setting("公司" + phone).findViewById(R.id.company_environment_layout));
        GridView photos = started(CompanyEnvironmentActivity.class).findViewById(R.id.gridview);
        // After reopening, the environment grid holds exactly the one uploaded photo.
        assertEquals(1, photos.getAdapter().getCount());
    }

    /** The member row's button of that id, with the manage mode on. */
    static View button(MineOrganizationActivity org, String name, int id) {
        // Uses the same org_recyclerview that the manage mode shows its member rows in.
        RecyclerView list = org.findViewById(R.id.org_recyclerview);
        waitFor(name, () -> {
            // Scrolls one row at a time until the named row is bound. Rows off screen have no
            // views, and find only sees views that exist.
            for (int row = 0; row < list.getAdapter().getItemCount() && find(list, name) == null; row++) {
                list.scrollToPosition(row);
                advance(20);
            }
            return find(list, name) != null;
        });
        // The wait above ended with the row on screen, so this search over the attached children
        // finds it. The button comes from that row's own view.
        for (int i = 0; ; i++) {
            if (find(list.getChildAt(i), name) != null) {
                return list.getChildAt(i).findViewById(id);
            }
        }
    }

    @Test
    public void adminBlocksAndUnblocksAMemberThenHandsOverTheAdminRole() {
        String admin = phone();
        recruiter(admin);
        String blocked = phone();
        member(blocked, admin);
        String heir = phone();
        member(heir, admin);
        login(admin, 2);
        MineOrganizationActivity org = organization();
        // The header shows the backend's registration date and capital for the company and the
        // admin's card name, made from the last four digits of the phone.
        assertEquals("2016-05-20 500万元人民币 招聘者" + admin.substring(7),
                shown(org, R.id.org_time_tv) + " " + shown(org, R.id.org_money_tv) + " " + shown(org, R.id.person_name_tv));
        // Turns on manage mode; the block and hand-over buttons are only used after this.
        click(org.findViewById(R.id.manager_tv));
        click(button(org, "成员" + blocked.substring(7), R.id.block_org_btn));
        clickInDialog("确定");
        // The button is looked up again on each try, because the list may rebind the row. Its
        // label switches to 解封成员 once the member is blocked.
        waitFor("blocked", () -> "解封成员".contentEquals(((Button) button(org, "成员" + blocked.substring(7), R.id.block_org_btn)).getText()));

        // A fresh organization screen reads the member list again, so the blocked state must come
        // from the backend.
        MineOrganizationActivity again = organization();
        click(again.findViewById(R.id.manager_tv));
        View unblock = button(again, "成员" + blocked.substring(7), R.id.block_org_btn);
        assertEquals("解封成员", ((Button) unblock).getText().toString());
        click(unblock);
        clickInDialog("确定");
        waitFor("unblocked", () -> "封禁成员".contentEquals(((Button) button(again, "成员" + blocked.substring(7), R.id.block_org_btn)).getText()));

        // Handing over the admin role turns the old admin into a plain member: the leave button
        // shows and the member list is hidden.
        click(button(again, "成员" + heir.substring(7), R.id.move_permission_btn));
        clickInDialog("确定");
        waitFor("no longer admin", () -> again.findViewById(R.id.leave_org_btn).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.org_recyclerview).getVisibility());
        login(heir, 2);
        // Checked as the heir, through the backend: the heir is now admin.
        assertEquals(1, ((MineOrgBean) call(HttpTaskFactory.getMineOrg(replies))).getData().getIsAdmin());
    }

    @Test
    public void memberLeavesTheOrganizationAndIsSentToLogIn() {
        String admin = phone();
        recruiter(admin);
        String phone = phone();
        member(phone, admin);
        // member() left this member logged in, so this screen is the member's view, which shows
        // the leave button.
        MineOrganizationActivity org = organization();
        assertEquals(View.VISIBLE, org.findViewById(R.id.leave_org_btn).getVisibility());
        click(org.findViewById(R.id.leave_org_btn));
        clickInDialog("确定");
        // Leaving logs the member out and sends them to the login screen with this toast.
        started(LoginActivity.class);
        assertEquals("您已离开该组织，请重新登录", ShadowToast.getTextOfLatestToast());
        // The recruiter home, opened again, also sends the member straight to login.
        startAt(RecruitmentMainActivity.class);
        startedIntent(LoginActivity.class);
        assertEquals(1, login(phone, 2).getOrgUserNodeId());
        login(admin, 2);
        // Seen from the admin, the organization's employee list no longer holds anyone.
        assertTrue(((MineOrgBean) call(HttpTaskFactory.getMineOrg(replies))).getData().getWxEmployeeList().isEmpty());
    }

    /** The way to certification a member is led: organization, its state, the choice of method. */
    static OrganizationStateNextActivity certification(List<Activity> opened) {
        MineOrganizationActivity org = organization();
        click(org.findViewById(R.id.org_manager_btn));
        OrganizationStateActivity state = started(OrganizationStateActivity.class);
        click(state.findViewById(R.id.continue_btn));
        OrganizationStateNextActivity choice = started(OrganizationStateNextActivity.class);
        opened.add(state);
        opened.add(choice);
        return choice;
    }

    @Test
    public void memberCertifiesWithTheLetterAndLicenceForReview() {
        String admin = phone();
        recruiter(admin);
        String phone = phone();
        member(phone, admin);
        List<Activity> opened = new ArrayList<>();
        OrganizationStateNextActivity choice = certification(opened);
        click(choice.findViewById(R.id.go_updata_tv));
        OrgUpdataActivity upload = started(OrgUpdataActivity.class);
        // Commit checks the letter first and then the licence, and each check shows its own toast
        // until the file is picked.
        click(upload.findViewById(R.id.commit_btn));
        assertEquals("请上传授权书", ShadowToast.getTextOfLatestToast());
        pickImage(upload, upload.findViewById(R.id.updata_authorization_btn));
        click(upload.findViewById(R.id.commit_btn));
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        pickImage(upload, upload.findViewById(R.id.updata_license_btn));
        click(upload.findViewById(R.id.commit_btn));
        MineOrgAuditActivity audit = started(MineOrgAuditActivity.class);
        assertTrue(text(audit), text(audit).contains("审核中"));
        // The button on the audit screen closes the two certification screens opened before it.
        click(audit.findViewById(R.id.re_finish_btn));
        for (Activity screen : opened) {
            assertTrue(screen.isFinishing());
        }
        // The backend rejects the review, so the member can go through the certification screens
        // and upload again.
        backend.setAuditResult(phone, false, "授权书不清晰");
        click(certification(new ArrayList<>()).findViewById(R.id.go_updata_tv));
        OrgUpdataActivity again = started(OrgUpdataActivity.class);
        pickImage(again, again.findViewById(R.id.updata_authorization_btn));
        pickImage(again, again.findViewById(R.id.updata_license_btn));
        click(again.findViewById(R.id.commit_btn));
        started(MineOrgAuditActivity.class);

        // While a review is pending, the manage button leads straight to the audit screen.
        click(organization().findViewById(R.id.org_manager_btn));
        started(MineOrgAuditActivity.class);
        backend.setAuditResult(phone, true, "");
        // The choice screen is opened directly after approval. runPosted runs its posted work, so
        // the new state is loaded before the tap.
        OrganizationStateNextActivity after = open(OrganizationStateNextActivity.class, new Intent(app(), OrganizationStateNextActivity.class));
        runPosted();
        click(after.findViewById(R.id.go_updata_tv));
        assertEquals("您已认证成功，请前往我的组织查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberConfirmsTheRemittanceOfTheAmountTheBackendSet() {
        String admin = phone();
        recruiter(admin);
        String phone = phone();
        member(phone, admin);
        List<Activity> opened = new ArrayList<>();
        click(certification(opened).findViewById(R.id.go_remit_tv));
        OrgRemitActivity remit = started(OrgRemitActivity.class);
        // The amount comes from the backend; the test waits until a ￥0. value shows.
        waitFor("￥0.", has(remit, "￥0."));
        String amount = shown(remit, R.id.remit_money_tv);
        // The amount has two decimals, for example ￥0.37, and the remark starts with ZC.
        assertTrue(amount, amount.matches("￥0\\.\\d\\d") && shown(remit, R.id.remit_remark_tv).startsWith("ZC"));
        click(remit.findViewById(R.id.already_remit_btn));
        // The button is disabled as soon as the confirmation is sent. Confirming the dialog then
        // closes the remit screen and the choice screen, opened.get(1).
        waitFor("confirmed", () -> !remit.findViewById(R.id.already_remit_btn).isEnabled());
        clickInDialog("确定");
        assertTrue(remit.isFinishing() && opened.get(1).isFinishing());

        // Reopened, the screen shows the same amount and keeps the button off while the remittance
        // is under review.
        OrgRemitActivity again = open(OrgRemitActivity.class, new Intent(app(), OrgRemitActivity.class));
        waitFor(amount, has(again, amount));
        assertFalse(again.findViewById(R.id.already_remit_btn).isEnabled());
        // After the backend rejects it, the button is enabled again and the amount stays the same.
        backend.setAuditResult(phone, false, "未收到汇款");
        OrgRemitActivity refused = open(OrgRemitActivity.class, new Intent(app(), OrgRemitActivity.class));
        waitFor("open again", () -> refused.findViewById(R.id.already_remit_btn).isEnabled() && text(refused).contains(amount));
    }

    @Test
    public void earningsOpenFromTheMineTab() {
        recruiter(phone());
        click(mineTab().findViewById(R.id.profit_tv));
        MineProfitActivity profit = started(MineProfitActivity.class);
        // A new recruiter has no earnings yet.
        assertTrue(text(profit), text(profit).contains("暂无收益"));
        click(profit.findViewById(R.id.back_button));
        assertTrue(profit.isFinishing());
    }
}
