/*
 * Drives the seeker's onboarding through the real screens. The first test goes from role selection
 * through the basic profile form, with a birth month, a work-start month and an avatar from
 * imageFile, and checks what the resume and the saved data hold. The second test starts at the
 * work step and presses each screen's next or save button in turn: work, education,
 * self-introduction, then the job intention with its status. It ends when SeekerMainActivity is
 * started and the intention flag is set. Screen, form-filling and resume helpers come from
 * ResumeJobsTest, so both tests share its screen and resume handling.
 */
package com.prinenor.zhaocai.app.jobseeker.persioninfo;

import android.content.Intent;
import android.graphics.Bitmap;

import com.prinenor.zhaocai.app.AppTest;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.application.ClientApplication;
import com.prinenor.zhaocai.app.jobseeker.activity.SeekerMainActivity;
import com.prinenor.zhaocai.app.login.selectroles.SelectRolesActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static com.prinenor.zhaocai.app.jobseeker.persioninfo.ResumeJobsTest.assertShows;
import static com.prinenor.zhaocai.app.jobseeker.persioninfo.ResumeJobsTest.fillEducation;
import static com.prinenor.zhaocai.app.jobseeker.persioninfo.ResumeJobsTest.fillIntention;
import static com.prinenor.zhaocai.app.jobseeker.persioninfo.ResumeJobsTest.fillWork;
import static com.prinenor.zhaocai.app.jobseeker.persioninfo.ResumeJobsTest.pickMonth;
import static com.prinenor.zhaocai.app.jobseeker.persioninfo.ResumeJobsTest.resume;
import static com.prinenor.zhaocai.app.jobseeker.persioninfo.ResumeJobsTest.resumeData;
import static com.prinenor.zhaocai.app.jobseeker.persioninfo.ResumeJobsTest.screen;
import static com.prinenor.zhaocai.app.jobseeker.persioninfo.ResumeJobsTest.startedOnTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The seeker's onboarding, in the app's own order: after the seeker role is chosen, the basic
 * profile (with an avatar picked and uploaded), work, education, self-introduction and the first
 * job intention with the job-hunt status, which opens SeekerMainActivity.
 */
public class SeekerOnboardingJobsTest extends AppTest {

    @Test
    public void basicProfileWithPickedAvatarIsSavedAndLeadsToWorkExperience() throws Exception {
        grantPermissions();
        // Role 0 is the value LaunchRoutingTest routes to SelectRolesActivity, so this account has
        // not chosen a role yet and the find-job button below is the real choice.
        login("13200000001", 0);
        SelectRolesActivity roles = screen(SelectRolesActivity.class, new Intent(app(), SelectRolesActivity.class));
        click(roles.findViewById(R.id.find_job_button));
        PersionInfoActivity form = startedOnTop(PersionInfoActivity.class);

        type(form, R.id.input_your_name, "张三");
        click(form.findViewById(R.id.womensex));
        click(form.findViewById(R.id.select_your_birth));
        pickMonth(form, 1995, 6);
        click(form.findViewById(R.id.work_start_time));
        pickMonth(form, 2018, 7);
        // The picker is handed the one-element path list from imageFile, so the avatar starts as a
        // local file.
        pickImage(form, form.findViewById(R.id.avatar_layout), imageFile());

        click(form.findViewById(R.id.next_step));
        startedOnTop(WorkExperienceActivity.class);

        // The name typed on the form must reach the resume after the next step.
        assertShows(resume(), "张三");
        // The failure message is the stored head image value itself. It must start with the
        // backend's base URL plus "/files/", so it is a server URL and not the temp file's local
        // path.
        assertTrue(resumeData().getHeadImg(), resumeData().getHeadImg().startsWith(backend.baseUrl() + "/files/"));
    }

    @Test
    public void onboardingStepsSaveEachPartThenTheStatusOpensSeekerMain() {
        grantPermissions();
        // Role 1 is the seeker role, so the work screen can be opened directly without going
        // through role selection.
        login("13200000002", 1);
        WorkExperienceActivity work = screen(WorkExperienceActivity.class, new Intent(app(), WorkExperienceActivity.class));
        fillWork(work, "星辰科技", "互联网/IT", "互联网", "Java", "负责后端接口");
        click(work.findViewById(R.id.next_step));
        EducationaExperienceActivity education = startedOnTop(EducationaExperienceActivity.class);

        fillEducation(education, "西北大学", "本科", "软件工程");
        // The work screen is still alive behind the education screen and keeps its typed company,
        // so going forward does not clear earlier steps.
        assertEquals("星辰科技", shown(work, R.id.company_name));
        click(education.findViewById(R.id.next_step));
        IntroduceSelfActivity intro = startedOnTop(IntroduceSelfActivity.class);

        type(intro, R.id.self_edit, "踏实肯干");
        click(intro.findViewById(R.id.save_btn));
        JobIntentionActivity intention = startedOnTop(JobIntentionActivity.class);

        fillIntention(intention, "Android", "北京");
        click(intention.findViewById(R.id.status_layout));
        clickInDialog("在职-考虑机会");
        clickInDialog("确定");
        // The education screen keeps its chosen level while two more screens sit above it.
        assertEquals("本科", shown(education, R.id.education_level));
        click(intention.findViewById(R.id.save_btn));
        // Saving the intention must start SeekerMainActivity, the same screen a complete seeker is
        // launched into.
        startedIntent(SeekerMainActivity.class);
        // Saving the first intention sets the saved login's intention flag to 1.
        assertEquals(1, ClientApplication.instance().getLoginInfo().getHasIntention());

        // The resume joins major and level with a middle dot, and shows the intention as the city
        // in corner brackets, two spaces, then the job. The status text chosen in the dialog also
        // appears.
        assertShows(resume(), "星辰科技", "西北大学", "软件工程·本科", "踏实肯干", "「北京」  Android", "在职-考虑机会");
    }

    /** A small PNG the picker hands back, written where a gallery would keep it. */
    static ArrayList<String> imageFile() throws Exception {
        // A real PNG file is needed because the form reads the avatar from a path, not from an
        // in-memory bitmap.
        File file = File.createTempFile("avatar", ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // A 40×40 bitmap filled with one opaque colour is enough for an image that decodes and
        // uploads.
        bitmap.eraseColor(0xFF3366CC);
        // Try-with-resources closes the stream before the path is returned, so the picker never
        // sees a half-written file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        return paths;
    }
}
