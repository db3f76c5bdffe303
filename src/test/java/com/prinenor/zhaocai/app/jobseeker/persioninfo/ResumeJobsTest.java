/*
 * Robolectric tests that drive a job seeker's online resume (EditResumeActivity) through the
 * screens it opens, then check the result on a freshly opened resume or on the resume read back
 * over HTTP. Each test calls seeker() to log in, save a basic profile and open the resume. It then
 * taps rows and uses startedOnTop() to open whatever screen the app started, fills the form and
 * saves. screen() and back() keep the shared screens list in step the way a device would: finished
 * screens are destroyed, and the top one is resumed or paused around each new screen.
 */
package com.prinenor.zhaocai.app.jobseeker.persioninfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.zhaocai.app.AppTest;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.base.BaseActivity;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.activity.DescribleSelfActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.EditResumeActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.ManagerJobIntentActivity;
import com.prinenor.zhaocai.app.jobseeker.activity.ProjectExperienceActivity;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.ResumeBean;
import com.prinenor.zhaocai.app.jobseeker.seekerbean.mineBean.ResumeData;
import com.prinenor.zhaocai.app.hrpart.CompanyIndustryActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The online resume (EditResumeActivity) and the screens it opens to add, edit and delete its
 * parts; what is saved comes back on the resume when it is reopened.
 */
public class ResumeJobsTest extends AppTest {

    @Test
    public void basicProfileEditedFromTheResumeKeepsTheShownAvatar() {
        // Each test in this file logs in with its own phone number.
        EditResumeActivity resume = seeker("13200000011");
        click(resume.findViewById(R.id.edit_resume));
        PersionInfoActivity form = startedOnTop(PersionInfoActivity.class);
        assertEquals("李四", ((TextView) form.findViewById(R.id.input_your_name)).getText().toString());
        type(form, R.id.input_your_name, "李思");
        click(form.findViewById(R.id.next_step));
        waitFor("profile saved", finished(form));
        // The profile form must finish with result code 1002 set on it.
        assertEquals(1002, shadowOf(form).getResultCode());
        assertShows(resume(), "李思");
        // The avatar read back over HTTP must still be the one uploaded in seeker(), so saving
        // only a new name keeps it.
        assertEquals(AVATAR, resumeData().getHeadImg());
    }

    @Test
    public void workExperienceAddedEditedAndDeletedFromTheResume() {
        EditResumeActivity resume = seeker("13200000012");
        click(resume.findViewById(R.id.add_work_experience));
        WorkExperienceActivity add = startedOnTop(WorkExperienceActivity.class);
        fillWork(add, "星辰科技", "金融", "银行", "Java", "负责后端接口");
        click(add.findViewById(R.id.next_step));
        waitFor("work saved", finished(add));

        // A new resume screen is opened, so the list comes from a fresh load after the save.
        resume = resume();
        // The dates are the months fillWork picks, 2016-03 and 2019-05, joined into one range.
        assertShows(resume, "星辰科技", "Java", "2016-03-2019-05");
        // row() takes the first row, which is the only work entry at this point.
        click(row(resume, R.id.work_experience_recyclerview, R.id.edit_tv));
        WorkExperienceActivity edit = startedOnTop(WorkExperienceActivity.class);
        assertEquals("银行", ((TextView) edit.findViewById(R.id.company_industry)).getText().toString());
        edit(edit.findViewById(R.id.company_layout), CompanyInputActivity.class, R.id.company_edit, "月光科技");
        click(edit.findViewById(R.id.next_step));
        // The resume under the edit form is expected to update by itself once the form saves.
        waitFor("the resume shows the edit", shows(resume, "月光科技"));

        click(row(resume, R.id.work_experience_recyclerview, R.id.edit_tv));
        click(startedOnTop(WorkExperienceActivity.class).findViewById(R.id.delete_btn));
        waitFor("the resume drops it", gone(resume, "月光科技"));
        // The read-back list must be empty, not just hidden on the screen.
        assertTrue(resumeData().getWorkExperienceList().isEmpty());
    }

    @Test
    public void anIndustryPickedOnTheIndustryGridIsSavedWithTheWork() {
        EditResumeActivity resume = seeker("13200000046");
        click(resume.findViewById(R.id.add_work_experience));
        WorkExperienceActivity add = startedOnTop(WorkExperienceActivity.class);
        fillWork(add, "星辰科技", "金融", "银行", "Java", "负责后端接口");
        // The industry grid is opened directly over the form with a plain intent, not from a tap
        // on the form.
        IndustryClassActivity industries = screen(IndustryClassActivity.class, new Intent(add, IndustryClassActivity.class));
        clickText(industries, "电子商务");
        click(industries.findViewById(R.id.next_step));
        // back() destroys the grid if the tap on next_step finished it, and resumes the work form.
        back();
        click(add.findViewById(R.id.next_step));
        waitFor("work saved", finished(add));
        // The grid's pick replaces 银行, which fillWork chose earlier on CompanyIndustryActivity.
        assertEquals("电子商务", resumeData().getWorkExperienceList().get(0).getIndustryDesc());
    }

    @Test
    public void educationAddedEditedAndDeletedFromTheResume() {
        EditResumeActivity resume = seeker("13200000013");
        click(resume.findViewById(R.id.add_educat_experienc));
        EducationaExperienceActivity add = startedOnTop(EducationaExperienceActivity.class);
        // fillEducation picks the level by its text in a dialog, so the form's level list must be
        // filled first.
        waitFor("levels", loaded(add.list));
        fillEducation(add, "西北大学", "硕士", "软件工程");
        click(add.findViewById(R.id.next_step));
        waitFor("education saved", finished(add));

        resume = resume();
        // Major and level are joined with a middle dot, and the range uses the months
        // fillEducation picks.
        assertShows(resume, "西北大学", "软件工程·硕士", "2012-09-2016-06");
        click(row(resume, R.id.educat_experienc_recyclerview, R.id.edit_tv));
        EducationaExperienceActivity edit = startedOnTop(EducationaExperienceActivity.class);
        type(edit, R.id.profession_name, "数学");
        click(edit.findViewById(R.id.next_step));
        waitFor("the resume shows the edit", shows(resume, "数学·硕士"));

        click(row(resume, R.id.educat_experienc_recyclerview, R.id.edit_tv));
        View delete = startedOnTop(EducationaExperienceActivity.class).findViewById(R.id.delete_btn);
        // When an existing entry is opened for editing, its delete button is shown.
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(delete);
        waitFor("the resume drops it", gone(resume, "西北大学"));
    }

    @Test
    public void selfIntroductionWrittenFromTheResume() {
        EditResumeActivity resume = seeker("13200000014");
        click(resume.findViewById(R.id.edit_describle));
        DescribleSelfActivity describe = startedOnTop(DescribleSelfActivity.class);
        type(describe, R.id.describle_tv, "善于沟通");
        click(describe.findViewById(R.id.save_btn));
        waitFor("saved", finished(describe));
        assertShows(resume(), "善于沟通");
    }

    @Test
    public void jobIntentionAddedEditedAndDeletedFromTheResume() {
        seeker("13200000015");
        // One intention, with salary 5K-8K, is saved over HTTP before the resume opens. This makes
        // the one added below the second row.
        ok(call(HttpTaskFactory.addJobIntention("310100", "5K-8K", "10101", null, replies)));
        EditResumeActivity resume = resume();
        click(resume.findViewById(R.id.add_job_expect));
        JobIntentionActivity add = startedOnTop(JobIntentionActivity.class);
        fillIntention(add, "Android", "北京");
        click(add.findViewById(R.id.save_btn));
        waitFor("intention saved", finished(add));

        resume = resume();
        assertShows(resume, "「北京」  Android");
        // Index 1 is the intention added through the form, and index 0 is the one saved over HTTP.
        click(item(resume, R.id.job_expect_recyclerview, 1));
        JobIntentionActivity edit = startedOnTop(JobIntentionActivity.class);
        // The salary shows 面议 because fillIntention confirms the picker without turning it.
        assertEquals("面议", ((TextView) edit.findViewById(R.id.salary_requirements)).getText().toString());
        pickPost(edit.findViewById(R.id.dream_position_layout), "iOS");
        click(edit.findViewById(R.id.save_btn));
        waitFor("edit saved", finished(edit));
        resume = resume();
        // Only the position changed, so the city is still 北京.
        assertShows(resume, "「北京」  iOS");

        click(item(resume, R.id.job_expect_recyclerview, 0));
        click(startedOnTop(JobIntentionActivity.class).findViewById(R.id.delete_btn));
        waitFor("the resume drops it", gone(resume, "5K-8K"));
        // Deleting row 0, the 5K-8K intention, leaves only the form-added one.
        assertEquals(1, resumeData().getJobIntentionList().size());
    }

    @Test
    public void jobIntentionsManagedFromTheirList() {
        seeker("13200000016");
        ok(call(HttpTaskFactory.addJobIntention("310100", "5K-8K", "10101", null, replies)));
        ManagerJobIntentActivity manager = manager();
        waitFor("the list", shows(manager, "5K-8K"));
        click(manager.findViewById(R.id.add_btn));
        JobIntentionActivity add = startedOnTop(JobIntentionActivity.class);
        fillIntention(add, "Android", "北京");
        click(add.findViewById(R.id.save_btn));
        waitFor("added", finished(add));
        // back() destroys the finished form and resumes the manager. The manager must then show
        // the new intention, in its own format without the resume's spaces.
        back();
        waitFor("the new intention", shows(manager, "「北京」Android·"));
        click(row(manager, R.id.job_expect_recyclerview, R.id.job_edit));
        JobIntentionActivity edit = startedOnTop(JobIntentionActivity.class);
        pickPost(edit.findViewById(R.id.dream_position_layout), "Go");
        click(edit.findViewById(R.id.save_btn));
        waitFor("edited", finished(edit));
        back();
        // The edit only changed the position, so the edited row keeps its city, 上海.
        waitFor("the edit", shows(manager, "「上海」Go·"));
    }

    @Test
    public void projectExperienceAddedEditedAndDeletedFromTheResume() {
        EditResumeActivity resume = seeker("13200000017");
        click(resume.findViewById(R.id.add_project_experience));
        ProjectExperienceActivity add = startedOnTop(ProjectExperienceActivity.class);
        edit(add.findViewById(R.id.company_layout), CompanyInputActivity.class, R.id.company_edit, "招聘小程序");
        type(add, R.id.roles_edit, "前端负责人");
        click(add.findViewById(R.id.work_start_date_layout));
        // The project's range runs from 2019-01 to 2019-12, and the name and content both go
        // through CompanyInputActivity.
        pickMonth(add, 2019, 1);
        click(add.findViewById(R.id.work_leave_time_layout));
        pickMonth(add, 2019, 12);
        edit(add.findViewById(R.id.job_content_layout), CompanyInputActivity.class, R.id.company_edit, "三个月上线");
        click(add.findViewById(R.id.next_step));
        waitFor("project saved", finished(add));

        resume = resume();
        assertShows(resume, "招聘小程序", "前端负责人", "2019-01-2019-12");
        click(row(resume, R.id.project_experience_recyclerview, R.id.edit_tv));
        ProjectExperienceActivity edit = startedOnTop(ProjectExperienceActivity.class);
        click(edit.findViewById(R.id.job_content_layout));
        CompanyInputActivity intro = startedOnTop(CompanyInputActivity.class);
        // The editor opens filled with the saved content.
        assertEquals("三个月上线", ((TextView) intro.findViewById(R.id.company_edit)).getText().toString());
        type(intro, R.id.company_edit, "两个月上线");
        click(intro.findViewById(R.id.save_btn));
        click(edit.findViewById(R.id.next_step));
        waitFor("edit saved", finished(edit));
        // The read-back project carries the new introduction.
        assertEquals("两个月上线", resumeData().getProjectExperienceList().get(0).getIntroduction());

        click(row(resume, R.id.project_experience_recyclerview, R.id.edit_tv));
        click(startedOnTop(ProjectExperienceActivity.class).findViewById(R.id.delete_btn));
        waitFor("the resume drops it", gone(resume, "招聘小程序"));
    }

    @Test
    public void jobHuntStatusChangedOnTheResume() {
        EditResumeActivity resume = seeker("13200000018");
        click(resume.findViewById(R.id.edit_status));
        // The status dialog is tapped by its text and then confirmed.
        clickInDialog("在职-暂不考虑");
        clickInDialog("确定");
        waitFor("status saved", shows(resume, "在职-暂不考虑"));
        assertEquals("在职-暂不考虑", resumeData().getJobHuntStatusDesc());
    }

    // ---- rules and branches the jobs rest on ----

    @Test
    public void emptyFieldsAreRefusedWithTheirMessages() {
        // Each form is opened over the last one without extras. The first refusal message for each
        // form is checked, and on the profile and intention forms each missing field is then
        // filled in order to reach the next message.
        seeker("13200000021");
        PersionInfoActivity profile = form(PersionInfoActivity.class);
        assertRefused(profile, R.id.next_step, "请输入您的姓名");
        type(profile, R.id.input_your_name, "王五");
        click(profile.findViewById(R.id.select_your_birth));
        pickMonth(profile, 1990, 1);
        click(profile.findViewById(R.id.work_start_time));
        pickMonth(profile, 2012, 1);
        // With name, birth month and work start filled, the missing avatar is the remaining
        // refusal.
        assertRefused(profile, R.id.next_step, "请选择头像");
        assertRefused(form(WorkExperienceActivity.class), R.id.next_step, "请输入公司名称");
        assertRefused(form(EducationaExperienceActivity.class), R.id.next_step, "请输入学校名称");
        assertRefused(form(ProjectExperienceActivity.class), R.id.next_step, "项目名称不能为空");
        assertRefused(form(IntroduceSelfActivity.class), R.id.save_btn, "请填写自我介绍");
        assertRefused(form(DescribleSelfActivity.class), R.id.save_btn, "自我描述不能为空！");
        JobIntentionActivity intention = form(JobIntentionActivity.class);
        assertRefused(intention, R.id.save_btn, "请选择期望职位");
        pickPost(intention.findViewById(R.id.dream_position_layout), "Java");
        assertRefused(intention, R.id.save_btn, "请选择工作城市");
        pickCity(intention.findViewById(R.id.work_city_layout), "北京");
        // Confirming the salary picker with no choice turned counts as choosing a salary, so the
        // status message comes next.
        assertRefused(intention, R.id.save_btn, "请选择期望薪资");
        click(intention.findViewById(R.id.salary_requirements_layout));
        clickInDialog("确定");
        assertRefused(intention, R.id.save_btn, "请选择求职状态");
    }

    @Test
    public void monthsOutOfOrderAreRefused() {
        seeker("13200000022");
        WorkExperienceActivity work = form(WorkExperienceActivity.class);
        // The leave month is picked first, so the later start month is checked against it.
        click(work.findViewById(R.id.work_leave_time_layout));
        pickMonth(work, 2019, 5);
        click(work.findViewById(R.id.work_start_date_layout));
        pickMonth(work, 2020, 1);
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        // A refused start month leaves the start field empty.
        assertEquals("", ((TextView) work.findViewById(R.id.work_start_date)).getText().toString());
        click(work.findViewById(R.id.work_start_date_layout));
        pickMonth(work, 2019, 5);
        // A start month equal to the leave month is accepted.
        assertEquals("2019-05", ((TextView) work.findViewById(R.id.work_start_date)).getText().toString());

        EducationaExperienceActivity education = form(EducationaExperienceActivity.class);
        click(education.findViewById(R.id.select_admission_time_layout));
        pickMonth(education, 2015, 9);
        click(education.findViewById(R.id.select_graduation_time_layout));
        pickMonth(education, 2014, 6);
        assertEquals("毕业时间不能小于入学时间", ShadowToast.getTextOfLatestToast());
        // A graduation month before the admission month is refused, and the graduation field stays
        // empty.
        assertEquals("", ((TextView) education.findViewById(R.id.graduation_time)).getText().toString());
    }

    @Test
    public void monthPickerOpenWhileTheScreenTurnsClosesAndTheFormStillPicks() {
        seeker("13200000057");
        WorkExperienceActivity work = form(WorkExperienceActivity.class);
        click(work.findViewById(R.id.work_start_date_layout));
        // The screen is recreated while the picker is open, and work now refers to the new
        // activity instance.
        work = controller(work).recreate().get();
        idle();
        // No fragment tagged "aaa" remains after recreation, yet tapping the row again opens a
        // picker that fills the field.
        assertNull(work.getSupportFragmentManager().findFragmentByTag("aaa"));
        click(work.findViewById(R.id.work_start_date_layout));
        pickMonth(work, 2019, 5);
        assertEquals("2019-05", ((TextView) work.findViewById(R.id.work_start_date)).getText().toString());
    }

    @Test
    public void atMostThreeJobIntentionsAndTheLastOneStays() {
        seeker("13200000023");
        ok(call(HttpTaskFactory.addJobIntention("310100", "5K-8K", "10101", null, replies)));
        EditResumeActivity resume = resume();
        // With a single intention, its delete button is gone, so the last intention cannot be
        // removed.
        click(item(resume, R.id.job_expect_recyclerview, 0));
        assertEquals(View.GONE, startedOnTop(JobIntentionActivity.class).findViewById(R.id.delete_btn).getVisibility());
        // Two more intentions are saved over HTTP, for three in total.
        ok(call(HttpTaskFactory.addJobIntention("110100", "8K-12K", "10102", null, replies)));
        ok(call(HttpTaskFactory.addJobIntention("110100", "0-0", "10103", null, replies)));
        click(resume().findViewById(R.id.add_job_expect));
        assertEquals("最多只能有三个求职意向！", ShadowToast.getTextOfLatestToast());
        ManagerJobIntentActivity manager = manager();
        // The manager's rows have loaded before its add button is tapped.
        waitFor("three rows", shows(manager, "「北京」Go·"));
        click(manager.findViewById(R.id.add_btn));
        assertEquals("最多只能有三个求职意向！", ShadowToast.getTextOfLatestToast());
        // At three intentions, the add button only shows the toast and starts no screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    // ---- set-up and steps shared by the seeker's profile tests ----

    static final String AVATAR = "http://127.0.0.1/files/avatar.png";

    /** A seeker with a saved basic profile, on the resume as SeekerMineFragment opens it. */
    static EditResumeActivity seeker(String phone) {
        // Permissions are granted before logging in.
        grantPermissions();
        login(phone, 1);
        // The basic profile (birth 1990-05, name 李四, work start 2014-07, avatar AVATAR) is saved
        // over HTTP, and ok() checks the reply.
        ok(call(HttpTaskFactory.uploadSampleInfoTask("1990-05", 1, "李四", "2014-07", AVATAR, replies)));
        return resume();
    }

    static EditResumeActivity resume() {
        EditResumeActivity resume = screen(EditResumeActivity.class, new Intent(app(), EditResumeActivity.class));
        // The resume waits first for its title, then for its progress dialog to close, so its
        // lists are filled before a test taps them.
        waitFor("the resume", shows(resume, "在线简历"));
        waitFor("the resume's data", answered(resume));
        return resume;
    }

    static ManagerJobIntentActivity manager() {
        return screen(ManagerJobIntentActivity.class, new Intent(app(), ManagerJobIntentActivity.class));
    }

    /** The resume as the app reads it back. */
    static ResumeData resumeData() {
        // The resume is read back through getResumeDetail and cast to ResumeBean for its data.
        return ((ResumeBean) call(HttpTaskFactory.getResumeDetail(replies))).getData();
    }

    /** A form screen opened without extras. */
    static <T extends Activity> T form(Class<T> type) {
        return screen(type, new Intent(app(), type));
    }

    static void assertRefused(Activity form, int button, String message) {
        // Toasts are cleared first, so the toast checked can only come from this tap; with no
        // toast, the check fails instead of matching an older one.
        ShadowToast.reset();
        click(form.findViewById(button));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // A refusal keeps the form open and starts no other screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    static void assertShows(Activity activity, String... parts) {
        // The clock advances by 50 before the screen's text is read, so posted updates can run.
        advance(50);
        String shown = text(activity);
        for (String part : parts) {
            // The failure message carries the whole shown text.
            assertTrue(part + " in " + shown, shown.contains(part));
        }
    }

    /** A view in the first row of a list on the screen. */
    static View row(Activity activity, int listId, int viewId) {
        RecyclerView list = activity.findViewById(listId);
        // getChildAt(0) is the first laid-out row, so an empty list throws here.
        return list.getChildAt(0).findViewById(viewId);
    }

    /** The row at this index of a list on the screen. */
    static View item(Activity activity, int listId, int index) {
        // The index counts laid-out children of the RecyclerView.
        return ((RecyclerView) activity.findViewById(listId)).getChildAt(index);
    }

    /** Waits for the screen the app starts next and opens it on top of those open. */
    static <T extends Activity> T startedOnTop(Class<T> type) {
        // The intent the app started for this type is passed through parceled before the screen
        // opens.
        return screen(type, parceled(startedIntent(type)));
    }

    /** Opens a screen over those already open, which the system pauses as it does on a device. */
    static <T extends Activity> T screen(Class<T> type, Intent intent) {
        // back() runs first so finished screens are gone and the top one is resumed. Only then is
        // the top paused, so the new screen opens over a paused one.
        back();
        // Only a resumed top screen is paused.
        if (!screens.isEmpty() && resumed(screens.get(screens.size() - 1))) {
            screens.get(screens.size() - 1).pause();
        }
        return open(type, intent);
    }

    /** As the system does after screens finished: destroys them and resumes the one below. */
    static void back() {
        // An explicit iterator lets finished controllers be removed while looping.
        for (Iterator<ActivityController<? extends Activity>> it = screens.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get().isFinishing()) {
                // A finishing screen that is still resumed is paused first, so the pause, stop and
                // destroy steps run in order.
                if (resumed(controller)) {
                    controller.pause();
                }
                controller.stop().destroy();
                it.remove();
            }
        }
        // Only the last screen in the list, the top, is resumed.
        if (!screens.isEmpty() && !resumed(screens.get(screens.size() - 1))) {
            screens.get(screens.size() - 1).resume();
        }
        // idle() runs any tasks the lifecycle calls posted.
        idle();
    }

    private static boolean resumed(ActivityController<? extends Activity> controller) {
        // isResumed is called through ReflectionHelpers on the activity.
        return ReflectionHelpers.<Boolean>callInstanceMethod(controller.get(), "isResumed");
    }

    static Callable<Boolean> gone(final Activity activity, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The condition holds once find() returns null, meaning no view shows the text.
                return find(activity, text) == null;
            }
        };
    }

    static Callable<Boolean> loaded(final List<?> list) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list is read on every poll, so items added after this condition is built
                // still count.
                return !list.isEmpty();
            }
        };
    }

    /** The screen's request is answered: its progress dialog is gone. */
    static Callable<Boolean> answered(final BaseActivity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The condition holds when the progress dialog field is null, which is also the
                // case if no dialog was ever shown.
                return activity.getmCustomProgressDialog() == null;
            }
        };
    }

    /** The text editor the form opens (CompanyInputActivity, JobContentActivity): types and saves. */
    static void edit(View row, Class<? extends Activity> screen, int editId, String text) {
        // Nothing waits for the editor to finish here. The next screen() call destroys it through
        // back() if saving finished it.
        click(row);
        Activity editor = startedOnTop(screen);
        type(editor, editId, text);
        click(editor.findViewById(R.id.save_btn));
    }

    /** Picks a third-level position category on PostTypeActivity, opened from the row. */
    static void pickPost(View row, String post) {
        click(row);
        PostTypeActivity types = startedOnTop(PostTypeActivity.class);
        // The position is picked by tapping its text.
        clickText(types, post);
    }

    /** Fills every field of the work form through the screens it opens. */
    static void fillWork(WorkExperienceActivity work, String company, String group, String industry, String post, String content) {
        edit(work.findViewById(R.id.company_layout), CompanyInputActivity.class, R.id.company_edit, company);
        click(work.findViewById(R.id.company_industry_layout));
        CompanyIndustryActivity industries = startedOnTop(CompanyIndustryActivity.class);
        ExpandableListView list = industries.findViewById(R.id.company_industry_listview);
        // find() may return a view nested inside a row. The loop climbs to the list's direct
        // child, which performItemClick and getPositionForView need.
        View groupRow = find(list, group);
        while (groupRow.getParent() != list) {
            groupRow = (View) groupRow.getParent();
        }
        list.performItemClick(groupRow, list.getPositionForView(groupRow), 0);
        // idle() lets the expanded group lay out its children before the industry is tapped by
        // text.
        idle();
        clickText(list, industry);
        handBack(work, industries);
        pickPost(work.findViewById(R.id.post_type_layout), post);
        click(work.findViewById(R.id.work_start_date_layout));
        pickMonth(work, 2016, 3);
        click(work.findViewById(R.id.work_leave_time_layout));
        pickMonth(work, 2019, 5);
        edit(work.findViewById(R.id.job_content_layout), JobContentActivity.class, R.id.job_content, content);
    }

    static void fillEducation(EducationaExperienceActivity education, String school, String level, String major) {
        edit(education.findViewById(R.id.school_name_layout), CompanyInputActivity.class, R.id.company_edit, school);
        click(education.findViewById(R.id.education_level_layout));
        // The level is tapped by its text in the dialog, then confirmed.
        clickInDialog(level);
        clickInDialog("确定");
        type(education, R.id.profession_name, major);
        click(education.findViewById(R.id.select_admission_time_layout));
        pickMonth(education, 2012, 9);
        click(education.findViewById(R.id.select_graduation_time_layout));
        pickMonth(education, 2016, 6);
    }

    /** Position and city through their screens, salary left at the picker's first choice (面议). */
    static void fillIntention(JobIntentionActivity intention, String post, String city) {
        pickPost(intention.findViewById(R.id.dream_position_layout), post);
        pickCity(intention.findViewById(R.id.work_city_layout), city);
        click(intention.findViewById(R.id.salary_requirements_layout));
        // The salary dialog is confirmed without turning it, so its first choice stays.
        clickInDialog("确定");
    }

    static void pickCity(View row, String city) {
        click(row);
        SelectCityActivity cities = startedOnTop(SelectCityActivity.class);
        clickText(cities, city);
    }

    /** Turns the year and month wheels of the screen's open month picker and taps its sure button. */
    static void pickMonth(FragmentActivity activity, int year, int month) {
        // The picker is found by the tag "aaa", so its date row must be tapped first; otherwise
        // picker is null and this throws.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("aaa");
        Dialog dialog = picker.getDialog();
        List<View> wheels = new ArrayList<>();
        List<View> texts = new ArrayList<>();
        // The wheels are collected depth-first, and the first two found are taken as year and
        // month.
        collect(dialog.getWindow().getDecorView(), wheels, texts);
        ((NumberPicker) wheels.get(0)).setValue(year);
        ((NumberPicker) wheels.get(1)).setValue(month);
        // The third TextView in depth-first order is taken as the sure button.
        click(texts.get(2));
    }

    private static void collect(View view, List<View> wheels, List<View> texts) {
        // NumberPicker is checked before TextView and stops the descent. Its inner text field is
        // then not counted, which keeps the button's index at 2.
        if (view instanceof NumberPicker) {
            wheels.add(view);
        } else if (view instanceof TextView) {
            // Buttons are TextViews, so they land in this list.
            texts.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels, texts);
            }
        }
    }
}
