/*
 * Runs the login and role flows through the app's screens against the backend. Covered cases are:
 * the agreement dialog gating the code step, SMS-code and password login, role choice, logout from
 * both main screens, switching from recruiter to seeker, and an expired token. Before each test
 * the process-wide agreement flag is cleared and permissions are granted. Private helpers reach
 * the code screen once a code is sent, open the password screen, and poll for a saved login, a
 * saved role or a started screen, because these follow backend replies. The helpers completeSeeker
 * and expire build accounts in the state a test needs.
 */
package com.prinenor.zhaocai.app.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prinenor.zhaocai.app.AppTest;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.hrpart.UserAuthenticationActivity;
import com.prinenor.zhaocai.app.hrpart.homepage.RecruitmentMainActivity;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.activity.SeekerMainActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.SettingsActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.PersionInfoActivity;
import com.prinenor.zhaocai.app.login.loginpage.LoginActivity;
import com.prinenor.zhaocai.app.login.passwordLogin.passwordLoginActivity;
import com.prinenor.zhaocai.app.login.selectroles.SelectRolesActivity;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.login.verificationcode.VerificationCodeInputActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Agreement, log in (SMS code, password), choose a role, log out, switch role and an expired
 * token, each from the program's start (MainActivity) against the backend stand-in.
 */
public class LoginJobsTest extends AppTest {

    /**
     * Runs before every test, so each test starts with the agreement not yet accepted.
     */
    @Before
    public void freshProcess() {
        // The agreement flag lives as long as the process, as at each start of the app.
        ClientApplication.protocalStatus = false;
        // Granted before each test, because most tests open screens straight away.
        grantPermissions();
    }

    @Test
    public void agreementMustBeAcceptedBeforeTheCodeStep() {
        LoginActivity login = startAt(LoginActivity.class);
        // Starting the login screen with the flag cleared must show the agreement dialog at once.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        TextView terms = containing(agreement.getWindow().getDecorView(), "《隐私政策》");
        // Collects the clickable links inside the agreement text.
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        // Relies on the second link being the privacy-policy one; the data of the started intent
        // checks that.
        links[1].onClick(terms);
        assertEquals("https://www.app.example/privacy_policy.html", shadowOf(app()).getNextStartedActivity().getDataString());

        // Declining leaves the flag unset, so the next step shows the dialog again and starts no
        // screen.
        clickText(agreement.getWindow().getDecorView(), "不同意");
        type(login, R.id.phone_edit, "13100000101");
        click(login.findViewById(R.id.next_step));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app()).getNextStartedActivity());

        // After agreeing, the same next step goes through and passes the typed phone as the
        // "userphone" extra.
        clickInDialog("同意");
        click(login.findViewById(R.id.next_step));
        assertEquals("13100000101", next(VerificationCodeInputActivity.class).getIntent().getStringExtra("userphone"));
        // The dialog record is reset, so a dialog seen below must be a new one.
        ShadowDialog.reset();
        startAt(LoginActivity.class);
        // Because the flag is static and now set, a second start of the login screen shows no
        // dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void smsCodeLogsInAndRoutesOn() {
        String phone = "13100000102";
        VerificationCodeInputActivity codeScreen = codeSentTo(phone);
        // Reads the code the backend issued for this phone, so the test types the real one.
        typeCode(codeScreen, backend.lastSmsCode(phone));
        waitForLogin();
        next(SelectRolesActivity.class);
        PersonInfo saved = ClientApplication.instance().getLoginInfo();
        assertEquals(phone, saved.getPhoneNo());
        // The token is kept both in the saved login and on the application, and the two must
        // match.
        assertEquals(saved.getToken(), ClientApplication.instance().getmToken());
        // The code screen finishes itself once it routes on to role selection.
        assertTrue(codeScreen.isFinishing());
    }

    @Test
    public void wrongSmsCodeShowsTheBackendsMessageAndStays() {
        String phone = "13100000103";
        VerificationCodeInputActivity codeScreen = codeSentTo(phone);
        String code = backend.lastSmsCode(phone);
        // Changes only the first digit to make a wrong code: "1" becomes "2" and anything else
        // becomes "1". For example, "123456" becomes "223456" and "523456" becomes "123456", so
        // the code always differs.
        typeCode(codeScreen, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        toast("验证码错误");
        assertFalse(codeScreen.isFinishing());
        assertNull(ClientApplication.instance().getLoginInfo());
        // A failed code leaves no saved login and starts no screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void passwordLogsInAndRoutesOn() {
        String phone = "13100000104";
        // Logs in as a seeker and sets a password through updatePassword. The saved login is then
        // cleared, so the password screen starts logged out.
        login(phone, 1);
        ok(call(HttpTaskFactory.updatePassword(null, "zc123456", replies)));
        ClientApplication.instance().setLoginInfo(null);

        passwordLoginActivity screen = passwordScreen();
        type(screen, R.id.phone_edit, phone);
        type(screen, R.id.password_edit, "zc123456");
        click(screen.findViewById(R.id.next_step));
        waitForLogin();
        // A seeker without a complete profile lands on the basic profile form, as in
        // LaunchRoutingTest.
        next(PersionInfoActivity.class);
        assertEquals(phone, ClientApplication.instance().getLoginInfo().getPhoneNo());
        assertEquals(1, ClientApplication.instance().getLoginInfo().getLiveRole());
    }

    @Test
    public void passwordLoginRefusesAnEmptyFieldAndAnAccountWithoutPassword() {
        passwordLoginActivity screen = passwordScreen();
        // Ten digits fail the local phone check before the backend is asked.
        type(screen, R.id.phone_edit, "1310000010");
        click(screen.findViewById(R.id.next_step));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Eleven digits pass the phone check, so the empty password is what gets rejected.
        type(screen, R.id.phone_edit, "13100000105");
        click(screen.findViewById(R.id.next_step));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // This account never set a password, so the backend refuses the login with its own message
        // and nothing is saved.
        type(screen, R.id.password_edit, "zc123456");
        click(screen.findViewById(R.id.next_step));
        toast("该账号未设置密码，请用验证码登录");
        assertNull(ClientApplication.instance().getLoginInfo());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void chosenRoleOpensProfileOrIdentityStepAndIsKept() {
        login("13100000106", 0);
        click(startAt(SelectRolesActivity.class).findViewById(R.id.find_job_button));
        next(PersionInfoActivity.class);
        // The role save follows the backend reply, so the test polls until it appears.
        waitForRole(1);
        // A fresh login returns role 1, which shows the backend kept the choice and not only the
        // app.
        assertEquals(1, login("13100000106", 0).getLiveRole());

        login("13100000107", 0);
        click(startAt(SelectRolesActivity.class).findViewById(R.id.hiring_button));
        // Other screens may be started first, so the test waits for this one instead of taking the
        // next start.
        waitForStarted(UserAuthenticationActivity.class);
        waitForRole(2);
    }

    @Test
    public void seekerLogsOutFromSettings() {
        // A complete seeker is needed so that SeekerMainActivity stays open instead of sending the
        // user elsewhere.
        completeSeeker("13100000108");
        SeekerMainActivity main = startAt(SeekerMainActivity.class);
        click(main.findViewById(R.id.navigation_item_mine));
        click(main.findViewById(R.id.mine_setting_layout));
        SettingsActivity settings = next(SettingsActivity.class);
        click(settings.findViewById(R.id.login_out_layout));
        // Logging out needs the confirm dialog; afterwards the login screen opens and the saved
        // login is gone.
        clickInDialog("确定");
        waitForStarted(LoginActivity.class);
        assertNull(ClientApplication.instance().getLoginInfo());
    }

    @Test
    public void recruiterLogsOutFromMineTab() {
        // Builds an account whose saved login opens RecruitmentMainActivity.
        recruiter("13100000109");
        RecruitmentMainActivity main = startAt(RecruitmentMainActivity.class);
        click(main.findViewById(R.id.navigation_item_mine));
        click(main.findViewById(R.id.login_out_btn));
        clickInDialog("确定");
        waitForStarted(LoginActivity.class);
        assertNull(ClientApplication.instance().getLoginInfo());
    }

    @Test
    public void recruiterSwitchesToSeekerInSettings() {
        recruiter("13100000110");
        RecruitmentMainActivity main = startAt(RecruitmentMainActivity.class);
        click(main.findViewById(R.id.navigation_item_mine));
        click(main.findViewById(R.id.setting_tv));
        SettingsActivity settings = next(SettingsActivity.class);
        // Switching role is confirmed in a dialog. It opens the basic profile form, and both the
        // app's and the backend's role become 1.
        click(settings.findViewById(R.id.cut_layout));
        clickInDialog("确定");
        waitForStarted(PersionInfoActivity.class);
        assertEquals(1, ClientApplication.instance().getLoginInfo().getLiveRole());
        assertEquals(1, login("13100000110", 0).getLiveRole());
    }

    @Test
    public void onboardingRecruiterSwitchesToSeeker() {
        login("13100000111", 2);
        UserAuthenticationActivity identity = startAt(UserAuthenticationActivity.class);
        // The identity step's switch link goes to the seeker form and finishes the identity screen
        // behind it.
        click(identity.findViewById(R.id.user_auth_cut_apply_tv));
        waitForStarted(PersionInfoActivity.class);
        assertTrue(identity.isFinishing());
        assertEquals(1, ClientApplication.instance().getLoginInfo().getLiveRole());
        assertEquals(1, login("13100000111", 0).getLiveRole());
    }

    @Test
    public void expiredTokenLeadsBackToLoginFromBothMainScreens() {
        // After expire, the app holds a token that the second login replaced. Each main screen
        // must then send the user back to LoginActivity, and the seeker screen also shows the
        // expiry toast.
        expire(completeSeeker("13100000112"));
        startAt(SeekerMainActivity.class);
        waitForStarted(LoginActivity.class);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());

        expire(recruiter("13100000113"));
        startAt(RecruitmentMainActivity.class);
        waitForStarted(LoginActivity.class);
    }

    /** A seeker whose basic profile is saved, logged in again as the app then finds it. */
    private static PersonInfo completeSeeker(String phone) {
        // Logs in as a seeker and uploads a basic profile. The name is a fixed character plus
        // phone.substring(7), so for an 11-digit phone "13100000108" the suffix is "0108".
        login(phone, 1);
        ok(call(HttpTaskFactory.uploadSampleInfoTask("1995-06", 1, "李" + phone.substring(7), "2018-07", "head.png", replies)));
        // Logs in again so the returned login carries the profile the backend now holds.
        return login(phone, 1);
    }

    /** The login is replaced by one on another device, while this one keeps the old login saved. */
    private static void expire(PersonInfo old) {
        // A second login for the same phone and role replaces the old session on the backend.
        login(old.getPhoneNo(), old.getLiveRole());
        // The old login is put back, so the app still holds the replaced token.
        ClientApplication.instance().setLoginInfo(old);
        // As ClientApplication.onCreate reads it from the saved login at the app's start.
        ClientApplication.instance().setmToken(old.getToken());
    }

    private static VerificationCodeInputActivity codeSentTo(String phone) {
        LoginActivity login = startAt(LoginActivity.class);
        // The agreement must be accepted first, or the next step only shows the dialog again.
        clickInDialog("同意");
        type(login, R.id.phone_edit, phone);
        click(login.findViewById(R.id.next_step));
        final VerificationCodeInputActivity codeScreen = next(VerificationCodeInputActivity.class);
        // Waits for the screen's sent status, so backend.lastSmsCode has a code to return.
        waitFor("code sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码已发送".equals(((TextView) codeScreen.findViewById(R.id.send_status)).getText().toString());
            }
        });
        return codeScreen;
    }

    private static passwordLoginActivity passwordScreen() {
        // Opens the password screen from the login screen's password entry.
        click(startAt(LoginActivity.class).findViewById(R.id.password_login_layout));
        passwordLoginActivity screen = next(passwordLoginActivity.class);
        // Accepts the agreement after the password screen opens, so that screen's own checks run
        // when next step is pressed.
        clickInDialog("同意");
        return screen;
    }

    /** Types the code into the code cells. */
    private static void typeCode(VerificationCodeInputActivity codeScreen, String code) {
        ((EditText) ((ViewGroup) codeScreen.findViewById(R.id.verifyEditText)).getChildAt(0)).setText(code);
    }

    private static void waitForLogin() {
        // The login is saved only after the backend replies, so a single check could run too
        // early.
        waitFor("login saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ClientApplication.instance().getLoginInfo() != null;
            }
        });
    }

    private static void waitForRole(final int role) {
        waitFor("role " + role + " saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Dereferences the saved login, so callers must already be logged in.
                return ClientApplication.instance().getLoginInfo().getLiveRole() == role;
            }
        });
    }

    /** Waits until the app starts this screen, passing over others started meanwhile. */
    private static void waitForStarted(final Class<? extends Activity> type) {
        waitFor(type.getSimpleName() + " started", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Drains started intents in order and drops the ones that do not match. Intents
                // taken here can no longer be read by a later check.
                for (Intent i = shadowOf(app()).getNextStartedActivity(); i != null; i = shadowOf(app()).getNextStartedActivity()) {
                    // Intents without a component, such as ones opening a web page, are skipped
                    // rather than dereferenced.
                    if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
