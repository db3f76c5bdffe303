/*
 * Robolectric tests of the recruiter's paid features: Super VIP, hot-job packages, topping up,
 * pinning a job, and the pin records. Each test makes a new recruiter with phone() and
 * recruiter(). Its jobs are posted straight over HTTP through job(), and its points or VIP come
 * only from the fake backend's addPoints and grantVip. The helpers mine(), hotJob(), superVip()
 * and pinScreen() open a screen the way the app does and wait for its backend data. A WeChat
 * payment stops at the missing-app toast, and payResult() feeds a fake result into
 * WXPayEntryActivity, so the tests check that nothing is granted without points.
 */
package com.prinenor.zhaocai.app.hrpart.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prinenor.zhaocai.app.AppTest;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.hrpart.home.PublishHotJobActivity;
import com.prinenor.zhaocai.app.hrpart.home.bean.PublishJobBean;
import com.prinenor.zhaocai.app.hrpart.homepage.RecruitmentMainActivity;
import com.prinenor.zhaocai.app.hrpart.mine.bean.JobManagerBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.JobManagerListBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.WxPayBean;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;
import com.prinenor.zhaocai.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The recruiter's paid features: Super VIP for a city, hot-job packages, topping up the
 * balance, pinning a job and the pins' records. WeChat Pay finds no WeChat app here and the backend
 * leaves its orders unpaid; only the test's grantVip / addPoints give VIP or points.
 */
public class PaidFeaturesJobsTest extends AppTest {
    /**
     * Counter for phone(): the first account is "15000001000", and each call after it gets the
     * next number.
     */
    private static int next = 1000;

    static String phone() {
        return "1500000" + (next++);
    }

    /** The phone's clock shows the real day, as the backend's does (pins start from tomorrow on the phone's calendar). */
    @Before
    public void seed() {
        grantPermissions();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    /** One job in 西安 as PublishJobActivity sends it; the reply's id and isHot. */
    static PublishJobBean job(String name) {
        // The city and district codes, coordinates, category, salary and address are fixed, so
        // every job is posted to the same place. Callers read the reply's positionId and isHot.
        return (PublishJobBean) call(HttpTaskFactory.issueJob("610100", "610113", 0, 0, "负责" + name, "10101",
                34.2, 108.9, name, "10K-15K", "西安市雁塔区科技路1号", replies));
    }

    /** A fourth job, saved paused and marked for the hot-job purchase; returns its id. */
    static int pausedJob(String name) {
        // Three jobs are posted first. The fourth one, asserted below, comes back with isHot 1,
        // which hotJob() needs as its target.
        for (int i = 0; i < 3; i++) {
            job("店员" + i);
        }
        PublishJobBean paused = job(name);
        assertEquals(1, paused.getData().getIsHot());
        return paused.getData().getPositionId();
    }

    /** The recruiter's home on its mine tab, once it shows the balance. */
    static RecruitmentMainActivity mine() {
        // Waits for the 人事经理 text, which shows once the mine tab has loaded. Tests read the
        // current balance from the screen this returns.
        final RecruitmentMainActivity home = open(RecruitmentMainActivity.class, new Intent(app(), RecruitmentMainActivity.class));
        click(home.findViewById(R.id.navigation_item_mine));
        waitFor("mine tab", has(home, "人事经理"));
        return home;
    }

    /** My job of that name as my job list reads it. */
    static JobManagerBean myJob(String name) {
        // Reads only page 1, with up to 10 jobs; no test here posts more than four.
        for (JobManagerBean job : ((JobManagerListBean) call(HttpTaskFactory.getJobManagerList(10, 1, replies))).getData()) {
            if (job.getPositionName().equals(name)) {
                return job;
            }
        }
        throw new AssertionError(name);
    }

    /** The hot-job purchase as PublishJobActivity opens it for the job, once it shows the prices. */
    static PublishHotJobActivity hotJob(int id) {
        PublishHotJobActivity hot = open(PublishHotJobActivity.class, new Intent(app(), PublishHotJobActivity.class).putExtra("id", id));
        // The screen is ready once the per-job price text shows; until then the plan and payment
        // rows have nothing to act on.
        waitFor("prices", has(hot, "99找才点/职位"));
        return hot;
    }

    /** The Super VIP screen as the mine tab opens it, once it shows the located city's info. */
    static SuperVipActivity superVip(String status) {
        click(mine().findViewById(R.id.quick_action_num_layout));
        // The caller passes the status text, so the wait also checks which VIP state the backend
        // reports.
        SuperVipActivity vip = next(SuperVipActivity.class);
        waitFor("vip info", has(vip, status));
        return vip;
    }

    /** The page of the plan the pager shows. */
    static View page(OpenVipActivity plans) {
        ViewPager pager = plans.findViewById(R.id.vip_viewpager);
        // Looks up the current page's fragment through the adapter, so the price and button read
        // belong to the plan on screen.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** QuickInviteActivity from the mine tab, with my job picked in my job list and confirmed. */
    static QuickInviteActivity pinScreen(String job) {
        click(mine().findViewById(R.id.quick_invite_lauout));
        QuickInviteActivity pin = next(QuickInviteActivity.class);
        click(pin.findViewById(R.id.choose_job_layout));
        JobManagerActivity jobs = next(JobManagerActivity.class);
        waitFor("my jobs", has(jobs, job));
        // Picking the job asks for confirmation. handBack then returns the choice to the pin
        // screen, which shows the job's name.
        clickText(jobs.findViewById(R.id.job_manager_rl), job);
        clickInDialog("确定");
        handBack(pin, jobs);
        return pin;
    }

    /** pickDate on the row, with the day so many days from today (null: no tap). */
    static void pickDay(QuickInviteActivity pin, int row, Integer days) {
        // A null days keeps the date null, so pickDate closes the picker without choosing.
        // Otherwise 3 means today plus three calendar days, and Calendar.add rolls over the month
        // when needed.
        Calendar day = null;
        if (days != null) {
            day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, days);
        }
        pickDate(pin.findViewById(row), day);
    }

    @Test
    public void myCityShowsTheSuperVipPlansAndTheirPricesAndAPurchaseGoesToWeChat() {
        recruiter(phone());
        SuperVipActivity vip = superVip("未开通");
        // With no override, the located city is 西安市, the same city as the jobs.
        assertEquals("西安市", shown(vip, R.id.vip_location_address_tv));
        click(vip.findViewById(R.id.vip_now_open_tv));
        OpenVipActivity plans = next(OpenVipActivity.class);
        waitFor("plans", has(plans, "季度超级VIP"));
        // The first plan costs 299; the next-plan arrow moves the pager to the plan that costs
        // 799.
        assertEquals("299", ((TextView) page(plans).findViewById(R.id.total_money_tv)).getText().toString());
        click(plans.findViewById(R.id.next_item_iv));
        assertEquals("799", ((TextView) page(plans).findViewById(R.id.total_money_tv)).getText().toString());
        click(page(plans).findViewById(R.id.publish_hot_btn));
        // With no WeChat, buying stops at this toast and the plans screen stays open.
        toast("请先安装微信客户端");
        assertFalse(plans.isFinishing());
    }

    @Test
    public void aHotJobPackagePaidWithPointsMakesTheJobLiveAndHot() {
        String hr = phone();
        recruiter(hr);
        int id = pausedJob("店长");
        // With 300 points and the 269 plan, paying in points leaves 300 − 269 = 31.0, as checked
        // below.
        backend.addPoints(hr, 300);
        PublishHotJobActivity hot = hotJob(id);
        click(hot.findViewById(R.id.power_one_three_month_layout));
        assertEquals("269", shown(hot, R.id.total_money_tv));
        click(hot.findViewById(R.id.td_pay_layout));
        click(hot.findViewById(R.id.publish_hot_btn));
        toast("支付成功");
        assertTrue(hot.isFinishing());
        assertEquals("31.0", shown(mine(), R.id.balance_num_tv));
        JobManagerBean job = myJob("店长");
        // Paying makes the paused job live (招聘中) and hot (isHot 1).
        assertEquals("招聘中 1", job.getStatusDesc() + " " + job.getIsHot());
    }

    @Test
    public void aTopUpGoesToWeChat() {
        recruiter(phone());
        RecruitmentMainActivity home = mine();
        click(home.findViewById(R.id.balance_layout));
        BalanceActivity balance = next(BalanceActivity.class);
        // A new recruiter starts with a balance of 0.0.
        assertEquals("0.0", shown(balance, R.id.balance_num_tv));
        ((EditText) balance.findViewById(R.id.balance_et)).setText("50");
        click(balance.findViewById(R.id.pay_btn));
        toast("请先安装微信客户端");
        assertFalse(balance.isFinishing());
        // WeChat's answer: a cancelled payment leaves the screen open, a paid one closes it; nothing is granted.
        payResult(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertFalse(balance.isFinishing());
        payResult(BaseResp.ErrCode.ERR_OK);
        assertTrue(balance.isFinishing());
        // Even after ERR_OK, the balance stays 0.0, because only the backend grants points.
        assertEquals("0.0", shown(mine(), R.id.balance_num_tv));
    }

    /** A payment's result handed to the app as WeChat sends it: a PayResp put into the intent by the opensdk. */
    static void payResult(int errCode) {
        // Builds the result the way the opensdk does. The PayResp and the token key go into a
        // bundle that MMessageActV2.send delivers to WXPayEntryActivity, which must finish once it
        // has handled it.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        resp.toBundle(args.bundle);
        MMessageActV2.send(app(), args);
        assertTrue(next(WXPayEntryActivity.class).isFinishing());
    }

    @Test
    public void aPinnedJobCostsItsDaysInPoints() {
        String hr = phone();
        recruiter(hr);
        job("Java工程师");
        backend.addPoints(hr, 100);
        QuickInviteActivity pin = pinScreen("Java工程师");
        assertEquals("Java工程师", shown(pin, R.id.top_job_name_tv));
        // The end day is three days on. Pins start tomorrow, so the screen counts 2 days.
        pickDay(pin, R.id.end_data_tv, 3);
        assertEquals("2", shown(pin, R.id.total_day_tv));
        // Two days show as 20.00, so the 100 points drop to 80.0 after publishing.
        waitFor("cost", has(pin, "20.00"));
        click(pin.findViewById(R.id.publish_hot_btn));
        toast("成功");
        assertEquals("80.0", shown(mine(), R.id.balance_num_tv));
    }

    @Test
    public void myPinnedJobRecordShowsTheCandidatesItBrought() {
        String hr = phone();
        PersonInfo me = recruiter(hr);
        int id = job("前端工程师").getData().getPositionId();
        backend.addPoints(hr, 10);
        // Pins the job straight over HTTP with 10 points, without the pin screen.
        ok(call(HttpTaskFactory.buildTopJob(day(1), id, day(0), replies)));
        // A new job seeker logs in with role 1 and fills in a profile, views the pinned job and
        // starts a chat with the recruiter's IM account. These actions give the record its one
        // resume, one view and one chat.
        login(phone(), 1);
        ok(call(HttpTaskFactory.uploadSampleInfoTask("1996-03", 1, "李四", "2019-07", "head.jpg", replies)));
        call(HttpTaskFactory.getPostDetailList("" + id, replies));
        call(HttpTaskFactory.initlateChat(me.getOrgUserImAccount(), "" + id, replies));
        // Back as the recruiter, the record reads the seeker's activity.
        login(hr, 2);

        click(mine().findViewById(R.id.quick_invite_lauout));
        QuickInviteActivity pin = next(QuickInviteActivity.class);
        click(pin.findViewById(R.id.top_record_tv));
        TopJobRecordActivity records = next(TopJobRecordActivity.class);
        waitFor("my pin", has(records, "置顶中"));
        clickText(records.findViewById(R.id.top_job_rl), "前端工程师");
        TopRecordInfoActivity record = next(TopRecordInfoActivity.class);
        waitFor("figures", has(record, "1份"));
        // One chat and one view, shown as 1次 each.
        assertEquals("1次 1次", shown(record, R.id.already_comm_num) + " " + shown(record, R.id.by_check_num));
        waitFor("candidate", has(record, "李四"));
        // The viewer tab lists the same seeker.
        click(record.findViewById(R.id.by_check_layout));
        waitFor("viewer", has(record, "李四"));
    }

    @Test
    public void withoutPaymentNoVipHotJobOrTopUpIsGranted() {
        String hr = phone();
        recruiter(hr);
        int id = pausedJob("店长");
        PublishHotJobActivity hot = hotJob(id);
        click(hot.findViewById(R.id.power_two_six_layout));
        // Choosing WeChat instead of points ends at the missing-app toast and leaves the screen
        // open.
        click(hot.findViewById(R.id.wechat_pay_layout));
        click(hot.findViewById(R.id.publish_hot_btn));
        toast("请先安装微信客户端");
        assertFalse(hot.isFinishing());
        // The orders the VIP and top-up screens place, handed to WeChat and never paid.
        assertTrue(((WxPayBean) call(HttpTaskFactory.getOpenVipPayInfo(2, "610100", replies))).getData().getPrepayid().length() > 0);
        assertTrue(((WxPayBean) call(HttpTaskFactory.getPayInfo(500, replies))).getData().getPrepayid().length() > 0);

        SuperVipActivity vip = superVip("未开通");
        // Nothing was granted: VIP still offers 立即开通, the balance is 0.0, and the job stays paused
        // and not hot.
        assertEquals("立即开通", shown(vip, R.id.vip_now_open_tv));
        assertEquals("0.0", shown(mine(), R.id.balance_num_tv));
        JobManagerBean job = myJob("店长");
        assertEquals("已暂停 0", job.getStatusDesc() + " " + job.getIsHot());
    }

    @Test
    public void superVipFollowsTheCityAndThePlanGranted() {
        String hr = phone();
        recruiter(hr);
        // These properties replace the located city for this block only; finally clears them so
        // the later superVip() call uses the default city again.
        System.setProperty("zhaocai.location.city", "拉萨市");
        System.setProperty("zhaocai.location.adcode", "540102");
        try {
            SuperVipActivity vip = superVip("该城市暂未开通超级会员");
            click(vip.findViewById(R.id.vip_now_open_tv));
            toast("当前城市暂未开通此服务");
            // In a city without the service, no plans screen is started.
            assertNull(shadowOf(app()).getNextStartedActivity());
        } finally {
            System.clearProperty("zhaocai.location.city");
            System.clearProperty("zhaocai.location.adcode");
        }
        // Granting the month plan twice adds up the days: 60 days left instead of the plan's 30.
        backend.grantVip(hr, 1, "610100");
        backend.grantVip(hr, 1, "610100");
        // Renewed: the days left, not the plan's 30.
        SuperVipActivity vip = superVip("月度超级VIP");
        // Expected: the days left, the renew label and a quota of 10 job posts.
        assertEquals("· 将于60天过期 续费 10个", shown(vip, R.id.vip_desc_tv) + " " + shown(vip, R.id.vip_now_open_tv) + " " + shown(vip, R.id.job_publish_tv));
        // After the two grants the balance reads 100.0, though addPoints was never called.
        assertEquals("100.0", shown(mine(), R.id.balance_num_tv));
    }

    @Test
    public void aHotJobIsRefusedWithoutAPlanAPaymentOrEnoughPoints() {
        String hr = phone();
        recruiter(hr);
        int id = pausedJob("店长");
        backend.addPoints(hr, 50);
        PublishHotJobActivity hot = hotJob(id);
        // Publishing is checked in order: a plan first, then a payment method, then enough points.
        click(hot.findViewById(R.id.publish_hot_btn));
        toast("请选择权益类型");
        click(hot.findViewById(R.id.power_one_month_layout));
        click(hot.findViewById(R.id.publish_hot_btn));
        toast("请选择支付方式");
        click(hot.findViewById(R.id.td_pay_layout));
        click(hot.findViewById(R.id.publish_hot_btn));
        // 50 points are not enough for the one-month package, so the screen stays open and the
        // balance is unchanged.
        toast("找才点余额不足，请先充值");
        assertFalse(hot.isFinishing());
        assertEquals("50.0", shown(mine(), R.id.balance_num_tv));
    }

    @Test
    public void aTopUpOfNothingIsRefused() {
        recruiter(phone());
        // Opened with a balance of 0.0 and no amount typed, paying is refused.
        BalanceActivity balance = open(BalanceActivity.class, new Intent(app(), BalanceActivity.class).putExtra("balance", 0.0));
        click(balance.findViewById(R.id.pay_btn));
        toast("请输入大于0的数字");
    }

    @Test
    public void aPinIsRefusedWithoutAJobAnEndDayOrEnoughPoints() {
        String hr = phone();
        recruiter(hr);
        job("Java工程师");
        // With no job picked, the end-day row and publish each refuse with their own toast.
        QuickInviteActivity empty = open(QuickInviteActivity.class, new Intent(app(), QuickInviteActivity.class));
        click(empty.findViewById(R.id.end_data_tv));
        toast("请先选择职位");
        click(empty.findViewById(R.id.publish_hot_btn));
        toast("请选择职位");

        QuickInviteActivity pin = pinScreen("Java工程师");
        click(pin.findViewById(R.id.publish_hot_btn));
        toast("请选择日期");
        // Closing the picker without a choice leaves the end day at 请选择.
        pickDay(pin, R.id.end_data_tv, null);
        assertEquals("请选择", shown(pin, R.id.end_data_tv));
        pickDay(pin, R.id.end_data_tv, 2);
        // A start day after the end day shows the order toast, then the general invalid-date
        // toast; showedToast checks the first among all toasts, toast() the second.
        pickDay(pin, R.id.start_data_tv, 3);
        assertTrue(ShadowToast.showedToast("结束日期不能在起始日期之前"));
        toast("请选择正确的置顶日期");
        // With a start day of tomorrow the dates are valid, so only the missing points stop the
        // pin.
        pickDay(pin, R.id.start_data_tv, 1);
        click(pin.findViewById(R.id.publish_hot_btn));
        toast("找才点余额不足，请先充值");
    }
}
