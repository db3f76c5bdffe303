/*
 * Exercises the recruiter's home screen against the backend. Tests seed seekers and jobs through
 * HttpTaskFactory calls, then open RecruitmentMainActivity and read its pager pages, the resume
 * screen ListContentActivity, and the screens it starts. Every test that needs candidates seeds
 * the seekers before calling recruiter(), and job() then publishes as that recruiter into the city
 * and type the seekers wish for. page() and item() reach into the home's ViewPager to get one
 * job's candidate list once its fragment has a view. The static helpers job(), home() and seeker()
 * are reused by JobPostJobsTest.
 */
package com.prinenor.zhaocai.app.hrpart.home;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prinenor.zhaocai.app.AppTest;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.hrpart.home.bean.PublishJobBean;
import com.prinenor.zhaocai.app.hrpart.homepage.ReHomeFragment;
import com.prinenor.zhaocai.app.hrpart.homepage.ReInterviewFragment;
import com.prinenor.zhaocai.app.hrpart.homepage.ReMessageFragment;
import com.prinenor.zhaocai.app.hrpart.homepage.ReMineFragment;
import com.prinenor.zhaocai.app.hrpart.homepage.RecruitmentMainActivity;
import com.prinenor.zhaocai.app.hrpart.message.ReChatActivity;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.activity.FilterPostActivity;
import com.prinenor.zhaocai.app.login.loginpage.LoginActivity;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.tencent.imsdk.LocalIM;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The recruiter's home: the shell with its IM login and tabs, the candidates of each
 * posted job, a candidate's resume and what can be done from it. Candidates are seekers seeded
 * with a resume through the seeker screens' own calls, wishing for jobs in 深圳 of types that no
 * other tests use; then a recruiter publishes jobs of those types there.
 */
public class RecruiterHomeJobsTest extends AppTest {
    /**
     * Shared by both prefixes used here, 1360000 for recruiters and 1361000 for seekers, so each
     * number in a run is new.
     */
    private static int next = 1000;

    /**
     * The running test's recruiter, kept so the IM and VIP checks can read its account and phone.
     */
    PersonInfo hr;
    /**
     * The name of the seeker made by resume(), which later checks look for on screen.
     */
    String name;

    static String phone(String prefix) {
        return prefix + (next++);
    }

    /** A seeker with basic info, an education and one intention in 深圳. */
    static void seeker(String name, String positionCode, int education) {
        // Defaults the wished salary to 10K-15K, the same level that job() publishes.
        seeker(name, positionCode, education, "10K-15K");
    }

    static void seeker(String name, String positionCode, int education, String salary) {
        // Logs in as a new seeker; the upload, education and intention calls that follow act for
        // this user.
        login(phone("1361000"), 1);
        ok(call(HttpTaskFactory.uploadSampleInfoTask("1995-06", 2, name, "2018-07", "head.jpg", replies)));
        ok(call(HttpTaskFactory.addEducationExperience("2014-09", education, "2018-06", "视觉传达", "西北大学", replies)));
        // The intention uses city 440300, the same code job() publishes in, and the given position
        // code, so it matches only jobs of that type.
        ok(call(HttpTaskFactory.addJobIntention("440300", salary, positionCode, "1", replies)));
    }

    /** One live job in 深圳, published as PublishJobActivity sends it; returns its id. */
    static int job(String name, String positionCode) {
        // Sends what the form would: city 440300, description 负责 plus the name, coordinates 22.5
        // and 114.0, and salary 10K-15K. The new id is read from the reply's data.
        return ((PublishJobBean) call(HttpTaskFactory.issueJob("440300", "", 0, 0, "负责" + name, positionCode,
                22.5, 114.0, name, "10K-15K", "深圳市南山区科技园", replies))).getData().getPositionId();
    }

    static RecruitmentMainActivity home() {
        return open(RecruitmentMainActivity.class, new Intent(app(), RecruitmentMainActivity.class));
    }

    /** The candidates list of the home's page for the job at that title position, once it shows. */
    static RecyclerView page(RecruitmentMainActivity home, final int position) {
        final ViewPager pager = home.findViewById(R.id.index_viewpager);
        // The pager's adapter may not be set yet, so the wait checks for it before asking for the
        // page fragment's view.
        waitFor("page " + position, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getAdapter() != null && item(pager, position).getView() != null;
            }
        });
        // home_list_rl is the candidate list inside that job's fragment.
        return item(pager, position).getView().findViewById(R.id.home_list_rl);
    }

    static Fragment item(ViewPager pager, int position) {
        // page() reads the view of what getItem returns, so getItem must give the fragment already
        // shown at that position.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
    }

    @Before
    public void seed() {
        grantPermissions();
    }

    @Test
    public void homeLogsIntoImWithTheBackendSignatureAndShowsEachTab() {
        hr = recruiter(phone("1360000"));
        RecruitmentMainActivity home = startAt(RecruitmentMainActivity.class);
        waitFor("IM login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The IM user the home logs in must be the IM account the backend issued for this
                // recruiter.
                return hr.getOrgUserImAccount().equals(LocalIM.getLoginUser());
            }
        });
        int[] tabs = {R.id.navigation_item_service, R.id.navigation_item_interact, R.id.navigation_item_message, R.id.navigation_item_mine};
        Class<?>[] fragments = {ReHomeFragment.class, ReInterviewFragment.class, ReMessageFragment.class, ReMineFragment.class};
        // Tabs are clicked from last to first, so each click moves away from the tab shown before
        // it, including the one shown at start.
        for (int i = tabs.length - 1; i >= 0; i--) {
            click(home.findViewById(tabs[i]));
            StringBuilder shown = new StringBuilder();
            // Collects the class names of the fragments that are not hidden;
            // SupportRequestManagerFragment is removed because it is not a tab, which should leave
            // exactly the clicked tab's fragment.
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                shown.append(f.isHidden() ? "" : f.getClass().getSimpleName());
            }
            assertEquals(fragments[i].getSimpleName(), shown.toString().replace("SupportRequestManagerFragment", ""));
        }
    }

    @Test
    public void aReplacedLoginSendsTheHomeBackToLogin() {
        String phone = phone("1360000");
        // The token of the first login, kept before the same phone logs in again.
        String old = recruiter(phone).getToken();
        login(phone, 2);
        // Putting the old, replaced token back means the home's requests are sent with a login
        // that is no longer current.
        ClientApplication.instance().setmToken(old);
        home();
        waitFor("login screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next = shadowOf(app()).peekNextStartedActivity();
                // The login screen counts as reached once it is the next activity started.
                return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
            }
        });
    }

    @Test
    public void eachJobListsItsOwnCandidates() throws Exception {
        // Two seekers wishing for different types, the second with salary 0-0.
        seeker("李雷", "20201", 4);
        seeker("韩梅", "20202", 4, "0-0");
        hr = recruiter(phone("1360000"));
        job("UI设计师", "20201");
        job("平面设计师", "20202");
        RecruitmentMainActivity home = home();
        waitFor("first job's candidates", shows(page(home, 0), "李雷"));
        // Each page lists only the seekers of its own job's type.
        assertEquals(null, find(page(home, 0), "韩梅"));
        clickText(home.findViewById(R.id.title_recyclerview), "平面设计师");
        waitFor("second job's candidates", shows(page(home, 1), "韩梅"));
        assertEquals(null, find(page(home, 1), "李雷"));
        // The 0-0 salary is shown as 面议.
        assertTrue(shows(page(home, 1), "面议").call());
    }

    static Callable<Boolean> rows(final RecyclerView list, final int count) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // True only at exactly count rows, so a wait holds until a whole page has loaded
                // rather than stopping at any change.
                return rowCount(list) == count;
            }
        };
    }

    @Test
    public void candidatesPageOnAndNarrowToTheFilter() throws Exception {
        for (int i = 0; i < 11; i++) {
            // Eleven seekers with education 4, plus one with education 5, make 12 candidates, more
            // than one page of 10.
            seeker("销售" + i, "30101", 4);
        }
        seeker("王硕", "30101", 5);
        recruiter(phone("1360000"));
        job("销售代表", "30101");
        RecruitmentMainActivity home = home();
        RecyclerView list = page(home, 0);
        waitFor("first page", rows(list, 10));
        // Scrolling to the last row loads the remaining 2, giving 12.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("second page", rows(list, 12));

        click(home.findViewById(R.id.screen_layout));
        FilterPostActivity filter = next(FilterPostActivity.class);
        // Filtering by 硕士 leaves only 王硕, the one seeker seeded with education 5.
        clickText(filter.findViewById(R.id.education_recyclerview), "硕士");
        click(filter.findViewById(R.id.next_step));
        waitFor("filtered", rows(list, 1));
        assertTrue(shows(list, "王硕").call());
    }

    /** A seeker with a full resume wishing for 客服专员, a job of that type, and the resume opened from the home. */
    private ListContentActivity resume() {
        // Appends the current counter, so each test's seeker has its own name.
        name = "周芳" + next;
        seeker(name, "30201", 4, "0-0");
        // Work, project and self-introduction fill the remaining parts of the resume that the
        // resume test checks.
        ok(call(HttpTaskFactory.addWorkExperience("星辰科技", "2021-06", "负责售后热线", "2018-07", 101, "30201", replies)));
        ok(call(HttpTaskFactory.addProjectExperTask("2020-12", "搭建工单系统", "项目负责人", "客服工单", "2019-03", replies)));
        ok(call(HttpTaskFactory.updateIntrodeceSelf("耐心细致", replies)));
        hr = recruiter(phone("1360000"));
        job("客服专员", "30201");
        RecruitmentMainActivity home = home();
        RecyclerView list = page(home, 0);
        clickText(list, name);
        final ListContentActivity resume = next(ListContentActivity.class);
        waitFor("resume", shows(resume, name));
        return resume;
    }

    @Test
    public void resumeShowsEveryPartButThePhoneWithoutVip() throws Exception {
        ListContentActivity resume = resume();
        String shown = text(resume);
        for (String part : new String[]{"耐心细致", "面议", "星辰科技", "负责售后热线", "客服工单 · 项目负责人", "搭建工单系统", "西北大学", "视觉传达 · 本科"}) {
            assertTrue(part + " in " + shown, shown.contains(part));
        }
        // Without VIP the phone row is hidden.
        assertEquals(View.GONE, resume.findViewById(R.id.phone_layout).getVisibility());
        backend.grantVip(hr.getPhoneNo(), 1, "440300");
        // Reopened from its own intent so the resume loads again after VIP is granted.
        resume = open(ListContentActivity.class, resume.getIntent());
        waitFor("phone", shows(resume, name));
        assertEquals(View.VISIBLE, resume.findViewById(R.id.phone_layout).getVisibility());
    }

    /** Waits until the resume's star shows that drawable. */
    static void star(final ListContentActivity resume, final int drawable) {
        waitFor("star", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares the drawable id currently shown on the star.
                return drawn(resume.findViewById(R.id.collect_iv)) == drawable;
            }
        });
    }

    @Test
    public void collectedResumeStaysCollectedUntilUncollected() {
        ListContentActivity resume = resume();
        click(resume.findViewById(R.id.collect_iv));
        star(resume, R.drawable.star_collect);
        // A reopened screen reads the collected state back from the backend, not from the earlier
        // screen.
        resume = open(ListContentActivity.class, resume.getIntent());
        star(resume, R.drawable.star_collect);
        click(resume.findViewById(R.id.collect_iv));
        star(resume, R.drawable.star_uncollect);
        star(open(ListContentActivity.class, resume.getIntent()), R.drawable.star_uncollect);
    }

    @Test
    public void chatStartedFromTheResumeOpensAndThenContinues() {
        ListContentActivity resume = resume();
        assertEquals("立即沟通", ((Button) resume.findViewById(R.id.now_comm_btn)).getText().toString());
        click(resume.findViewById(R.id.now_comm_btn));
        Intent chat = startedIntent(ReChatActivity.class);
        // The chat opens with the seeker's name as its chat name.
        assertEquals(name, ((ChatInfo) chat.getSerializableExtra("chatInfo")).getChatName());
        ListContentActivity again = open(ListContentActivity.class, resume.getIntent());
        // Once a chat has been started, the reopened resume's button reads 继续沟通.
        waitFor("continue", shows(again, "继续沟通"));
    }

    @Test
    public void sharedCardGoesToWeChatWhichIsNotInstalled() {
        ListContentActivity resume = resume();
        click(resume.findViewById(R.id.share_iv));
        // Picks the WeChat friends target in the share dialog; WeChat is not installed, so a toast
        // is shown instead.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.chat_friends));
        toast("您还未安装微信客户端");
    }

    @Test
    public void shareOnAResumeThatDidNotLoadKeepsTheScreen() {
        recruiter(phone("1360000"));
        // As QuickActionContentActivity opens it: resume id 0, which the backend refuses.
        ListContentActivity resume = open(ListContentActivity.class, new Intent(app(), ListContentActivity.class)
                .putExtra("id", 0).putExtra("positionId", 0).putExtra("conminute_is_finish", true));
        click(resume.findViewById(R.id.share_iv));
        // Tapping share on a resume that failed to load leaves the screen open.
        assertTrue(!resume.isFinishing());
    }
}
