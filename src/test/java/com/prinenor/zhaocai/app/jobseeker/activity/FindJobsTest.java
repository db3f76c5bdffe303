/*
 * Drives the seeker's ways of finding jobs under Robolectric, on the jobs published by
 * SeekerJobsTestBase's recruiters: the home tab's pages per intention with paging and
 * nearest-first order, picking a city and district, the job filter per home page and on a
 * standalone list page, and the keyword search of jobs and companies with its own filters. Tests
 * start from startSeeker or from search(), which also records the home screen in the home field.
 * They act through taps and clicks, wait with waitRows or waitFor for loaded rows, then assert on
 * row strings, labels such as the filter count, checked states or result intents. Some tests first
 * publish extra jobs and log the seeker in again so a search spans more than one page.
 */
package com.prinenor.zhaocai.app.jobseeker.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Checkable;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.prinenor.zhaocai.app.R;
import com.prinenor.zhaocai.app.http.HttpTaskFactory;
import com.prinenor.zhaocai.app.jobseeker.fragment.MessageFragment;
import com.prinenor.zhaocai.app.jobseeker.persioninfo.SelectCityActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The job seeker finds jobs: the home tab per job intention, areas and cities, the job filter and
 * the keyword search of jobs and companies, on the jobs the recruiters of SeekerJobsTestBase
 * published.
 */
public class FindJobsTest extends SeekerJobsTestBase {

    @Test
    public void homeShowsTheJobsOfEachIntentionNewestOrNearestAndPagesOn() {
        SeekerMainActivity main = startSeeker();
        RecyclerView chengdu = list(main, 0);
        waitRows("newest Chengdu Android jobs", chengdu, 10, "Android游戏开发 9K-13K 公司13300000104 1-3年 | 本科 | 成都 | 武侯区");
        // Scrolling to the end fetches a second page that adds one job, so 11 rows, with the
        // Android developer job in row 10.
        scrollToEnd(chengdu);
        waitRows("second page", chengdu, 11, "Android游戏开发");
        assertTrue(rows(chengdu).get(10), rows(chengdu).get(10).startsWith("Android开发工程师 10K-15K"));

        // Pager page 1 is the Java intention in Hangzhou and holds a single job.
        assertEquals(Arrays.asList("Java后端工程师 20K-40K 公司13300000104 3-5年 | 本科 | 杭州 | 西湖区 招聘者0104·人事经理"), rows(list(main, 1)));

        // Switching to nearby reorders the same list by distance; the first row ends with its
        // distance, 100.0m.
        click(main.findViewById(R.id.nearby_Radio));
        waitRows("nearest first", chengdu, 10, "Android开发工程师");
        assertTrue(rows(chengdu).get(0), rows(chengdu).get(0).endsWith("100.0m"));
    }

    @Test
    public void aCityAndADistrictPickedForTheInterviewTab() {
        SeekerMainActivity main = startSeeker();
        click(main.findViewById(R.id.navigation_item_interact));
        waitFor("located city", has(main, "成都市"));
        click(main.findViewById(R.id.change_city));
        AreaActivity area = next(AreaActivity.class);
        // From the area screen, its own change_city button opens the list of cities.
        click(area.findViewById(R.id.change_city));
        SelectCityActivity cities = next(SelectCityActivity.class);
        final RecyclerView groups = cities.findViewById(R.id.recyclerview);
        waitFor("city list", has(cities, "西安"));
        // Tapping the 西安 text inside its group row picks the city, and the city list must then be
        // finishing.
        tap(find(row(groups, "西安"), "西安"));
        idle();
        assertTrue(cities.isFinishing());

        final RecyclerView districts = area.findViewById(R.id.area_recyclerview);
        // The area screen now lists Xi'an's districts, with the whole city first and marked as
        // chosen.
        waitRows("districts of Xi'an", districts, 5, "全西安（已选）");
        assertEquals(Arrays.asList("全西安（已选）", "新城区", "碑林区", "莲湖区", "雁塔区"), rows(districts));
        tap(row(districts, "雁塔区"));
        click(area.findViewById(R.id.next_step));
        waitFor("Yanta district", has(main, "西安·雁塔区"));
        waitFor("its special area", has(main, "雁塔区高新人才专场"));
        // Once Yanta district is chosen, its special area shows and the city-wide Xi'an fair must
        // be gone.
        assertFalse(text(main).contains("西安春季网络招聘会"));
    }

    @Test
    public void filterByEducationAndSalaryDropTheSalaryThenClearShowsAllAgain() {
        SeekerMainActivity main = startSeeker();
        RecyclerView chengdu = list(main, 0);
        waitRows("all jobs", chengdu, 10, "Android游戏开发");
        click(main.findViewById(R.id.filter_radio));
        FilterPostActivity filter = next(FilterPostActivity.class);
        waitFor("filter options", has(filter, "本科"));
        // Bachelor education plus a 10-20K salary narrows 10 rows to 6, and the button then counts
        // two conditions as 筛选*2.
        tap(row((RecyclerView) filter.findViewById(R.id.education_recyclerview), "本科"));
        tap(row((RecyclerView) filter.findViewById(R.id.salary_recyclerview), "10-20K"));
        click(filter.findViewById(R.id.next_step));
        waitRows("filtered", chengdu, 6, "Android游戏开发");
        assertEquals("筛选*2", shown(main, R.id.filter_radio));
        assertFalse(rows(chengdu).toString().contains("Android高级架构师"));

        click(main.findViewById(R.id.filter_radio));
        filter = next(FilterPostActivity.class);
        waitFor("chosen options", has(filter, "本科"));
        // The reopened filter keeps the earlier bachelor choice checked.
        assertTrue(((CheckBox) row((RecyclerView) filter.findViewById(R.id.education_recyclerview), "本科").findViewById(R.id.limit)).isChecked());
        // Tapping 10-20K again deselects it, which leaves one condition and 7 rows.
        tap(row((RecyclerView) filter.findViewById(R.id.salary_recyclerview), "10-20K"));
        click(filter.findViewById(R.id.next_step));
        waitRows("the salary dropped", chengdu, 7, "Android游戏开发");
        assertEquals("筛选*1", shown(main, R.id.filter_radio));

        click(main.findViewById(R.id.filter_radio));
        filter = next(FilterPostActivity.class);
        waitFor("chosen options", has(filter, "本科"));
        // No next_step click follows clean_btn, yet the list returns to 10 rows and the plain 筛选
        // label, so clearing applies at once.
        click(filter.findViewById(R.id.clean_btn));
        waitRows("all again", chengdu, 10, "Android游戏开发");
        assertEquals("筛选", shown(main, R.id.filter_radio));
    }

    /** Opens the home page's filter, picks one option of the given list and applies it. */
    private void filterBy(SeekerMainActivity main, int listId, String option) {
        // Each call opens a fresh filter from the home page. It waits for 本科 as a sign that the
        // options loaded, even when the pick is from another list.
        click(main.findViewById(R.id.filter_radio));
        FilterPostActivity filter = next(FilterPostActivity.class);
        waitFor("filter options", has(filter, "本科"));
        tap(row((RecyclerView) filter.findViewById(listId), option));
        click(filter.findViewById(R.id.next_step));
    }

    @Test
    public void anEducationPickedAfterAnyEducationReplacesIt() {
        SeekerMainActivity main = startSeeker();
        RecyclerView chengdu = list(main, 0);
        waitRows("all jobs", chengdu, 10, "Android游戏开发");
        // 不限 is applied first, then 本科 in a second pass. The 7 rows equal bachelor alone, so the
        // later pick replaces the earlier one instead of adding to it.
        filterBy(main, R.id.education_recyclerview, "不限");
        filterBy(main, R.id.education_recyclerview, "本科");
        waitRows("bachelor jobs only", chengdu, 7, "Android游戏开发");
    }

    @Test
    public void aFilterReachesTheListPageOfItsPosition() {
        FilterPostActivity filter = filterForListPage();
        tap(row((RecyclerView) filter.findViewById(R.id.education_recyclerview), "本科"));
        click(filter.findViewById(R.id.next_step));
        // The filter's result reaches the standalone page, which narrows to the same 7 bachelor
        // jobs as the home tab.
        waitRows("bachelor jobs", listPage, 7, "Android游戏开发");
        tap(row(listPage, "Android游戏开发"));
        waitFor("its detail", has(next(PostDetailActivity.class), "Android游戏开发，负责移动端研发。"));
    }

    @Test
    public void theListPageLoadsItsNextPageAtItsEnd() {
        click(filterForListPage().findViewById(R.id.next_step));
        waitRows("first page", listPage, 10, "Android游戏开发");
        scrollToEnd(listPage);
        waitRows("both pages", listPage, 11, "Android游戏开发");
    }

    /**
     * The job list of the page that filterForListPage hosts, read by the tests after it returns.
     */
    private RecyclerView listPage;

    /** A job list page (MessageFragment) at pager position 1 for Chengdu's Android jobs, on a screen of its own; the filter opened for it. */
    private FilterPostActivity filterForListPage() {
        FragmentActivity host = open(FragmentActivity.class, null);
        MessageFragment page = new MessageFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("citycode", 510100);
        arguments.putInt("postcode", 10201);
        arguments.putInt("positionFragment", 1);
        page.setArguments(arguments);
        // commitNow attaches the fragment synchronously, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        listPage = page.getView().findViewById(R.id.job_irecyclerview);
        FilterPostActivity.startActivity(host, 1, -1, new ArrayList<Integer>(), new ArrayList<Integer>());
        FilterPostActivity filter = next(FilterPostActivity.class);
        waitFor("filter options", has(filter, "本科"));
        return filter;
    }

    @Test
    public void searchJobsByKeywordAndFromTheSearchHistory() {
        JobSearchActivity search = search();
        RecyclerView history = search.findViewById(R.id.history_recycler);
        // Whatever entry comes first in the history is tapped and must fill the search box.
        String keyword = rows(history).get(0);
        tap(row(history, keyword));
        assertEquals(keyword, ((EditText) search.findViewById(R.id.search_edit)).getText().toString());
        answered();

        ((EditText) search.findViewById(R.id.search_edit)).setText("高级");
        click(search.findViewById(R.id.search_tv));
        RecyclerView results = search.findViewById(R.id.post_recyclerview);
        // 高级 matches two jobs: the architect of company 0103 first, then the senior engineer.
        waitRows("two senior jobs", results, 2, "Android高级架构师 25K-35K 公司13300000103");
        assertTrue(rows(results).get(1), rows(results).get(1).startsWith("Android高级工程师 20K-30K"));
        tap(row(results, "Android高级工程师"));
        PostDetailActivity detail = next(PostDetailActivity.class);
        waitFor("its detail", has(detail, "Android高级工程师，负责移动端研发。"));
    }

    @Test
    public void searchCompaniesByKeywordAndFilterByScaleAndIndustry() {
        JobSearchActivity search = search();
        ((EditText) search.findViewById(R.id.search_edit)).setText("公司1330000010");
        click(search.findViewById(R.id.search_tv));
        click(search.findViewById(R.id.search_company));
        RecyclerView results = search.findViewById(R.id.post_recyclerview);
        // The keyword is a prefix shared by four company names; the company tab lists all four,
        // starting with 0101.
        waitRows("four companies", results, 4, "组织0101 20-99人|互联网");

        click(search.findViewById(R.id.fliter_tv));
        SearchFilterActivity filter = next(SearchFilterActivity.class);
        waitFor("scales and industries", has(filter, "零售"));
        tap(row((RecyclerView) filter.findViewById(R.id.scale_recyclerview), "100-499人"));
        // 零售 is chosen, then 服务业 is tapped twice, advancing a second after each tap. The 零售 choice
        // must still be checked afterwards.
        tap(find(filter.getWindow().getDecorView(), "零售"));
        tap(find(filter.getWindow().getDecorView(), "服务业"));
        advance(1000);
        tap(find(filter.getWindow().getDecorView(), "服务业"));
        advance(1000);
        assertTrue("still chosen when its group opens again", ((Checkable) find(filter.getWindow().getDecorView(), "零售").getParent()).isChecked());
        click(filter.findViewById(R.id.next_step));
        handBack(search, filter);
        // Scale 100-499 together with retail leaves only company 0103, whose detail then opens.
        waitRows("one company", results, 1, "组织0103 100-499人|零售");
        tap(row(results, "组织0103"));
        CompanyDetailActivity company = next(CompanyDetailActivity.class);
        waitFor("its detail", has(company, "公司13300000103"));
    }

    @Test
    public void companiesPageOnAndANewTabOrFilterStartsAtPageOne() {
        // Eleven recruiters, 13300000310 to 13300000320, each publish one operations job in
        // Chengdu, so a search on their common prefix spans a page of 10 and a second page.
        for (int i = 10; i <= 20; i++) {
            recruiter("133000003" + i);
            ok(call(HttpTaskFactory.issueJob("510100", "510107", 4, 2, "负责运营。", "20101", 30.65, 104.07, "运营专员" + i, "6K-8K", "工作地点" + i, replies)));
        }
        login(SEEKER, 1);
        JobSearchActivity search = search();
        ((EditText) search.findViewById(R.id.search_edit)).setText("公司133000003");
        click(search.findViewById(R.id.search_tv));
        RecyclerView results = search.findViewById(R.id.post_recyclerview);
        scrollToEnd(results);
        waitRows("both pages of jobs", results, 11, "运营专员20");
        // Switching to the company tab starts at page one again: 10 companies, then 11 after
        // scrolling.
        click(search.findViewById(R.id.search_company));
        waitRows("first page of companies", results, 10, "组织0310 0-20人");
        scrollToEnd(results);
        waitRows("both pages of companies", results, 11, "组织0310");
        // Back on the job tab, the list restarts at 10 rows rather than keeping both pages it had
        // loaded.
        click(search.findViewById(R.id.search_post));
        waitRows("first page of jobs", results, 10, "运营专员20");
        click(search.findViewById(R.id.search_company));
        scrollToEnd(results);
        waitRows("both pages of companies again", results, 11, "组织0310");
        click(search.findViewById(R.id.fliter_tv));
        SearchFilterActivity filter = next(SearchFilterActivity.class);
        waitFor("scales", has(filter, "0-20人"));
        // Applying a scale filter also restarts the companies at a first page of 10.
        tap(row((RecyclerView) filter.findViewById(R.id.scale_recyclerview), "0-20人"));
        click(filter.findViewById(R.id.next_step));
        handBack(search, filter);
        waitRows("first page of the filtered", results, 10, "组织0310");
    }

    @Test
    public void aSearchNeedsAKeyword() {
        JobSearchActivity search = search();
        // An empty box only raises a toast, and its wording differs between the job and company
        // tabs.
        click(search.findViewById(R.id.search_tv));
        assertEquals("请输入职位名称", ShadowToast.getTextOfLatestToast());
        click(search.findViewById(R.id.search_company));
        click(search.findViewById(R.id.search_tv));
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSearchFilterNarrowsTheFoundJobs() {
        JobSearchActivity search = search();
        ((EditText) search.findViewById(R.id.search_edit)).setText("工程师");
        click(search.findViewById(R.id.search_tv));
        RecyclerView results = search.findViewById(R.id.post_recyclerview);
        // 工程师 matches six jobs; the master's degree filter leaves just the senior engineer.
        waitRows("engineers", results, 6, "Android音视频工程师");
        click(search.findViewById(R.id.fliter_tv));
        FilterPostActivity filter = next(FilterPostActivity.class);
        waitFor("filter options", has(filter, "硕士"));
        tap(row((RecyclerView) filter.findViewById(R.id.education_recyclerview), "硕士"));
        click(filter.findViewById(R.id.next_step));
        waitRows("the one with a master's degree", results, 1, "Android高级工程师");
        // The search's filter must leave the home page's label plain; home is the screen search()
        // started from.
        assertEquals("the home list is not filtered", "筛选", shown(home, R.id.filter_radio));
    }

    @Test
    public void aDistrictNarrowsTheHomeListAndTheWholeCityWidensItAgain() {
        SeekerMainActivity main = startSeeker();
        RecyclerView chengdu = list(main, 0);
        waitRows("all jobs", chengdu, 10, "Android游戏开发");
        // Wuhou narrows Chengdu to 5 jobs and becomes the area button's label, while the Hangzhou
        // page keeps its single job.
        pickDistrict(main.findViewById(R.id.area_radio), "全成都", "武侯区");
        waitRows("Wuhou jobs", chengdu, 5, "Android游戏开发");
        assertEquals("武侯区", shown(main, R.id.area_radio));
        assertEquals("the Hangzhou page keeps its city", 1, rows(list(main, 1)).size());

        // Picking the whole city again restores all 10 rows.
        pickDistrict(main.findViewById(R.id.area_radio), "全成都", "全成都");
        waitRows("the whole city", chengdu, 10, "Android游戏开发");
    }

    /** The seeker's main screen that search() opened the search from. */
    SeekerMainActivity home;

    /** The job search as the home tab's search box opens it, once it shows the located city. */
    JobSearchActivity search() {
        home = startSeeker();
        click(home.findViewById(R.id.search_job));
        JobSearchActivity search = next(JobSearchActivity.class);
        waitFor("located city", has(search, "成都市"));
        return search;
    }

    /** Shows a page of the home tab by tapping its intention's title. */
    static void title(SeekerMainActivity main, String name) {
        // The name is looked up inside its row so that the label view itself is tapped.
        tap(find(row((RecyclerView) main.findViewById(R.id.title_recyclerview), name), name));
    }

    @Test
    public void afterARestartTheHomeShowsThePageItsCityLabelNames() {
        SeekerMainActivity main = startSeeker();
        waitRows("Chengdu jobs", list(main, 0), 10, "Android游戏开发");
        // Showing the Java page switches the area label to its city, 杭州.
        title(main, "Java");
        assertEquals("杭州", shown(main, R.id.area_radio));
        // A restarted home must open on pager item 1 with the same label; going back to Android
        // shows 成都.
        main = startSeeker();
        waitFor("the intentions", has(main, "Java后端工程师"));
        assertEquals("杭州", shown(main, R.id.area_radio));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.index_viewpager)).getCurrentItem());
        title(main, "Android");
        assertEquals("成都", shown(main, R.id.area_radio));
    }

    @Test
    public void eachHomePageKeepsItsOwnFilter() {
        SeekerMainActivity main = startSeeker();
        RecyclerView chengdu = list(main, 0);
        waitRows("all jobs", chengdu, 10, "Android游戏开发");
        filterBy(main, R.id.education_recyclerview, "本科");
        waitRows("bachelor jobs", chengdu, 7, "Android游戏开发");

        title(main, "Java");
        // The Java page gets its own experience filter, which narrows Hangzhou to its one job.
        filterBy(main, R.id.experience_recyclerview, "3-5年");
        waitRows("Hangzhou filtered", list(main, 1), 1, "Java后端工程师");

        title(main, "Android");
        ((IRecyclerView) chengdu).setRefreshing(true);
        answered();
        waitRows("still bachelor jobs", chengdu, 7, "Android游戏开发");
    }

    @Test
    public void theSearchPagesOnInPlaceAndADistrictNarrowsIt() {
        JobSearchActivity search = search();
        ((EditText) search.findViewById(R.id.search_edit)).setText("Android");
        click(search.findViewById(R.id.search_tv));
        RecyclerView results = search.findViewById(R.id.post_recyclerview);
        waitRows("first page", results, 10, "Android游戏开发");
        scrollToEnd(results);
        waitRows("both pages", results, 11, "Android游戏开发");
        // Paging appends in place: the list stays scrolled past its third item instead of jumping
        // back to the top.
        assertTrue(((LinearLayoutManager) results.getLayoutManager()).findFirstVisibleItemPosition() > 2);

        // Picking a district only changes the label; the narrowed results come on the next
        // search_tv click.
        pickDistrict(search.findViewById(R.id.search_area), "全成都", "武侯区");
        assertEquals("武侯区", shown(search, R.id.search_area));
        click(search.findViewById(R.id.search_tv));
        waitRows("Wuhou jobs", results, 5, "Android游戏开发");
        tap(row(results, "Android游戏开发"));
        waitFor("its detail", has(next(PostDetailActivity.class), "Android游戏开发，负责移动端研发。"));
        // Opening a detail must not replace the chosen district with the city the detail posts.
        assertEquals("the located city the detail posts is not taken", "武侯区", shown(search, R.id.search_area));
    }

    @Test
    public void clearingTheCompanyFilterUnchecksWhatWasChosen() {
        JobSearchActivity search = search();
        click(search.findViewById(R.id.search_company));
        click(search.findViewById(R.id.fliter_tv));
        SearchFilterActivity filter = next(SearchFilterActivity.class);
        waitFor("scales and industries", has(filter, "零售"));
        View scale = row((RecyclerView) filter.findViewById(R.id.scale_recyclerview), "100-499人");
        tap(scale);
        View industry = find(filter.getWindow().getDecorView(), "零售");
        tap(industry);
        // clean_btn unchecks both the chosen scale and the chosen industry.
        click(filter.findViewById(R.id.clean_btn));
        assertFalse(((CheckBox) row((RecyclerView) filter.findViewById(R.id.scale_recyclerview), "100-499人").findViewById(R.id.limit)).isChecked());
        assertFalse(((Checkable) find(filter.getWindow().getDecorView(), "零售").getParent()).isChecked());
        click(filter.findViewById(R.id.next_step));
        // With nothing chosen, the result intent carries empty strings for both the scale and
        // industry extras.
        assertEquals("", shadowOf(filter).getResultIntent().getStringExtra("companyScale"));
        assertEquals("", shadowOf(filter).getResultIntent().getStringExtra("industryTypes"));
    }
}
