package com.prinenor.zhaocai.app.jobseeker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinenor.zhaocai.app.AppTest;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.hrpart.home.bean.PublishJobBean;
import com.prinenor.zhaocai.app.hrpart.message.bean.MeInviteBean;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.MineInfoBean;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the seeker's chat and account tests share: a seeker named 张三 and a recruiter with jobs,
 * made through the app's factory calls; the screens a test opens are closed after it (so that they
 * stop listening on the app-wide event bus); views are found by the text they show and clicked as
 * a user does.
 */
public abstract class SeekerScreensTest extends AppTest {
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    protected String seekerPhone;
    protected PersonInfo seeker;
    protected PersonInfo hr;

    /** A seeker named 张三 with a complete profile and a WeChat id, logged in. */
    protected void seeker(String phone) {
        seekerPhone = phone;
        login(phone, 1);
        ok(call(HttpTaskFactory.uploadSampleInfoTask("1995-05", 1, "张三", "2018-07", "head.png", replies)));
        ok(call(HttpTaskFactory.changeWx(1, "zhangsan_wx", replies)));
        seeker = login(phone, 1);
    }

    /** A new recruiter publishes a job in Xi'an, then the seeker logs in again; the job's id. */
    protected int job(String recruiterPhone, String name) {
        hr = recruiter(recruiterPhone);
        int id = publish(name);
        seeker = login(seekerPhone, 1);
        return id;
    }

    /** The recruiter of job(..) publishes another job; the seeker stays logged in. */
    protected int publish(String name) {
        ClientApplication.instance().setmToken(hr.getToken());
        int id = ((PublishJobBean) call(HttpTaskFactory.issueJob("610100", "610113", 4, 2, name + "，负责移动端研发", "10201",
                34.2, 108.9, name, "10K-15K", "西安市雁塔区科技路1号", replies))).getData().getPositionId();
        ClientApplication.instance().setmToken(seeker.getToken());
        return id;
    }

    /** The recruiter invites the seeker to an interview for the job tomorrow at 10:00; the invitation's id. */
    protected int invite(int job) {
        String seekerId = ((MineInfoBean) call(HttpTaskFactory.getUserDetail(replies))).getData().getId();
        ClientApplication.instance().setmToken(hr.getToken());
        MeInviteBean invite = (MeInviteBean) call(HttpTaskFactory.sendInvite(tomorrowAtTen(), hr.getPhoneNo(), job, Integer.parseInt(seekerId), replies));
        ClientApplication.instance().setmToken(seeker.getToken());
        return invite.getData().getJobInterviewId();
    }

    protected static String tomorrowAtTen() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L)) + " 10:00";
    }

    @After
    public void closeScreens() {
        idle();
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) {
                screens.get(i).pause().stop().destroy();
            }
        }
    }

    /** Opens a screen with the intent its caller builds and keeps it for closing. */
    protected <T extends Activity> ActivityController<T> show(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        idle();
        return screen;
    }

    /** Waits for the next screen the app starts, checks its type and opens it. */
    protected <T extends Activity> ActivityController<T> started(Class<T> type) {
        waitFor(type.getSimpleName() + " started", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return show(type, intent);
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Clicks the button of the latest dialog that shows the text. */
    protected static void clickInDialog(String text) {
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    protected static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    protected static View find(View root, String text) {
        List<View> found = all(root, text);
        assertFalse("no view shows " + text, found.isEmpty());
        return found.get(0);
    }

    /** The row (the nearest clickable view) that shows the text. */
    protected static View row(Activity activity, String text) {
        View row = find(activity, text);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The shown views whose text is the given text, in view order. */
    protected static List<View> all(View root, String text) {
        List<View> out = new ArrayList<>();
        collect(root, text, out);
        return out;
    }

    private static void collect(View view, String text, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }

    protected static View first(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
