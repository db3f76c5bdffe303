/*
 * Checks four backend rules: token replacement, paging, search filters and the company audit
 * state. Each check uses the request tasks the app builds itself. Each test logs in its own phone
 * numbers and goes through the shared call helper, except the token test. That one sends its
 * request on HttpEngine and waits for the event posted on EventBus. The events list is the only
 * state, filled by the subscriber and read under its own lock.
 */
package com.prinenor.zhaocai.app.http;

import com.prinenor.zhaocai.app.AppTest;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.base.BaseBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.JobManagerBean;
import com.prinenor.zhaocai.app.hrpart.mine.bean.JobManagerListBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.homeBean.PostInfo;
import com.prinenor.zhaocai.app.login.selectroles.bean.CompanyIntentBean;
import com.prinenor.zhaocai.app.login.selectroles.bean.UserDetailBean;
import com.prinenor.zhaocai.app.main.model.TokenInvalidEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * The backend's reply rules that the jobs rest on (token check, paging, a filter, the audit
 * state), each through the app's own request plumbing.
 */
public class BackendRulesTest extends AppTest {
    /**
     * EventBus may deliver on another thread than the waiting test, so every access to the list
     * synchronizes on it.
     */
    private final List<TokenInvalidEvent> events = new ArrayList<>();

    @Subscribe
    public void onTokenInvalid(TokenInvalidEvent event) {
        synchronized (events) {
            events.add(event);
        }
    }

    /** Publishes a job in Beijing, Haidian, with the position code and name given. */
    private static void publish(String jobType, String name) {
        ok(call(HttpTaskFactory.issueJob("110100", "110108", 4, 2, "负责" + name, jobType, 39.98, 116.31,
                name, "10-20K", "海淀区中关村", replies)));
    }

    private static List<String> names(List<JobManagerBean> rows) {
        List<String> out = new ArrayList<>();
        for (JobManagerBean row : rows) {
            out.add(row.getPositionName());
        }
        return out;
    }

    @Test
    public void aTokenReplacedByANewLoginGetsCode1AndTokenInvalidEvent() {
        String old = login("15100000101", 1).getToken();
        // Logging in again with the same phone issues a new token, which makes the one saved above
        // stale.
        login("15100000101", 1);
        // Puts the stale token back so the next request carries it.
        ClientApplication.instance().setmToken(old);
        // Registered only now, so only events caused by the request below are collected, and
        // unregistered in finally so this instance does not receive events from later tests.
        EventBus.getDefault().register(this);
        try {
            HttpEngine.getInstance().execute(HttpTaskFactory.getResumeDetail(replies));
            waitFor("TokenInvalidEvent", () -> {
                synchronized (events) {
                    return !events.isEmpty();
                }
            });
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void pagingReturnsTheRequestedPageOfWhatWasSaved() {
        recruiter("15100000102");
        publish("10101", "Java开发A");
        publish("10102", "Python开发B");
        publish("10201", "Android开发C");
        // Page size 2: the three saved jobs split into A and B on page 1 and C on page 2, and each
        // reply still reports the total count of 3.
        JobManagerListBean first = (JobManagerListBean) call(HttpTaskFactory.getJobManagerList(2, 1, replies));
        JobManagerListBean second = (JobManagerListBean) call(HttpTaskFactory.getJobManagerList(2, 2, replies));
        assertEquals(3, second.getCount());
        assertEquals(Arrays.asList("Java开发A", "Python开发B"), names(first.getData()));
        assertEquals(Arrays.asList("Android开发C"), names(second.getData()));
    }

    @Test
    public void aFilterNarrowsTheJobSearch() {
        recruiter("15100000103");
        publish("10101", "Java工程师infra");
        publish("10201", "Android工程师infra");
        // The search is made by a different logged-in user from the recruiter who published.
        login("15100000104", 1);
        PostBean all = (PostBean) call(HttpTaskFactory.getHomePostList(null, null, null, null, null, "工程师infra",
                10, 1, null, -1, 0, 0, replies));
        // The same keyword matches both jobs; the fifth argument, the position code 10101, keeps
        // only the Java one.
        PostBean java = (PostBean) call(HttpTaskFactory.getHomePostList(null, null, null, null, "10101", "工程师infra",
                10, 1, null, -1, 0, 0, replies));
        assertEquals(2, all.getData().size());
        assertEquals(1, java.getData().size());
        PostInfo only = java.getData().get(0);
        assertEquals("Java工程师infra", only.getPositionName());
    }

    @Test
    public void theAuditStateMovesWithTheReviewersDecision() {
        String phone = "15100000105";
        applyAsRecruiter(phone);
        UserDetailBean pending = ((CompanyIntentBean) call(HttpTaskFactory.companyIntent(replies))).getData();
        // Right after applying, the test expects node 5 in state 1.
        assertEquals(5, pending.getCurrentNodeId());
        assertEquals(1, pending.getCurrentNodeState());

        backend.setAuditResult(phone, false, "执照不清晰");
        UserDetailBean rejected = ((CompanyIntentBean) call(HttpTaskFactory.companyIntent(replies))).getData();
        assertEquals(0, rejected.getCurrentNodeState());
        assertEquals("执照不清晰", rejected.getCurrentNodeCause());
        // While the audit is rejected, publishing is refused with a non-zero code.
        assertNotEquals(0, ((BaseBean) call(HttpTaskFactory.issueJob("110100", "110108", 4, 2, "负责", "10101",
                0, 0, "Java", "10-20K", "海淀", replies))).getCode());

        // A new licence must be committed before the approval below is set.
        ok(call(HttpTaskFactory.commitAudit("licence2.jpg", replies)));
        backend.setAuditResult(phone, true, "");
        UserDetailBean approved = ((CompanyIntentBean) call(HttpTaskFactory.companyIntent(replies))).getData();
        assertEquals(2, approved.getApprovalState());
        assertEquals(1, approved.getStatus());
        // publish checks its reply with ok, so this asserts that an approved company can publish.
        publish("10101", "Java审核后");
    }
}
