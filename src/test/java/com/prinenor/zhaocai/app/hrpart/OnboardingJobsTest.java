/*
 * Tests the recruiter's onboarding screen by screen: identity, company search, joining or creating
 * an organization, name card, business licence and audit. Each test first puts a fresh recruiter
 * phone at a given step with upTo or applyAsRecruiter. It then drives one screen through its
 * fields and buttons and checks the screen it opens next. Most tests end with routed(), which
 * replays the program's start for the saved login and returns the screen it would open, showing
 * the step is stored and not only shown. Tests use distinct phone numbers so the records one test
 * creates do not meet another's.
 */
package com.prinenor.zhaocai.app.hrpart;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.prinenor.zhaocai.app.AppTest;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.hrpart.bean.CompanyAllBean;
import com.prinenor.zhaocai.app.hrpart.bean.OrgBean;
import com.prinenor.zhaocai.app.hrpart.bean.QueryOrgBean;
import com.prinenor.zhaocai.app.hrpart.homepage.RecruitmentMainActivity;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.PersionInfoActivity;
import com.prinenor.zhaocai.app.login.selectroles.bean.CompanyIntentBean;
import com.prinenor.zhaocai.app.login.selectroles.bean.UserDetailBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The recruiter's onboarding: each job from the program's start with a recruiter login,
 * MainActivity routing by the onboarding state, against the backend stand-in; each step is shown
 * to move the state so that the next start resumes at the next screen.
 */
public class OnboardingJobsTest extends AppTest {
    /**
     * Identity number used for every recruiter, both in upTo's identity calls and in
     * proveIdentity's form.
     */
    private static final String ID_NUMBER = "11010519491231002X";

    @Before
    public void permissions() {
        grantPermissions();
    }

    @Test
    public void proveIdentity() {
        login("13500000011", 2);
        UserAuthenticationActivity auth = startAt(UserAuthenticationActivity.class);
        auth.mUserAuthNameEt.setText("李四");
        auth.mUserAuthNumberEt.setText(ID_NUMBER);
        auth.mUserAuthNextBtn.performClick();
        FaceAuthenticationActivity face = started(FaceAuthenticationActivity.class);
        face.mFaceStartAuthBtn.performClick();
        ChooseCompanyActivity company = started(ChooseCompanyActivity.class);
        // Both earlier screens must be finishing and the company screen must still be open, so
        // Back from the company screen does not return to the identity steps.
        assertTrue(auth.isFinishing() && face.isFinishing() && !company.isFinishing());
        assertEquals("李四", ClientApplication.instance().getLoginInfo().getOrgUserName());
        assertEquals(ChooseCompanyActivity.class.getName(), routed());
    }

    @Test
    public void identityRefusesEmptyAndMalformedFields() {
        login("13500000012", 2);
        UserAuthenticationActivity auth = startAt(UserAuthenticationActivity.class);
        // Each click is made with one more field filled, so each refusal message is checked in the
        // order the screen tests the fields: name, then number, then the backend's check.
        auth.mUserAuthNextBtn.performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        auth.mUserAuthNameEt.setText("李四");
        idle();
        auth.mUserAuthNextBtn.performClick();
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        // A number other than ID_NUMBER, so the backend's name-and-number check refuses it and the
        // screen shows a mismatch dialog.
        auth.mUserAuthNumberEt.setText("110105194912310021");
        idle();
        auth.mUserAuthNextBtn.performClick();
        waitFor("refusal", () -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "身份证号与姓名不匹配") != null);
        // No screen may have been opened, and the start still routes to identity, so a refused
        // check leaves the onboarding state unchanged.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals(UserAuthenticationActivity.class.getName(), routed());
    }

    @Test
    public void findCompanyByName() {
        applyAsRecruiter("13500000021");
        upTo("13500000022", 1);
        ChooseSpecificOrgActivity orgs = findCompany("公司13500000021");
        // Search results list each organization's name followed by its company name, so both must
        // be on adjacent lines of the screen's text.
        assertTrue(text(orgs), text(orgs).contains("组织0021\n公司13500000021"));
        // Finding a company moves nothing, so the start still routes to the company search.
        assertEquals(ChooseCompanyActivity.class.getName(), routed());
    }

    @Test
    public void joinAnExistingOrganization() {
        applyAsRecruiter("13500000031");
        upTo("13500000032", 1);
        ChooseSpecificOrgActivity orgs = findCompany("公司13500000031");
        orgs.mSpeRl.getChildAt(0).findViewById(R.id.adapter_add_btn).performClick();
        ApplyOrgActivity apply = next(ApplyOrgActivity.class);
        // The join screen shows organization, company, industry and member count in that order,
        // with one recruiter from applyAsRecruiter.
        assertTrue(text(apply), text(apply).contains("组织0031\n公司13500000031\n互联网\n1个招聘者"));
        apply.mApplyBtn.performClick();
        CreateNameCardActivity card = started(CreateNameCardActivity.class);
        assertTrue(text(card), text(card).contains("公司13500000031"));
        // The organization list is closed once the join is applied, so Back does not return to it.
        assertTrue(orgs.isFinishing());
        assertEquals(CreateNameCardActivity.class.getName(), routed());
    }

    @Test
    public void createANewOrganization() {
        upTo("13500000041", 1);
        // A company with no organization yet makes the result screen show its create-organization
        // row.
        ChooseSpecificOrgActivity orgs = findCompany("栖木教育");
        assertEquals(View.VISIBLE, orgs.mNoDataCreateLl.getVisibility());
        orgs.mNoDataCreateLl.performClick();
        final CreateOrgActivity create = next(CreateOrgActivity.class);
        create.mCompanyEt.setText("研发中心");
        pickIndustryAndScale(create);
        assertEquals("互联网", create.mIndustryTv.getText().toString());
        create.mNextBtn.performClick();
        AffirmCreateActivity affirm = next(AffirmCreateActivity.class);
        assertTrue(text(affirm), text(affirm).contains("杭州栖木教育科技有限公司") && text(affirm).contains("研发中心"));
        affirm.mCreateBtn.performClick();
        started(CreateNameCardActivity.class);
        // The new organization is read back from the backend through the company's key number; its
        // name, industry and a member count of 1 prove the create call carried the form's values.
        String keyNo = ((CompanyAllBean) call(HttpTaskFactory.chooseAllCompany("栖木教育", replies))).getData().getKeyNo();
        OrgBean org = ((QueryOrgBean) call(HttpTaskFactory.chooseOrg(keyNo, replies))).getData().get(0);
        assertEquals("研发中心 互联网 1", org.getOrganizationName() + " " + org.getIndustryName() + " " + org.getMemberNum());
        assertEquals(CreateNameCardActivity.class.getName(), routed());
    }

    @Test
    public void createMyBusinessCard() {
        upTo("13500000051", 2);
        CreateNameCardActivity card = startAt(CreateNameCardActivity.class);
        // The card screen is filled in advance with the recruiter's name from upTo and its company
        // name.
        assertTrue(text(card), text(card).contains("招聘者0051") && text(card).contains("公司13500000051"));
        pickImage(card, card.mCreateImg);
        card.mCompanyJobEt.setText("人事经理");
        card.mMailEt.setText("hr0051@example.com");
        card.mFinishBtn.performClick();
        // Reaching the licence screen alone is not enough; the backend's own record of the user is
        // read back to check that the job title and an uploaded image address were stored.
        started(UpdataCompanyAuthActivity.class);
        UserDetailBean me = ((CompanyIntentBean) call(HttpTaskFactory.companyIntent(replies))).getData();
        assertEquals("人事经理", me.getPosition());
        assertTrue(me.getOrgUserHeadImg(), me.getOrgUserHeadImg().startsWith("http"));
        assertEquals(UpdataCompanyAuthActivity.class.getName(), routed());
    }

    @Test
    public void submitTheBusinessLicence() {
        upTo("13500000061", 3);
        UpdataCompanyAuthActivity licence = startAt(UpdataCompanyAuthActivity.class);
        pickImage(licence, licence.mCommitBtn);
        licence.mNextBtn.performClick();
        final AuditActivity audit = started(AuditActivity.class);
        waitFor("pending audit", () -> text(audit).contains("审核中"));
        assertEquals(AuditActivity.class.getName(), routed());
    }

    @Test
    public void licencePhotoTakenWithTheCameraIsSubmitted() throws Exception {
        upTo("13500000062", 3);
        UpdataCompanyAuthActivity licence = startAt(UpdataCompanyAuthActivity.class);
        takePhoto(licence, licence.mCommitBtn);
        licence.mNextBtn.performClick();
        final AuditActivity audit = started(AuditActivity.class);
        waitFor("pending audit", () -> text(audit).contains("审核中"));
    }

    @Test
    public void auditPassedOpensTheRecruiterHomeNowAndAtEveryStart() {
        applyAsRecruiter("13500000071");
        login("13500000071", 2);
        final AuditActivity audit = startAt(AuditActivity.class);
        waitFor("pending audit", () -> text(audit).contains("审核中"));
        // The audit result is changed only after the pending screen has settled, and the clock is
        // then moved 2000 ms so work the screen schedules later sees the new result.
        settle();
        backend.setAuditResult("13500000071", true, "");
        advance(2000);
        startedIntent(RecruitmentMainActivity.class);
        assertEquals(RecruitmentMainActivity.class.getName(), routed());
    }

    @Test
    public void auditRefusedShowsTheCauseAndLeadsBackToChoosingACompany() {
        applyAsRecruiter("13500000072");
        login("13500000072", 2);
        final AuditActivity audit = startAt(AuditActivity.class);
        settle();
        backend.setAuditResult("13500000072", false, "营业执照不清晰");
        advance(2000);
        // A refusal shows the failure title and the backend's cause on the next line; the start
        // still routes to the audit screen until the recruiter acts on it.
        waitFor("refused audit", () -> text(audit).contains("申请加入失败\n营业执照不清晰"));
        assertEquals(AuditActivity.class.getName(), routed());
        audit.mNextBtn.performClick();
        // The next button after a refusal returns the recruiter to choosing a company.
        startedIntent(ChooseCompanyActivity.class);
    }

    @Test
    public void switchesToSeekerFromTheOrganizationsOfACompany() {
        upTo("13500000101", 1);
        ChooseOrganizationActivity orgs = open(ChooseOrganizationActivity.class, new Intent(app(), ChooseOrganizationActivity.class)
                .putExtra("companyName", "栖木教育").putExtra("type", 1));
        clickText(orgs, "切换为求职者");
        startedIntent(PersionInfoActivity.class);
        assertTrue(orgs.isFinishing());
        // Logging in again with role argument 0 returns the stored record, whose live role is 1
        // after the switch.
        assertEquals(1, login("13500000101", 0).getLiveRole());
    }

    @Test
    public void onboardingScreensRefuseEmptyFieldsWithTheirMessage() {
        upTo("13500000081", 1);
        ChooseCompanyActivity company = startAt(ChooseCompanyActivity.class);
        company.mQueryBtn.performClick();
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        company.mCompanyEt.setText("未登记的公司");
        idle();
        // A name the backend does not know shows the error layout on the same screen and opens
        // nothing.
        click(company.mQueryBtn);
        assertEquals(View.VISIBLE, company.mChooseCompanyErrorLl.getVisibility());
        assertNull(shadowOf(app()).getNextStartedActivity());
        ChooseSpecificOrgActivity orgs = findCompany("芷川网络");
        orgs.mNoDataCreateLl.performClick();
        CreateOrgActivity create = next(CreateOrgActivity.class);
        create.mNextBtn.performClick();
        assertEquals("请输入公司简称", ShadowToast.getTextOfLatestToast());
        create.mCompanyEt.setText("研发中心");
        idle();
        create.mNextBtn.performClick();
        assertEquals("请选择公司行业", ShadowToast.getTextOfLatestToast());
        // The industry text is set directly, bypassing the industry screen, so the next click
        // reaches the staff-size check.
        create.mIndustryTv.setText("互联网");
        idle();
        create.mNextBtn.performClick();
        assertEquals("请选择人员规模", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void cardAndLicenceRefuseWhatIsMissingAndCanBeSentAgain() {
        upTo("13500000091", 2);
        CreateNameCardActivity card = startAt(CreateNameCardActivity.class);
        pickImage(card, card.mCreateImg);
        card.mFinishBtn.performClick();
        waitFor("job refused", () -> "请填写当前职务".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal no dialog is left showing, so the card screen can be sent again with
        // the missing job filled in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        card.mCompanyJobEt.setText("人事经理");
        card.mFinishBtn.performClick();
        UpdataCompanyAuthActivity licence = started(UpdataCompanyAuthActivity.class);
        licence.mNextBtn.performClick();
        // The licence is refused with a message when no picture was picked, and the start still
        // routes to the licence screen.
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        assertEquals(UpdataCompanyAuthActivity.class.getName(), routed());
    }

    /* ---------------- shared set-up ---------------- */

    /**
     * A recruiter logged in afresh after the first onboarding calls: 1 identity, 2 a new
     * organization of a company of its own, 3 name card.
     */
    private static void upTo(String phone, int steps) {
        // The checks are cumulative: steps 2 runs identity and face check, then creates the
        // organization, and skips the name card. The name takes the phone's characters from index
        // 7, so 13500000051 gives 招聘者0051, the name createMyBusinessCard expects on its card.
        login(phone, 2);
        String name = "招聘者" + phone.substring(7);
        if (steps >= 1) {
            ok(call(HttpTaskFactory.checkUserNum(ID_NUMBER, name, replies)));
            ok(call(HttpTaskFactory.faceCheck(name, ID_NUMBER, replies)));
        }
        if (steps >= 2) {
            ok(call(HttpTaskFactory.newCreateOrg("组织" + phone.substring(7), ownCompany(phone), 1, 101, replies)));
        }
        if (steps >= 3) {
            ok(call(HttpTaskFactory.createNameCard("", name, "人事经理", "", replies)));
        }
        // Logging in again after the calls makes the login info the app holds reflect the steps
        // just taken; the first login only supplied the session for the calls.
        login(phone, 2);
    }

    /**
     * Taps the picture and 拍照 in the app's dialog, and answers as a camera app on the device
     * does: writes the photo to the Uri it was given and returns RESULT_OK with no data.
     */
    private static void takePhoto(Activity screen, View picture) throws Exception {
        // External storage is reported mounted so the app can place the photo file on it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.CaptureActivity");
        // A camera activity answering ACTION_IMAGE_CAPTURE in the default category is registered,
        // so the package manager has a handler for the capture intent.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(camera, capture);
        click(picture);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo));
        // getNextStartedActivity then takes the capture intent off the queue, so later checks do
        // not see it.
        waitFor("the camera", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent shot = shadowOf(app()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // The file the app's FileProvider Uri names (root "external": the external storage).
        Uri photo = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The Uri's path starts with /external/; removing those 10 characters leaves the path
        // below the external storage directory, so a path /external/a/b.jpg becomes the file
        // a/b.jpg there.
        try (OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), photo.getPath().substring("/external/".length())))) {
            // Any small bitmap will do; a 40 by 30 image is written as JPEG at quality 90 so the
            // file the app reads back is a real picture.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with no data is what the app receives after a capture that wrote to
        // EXTRA_OUTPUT, so the app must read the photo from the file it named.
        shadowOf(screen).receiveResult(shot, Activity.RESULT_OK, null);
        idle();
    }

    /** The class of the screen the program's start routes the saved login to now (not opened). */
    private static String routed() {
        launch();
        // getNextStartedActivity removes the intent it returns, so each call to routed() sees only
        // the launch it just made.
        return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
    }

    /** Company search on the screen the start routes an identified recruiter to. */
    private static ChooseSpecificOrgActivity findCompany(String name) {
        ChooseCompanyActivity company = startAt(ChooseCompanyActivity.class);
        company.mCompanyEt.setText(name);
        company.mQueryBtn.performClick();
        final ChooseSpecificOrgActivity orgs = started(ChooseSpecificOrgActivity.class);
        // If the list is shown, the wait lasts until it has at least one row. Otherwise it lasts
        // until the no-data text is visible, so both outcomes of a search end the wait.
        waitFor("organizations of " + name, () -> orgs.mSpeRl.getVisibility() == View.VISIBLE
                ? orgs.mSpeRl.getChildCount() > 0 : orgs.mNoDataTv.getVisibility() == View.VISIBLE);
        return orgs;
    }

    /** The industry from CompanyIndustryActivity and the scale from the picker dialog. */
    private static void pickIndustryAndScale(final CreateOrgActivity create) {
        // The screen's staff-size list is read by reflection; opening the picker before that list
        // has loaded would leave nothing to pick.
        waitFor("drop-down values", () -> ReflectionHelpers.getField(create, "companyScaleList") != null);
        create.mIndustryTv.performClick();
        CompanyIndustryActivity industry = next(CompanyIndustryActivity.class);
        // The first industry group is expanded and the clock moved 100 ms so its rows exist before
        // the row with 互联网 is clicked.
        industry.mCompanyLv.expandGroup(0);
        advance(100);
        clickText(industry, "互联网");
        // The industry screen's result is passed by hand to the create screen's onActivityResult,
        // with 1005 as the request code and the result code and intent the industry screen set.
        create.onActivityResult(1005, shadowOf(industry).getResultCode(), shadowOf(industry).getResultIntent());
        create.mNumberTv.performClick();
        idle();
        clickInDialog("确定");
        // A staff size is shown once the picker's confirm button is clicked; an empty text would
        // mean the dialog closed without a choice.
        assertFalse(create.mNumberTv.getText().toString().isEmpty());
    }
}
