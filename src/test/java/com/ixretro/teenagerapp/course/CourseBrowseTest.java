/*
 * Exercises the course screens against the test server: the course tab and its category pager, the
 * city and palace picker that narrows it, the filter screen, offline and online course details,
 * favourites, sharing, reviews, the palace page, past runs and the teacher page. Screens started
 * by a tap are followed with next(), and results of screens started for a result are handed back
 * by hand with receiveResult on the index's shadow, since Robolectric does not deliver them on its
 * own. Data comes from the server asynchronously, so most checks wait for text rather than assert
 * at once.
 */
package com.ixretro.teenagerapp.course;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.IndexActivity;
import com.ixretro.teenagerapp.activity.kc.CourseFilterActivity;
import com.ixretro.teenagerapp.activity.kc.EvaluateRecordActivity;
import com.ixretro.teenagerapp.activity.kc.GongActivity;
import com.ixretro.teenagerapp.activity.kc.KeChengDesActivity;
import com.ixretro.teenagerapp.activity.kc.KeChengDesWebActivity;
import com.ixretro.teenagerapp.activity.kc.KeChengRecordActivity;
import com.ixretro.teenagerapp.activity.kc.KeChengRecordDesActivity;
import com.ixretro.teenagerapp.activity.kc.TeacherActivity;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.fragment.keChengFragmnet;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.entity.GongListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing courses, their detail, favourites, sharing, reviews, palace, past runs and teachers. */
public class CourseBrowseTest extends CourseTestBase {

    /** The course page shown in the course tab's pager. */
    private static RecyclerView grid(keChengFragmnet kc) {
        // The current pager page is looked up through the adapter and its view searched for
        // rcv_data, so the list follows whichever category page is selected.
        ViewPager vp = kc.getView().findViewById(R.id.vp_data);
        BaseFragment page = (BaseFragment) ((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
        return page.getView().findViewById(R.id.rcv_data);
    }

    /** Picks a palace in the index screen's city and palace picker. */
    private static void pickPalace(IndexActivity index, String name) {
        // The city bar opens a CityPicker dialog fragment; settle gives it time to attach before
        // it is looked up.
        index.findViewById(R.id.rl_city).performClick();
        settle(200);
        DialogFragment picker = fragment(index, CityPicker.PickerFragment.class);
        ListView list = picker.getView().findViewById(R.id.cp_gong_list);
        waitFor(() -> list.getCount() > 1);
        for (int i = 0; i < list.getCount(); i++) {
            // Each row's item is a palace bean matched on palaceName; a name that is absent ends
            // in the AssertionError below.
            if (name.equals(((GongListBean.DataBean.ListBean) list.getItemAtPosition(i)).palaceName)) {
                // A null view is enough for performItemClick to run the list's item listener with
                // the position.
                list.performItemClick(null, i, i);
                settle(200);
                return;
            }
        }
        throw new AssertionError(name + " not in the picker");
    }

    private static int count(RecyclerView grid, String name) {
        // Gives the whole grid's item count only when the named course is among its rows,
        // otherwise 0, so count(grid, X) == 4 checks both that X shows and that four courses are
        // listed.
        return find(grid, name) == null ? 0 : grid.getAdapter().getItemCount();
    }

    @Test
    public void browseByCategoryForCityAndPalace() throws Exception {
        IndexActivity index = startIndex();
        courseTab(index);
        keChengFragmnet kc = fragment(index, keChengFragmnet.class);
        // The tab labels come from the server's course categories, in this order.
        assertEquals("艺术|科技|体育|文化|综合", String.join("|", texts(kc.getView().findViewById(R.id.stb_data))));
        RecyclerView grid = grid(kc);
        // Before a palace is picked the first category lists four courses; picking 北京市少年宫 narrows
        // it to one, whose price 680 shows.
        waitFor(() -> count(grid, "少儿创意美术") == 4);

        pickPalace(index, "北京市少年宫");
        waitFor(() -> count(grid, "少儿创意美术") == 1);
        assertTrue(shown(index).contains("680"));

        tap(grid, "少儿创意美术");
        Activity des = next(index, KeChengDesActivity.class);
        // Either text shows the detail's data has arrived.
        waitFor(() -> shown(des).contains("美术教室") || shown(des).contains("开课中"));
    }

    @Test
    public void filterWithoutCategories() throws Exception {
        // With no categories on the server the tab is opened by its label; the filter still
        // starts, and answering it with RESULT_OK and an empty intent must not break the index.
        server.clear("courseCategories");
        IndexActivity index = startIndex();
        tap(index.findViewById(R.id.tl_main), "课程");
        settle(1000);
        keChengFragmnet kc = fragment(index, keChengFragmnet.class);
        tap(kc.getView(), "筛选");
        shadowOf(index).receiveResult(shadowOf(index).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
    }

    @Test
    public void filterByTypeWayAndTeacher() throws Exception {
        IndexActivity index = startIndex();
        courseTab(index);
        pickPalace(index, "海淀区青少年活动中心");
        keChengFragmnet kc = fragment(index, keChengFragmnet.class);
        tap(kc.getView(), "筛选");
        // The request is only peeked, so next() can still take it to build the filter screen while
        // request keeps it for receiveResult.
        Intent request = shadowOf(index).peekNextStartedActivity();
        CourseFilterActivity filter = next(index, CourseFilterActivity.class);
        View root = filter.getWindow().getDecorView();
        // 李刚 showing means the filter's server lists are in.
        waitFor(() -> find(root, "李刚") != null);

        tap(root.findViewById(R.id.recycler_view_type_1), "综合");
        // 综合 has no subtypes on the server, which the screen reports with a toast.
        waitFor(() -> "该分类暂无详细数据".equals(lastToast()));

        tap(root.findViewById(R.id.recycler_view_type_1), "科技");
        waitFor(() -> find(root.findViewById(R.id.recycler_view_type_2), "编程") != null);
        // A type without subtypes takes away the last type's subtypes.
        tap(root.findViewById(R.id.recycler_view_type_1), "综合");
        waitFor(() -> find(root.findViewById(R.id.recycler_view_type_2), "编程") == null);
        tap(root.findViewById(R.id.recycler_view_type_1), "科技");
        waitFor(() -> find(root.findViewById(R.id.recycler_view_type_2), "编程") != null);
        tap(root.findViewById(R.id.recycler_view_type_2), "编程");
        tap(root.findViewById(R.id.recycler_view_way), "网络");
        tap(root.findViewById(R.id.recycler_view_teacher), "李刚");
        filter.findViewById(R.id.tv_confirm).performClick();
        // Confirming finishes the filter, and its result intent is passed back by hand so the
        // index reloads the grid.
        assertTrue(filter.isFinishing());
        shadowOf(index).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).getResultIntent());

        RecyclerView grid = grid(kc);
        waitFor(() -> count(grid, "Python编程启蒙") == 1);
        // The tabs run 艺术|科技|…, so the filtered 科技 courses show on page 1.
        assertEquals(1, ((ViewPager) kc.getView().findViewById(R.id.vp_data)).getCurrentItem());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the refresh indicator closes after a second

        tap(kc.getView(), "筛选");
        request = shadowOf(index).peekNextStartedActivity();
        CourseFilterActivity again = next(index, CourseFilterActivity.class);
        // Reset and confirm send an empty filter back the same way.
        tap(again.findViewById(R.id.tv_reset));
        tap(again.findViewById(R.id.tv_confirm));
        shadowOf(index).receiveResult(request, Activity.RESULT_OK, shadowOf(again).getResultIntent());
        waitFor(() -> count(grid, "Python编程启蒙") == 3); // reset clears the category too: the palace's every course
    }

    @Test
    public void courseDetailOfflineAndOnline() throws Exception {
        IndexActivity index = startIndex();
        courseTab(index);
        keChengFragmnet kc = fragment(index, keChengFragmnet.class);
        tap(grid(kc), "少儿创意美术");
        Activity des = next(index, KeChengDesActivity.class);
        waitFor(() -> shown(des).contains("少儿创意美术"));
        String s = shown(des);
        // Each expected text is asserted with the whole page text in the message, so a failure
        // shows what the detail did show.
        for (String t : new String[]{"创意", "色彩", "2人参加", "共4期", "680", "王芳", "北京市少年宫", "开课中", "2次", "课程介绍", "课程目录", "课程评价"}) {
            assertTrue(t + " in " + s, s.contains(t));
        }

        // grid(kc) is called again inside the wait because switching to 文化 changes the current
        // pager page.
        tap(kc.getView().findViewById(R.id.stb_data), "文化");
        waitFor(() -> find(grid(kc), "硬笔书法") != null);
        tap(grid(kc), "硬笔书法");
        // An online course opens the web detail screen, not the offline one.
        Activity web = next(index, KeChengDesWebActivity.class);
        waitFor(() -> shown(web).contains("硬笔书法（网课）"));
        assertTrue(shown(web).contains("报名倒计时"));
        assertTrue(shown(web).contains("陈墨"));
    }

    @Test
    public void favouriteAndUnfavourite() {
        // Favouriting needs a login; the checks read the server's collections for student 13 and
        // course 11.
        login(STUDENT);
        Activity des = detail("11", false);
        des.findViewById(R.id.iv_collection).performClick();
        waitFor(() -> "收藏成功".equals(lastToast()));
        assertTrue(favourite("13", "11"));
        settle(600);
        des.findViewById(R.id.iv_collection).performClick();
        waitFor(() -> "取消成功".equals(lastToast()));
        assertFalse(favourite("13", "11"));
    }

    private boolean favourite(String student, String course) {
        for (Map<String, Object> row : server.table("collections")) {
            // String.valueOf lets ids stored as numbers or strings compare alike.
            if (student.equals(String.valueOf(row.get("studentId"))) && course.equals(String.valueOf(row.get("courseId")))) return true;
        }
        return false;
    }

    @Test
    public void shareCourse() {
        Activity des = detail("1", false);
        des.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(des).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share goes through a system chooser; the inner intent comes from EXTRA_INTENT and
        // its text must name the course.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("少儿创意美术"));
    }

    @Test
    public void reviewsByRating() {
        Activity des = detail("1", false);
        tap(des.findViewById(R.id.stb_nav), "课程评价");
        waitFor(() -> shown(des).contains("进度有点快。"));
        assertTrue(shown(des).contains("孩子每次都很期待上课。"));
        // 好评 keeps only the praising review and 差评 only the critical one.
        tap(des.getWindow().getDecorView(), "好评");
        waitFor(() -> !shown(des).contains("进度有点快。"));
        assertTrue(shown(des).contains("孩子每次都很期待上课。"));
        tap(des.getWindow().getDecorView(), "差评");
        waitFor(() -> shown(des).contains("进度有点快。") && !shown(des).contains("孩子每次都很期待上课。"));

        // Eleven reviews of an online course: pulling up brings the eleventh.
        Activity web = detail("13", true);
        tap(web.findViewById(R.id.stb_nav), "课程评价");
        RecyclerView reviews = web.findViewById(R.id.rcv_evaluate);
        // The first page holds at least ten reviews; loadMore pulls up the refresh layout and its
        // count must be one more, the eleventh.
        waitFor(() -> reviews.getAdapter().getItemCount() >= 10);
        int firstPage = reviews.getAdapter().getItemCount();
        assertEquals(firstPage + 1, loadMore(web.findViewById(R.id.srfl_data), reviews));
    }

    @Test
    public void palacePage() {
        Activity des = detail("1", false);
        des.findViewById(R.id.ll_gong).performClick();
        GongActivity gong = next(des, GongActivity.class);
        waitFor(() -> shown(gong).contains("北京市少年宫"));
        assertTrue(shown(gong).contains("景山东街1号"));
        assertTrue(shown(gong).contains("010-64000001"));
        gong.findViewById(R.id.iv_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(gong).getNextStartedActivity().getAction());

        // Online course 13 has no palace, so the palace row only toasts and starts nothing.
        Activity noPalace = detail("13", true);
        noPalace.findViewById(R.id.ll_gong).performClick();
        assertEquals("没有找到此青少年宫的信息", lastToast());
        assertEquals(null, shadowOf(noPalace).getNextStartedActivity());
    }

    @Test
    public void pastRunsReportAndReviews() {
        Activity des = detail("1", false);
        des.findViewById(R.id.ll_record).performClick();
        KeChengRecordActivity record = next(des, KeChengRecordActivity.class);
        waitText(record, "18人参加");
        waitText(record, "王芳");
        View root = record.getWindow().getDecorView();
        tap(root.findViewById(R.id.tv_pjjl));
        // tv_pjjl opens this run's reviews: two reviewers, without the course-wide critical
        // review.
        EvaluateRecordActivity eva = next(record, EvaluateRecordActivity.class);
        waitText(eva, "还不错。");
        assertTrue(shown(eva).contains("共有2人评价"));
        assertFalse(shown(eva).contains("进度有点快。"));

        // root still belongs to the record screen, so its report and teacher rows are tapped from
        // there.
        tap(root.findViewById(R.id.tv_kcjl));
        KeChengRecordDesActivity report = next(record, KeChengRecordDesActivity.class);
        waitText(report, "少儿创意美术");

        tap(root, "王芳");
        next(record, TeacherActivity.class);

        // Course 3 has no past runs, so the record row only toasts.
        Activity none = detail("3", false);
        none.findViewById(R.id.ll_record).performClick();
        assertEquals("暂无开课记录", lastToast());
    }

    @Test
    public void teacherPage() {
        Activity des = detail("1", false);
        tap(des.findViewById(R.id.rcv_teacher), "王芳");
        TeacherActivity teacher = next(des, TeacherActivity.class);
        // Profile and course list load separately, so each is waited for.
        waitFor(() -> shown(teacher).contains("中央美院毕业"));
        waitFor(() -> shown(teacher).contains("素描基础"));
        String s = shown(teacher);
        for (String t : new String[]{"王芳", "美术,素描", "课程", "活动", "赛事", "评价"}) {
            assertTrue(t + " in " + s, s.contains(t));
        }
        // The teacher's course list in the pager opens the online detail.
        tap(teacher.findViewById(R.id.vp_data), "素描基础");
        Activity course = next(teacher, KeChengDesWebActivity.class);
        waitFor(() -> shown(course).contains("几何体与静物素描"));
    }

    /** Shows a screen, has the system recreate it (as on rotation) and waits for its page's text again. */
    private static void recreate(Class<? extends Activity> type, Intent intent, String pageText) {
        // setup() runs the screen up to resumed; recreate() builds a new instance from saved
        // state, and get() then returns that new instance.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        waitText(screen.get(), pageText);
        screen.recreate();
        waitText(screen.get(), pageText);
    }

    @Test
    public void pagesComeBackWhenRecreated() {
        // Each screen gets its id through the extra it reads: kc_item_id for both details,
        // TEACHER_item_id for the teacher.
        recreate(KeChengDesActivity.class, new Intent().putExtra("kc_item_id", "1"), "认识色彩");
        recreate(KeChengDesWebActivity.class, new Intent().putExtra("kc_item_id", "2"), "你好，Python");
        recreate(TeacherActivity.class, new Intent().putExtra("TEACHER_item_id", "1"), "共有6评价");
    }
}
