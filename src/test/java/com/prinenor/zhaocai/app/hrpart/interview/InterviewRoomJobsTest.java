/*
 * Drives the recruiter's interview tab in Robolectric. Each test starts in seed() with a fresh
 * recruiter and, where it needs one, a room and one job made by room(). Helpers open
 * RecruitmentMainActivity on that tab or one of its pages, climb from a shown name to its
 * item_layout row, and read the saved room name back through the companyIntent call. Tests act on
 * the screens and then check the shown text, the latest toast and the backend's own answer against
 * each other.
 */
package com.prinenor.zhaocai.app.hrpart.interview;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prinenor.zhaocai.app.AppTest;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.hrpart.home.ListContentActivity;
import com.prinenor.zhaocai.app.hrpart.homepage.RecruitmentMainActivity;
import com.prinenor.zhaocai.app.hrpart.interview.bean.OpenInterBean;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.interviewBean.InterviewBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.interviewBean.InterviewData;
import com.prinenor.zhaocai.app.login.selectroles.bean.CompanyIntentBean;
import com.prinenor.zhaocai.app.login.verificationcode.PersonInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The recruiter's interview tab: opening a face-to-face room and editing its
 * introduction, its activity feed, its preview and share card, and the special areas and job
 * fairs of the located city (西安) that the recruiter applies to join and then finds among the
 * joined ones.
 */
public class InterviewRoomJobsTest extends AppTest {
    /**
     * Static, so it keeps counting across every test in the run; each seed() takes the next value,
     * which gives each test a phone number of its own.
     */
    private static int next = 1000;

    String phone;
    PersonInfo hr;
    RecruitmentMainActivity home;
    int roomId;

    @Before
    public void seed() {
        grantPermissions();
        // With next at 1000 this gives "13700001000", eleven digits, so phone.substring(7) later
        // yields "1000".
        phone = "1370000" + (next++);
        hr = recruiter(phone);
    }

    /** A room opened with the call OpenInterviewRoomActivity sends, and one live job in 西安. */
    void room(String name) {
        // The id from the open response is kept in roomId, because the feed test addresses the
        // seeker's visit to it. The job is published after the room and carries the 610100 code
        // that the preview test later queries the interview list with.
        roomId = ((OpenInterBean) call(HttpTaskFactory.openInter(name, 1, replies))).getData().getId();
        call(HttpTaskFactory.issueJob("610100", "610113", 0, 0, "负责后端", "10101",
                34.2, 108.9, "Java工程师", "10K-15K", "西安市雁塔区科技路1号", replies));
    }

    /** The recruiter's home, switched to its interview tab. */
    void interviewTab() {
        home = open(RecruitmentMainActivity.class, new Intent(app(), RecruitmentMainActivity.class));
        // Each call opens a new RecruitmentMainActivity and replaces home, so views found earlier
        // belong to the previous instance.
        click(home.findViewById(R.id.navigation_item_interact));
    }

    /** The interview tab on one of its pages (动态, 专场, 已参加), once it shows that text. */
    void page(String title, String shows) {
        interviewTab();
        clickText(home, title);
        // Tapping the page title does not fill it at once, so the wait on the expected text is
        // what makes the page usable for the assertions that follow.
        waitFor(shows, has(home, shows));
    }

    /** The special areas page's row (item_layout) that shows this name. */
    View row(String name) {
        View view = find(home, name);
        // The name must sit inside an item_layout row; otherwise the climb runs past the view tree
        // and the cast fails.
        while (view.getId() != R.id.item_layout) {
            view = (View) view.getParent();
        }
        return view;
    }

    String roomName() {
        // Reads what the backend has stored rather than what a screen shows. Before any room is
        // opened it returns "", which the empty-introduction test relies on.
        return ((CompanyIntentBean) call(HttpTaskFactory.companyIntent(replies))).getData().getRoomName();
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The invitation of a fair (type 2) or special area (type 1), as AlreadyJoinContentActivity opens it. */
    RoomContentActivity invitation(int type, int id) {
        // The same id goes under both extras, so one helper serves fair and area invitations
        // alike. The wait on invite_name_tv is needed because the screen fills it only after its
        // request returns.
        RoomContentActivity screen = open(RoomContentActivity.class, new Intent(app(), RoomContentActivity.class)
                .putExtra("type", type).putExtra("jobFairId", id).putExtra("specialAreaId", id));
        waitFor("invitation", () -> ((TextView) screen.findViewById(R.id.invite_name_tv)).getText().length() > 0);
        return screen;
    }

    @Test
    public void opensMyRoomFromTheInterviewTab() {
        interviewTab();
        // The prompt appears only while the recruiter has no room, which a fresh seed()
        // guarantees.
        waitFor("open-room prompt", has(home, "您还没有开启面对面招聘"));
        click(home.findViewById(R.id.open_finish_btn));
        OpenInterviewRoomActivity open = next(OpenInterviewRoomActivity.class);
        ((EditText) open.findViewById(R.id.intro_et)).setText("星辰科技Java团队招聘间");
        click(open.findViewById(R.id.open_finish_btn));
        // The screen finishes only after the open request succeeds, so once this wait passes the
        // backend already has the room.
        waitFor("room opened", open::isFinishing);
        waitFor("room name on the tab", has(home, "星辰科技Java团队招聘间"));
        assertFalse(text(home).contains("您还没有开启面对面招聘"));
        assertEquals("星辰科技Java团队招聘间", roomName());
    }

    @Test
    public void opensMyRoomWithTheVoiceChosen() {
        assertEquals(0, voiceOfARoomOpenedWith(R.id.choose_no));
        // Registers a second recruiter so the next run again starts from the open-room prompt.
        // next is not incremented, but the "1372000" prefix keeps the number apart from seed()'s.
        recruiter("1372000" + next);
        assertEquals(1, voiceOfARoomOpenedWith(R.id.choose_yes));
    }

    /** Opens the room from the interview tab with that voice option tapped; the voice the backend then reports. */
    int voiceOfARoomOpenedWith(int option) {
        interviewTab();
        waitFor("open-room prompt", has(home, "您还没有开启面对面招聘"));
        click(home.findViewById(R.id.open_finish_btn));
        OpenInterviewRoomActivity open = next(OpenInterviewRoomActivity.class);
        ((EditText) open.findViewById(R.id.intro_et)).setText("星辰科技招聘间");
        click(open.findViewById(option));
        click(open.findViewById(R.id.open_finish_btn));
        waitFor("room opened", open::isFinishing);
        // The voice comes from the backend. choose_no must yield 0 and choose_yes must yield 1, as
        // the calling test asserts.
        return ((CompanyIntentBean) call(HttpTaskFactory.companyIntent(replies))).getData().getRoomVoice();
    }

    @Test
    public void editsMyRoomIntroduction() {
        room("旧的介绍");
        interviewTab();
        waitFor("room", has(home, "旧的介绍"));
        click(home.findViewById(R.id.edit_tv));
        WriteIntroActivity write = next(WriteIntroActivity.class);
        // WriteIntroActivity must arrive prefilled with the current introduction.
        assertEquals("旧的介绍", ((EditText) write.findViewById(R.id.write_intro)).getText().toString());
        ((EditText) write.findViewById(R.id.write_intro)).setText("新的介绍：欢迎应届生");
        click(write.findViewById(R.id.write_save_btn));
        waitFor("saved", write::isFinishing);
        assertTrue(text(home), text(home).contains("新的介绍：欢迎应届生"));
        assertEquals("新的介绍：欢迎应届生", roomName());
    }

    @Test
    public void anEmptyIntroductionIsRefusedWithItsMessage() {
        OpenInterviewRoomActivity open = open(OpenInterviewRoomActivity.class, new Intent(app(), OpenInterviewRoomActivity.class));
        // With intro_et left empty, the tap must only toast: the screen stays open and roomName()
        // stays "", so nothing was created.
        click(open.findViewById(R.id.open_finish_btn));
        assertEquals("请输入介绍", toast());
        assertFalse(open.isFinishing());
        assertEquals("", roomName());

        room("旧的介绍");
        // Opened directly with the "name" extra that the tab would pass. Clearing the field must
        // leave the stored introduction unchanged.
        WriteIntroActivity write = open(WriteIntroActivity.class, new Intent(app(), WriteIntroActivity.class).putExtra("name", "旧的介绍"));
        ((EditText) write.findViewById(R.id.write_intro)).setText("");
        click(write.findViewById(R.id.write_save_btn));
        assertEquals("请输入介绍", toast());
        assertFalse(write.isFinishing());
        assertEquals("旧的介绍", roomName());
    }

    @Test
    public void myRoomFeedShowsWhatSeekersDoThere() {
        room("星辰科技招聘间");
        page("动态", "星辰科技招聘间");
        // A seeker enters the room: CompanyPostListActivity's call.
        PersonInfo seeker = login("1371000" + next, 1);
        call(HttpTaskFactory.uploadSampleInfoTask("1995-06", 2, "李雷", "2018-07", "head.jpg", replies));
        call(HttpTaskFactory.updataDynamicStatus("进入了您的招聘间", "" + roomId, 7, "", replies));
        ClientApplication.instance().setmToken(hr.getToken());
        ClientApplication.instance().setLoginInfo(hr);

        // Moves the test clock ten seconds forward before waiting for the visit to appear on the
        // already-open page.
        advance(10000);
        waitFor("the seeker's visit", has(home, "进入了您的招聘间"));
        clickText(home, "李雷");
        Intent resume = shadowOf(app()).getNextStartedActivity();
        assertEquals(ListContentActivity.class.getName(), resume.getComponent().getClassName());
        // The seeker's IM account is "seeker" followed by the id that ListContentActivity
        // receives, so this ties the tapped feed row to that seeker.
        assertEquals(seeker.getImAccount(), "seeker" + resume.getIntExtra("id", 0));
    }

    @Test
    public void previewShowsMyRoomAsSeekersSeeIt() {
        room("星辰科技招聘间");
        interviewTab();
        waitFor("room", has(home, "星辰科技招聘间"));
        click(home.findViewById(R.id.preview_tv));
        PreviewActivity preview = next(PreviewActivity.class);
        waitFor("preview", has(preview, "Java工程师"));
        String shown = text(preview);
        // The preview shows the recruiter as "招聘者" plus the last four digits of the phone, and the
        // company as "公司" plus the full phone.
        assertTrue(shown, shown.contains("招聘者" + phone.substring(7)) && shown.contains("公司" + phone)
                && shown.contains("星辰科技招聘间 · 人事经理"));

        login("1371000" + next, 1);
        boolean listed = false;
        // Queries as the seeker, for 610100, up to 50 rows of page 1. The |= keeps listed true
        // once any row has type 3 and carries the room title.
        for (InterviewData row : ((InterviewBean) call(HttpTaskFactory.getInterviewtList("610100", "", 50, 1, replies))).getData()) {
            listed |= row.getType() == 3 && "星辰科技招聘间".equals(row.getRoomTitle());
        }
        assertTrue(listed);
    }

    @Test
    public void appliesToJoinASpecialAreaOfMyCity() {
        room("星辰科技招聘间");
        page("专场", "西安春季网络招聘会");
        // Only entries of the located city are listed, so an area of another city must be absent.
        assertTrue(text(home).contains("雁塔区高新人才专场"));
        assertFalse(text(home).contains("海淀区互联网专场"));
        click(row("雁塔区高新人才专场").findViewById(R.id.apply_btn));
        toast("申请成功");
        // The apply button is hidden once the application is pending; the fair's row keeps its
        // button.
        waitFor("pending", () -> row("雁塔区高新人才专场").findViewById(R.id.apply_btn).getVisibility() == View.GONE);
        // Only the area was applied for: the fair still offers its button.
        assertEquals(View.VISIBLE, row("西安春季网络招聘会").findViewById(R.id.apply_btn).getVisibility());
        assertEquals("审核中", ((TextView) invitation(1, 1).findViewById(R.id.apply_content_btn)).getText().toString());
        // The fair applied for meanwhile from its invitation: a second application is refused and writes no feed entry.
        call(HttpTaskFactory.applySpecialRoom(1, 1, replies));
        click(row("西安春季网络招聘会").findViewById(R.id.apply_btn));
        toast("您已申请过该会场");

        clickText(home, "动态");
        waitFor("feed entry", has(home, "您申请加入雁塔区高新人才专场"));
        // The refused second application leaves no feed entry; only the area's successful one
        // shows.
        assertFalse(text(home).contains("您申请加入西安春季网络招聘会"));
    }

    @Test
    public void seesTheFairsIJoinedAndOpensOne() {
        room("星辰科技招聘间");
        call(HttpTaskFactory.applySpecialRoom(1, 1, replies));
        // Admitting the recruiter is what makes the fair appear on the 已参加 page.
        backend.setAuditResult(phone, true, "");
        page("已参加", "西安春季网络招聘会");
        clickText(home, "西安春季网络招聘会");
        AlreadyJoinContentActivity fair = next(AlreadyJoinContentActivity.class);
        waitFor("my job at the fair", has(fair, "Java工程师"));
        assertTrue(text(fair).contains("西安春季网络招聘会"));
    }

    @Test
    public void theInvitationOfAFairTakesMyApplication() {
        room("星辰科技招聘间");
        page("专场", "西安春季网络招聘会");
        click(row("西安春季网络招聘会"));
        AlreadyJoinContentActivity fair = next(AlreadyJoinContentActivity.class);
        // right_btn on the fair's screen leads to its invitation.
        click(fair.findViewById(R.id.right_btn));
        RoomContentActivity invitation = next(RoomContentActivity.class);
        waitFor("invitation", has(invitation, "西安春季网络招聘会"));
        String shown = text(invitation);
        assertTrue(shown, shown.contains("西安市人才服务中心") && shown.contains("碑林区就业服务站") && shown.contains("春风送岗位"));
        assertEquals("申请加入", ((TextView) invitation.findViewById(R.id.apply_content_btn)).getText().toString());
        click(invitation.findViewById(R.id.apply_content_btn));
        toast("申请成功");
        assertEquals("审核中", ((TextView) invitation.findViewById(R.id.apply_content_btn)).getText().toString());
        // Under review a tap sends nothing.
        click(invitation.findViewById(R.id.apply_content_btn));
        // Still one toast after the second tap shows that a tap under review neither sends nor
        // toasts.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aRefusedApplicationCanBeSentAgainUntilItIsAdmitted() {
        room("星辰科技招聘间");
        call(HttpTaskFactory.applySpecialRoom(1, 0, replies));
        call(HttpTaskFactory.applySpecialRoom(1, 1, replies));
        // Two applications are sent first, then the audit refuses them with a reason.
        backend.setAuditResult(phone, false, "资料不全");
        RoomContentActivity area = invitation(1, 1);
        assertTrue(text(area), text(area).contains("申请被拒绝") && text(area).contains("雁塔区高新人才专场"));
        // The refusal line on the fair's invitation begins with today's date, day(0).
        assertTrue(shown(invitation(2, 1), R.id.reject_tv).startsWith(day(0)));
        assertEquals("再次申请", ((TextView) area.findViewById(R.id.apply_content_btn)).getText().toString());
        click(area.findViewById(R.id.apply_content_btn));
        toast("申请成功");
        waitFor("under review", () -> shown(area, R.id.apply_content_btn).equals("审核中"));
        // Reapplying clears the refusal reason, and a freshly opened invitation also reads 审核中.
        assertEquals("", shown(area, R.id.reject_tv));
        assertEquals("审核中", ((TextView) invitation(1, 1).findViewById(R.id.apply_content_btn)).getText().toString());
        backend.setAuditResult(phone, true, "");
        // Once admitted, a new invitation screen hides the apply button entirely.
        assertEquals(View.GONE, invitation(1, 1).findViewById(R.id.apply_content_btn).getVisibility());
    }

    @Test
    public void sharesMyRoomCardThroughWeChat() {
        room("星辰科技招聘间");
        interviewTab();
        waitFor("room", has(home, "星辰科技招聘间"));
        click(home.findViewById(R.id.share_tv));
        // The share card is shown as a dialog after the tap's work completes, so the test waits
        // for its type before reading it.
        waitFor("share card", () -> ShadowDialog.getLatestDialog() instanceof ShareMySelfCompanyDialog);
        Dialog card = ShadowDialog.getLatestDialog();
        // The card title uses the same name pattern as the preview, followed by "的招聘专场".
        assertEquals("招聘者" + phone.substring(7) + "的招聘专场", ((TextView) card.findViewById(R.id.boss_name)).getText().toString());
        assertEquals("Java工程师", ((TextView) card.findViewById(R.id.post_list)).getText().toString());
        assertEquals("星辰科技招聘间", ((TextView) card.findViewById(R.id.company_descirble)).getText().toString());
        click(card.findViewById(R.id.chat_friends));
        // The WeChat SDK finds no WeChat on this device.
        assertEquals("您还未安装微信客户端", toast());
        // After the install check fails, the card must be dismissed as well as toasting.
        assertFalse(card.isShowing());
    }
}
