package com.prinenor.zhaocai.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.hrpart.bean.CompanyAllBean;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.login.verificationcode.ResultBean;
import com.prinenor.zhaocai.backend.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the app's tests: the backend stand-in on loopback (started once, before the app
 * reads its setting), a logged-in user, the runtime permissions a user grants, and the main
 * looper, which Robolectric keeps paused while replies arrive on OkHttp's threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final BackendServer backend = startBackend();

    private static BackendServer startBackend() {
        BackendServer server = BackendServer.start();
        System.setProperty("zhaocai.base_url", server.baseUrl());
        return server;
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The permissions MainActivity asks for, granted as a user would. */
    protected static void grantPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Lets the requests a test left running end, and runs what it left posted (e.g. ButterKnife's
     * reset of its click debouncing, which is static and would otherwise swallow the next test's
     * first click), so that nothing of one test lands in the next.
     */
    @After
    public void runPosted() {
        final OkHttpClient client = ReflectionHelpers.getField(HttpEngine.getInstance(), "mOkHttpClient");
        waitFor("requests to end", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return client.dispatcher().runningCallsCount() == 0;
            }
        });
        idle();
        // Screens a test left open stay subscribed to the app-wide bus: a fresh bus for the next test.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** Runs what is due on the main looper (handlers, posted callbacks). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, while replies come in on other threads. */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Idles for the delayed work of the given length of time (e.g. MainActivity's 1 s splash). */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The next activity the app started, created and shown as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " but started " + intent.getComponent().getClassName());
        }
        return open(type, intent);
    }

    /** Opens a screen with the intent its caller builds. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** Every text the screen shows, in view order. */
    protected static String text(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) {
                out.append(t).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Logs in through the app's own request plumbing with the SMS code from the backend's log,
     * saves the login as the app does, and, for role 1 or 2, chooses that role.
     */
    protected static PersonInfo login(String phone, int role) {
        call(HttpTaskFactory.buildGetSmsTask(phone, 1, replies));
        PersonInfo info = ((ResultBean) call(HttpTaskFactory.verficationCodeCheck(phone, backend.lastSmsCode(phone), replies))).getData();
        ClientApplication.instance().setmToken(info.getToken());
        if (role != 0) {
            call(HttpTaskFactory.chooseRole(role, replies));
            info.setLiveRole(role);
        }
        ClientApplication.instance().setLoginInfo(info);
        return info;
    }

    /**
     * An authenticated recruiter: the onboarding screens' calls (identity, face check, a new
     * organization of a company of its own, name card, licence), the audit passed by the platform,
     * then a fresh login that saves the state the backend now reports, so that MainActivity routes
     * it to RecruitmentMainActivity.
     */
    protected static PersonInfo recruiter(String phone) {
        applyAsRecruiter(phone);
        backend.setAuditResult(phone, true, "");
        return login(phone, 2);
    }

    /** The onboarding screens' calls of recruiter(phone), up to the licence sent for audit. */
    protected static void applyAsRecruiter(String phone) {
        login(phone, 2);
        String name = "招聘者" + phone.substring(7);
        String idNumber = "11010519491231002X";
        ok(call(HttpTaskFactory.checkUserNum(idNumber, name, replies)));
        ok(call(HttpTaskFactory.faceCheck(name, idNumber, replies)));
        String keyNo = ((CompanyAllBean) call(HttpTaskFactory.chooseAllCompany("公司" + phone, replies))).getData().getKeyNo();
        ok(call(HttpTaskFactory.newCreateOrg("组织" + phone.substring(7), keyNo, 1, 101, replies)));
        ok(call(HttpTaskFactory.createNameCard("", name, "人事经理", phone + "@example.com", replies)));
        ok(call(HttpTaskFactory.commitAudit("licence.jpg", replies)));
    }

    /** Fails with the reply's msg unless the reply bean says success (code 0). */
    protected static void ok(Object reply) {
        assertEquals(((BaseBean) reply).getMsg(), 0, ((BaseBean) reply).getCode());
    }

    private static final Object[] reply = new Object[1];
    /** The handler to build tasks for call(...) with. */
    protected static final Handler replies = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            reply[0] = ((HttpReturnData) msg.obj).getObg();
        }
    };

    /** Sends a task built by the app's HttpTaskFactory with the test's handler and returns the reply bean. */
    protected static Object call(HttpTask task) {
        reply[0] = null;
        HttpEngine.getInstance().execute(task);
        waitFor("reply of " + task.url, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return reply[0] != null;
            }
        });
        return reply[0];
    }
}
