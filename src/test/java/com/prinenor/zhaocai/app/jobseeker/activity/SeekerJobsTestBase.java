package com.prinenor.zhaocai.app.jobseeker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.prinenor.zhaocai.app.AppTest;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.hrpart.home.bean.PublishJobBean;
import com.prinenor.zhaocai.app.hrpart.interview.bean.OpenInterBean;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.fragment.HomeJobListFragment;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.view.CustomProgressDialog;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


/**
 * Set-up shared by FindJobsTest and CompanyJobsTest: four authenticated recruiters who publish
 * jobs in Chengdu and Hangzhou (where no other test publishes), the first of them with a room and
 * admitted to a job fair, and a seeker with a complete profile and two job intentions, on a device
 * located in Chengdu. The backend stand-in lives for the whole run, so this is seeded once.
 */
public abstract class SeekerJobsTestBase extends AppTest {
    static final String SEEKER = "13300000001";
    /** Recruiters: phone, company scale, industry. Their company is "公司" + phone. */
    static final String[][] RECRUITERS = {
            {"13300000101", "2", "101"},
            {"13300000102", "4", "103"},
            {"13300000103", "3", "402"},
            {"13300000104", "5", "101"},
    };
    /** Jobs in the order published: recruiter, city, district, education, experience, salary, name, type, lat, lng. */
    static final String[][] JOBS = {
            {"0", "510100", "510107", "4", "3", "10K-15K", "Android开发工程师", "10201", "30.6510", "104.0710"},
            {"0", "510100", "510104", "5", "4", "20K-30K", "Android高级工程师", "10201", "30.6000", "104.1000"},
            {"0", "510100", "510108", "3", "1", "0-0", "Android实习生", "10201", "30.6800", "104.1200"},
            {"1", "510100", "510107", "4", "2", "8K-12K", "Android应用开发", "10201", "30.7000", "104.1300"},
            {"1", "510100", "510104", "4", "3", "12K-18K", "Android框架工程师", "10201", "30.7100", "104.1400"},
            {"1", "510100", "510107", "2", "2", "5K-8K", "Android测试助理", "10201", "30.7200", "104.1500"},
            {"2", "510100", "510104", "4", "3", "15K-20K", "Android系统工程师", "10201", "30.7300", "104.1600"},
            {"2", "510100", "510108", "3", "2", "6K-9K", "Android维护工程师", "10201", "30.7400", "104.1700"},
            {"2", "510100", "510107", "4", "4", "25K-35K", "Android高级架构师", "10201", "30.7500", "104.1800"},
            {"3", "330100", "330106", "4", "3", "20K-40K", "Java后端工程师", "10101", "30.2700", "120.1500"},
            {"3", "510100", "510104", "4", "3", "11K-16K", "Android音视频工程师", "10201", "30.7600", "104.1900"},
            {"3", "510100", "510107", "4", "2", "9K-13K", "Android游戏开发", "10201", "30.7700", "104.2000"},
    };
    static final List<PersonInfo> hr = new ArrayList<>();
    /** The ids of JOBS, and the rooms of the first and the last recruiter. */
    static final List<Integer> jobIds = new ArrayList<>();
    static String roomId;
    static String lastRoomId;

    @Before
    public void seed() {
        grantPermissions();
        // The device is in Chengdu, Wuhou district.
        locatedAt("四川省", "成都市", "武侯区", "510107", "028", "30.6500", "104.0700");
        if (hr.isEmpty()) {
            for (String[] r : RECRUITERS) {
                hr.add(recruiter(r[0]));
                ok(call(HttpTaskFactory.saveCompanyInfo(Integer.parseInt(r[2]), Integer.parseInt(r[1]), "我们做移动互联网产品。", "", replies)));
            }
            for (String[] j : JOBS) {
                login(RECRUITERS[Integer.parseInt(j[0])][0], 2);
                PublishJobBean job = (PublishJobBean) call(HttpTaskFactory.issueJob(j[1], j[2], Integer.parseInt(j[3]), Integer.parseInt(j[4]),
                        j[6] + "，负责移动端研发。", j[7], Double.parseDouble(j[8]), Double.parseDouble(j[9]), j[6], j[5], "工作地点" + j[2], replies));
                ok(job);
                jobIds.add(job.getData().getPositionId());
            }
            login(RECRUITERS[3][0], 2);
            lastRoomId = openRoom("飞鸟招聘间");
            login(RECRUITERS[0][0], 2);
            roomId = openRoom("星河招聘间");
            ok(call(HttpTaskFactory.applySpecialRoom(1, 1, replies)));
            backend.setAuditResult(RECRUITERS[0][0], true, "");
            login(SEEKER, 1);
            ok(call(HttpTaskFactory.uploadSampleInfoTask("1995-06", 1, "李求职", "2018-07", backend.baseUrl() + "/files/avatar.png", replies)));
            ok(call(HttpTaskFactory.addJobIntention("510100", "10-15K", "10201", "1", replies)));
            ok(call(HttpTaskFactory.addJobIntention("330100", "15-20K", "10101", "1", replies)));
        }
        login(SEEKER, 1);
    }

    /** The logged-in recruiter opens a room, as OpenInterviewRoomActivity does; its id. */
    static String openRoom(String name) {
        OpenInterBean room = (OpenInterBean) call(HttpTaskFactory.openInter(name, 1, replies));
        ok(room);
        return "" + room.getData().getId();
    }

    /** Where the AMap stand-in locates the device until the test ends. */
    static void locatedAt(String province, String city, String district, String adcode, String citycode, String lat, String lng) {
        String[] keys = {"province", "city", "district", "adcode", "citycode", "lat", "lng"};
        String[] values = {province, city, district, adcode, citycode, lat, lng};
        for (int i = 0; i < keys.length; i++) {
            System.setProperty("zhaocai.location." + keys[i], values[i]);
        }
    }

    /** The program's start with the seeker's login: MainActivity routes to the seeker's main screen. */
    SeekerMainActivity startSeeker() {
        return startAt(SeekerMainActivity.class);
    }

    /** A job's detail, opened as the lists open it. */
    PostDetailActivity detail(int job) {
        Intent intent = new Intent(app(), PostDetailActivity.class);
        intent.putExtra("id", jobIds.get(job));
        PostDetailActivity detail = open(PostDetailActivity.class, intent);
        waitFor("the job's detail", has(detail, JOBS[job][6] + "，负责移动端研发。"));
        return detail;
    }

    /** The home tab's page of the intention at that position, once the intentions are in. */
    static HomeJobListFragment page(final SeekerMainActivity main, final int position) {
        final HomeJobListFragment[] page = new HomeJobListFragment[1];
        waitFor("home page " + position, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    if (f instanceof HomeJobListFragment && f.getView() != null
                            && f.getArguments().getInt("positionFragment") == position) {
                        page[0] = (HomeJobListFragment) f;
                    }
                }
                return page[0] != null;
            }
        });
        return page[0];
    }

    static RecyclerView list(SeekerMainActivity main, int page) {
        return page(main, page).getView().findViewById(R.id.job_irecyclerview);
    }

    /**
     * Each row of a list as the user reads it, its texts joined by spaces; of an IRecyclerView,
     * the app's rows between its header and footer rows.
     */
    static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        boolean wrapped = list instanceof IRecyclerView;
        for (int i = wrapped ? 2 : 0; i < adapter.getItemCount() - (wrapped ? 1 : 0); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            String t = text(holder.itemView, " ").trim();
            if (!t.isEmpty()) {
                out.add(t);
            }
        }
        return out;
    }

    /** The shown row of a list whose texts contain the given text, scrolled into view. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && text(holder.itemView, " ").contains(text)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row with " + text + " in " + rows(list));
    }

    /** In the area screen that the button opens, once it lists the city's 4 rows, picks the district and confirms. */
    static void pickDistrict(View button, String wholeCity, String district) {
        click(button);
        AreaActivity area = next(AreaActivity.class);
        RecyclerView districts = area.findViewById(R.id.area_recyclerview);
        waitRows("districts", districts, 4, wholeCity);
        tap(row(districts, district));
        click(area.findViewById(R.id.next_step));
    }

    /** A user's tap on the middle of a shown view: a touch down and up that the window dispatches. */
    static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Scrolls a list to its end as a user does, which loads the next page. */
    static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        advance(3000);
    }

    /** Waits until the screen's progress dialog is gone: its request was answered. */
    static void answered() {
        waitFor("the reply", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog latest = ShadowDialog.getLatestDialog();
                return !(latest instanceof CustomProgressDialog && latest.isShowing());
            }
        });
    }

    /** Waits until the list shows n rows, the first starting with the given text. */
    static void waitRows(String what, final RecyclerView list, final int n, final String first) {
        try {
            waitFor(what, new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    List<String> rows = rows(list);
                    return rows.size() == n && (n == 0 || rows.get(0).startsWith(first));
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError(what + ": " + rows(list), e);
        }
    }
}
