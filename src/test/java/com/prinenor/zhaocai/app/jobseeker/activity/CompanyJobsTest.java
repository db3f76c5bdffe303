/*
 * Drives the job seeker's screens under Robolectric, from the home list or a job detail into the
 * company side: collecting a job, the share posters, the workplace map and navigation, the company
 * page, the interview tab's rooms and fairs, and the call to a room's recruiter. Each test reaches
 * its screen through helpers of SeekerJobsTestBase such as startSeeker, detail, open and next. It
 * then waits with waitFor or waitRows until the loaded data shows, and only then asserts on
 * rendered text, drawables, toasts or the next started activity. star, dialogShown and room are
 * shared by several tests here, and the static hangzhouRooms flag keeps its value across the
 * per-test instances.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.hrpart.interview.AlreadyJoinContentActivity;
import com.prinenor.zhaocai.app.jobseeker.share.AddressListDialog;
import com.prinenor.zhaocai.app.jobseeker.share.ShareCompanyDialog;
import com.prinenor.zhaocai.app.jobseeker.share.SharePostDialog;
import com.prinenor.zhaocai.app.videocall.ui.TRTCVideoCallActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The job seeker looks at a job and its company: the job's detail, collecting it, sharing it or
 * a recruiter's room, its workplace on the map, the company's detail, the job fairs and rooms of
 * the interview tab, a room with its positions and a call to its recruiter.
 */
public class CompanyJobsTest extends SeekerJobsTestBase {

    /**
     * Reads the collect button's current drawable through drawn; tests compare it with
     * star_collect or star_uncollect to learn whether the job is collected.
     */
    static int star(PostDetailActivity detail) {
        return drawn(detail.findViewById(R.id.collect_btn));
    }

    /**
     * Builds a condition for waitFor that holds only once the latest dialog Robolectric recorded
     * is of the given type and is still showing. isInstance is false for null, so the condition
     * simply stays false until some dialog has opened.
     */
    static Callable<Boolean> dialogShown(final Class<? extends Dialog> type) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return type.isInstance(d) && d.isShowing();
            }
        };
    }

    /** A recruiter's room as the interview tab opens it. */
    CompanyPostListActivity room() {
        // specialAreaId is put explicitly as a null String, and the title goes under the key
        // spelled companyDescirble, just as in the other tests that open a room by hand.
        Intent intent = new Intent(app(), CompanyPostListActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("specialAreaId", (String) null);
        intent.putExtra("currentCity", "成都市");
        intent.putExtra("companyDescirble", "星河招聘间");
        CompanyPostListActivity room = open(CompanyPostListActivity.class, intent);
        // Waiting for the recruiter's name and title line ensures the room's data has arrived
        // before callers click its buttons.
        waitFor("the room", has(room, "招聘者0101-人事经理"));
        return room;
    }

    @Test
    public void aJobsDetailShowsTheJobItsRecruiterAndCompany() {
        SeekerMainActivity main = startSeeker();
        RecyclerView chengdu = list(main, 0);
        waitRows("jobs", chengdu, 10, "Android游戏开发");
        tap(row(chengdu, "Android音视频工程师"));
        PostDetailActivity detail = next(PostDetailActivity.class);
        waitFor("the detail", has(detail, "Android音视频工程师，负责移动端研发。"));
        String shown = text(detail);
        // The detail's text is matched as newline-joined blocks, so the order of title, salary,
        // requirements, recruiter and company lines is checked as well as their content.
        assertTrue(shown, shown.contains("Android音视频工程师\n11K-16K\n3-5年 | 本科 | 成都 | 锦江区\n"
                + "招聘者0104\n组织0104·人事经理\n"));
        assertTrue(shown, shown.contains("工作地点510104\n公司13300000104\n互联网 | 1000-9999人\n立即沟通"));
    }

    @Test
    public void collectAJobAndUncollectIt() {
        // Job 1 starts uncollected. After the click the test polls, because the star only changes
        // once the collect request has answered.
        PostDetailActivity detail = detail(1);
        assertEquals(R.drawable.star_uncollect, star(detail));
        click(detail.findViewById(R.id.collect_btn));
        // Copied into a final local because the anonymous Callable can only read final variables,
        // and detail is reassigned below.
        final PostDetailActivity collecting = detail;
        waitFor("collected", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return star(collecting) == R.drawable.star_collect;
            }
        });
        // A second detail(1) reads the star on a freshly opened screen, so the collected state
        // must come from the loaded job and not only from the button that was tapped.
        detail = detail(1);
        assertEquals(R.drawable.star_collect, star(detail));
        click(detail.findViewById(R.id.collect_btn));
        final PostDetailActivity uncollecting = detail;
        waitFor("uncollected", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return star(uncollecting) == R.drawable.star_uncollect;
            }
        });
        // Checked once more on a fresh screen, and the job is left uncollected as it began.
        assertEquals(R.drawable.star_uncollect, star(detail(1)));
    }

    @Test
    public void shareARoomAndAJobToWeChatWhichIsNotInstalled() {
        CompanyPostListActivity room = room();
        click(room.findViewById(R.id.share_btn));
        waitFor("room poster", dialogShown(ShareCompanyDialog.class));
        Dialog poster = ShadowDialog.getLatestDialog();
        // The poster's text, joined with spaces, must name the room's recruiter. The same string
        // serves as the failure message, so a failure shows what was drawn.
        assertTrue(text(poster.getWindow().getDecorView(), " "), text(poster.getWindow().getDecorView(), " ").contains("招聘者0101的招聘专场"));
        click(poster.findViewById(R.id.share_wechat_friendcricle));
        // No WeChat client is installed on the Robolectric device, so sharing to moments ends in
        // this toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // Reset so the next toast assertion can only see a toast raised by the job poster.
        ShadowToast.reset();
        PostDetailActivity detail = detail(2);
        click(detail.findViewById(R.id.share_btn));
        waitFor("job poster", dialogShown(SharePostDialog.class));
        poster = ShadowDialog.getLatestDialog();
        assertTrue(text(poster.getWindow().getDecorView(), " "), text(poster.getWindow().getDecorView(), " ").contains("Android实习生 面议"));
        click(poster.findViewById(R.id.chat_friends));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seeTheWorkplaceOnTheMapAndNavigateWithTheInstalledMapApp() {
        PostDetailActivity detail = detail(0);
        click(detail.findViewById(R.id.address_layout));
        SeekerMapActivity map = next(SeekerMapActivity.class);
        assertTrue(text(map), text(map).contains("工作地点510107"));
        // The first marker on the map view carries the workplace's position; the 1e-9 tolerance
        // allows only rounding.
        LatLng marker = ((MapView) map.findViewById(R.id.map)).getMap().getMapScreenMarkers().get(0).getPosition();
        assertEquals(30.651, marker.latitude, 1e-9);
        assertEquals(104.071, marker.longitude, 1e-9);
        click(map.findViewById(R.id.next_step));
        // With no map app installed, the next step only asks for the map client named in the
        // toast.
        assertEquals("请先安装高德地图客户端", ShadowToast.getTextOfLatestToast());

        // Once a package named com.tencent.map is installed, the same button starts a route intent
        // instead, with the marker's 30.651,104.071 as tocoord.
        PackageInfo tencentMap = new PackageInfo();
        tencentMap.packageName = "com.tencent.map";
        shadowOf(app().getPackageManager()).installPackage(tencentMap);
        click(map.findViewById(R.id.next_step));
        Intent navigation = shadowOf(app()).getNextStartedActivity();
        assertEquals("qqmap://map/routeplan?type=drive&tocoord=30.651,104.071", navigation.getDataString());
    }

    @Test
    public void aCompanysDetailWithItsHotJobsAndAddresses() {
        PostDetailActivity detail = detail(10);
        click(detail.findViewById(R.id.company_layout));
        CompanyDetailActivity company = next(CompanyDetailActivity.class);
        waitFor("company", has(company, "我们做移动互联网产品。"));
        assertTrue(text(company), text(company).contains("组织0104\n1000-9999人·互联网"));
        // The hot-job tab lists all three jobs of recruiter 0104, across Hangzhou and Chengdu, in
        // the order asserted below.
        click(company.findViewById(R.id.radio_hot_post));
        RecyclerView jobs = company.findViewById(R.id.job_recyclerview);
        assertEquals("[Java后端工程师 20K-40K 招聘者0104 | 人事经理 杭州 | 3-5年 | 本科, Android音视频工程师 11K-16K 招聘者0104 | 人事经理 成都 | 3-5年 | 本科, "
                + "Android游戏开发 9K-13K 招聘者0104 | 人事经理 成都 | 1-3年 | 本科]", rows(jobs).toString());
        tap(row(jobs, "Java后端工程师"));
        PostDetailActivity java = next(PostDetailActivity.class);
        waitFor("its detail", has(java, "Java后端工程师，负责移动端研发。"));

        // The company screen is still used after a job detail was started from it, to open its
        // list of addresses.
        click(company.findViewById(R.id.address_layout));
        waitFor("addresses", dialogShown(AddressListDialog.class));
        Dialog addresses = ShadowDialog.getLatestDialog();
        RecyclerView places = addresses.findViewById(R.id.recyclerview);
        tap(row(places, "工作地点330106"));
        SeekerMapActivity map = next(SeekerMapActivity.class);
        // Tapping the workplace coded 330106 opens the map with its marker at latitude 30.27.
        assertEquals(30.27, ((MapView) map.findViewById(R.id.map)).getMap().getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
    }

    @Test
    public void theInterviewTabShowsRoomsOfTheCityAndARoomShowsItsPositions() {
        SeekerMainActivity main = startSeeker();
        click(main.findViewById(R.id.navigation_item_interact));
        waitFor("rooms of Chengdu", has(main, "星河招聘间"));
        assertTrue(text(main), text(main).contains("Android实习生\n面议"));
        // The row is found by the room's title and opens that room's position list.
        tap(row((RecyclerView) main.findViewById(R.id.recyclerview), "星河招聘间"));
        CompanyPostListActivity room = next(CompanyPostListActivity.class);
        waitFor("the room", has(room, "招聘者0101-人事经理"));
        assertEquals("[Android开发工程师 10K-15K, Android高级工程师 20K-30K, Android实习生 面议]",
                rows((RecyclerView) room.findViewById(R.id.post_recyclerview)).toString());
        // Before any position is tapped, the room's header shows its first position, the Wuhou
        // Android developer.
        assertTrue(text(room), text(room).contains("公司13300000101\n分享\nAndroid开发工程师\n10K-15K\n3-5年 | 本科 | 成都 | 武侯区\n"));
        // Tapping a position does not leave the room; the header block is redrawn with the intern
        // job's salary and requirements.
        tap(row((RecyclerView) room.findViewById(R.id.post_recyclerview), "Android实习生"));
        assertTrue(text(room), text(room).contains("分享\nAndroid实习生\n面议\n1年以下 | 大专 | 成都 | 成华区\n"));
    }

    @Test
    public void aRoomShowsThePositionsInTheSeekersCityFirst() {
        // lastRoomId opens recruiter 0104's room, whose jobs lie in both Chengdu and Hangzhou.
        Intent intent = new Intent(app(), CompanyPostListActivity.class);
        intent.putExtra("roomId", lastRoomId);
        intent.putExtra("specialAreaId", (String) null);
        intent.putExtra("currentCity", "成都市");
        intent.putExtra("companyDescirble", "飞鸟招聘间");
        CompanyPostListActivity room = open(CompanyPostListActivity.class, intent);
        waitFor("the room", has(room, "招聘者0104-人事经理"));
        // With currentCity set to Chengdu, both Chengdu jobs come before the Hangzhou Java job,
        // and the header shows the first of them.
        assertEquals("[Android音视频工程师 11K-16K, Android游戏开发 9K-13K, Java后端工程师 20K-40K]",
                rows((RecyclerView) room.findViewById(R.id.post_recyclerview)).toString());
        assertTrue(text(room), text(room).contains("分享\nAndroid音视频工程师\n11K-16K\n"));
    }

    /**
     * Set once the sixteen Hangzhou recruiters and rooms exist. Being static, it outlives each
     * test instance, so the seeding below runs only once while the class stays loaded.
     */
    private static boolean hangzhouRooms;

    @Test
    public void theRoomsOfACityPageOnFifteenAtATime() {
        if (!hangzhouRooms) {
            // Sixteen recruiters each publish one product job in Binjiang and open their own room,
            // so Hangzhou has more rooms than one page of fifteen holds.
            for (int i = 0; i < 16; i++) {
                recruiter("133000002" + (10 + i));
                ok(call(HttpTaskFactory.issueJob("330100", "330108", 4, 2, "负责产品规划。", "20101", 30.21, 120.21,
                        "产品经理" + i, "10K-15K", "滨江区网商路" + i + "号", replies)));
                openRoom("杭州招聘间" + i);
            }
            hangzhouRooms = true;
            // The seeker account logs in again after the recruiter calls, before the seeker's
            // screens start.
            login(SEEKER, 1);
        }
        locatedAt("浙江省", "杭州市", "西湖区", "330106", "0571", "30.2700", "120.1500");
        SeekerMainActivity main = startSeeker();
        click(main.findViewById(R.id.navigation_item_interact));
        RecyclerView rooms = main.findViewById(R.id.recyclerview);
        // The first page holds 15 rooms. Scrolling to the end loads the rest, 17 in all: the 16
        // seeded here and one more.
        waitRows("first page of rooms", rooms, 15, "招聘者");
        scrollToEnd(rooms);
        waitRows("all rooms", rooms, 17, "招聘者");
        // Narrowing to Binjiang, where all 16 seeded rooms are, must start over at a first page of
        // 15 instead of keeping the 17 rows.
        pickDistrict(main.findViewById(R.id.change_city), "全杭州", "滨江区");
        waitRows("first page of Binjiang rooms", rooms, 15, "招聘者");
    }

    @Test
    public void aJobFairShowsThePositionsAndRoomsOfTheAdmittedRecruiters() {
        locatedInXian();
        SeekerMainActivity main = startSeeker();
        click(main.findViewById(R.id.navigation_item_interact));
        waitFor("fairs of Xi'an", has(main, "西安春季网络招聘会"));
        RecyclerView list = main.findViewById(R.id.recyclerview);
        // The fair is entered through its row's step_into button, not by tapping the row.
        tap(row(list, "西安春季网络招聘会").findViewById(R.id.step_into));
        AlreadyJoinContentActivity fair = next(AlreadyJoinContentActivity.class);
        waitFor("its positions", has(fair, "Android开发工程师"));
        assertTrue(text(fair), text(fair).startsWith("返回\n西安春季网络招聘会\n"));
        // search_company switches the fair's list from its positions to the rooms of the
        // recruiters it admitted.
        click(fair.findViewById(R.id.search_company));
        waitFor("its rooms", has(fair, "星河招聘间"));
        tap(row((RecyclerView) fair.findViewById(R.id.recyclerview), "星河招聘间"));
        CompanyPostListActivity room = next(CompanyPostListActivity.class);
        waitFor("the room", has(room, "招聘者0101-人事经理"));
    }

    @Test
    public void callTheRecruiterOfARoom() {
        CompanyPostListActivity room = room();
        click(room.findViewById(R.id.call_layout));
        TRTCVideoCallActivity call = next(TRTCVideoCallActivity.class);
        // The call screen shows the room's recruiter by name.
        assertEquals("招聘者0101", shown(call, R.id.hr_name));
    }

    @Test
    public void aRoomThatFailedToLoadStartsNoCall() {
        // Room 999999 fails to load with the room-missing toast, and the call button must then
        // start no activity.
        Intent intent = new Intent(app(), CompanyPostListActivity.class);
        intent.putExtra("roomId", "999999");
        intent.putExtra("specialAreaId", (String) null);
        intent.putExtra("currentCity", "成都市");
        intent.putExtra("companyDescirble", "星河招聘间");
        CompanyPostListActivity room = open(CompanyPostListActivity.class, intent);
        toast("招聘间不存在");
        click(room.findViewById(R.id.call_layout));
        // getNextStartedActivity is null when nothing has been started since the last one was
        // taken.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void theRecruiterBlockOpensTheRoomOnlyOfARecruiterWithOne() {
        // Tapping the recruiter block of detail 3 starts nothing. The recruiter of detail 0, 0101,
        // does have a room, which opens.
        PostDetailActivity detail = detail(3);
        click(detail.findViewById(R.id.hr_layout));
        assertNull(shadowOf(app()).getNextStartedActivity());
        detail = detail(0);
        click(detail.findViewById(R.id.hr_layout));
        CompanyPostListActivity room = next(CompanyPostListActivity.class);
        waitFor("its room", has(room, "招聘者0101-人事经理"));
        ShadowToast.reset();
        click(room.findViewById(R.id.share_btn));
        waitFor("room poster", dialogShown(ShareCompanyDialog.class));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.chat_friends));
        // After the reset exactly one toast may appear, so the chat_friends click is handled once,
        // by the room's poster alone.
        assertEquals("shared once, by the room", 1, ShadowToast.shownToastCount());
    }
}
