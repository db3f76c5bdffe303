/*
 * Drives the recruiter's job-post screens under Robolectric by tapping views, then reads the
 * backend back through HttpTaskFactory calls. Each test registers a recruiter with a new phone
 * number and then opens PublishJobActivity, JobManagerActivity or JobManagerContentActivity.
 * fill() and forResult() chain nested screens: a tapped row starts a child screen, a Step acts on
 * it, and its result is handed back before the caller goes on. So the steps must run in the order
 * a user would take them. Several tests seed jobs through RecruiterHomeJobsTest.job rather than
 * the form, which reaches the live-job limit quickly.
 */
package com.prinenor.zhaocai.app.hrpart.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.prinenor.zhaocai.app.AppTest;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.hrpart.homepage.RecruitmentMainActivity;
import com.prinenor.zhaocai.app.hrpart.mine.JobManagerActivity;
import com.prinenor.zhaocai.app.hrpart.mine.JobManagerContentActivity;
import com.prinenor.zhaocai.app.hrpart.mine.bean.JobManagerBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.JobManagerListBean;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.PostTypeActivity;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.SelectCityActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The recruiter's job posts: publishing one through PublishJobActivity and the screens
 * it opens, editing and deleting it, and managing or picking the posted jobs.
 */
public class JobPostJobsTest extends AppTest {
    /**
     * Counter shared by every test in this class. Starting at 2000 keeps these numbers apart from
     * RecruiterHomeJobsTest's, which uses the same prefixes with a counter from 1000, as long as
     * that counter stays below 2000.
     */
    private static int next = 2000;

    static String phone() {
        // Appends the counter to the prefix, so the first call gives 13600002000 and the next
        // 13600002001; no number repeats within a run.
        return "1360000" + (next++);
    }

    @Before
    public void seed() {
        // Runs before each test, so the screens opened below start with the permissions already
        // granted.
        grantPermissions();
    }

    /** What the user does on a screen opened for a result. */
    interface Step<T extends Activity> {
        /**
         * Receives the child screen after it has started; whatever it does must leave the result
         * that forResult then hands back.
         */
        void run(T screen);
    }

    /** Opens the screen the tapped view starts for a result, runs the step, and hands its result back. */
    static <T extends Activity> void forResult(Activity caller, View row, Class<T> type, Step<T> step) {
        click(row);
        // The screen exists only once the click above has started it, so the click must come
        // first.
        T screen = next(type);
        step.run(screen);
        // Delivers the child's result to the caller, which is how the picked value reaches the
        // caller's row.
        handBack(caller, screen);
    }

    /** Fills the publish form as a user does, with the address picked on the map and a description. */
    static void fill(final PublishJobActivity form, String name) {
        type(form, R.id.publish_job_name_et, name);
        click(form.findViewById(R.id.publish_job_type_layout));
        PostTypeActivity types = next(PostTypeActivity.class);
        // The type picker returns when a type's text is tapped; Java is picked here.
        clickText(types, "Java");
        click(form.findViewById(R.id.publish_experience_layout));
        // Confirms the dialog without changing it, so experience, education and pay take the
        // dialog's preselected values; tests that need them read them back from the form.
        clickInDialog("确定");
        click(form.findViewById(R.id.publish_education_layout));
        clickInDialog("确定");
        click(form.findViewById(R.id.publish_pay_layout));
        clickInDialog("确定");
        // The address is two screens deep: the map picker's result must return to
        // JobAddressActivity before the door number is typed and saved there.
        forResult(form, form.findViewById(R.id.publish_address_layout), JobAddressActivity.class, new Step<JobAddressActivity>() {
            @Override
            public void run(JobAddressActivity address) {
                forResult(address, address.findViewById(R.id.location_layout), ChooseJobAddressActivity.class, new Step<ChooseJobAddressActivity>() {
                    @Override
                    public void run(ChooseJobAddressActivity map) {
                        type(map, R.id.write_address_et, "科技路1号");
                        // Typing the street and tapping address_tv lists matches; the row with the
                        // same text is tapped before right_btn confirms it.
                        click(map.findViewById(R.id.address_tv));
                        clickText(map.findViewById(R.id.address_rl), "科技路1号");
                        click(map.findViewById(R.id.right_btn));
                    }
                });
                type(address, R.id.door_et, "3层");
                click(address.findViewById(R.id.save_btn));
            }
        });
        forResult(form, form.findViewById(R.id.publish_job_describe_layout), WriteJobDescribeActivity.class, new Step<WriteJobDescribeActivity>() {
            @Override
            public void run(WriteJobDescribeActivity describe) {
                type(describe, R.id.write_cotent, "负责后端接口开发");
                click(describe.findViewById(R.id.right_btn));
            }
        });
    }

    static PublishJobActivity form() {
        // Opens the form directly with the extra type set to 1, skipping the home's 添加职位 button
        // used in the first test.
        return open(PublishJobActivity.class, new Intent(app(), PublishJobActivity.class).putExtra("type", 1));
    }

    @Test
    public void publishedJobShowsOnTheHomeAndToSeekers() {
        // A new recruiter for each test, so jobs from earlier tests are not in its lists.
        recruiter(phone());
        RecruitmentMainActivity home = open(RecruitmentMainActivity.class, new Intent(app(), RecruitmentMainActivity.class));
        clickText(home, "添加职位");
        PublishJobActivity form = next(PublishJobActivity.class);
        String name = "结算平台Java工程师";
        fill(form, name);
        // fill() leaves the city unset, so it is chosen here and must match the city the seeker
        // search below asks for.
        click(form.findViewById(R.id.publish_city_layout));
        clickText(next(SelectCityActivity.class), "北京");
        // Read before publishing, because these dialog values are what the seeker side must echo
        // back.
        String salary = ((TextView) form.findViewById(R.id.money_tv)).getText().toString();
        String experience = ((TextView) form.findViewById(R.id.experience_tv)).getText().toString();
        click(form.findViewById(R.id.publish_btn));
        waitFor("published", finished(form));
        waitFor("home title", shows(home, name));

        // Switches to a seeker, with the same second argument RecruiterHomeJobsTest.seeker logs in
        // with and a number from this class's counter.
        login("1361000" + (next++), 1);
        // Filters by the job name with page size 10 and page 1, so the published job is expected
        // as the single hit.
        PostBean jobs = (PostBean) call(HttpTaskFactory.getHomePostList("110100", "", "", "", "", name, 10, 1, "0", -1, 0, 0, replies));
        assertEquals(1, jobs.getData().size());
        PostInfo job = jobs.getData().get(0);
        // The three fields are compared as one string, so a mismatch shows all of them at once.
        assertEquals(name + " " + salary + " " + experience, job.getPositionName() + " " + job.getSalaryLevel() + " " + job.getExperienceRequireDesc());
    }

    @Test
    public void eachMissingFieldIsRefusedWithItsMessage() {
        recruiter(phone());
        PublishJobActivity form = form();
        View publish = form.findViewById(R.id.publish_btn);
        // Publish is tapped after each field is filled, which shows the checks run in order: name,
        // type, city, then salary.
        click(publish);
        toast("请填写职位名称");
        type(form, R.id.publish_job_name_et, "客服主管");
        click(publish);
        toast("请选择职位类型");
        click(form.findViewById(R.id.publish_job_type_layout));
        clickText(next(PostTypeActivity.class), "Go");
        click(publish);
        toast("请选择城市");
        // Saving the located address also fills the city, so the next refusal moves on to the
        // salary.
        forResult(form, form.findViewById(R.id.publish_address_layout), JobAddressActivity.class, new Step<JobAddressActivity>() {
            @Override
            public void run(JobAddressActivity address) {
                waitFor("located", shows(address, "陕西省西安市雁塔区"));
                click(address.findViewById(R.id.save_btn));
            }
        });
        click(publish);
        toast("请填写薪资");
        // No refusal closes the form.
        assertTrue(!form.isFinishing());
    }

    @Test
    public void aFourthLiveJobIsSavedPausedAndLeadsToTheHotJobPurchase() {
        recruiter(phone());
        // Three live jobs through the backend fill the limit, so the fourth, published from the
        // form, goes over it.
        for (int i = 0; i < 3; i++) {
            RecruiterHomeJobsTest.job("店员" + i, "30202");
        }
        PublishJobActivity form = form();
        fill(form, "店长");
        click(form.findViewById(R.id.publish_btn));
        // Instead of closing, the form starts PublishHotJobActivity.
        startedIntent(PublishHotJobActivity.class);
        assertTrue(!form.isFinishing());
        JobManagerListBean mine = (JobManagerListBean) call(HttpTaskFactory.getJobManagerList(10, 1, replies));
        // The fourth row is the job from the form, stored with the paused status.
        assertEquals("已暂停", mine.getData().get(3).getStatusDesc());
    }

    /** My jobs as ReMineFragment's 职位管理 opens them (type 1), or as a screen asking for one (2 or 3). */
    static JobManagerActivity jobs(int type) {
        Intent intent = new Intent(app(), JobManagerActivity.class).putExtra("type", type);
        JobManagerActivity jobs = open(JobManagerActivity.class, intent);
        // Waits for 客服专员, so every caller must have published a job with that name first.
        waitFor("my jobs", shows(jobs, "客服专员"));
        return jobs;
    }

    /** The detail of my job, opened from its row in 职位管理. */
    static JobManagerContentActivity detail(String name) {
        JobManagerActivity jobs = jobs(1);
        // Tapping the row's text opens that job's detail.
        clickText(jobs.findViewById(R.id.job_manager_rl), name);
        JobManagerContentActivity detail = next(JobManagerContentActivity.class);
        waitFor("detail", shows(detail, name));
        return detail;
    }

    @Test
    public void editedJobKeepsItsNewSalaryAndADeletedJobLeavesMyJobs() {
        recruiter(phone());
        // Two jobs, so the edited one sits on the home's second page and exactly one job remains
        // after the delete.
        RecruiterHomeJobsTest.job("店员", "30202");
        RecruiterHomeJobsTest.job("客服专员", "30201");
        // The home is opened before the edit, so it is already live when the saved salary is
        // checked on it.
        RecruitmentMainActivity home = RecruiterHomeJobsTest.home();
        JobManagerContentActivity detail = detail("客服专员");
        click(detail.findViewById(R.id.job_edit));
        PublishJobActivity edit = next(PublishJobActivity.class);
        assertEquals("编辑职位", ((TextView) edit.findViewById(R.id.page_title)).getText().toString());
        click(edit.findViewById(R.id.publish_pay_layout));
        clickInDialog("确定");
        // Read after confirming, so it holds whatever salary the dialog set for the edit.
        String salary = ((TextView) edit.findViewById(R.id.money_tv)).getText().toString();
        click(edit.findViewById(R.id.save_btn));
        waitFor("saved", finished(edit));
        // The home shows a job's salary when its page is selected.
        clickText(home.findViewById(R.id.title_recyclerview), "客服专员");
        // The page's toast joins the name and salary with two spaces.
        assertTrue(text(ShadowToast.getLatestToast().getView(), " ").contains("客服专员  " + salary));
        detail = detail("客服专员");
        waitFor("new salary", shows(detail, salary));

        click(detail.findViewById(R.id.job_edit));
        PublishJobActivity delete = next(PublishJobActivity.class);
        // Delete is offered on the edit screen; when it succeeds, the detail behind it closes as
        // well.
        click(delete.findViewById(R.id.delete_btn));
        toast("删除成功");
        assertTrue(detail.isFinishing());
        JobManagerListBean mine = (JobManagerListBean) call(HttpTaskFactory.getJobManagerList(10, 1, replies));
        // Only 店员 is left.
        assertEquals(1, mine.getCount());
    }

    @Test
    public void aClosedJobReopensOnlyWithinTheLiveLimit() {
        recruiter(phone());
        RecruiterHomeJobsTest.job("客服专员", "30201");
        JobManagerContentActivity detail = detail("客服专员");
        // job_sure_btn toggles the job; this first tap pauses it.
        click(detail.findViewById(R.id.job_sure_btn));
        waitFor("paused", shows(detail, "已暂停"));
        assertTrue(text(jobs(1)).contains("已暂停"));
        // Three more live jobs fill the limit, so the tap below that would reopen the paused job
        // is refused.
        for (int i = 0; i < 3; i++) {
            RecruiterHomeJobsTest.job("店员" + i, "30202");
        }
        click(detail.findViewById(R.id.job_sure_btn));
        toast("在招职位已达上限");
        // The button still offers 开启招聘, meaning the job stays paused.
        assertTrue(text(detail).contains("开启招聘"));
    }

    @Test
    public void aScreenAskingForAJobGetsThePickedOne() {
        recruiter(phone());
        RecruiterHomeJobsTest.job("客服专员", "30201");
        // Eleven jobs, more than a page of 10 and more than the live limit, so both paging and the
        // live-only filter are exercised.
        for (int i = 0; i < 10; i++) {
            RecruiterHomeJobsTest.job("店员" + i, "30202");
        }
        JobManagerActivity direct = jobs(3);
        // Only the three live jobs are offered, after a load-more or a pull-to-refresh too.
        IRecyclerView list = direct.findViewById(R.id.job_manager_rl);
        // Scrolling to the last row triggers load-more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        assertEquals(3, rowCount(list));
        list.setRefreshing(true);
        settle();
        assertEquals(3, rowCount(list));
        clickText(direct.findViewById(R.id.job_manager_rl), "客服专员");
        // Type 3 returns the tapped job at once as the serializable bean extra.
        assertEquals("客服专员", ((JobManagerBean) shadowOf(direct).getResultIntent().getSerializableExtra("bean")).getPositionName());

        JobManagerActivity confirmed = jobs(2);
        clickText(confirmed.findViewById(R.id.job_manager_rl), "客服专员");
        // Type 2 asks for confirmation first, so the screen stays open until the dialog's 确定 is
        // tapped.
        assertTrue(!confirmed.isFinishing());
        clickInDialog("确定");
        assertEquals("客服专员", ((JobManagerBean) shadowOf(confirmed).getResultIntent().getSerializableExtra("bean")).getPositionName());
    }
}
