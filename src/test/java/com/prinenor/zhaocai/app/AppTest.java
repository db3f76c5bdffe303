package com.prinenor.zhaocai.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.hrpart.bean.CompanyAllBean;
import com.prinenor.zhaocai.app.http.HttpEngine;
import com.prinenor.zhaocai.app.http.HttpReturnData;
import com.prinenor.zhaocai.app.http.HttpTask;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.login.verificationcode.ResultBean;
import com.prinenor.zhaocai.app.main.MainActivity;
import com.prinenor.zhaocai.backend.BackendServer;
import com.zhihu.matisse.ui.MatisseActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the app's tests: the backend stand-in on loopback (started once, before the app
 * reads its setting), a logged-in user, the runtime permissions a user grants, and the main
 * looper, which Robolectric keeps paused while replies arrive on OkHttp's threads. Below it, what
 * a user does on the screens (open, tap, type, pick, read), shared by every area's tests: opening
 * a screen and tapping wait until the requests they set off are answered, so that the next step
 * finds the screen at rest and no late reply overtakes a newer one; the screens a test opens are
 * closed after it.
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

    /* ---------------- the main looper and the requests on their way ---------------- */

    /**
     * So that nothing of one test lands in the next: lets the test's requests end and their
     * replies land while its screens still live, then closes its screens (so that they stop
     * hearing the app-wide bus and the IM), runs what it left posted (e.g. ButterKnife's reset of
     * its click debouncing, which is static and would otherwise swallow the next test's first
     * click), gives the next test a fresh bus, and puts the device back in Xi'an.
     */
    @After
    public void closeScreens() {
        try {
            settle();
            for (int i = screens.size() - 1; i >= 0; i--) {
                close(screens.get(i));
            }
            runPosted();
        } finally {
            screens.clear();
            ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
            locatedInXian();
        }
    }

    /** Lets the requests sent so far end and runs what their replies posted. */
    protected static void settle() {
        waitFor("requests to end", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return runningRequests() == 0;
            }
        });
        idle();
    }

    /** settle(), then a fresh app-wide bus: the screens open so far no longer hear its events. */
    protected static void runPosted() {
        settle();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** The requests of the app's HttpEngine on their way. */
    protected static int runningRequests() {
        OkHttpClient client = ReflectionHelpers.getField(HttpEngine.getInstance(), "mOkHttpClient");
        return client.dispatcher().runningCallsCount();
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

    /** Puts the device back where the AMap stand-in locates it by default: Xi'an, Yanta district. */
    protected static void locatedInXian() {
        for (String key : new String[]{"province", "city", "district", "adcode", "citycode", "lat", "lng"}) {
            System.clearProperty("zhaocai.location." + key);
        }
    }

    /* ---------------- screens ---------------- */

    /** The screens the tests opened, bottom first; closed after each test. */
    protected static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** Pauses (if resumed), stops and destroys a screen, as the system does when it is left for good. */
    private static void close(ActivityController<? extends Activity> screen) {
        Activity activity = screen.get();
        if (activity.isDestroyed()) {
            return;
        }
        if (ReflectionHelpers.<Boolean>callInstanceMethod(activity, "isResumed")) {
            screen.pause();
        }
        screen.stop().destroy();
    }

    /** Opens a screen with the intent its caller builds, once what it asks for as it opens has come; it is closed after the test. */
    protected static <T extends Activity> ActivityController<T> show(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        settle();
        return screen;
    }

    /** show(type, intent), the screen itself. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return show(type, intent).get();
    }

    /** The controller of a screen the test opened, to take it through its lifecycle. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> controller(T screen) {
        for (ActivityController<? extends Activity> opened : screens) {
            if (opened.get() == screen) {
                return (ActivityController<T>) opened;
            }
        }
        throw new AssertionError(screen + " was not opened by the test");
    }

    /** The intent of the next activity the app started, which must be of that type (not opened). */
    protected static Intent nextIntent(Class<? extends Activity> type) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " but started " + intent.getComponent().getClassName());
        }
        return intent;
    }

    /** Waits until the app starts an activity; its intent, which must be of that type (not opened). */
    protected static Intent startedIntent(Class<? extends Activity> type) {
        waitFor(type.getSimpleName() + " started", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(app()).peekNextStartedActivity() != null;
            }
        });
        return nextIntent(type);
    }

    /** The intent as Android hands it to the screen it starts: marshalled, so that the extras are copies. */
    protected static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** The next activity the app started, opened with its intent as the system hands it on; closed after the test. */
    protected static <T extends Activity> T next(Class<T> type) {
        return open(type, parceled(nextIntent(type)));
    }

    /** next(type), once the app has started it. */
    protected static <T extends Activity> T started(Class<T> type) {
        return open(type, parceled(startedIntent(type)));
    }

    /** The program's start with the saved login: the launcher MainActivity, up to its 1 s splash (screens started before are dropped). */
    protected static void launch() {
        shadowOf(app()).clearNextStartedActivities();
        show(MainActivity.class, null);
        advance(1000);
    }

    /** The screen the program's start routes the saved login to, opened. */
    protected static <T extends Activity> T startAt(Class<T> type) {
        launch();
        return next(type);
    }

    /** Hands the result of a screen opened for a result back to the screen that asked for it, as the system does. */
    protected static void handBack(Activity caller, Activity screen) {
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /* ---------------- what a screen shows ---------------- */

    /** Every text the screen shows, in view order. */
    protected static String text(Activity activity) {
        return text(activity.getWindow().getDecorView(), "\n");
    }

    /** Every text shown at or under the view, in view order, each followed by the separator. */
    protected static String text(View view, String separator) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) {
                out.append(t).append(separator);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i), separator));
            }
        }
        return out.toString();
    }

    /** The shown views at or under root whose text is exactly the text, in view order. */
    protected static List<View> all(View root, String text) {
        List<View> out = new ArrayList<>();
        collect(root, text, true, out);
        return out;
    }

    /** The first shown view at or under root whose text is exactly the text, or null. */
    protected static View find(View root, String text) {
        List<View> out = new ArrayList<>();
        collect(root, text, true, out);
        return out.isEmpty() ? null : out.get(0);
    }

    protected static View find(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text);
    }

    /** The first shown text view at or under root whose text contains the part, or null. */
    protected static TextView containing(View root, String part) {
        List<View> out = new ArrayList<>();
        collect(root, part, false, out);
        return out.isEmpty() ? null : (TextView) out.get(0);
    }

    private static void collect(View view, String text, boolean exact, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                out.add(view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, exact, out);
            }
        }
    }

    /** The first view of the type at or under root, depth first, or null. */
    protected static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a shown view at or under root has exactly this text. */
    protected static Callable<Boolean> shows(final View root, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(root, text) != null;
            }
        };
    }

    protected static Callable<Boolean> shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    /** Whether the texts the screen shows contain this text. */
    protected static Callable<Boolean> has(final Activity screen, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(screen).contains(text);
            }
        };
    }

    /** Whether the screen is finishing. */
    protected static Callable<Boolean> finished(final Activity screen) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        };
    }

    /** The text of the screen's TextView of that id. */
    protected static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The drawable resource an ImageView shows. */
    protected static int drawn(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** The rows of an IRecyclerView's own adapter: its items but the two leading rows and the load-more footer. */
    protected static int rowCount(RecyclerView list) {
        return list.getAdapter().getItemCount() - 3;
    }

    /** Waits until the latest toast says exactly this. */
    protected static void toast(final String expected) {
        waitFor(expected, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /* ---------------- what a user does ---------------- */

    /**
     * A tap on the view (or on the nearest view around it that takes taps), then what it set off:
     * the requests it sent are answered and what they and the tap posted has run (ButterKnife takes
     * the next tap only after its posted reset), so that the next step finds the screen at rest.
     */
    protected static void click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Taps the shown view at or under root with exactly this text, once it shows. */
    protected static void clickText(final View root, final String text) {
        waitFor(text, shows(root, text));
        click(find(root, text));
    }

    protected static void clickText(Activity screen, String text) {
        clickText(screen.getWindow().getDecorView(), text);
    }

    /**
     * Opens the app's date dialog with the view, taps the day (null: no tap) and confirms. The tap
     * reaches the screen through the listener it set on the dialog's CalendarView.
     */
    protected static void pickDate(View opener, Calendar day) {
        click(opener);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (day != null) {
            CalendarView calendar = dialog.findViewById(R.id.calendarview);
            CalendarView.OnDateChangeListener tap = ReflectionHelpers.getField(ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
            tap.onSelectedDayChange(calendar, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        }
        click(dialog.findViewById(R.id.sure_btn));
    }

    /** Taps the view with this text in the latest dialog (a button, a list row, a picker's 确定), once that dialog shows it. */
    protected static void clickInDialog(final String text) {
        waitFor(text + " in a dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
            }
        });
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Types into the screen's EditText of that id. */
    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the picture, takes "from the album" in the app's dialog and hands back a picked image as Matisse does. */
    protected static void pickImage(Activity screen, View picture) {
        pickImage(screen, picture, images(1));
    }

    /** The same with these paths picked; the intent the app opened the picker with (its limit). */
    protected static Intent pickImage(Activity screen, View picture, ArrayList<String> paths) {
        click(picture);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pick_photo));
        Intent picker = startedIntent(MatisseActivity.class);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        idle();
        return picker;
    }

    /** Small PNGs in the app's cache, as a gallery keeps them. */
    protected static ArrayList<String> images(int count) {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(app().getCacheDir(), "picked" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /** The day so many days from today, as yyyy-MM-dd. */
    protected static String day(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    /** A phone number as the app shows it: 139****0001. */
    protected static String masked(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /* ---------------- users and requests through the app's own plumbing ---------------- */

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
        ok(call(HttpTaskFactory.newCreateOrg("组织" + phone.substring(7), ownCompany(phone), 1, 101, replies)));
        ok(call(HttpTaskFactory.createNameCard("", name, "人事经理", phone + "@example.com", replies)));
        ok(call(HttpTaskFactory.commitAudit("licence.jpg", replies)));
    }

    /** The recruiter's own company "公司" + phone, entered into the registry by the test, as the company search finds it: its keyNo. */
    protected static String ownCompany(String phone) {
        backend.addCompany("公司" + phone, "招聘者" + phone.substring(7), "500万元人民币", "2016-05-20", "西安市雁塔区丈八东路8号");
        return ((CompanyAllBean) call(HttpTaskFactory.chooseAllCompany("公司" + phone, replies))).getData().getKeyNo();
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
