/*
 * Robolectric tests for the 我的 course screens, checked against the server. They cover a parent's
 * course list by status tab and by child, the lesson arrangement, the online-course page with its
 * review and detail links, and a student's one-time course review. Each test logs in or opens the
 * 我的 page first. It then taps through the activities, follows each one that starts with next or
 * follow, and checks the texts shown, the toasts and the rows the server stored.
 */
package com.ixretro.teenagerapp.mine;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.CourseCatalogActivity;
import com.ixretro.teenagerapp.activity.MycourseWebActivity;
import com.ixretro.teenagerapp.activity.kc.KeChengDesWebActivity;
import com.ixretro.teenagerapp.activity.mine.EvaluateKcActivity;
import com.ixretro.teenagerapp.activity.mine.MyCourseListActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My courses by status and child, with the lesson arrangement; my online courses; reviewing a course. */
public class MyCoursesTest extends MineTestBase {

    @Test
    public void parentSeesEachChildsCoursesAndArrangement() throws Exception {
        openMine(PARENT);
        ViewPager2 vp = mine.findViewById(R.id.vp_child);
        waitFor(() -> vp.getAdapter().getItemCount() == 3);
        // ViewPager2's direct child is its internal RecyclerView, so child 0 of that is the first
        // child's card. The wait for three items makes sure the pages exist before the tap.
        tap(((RecyclerView) vp.getChildAt(0)).getChildAt(0).findViewById(R.id.ll_kc));
        MyCourseListActivity list = next(index, MyCourseListActivity.class);
        tapText(list, "开课中");
        shows(list, "待开课", "已结束", "网络课程", "少儿创意美术", "张小明", "张小红");

        tapText(list, "课程安排");
        CourseCatalogActivity catalog = next(list, CourseCatalogActivity.class);
        shows(catalog, "课程安排", "认识色彩", "线条的魔法", "我的小画册", "作品展示");

        tapText(list, "网络课程");
        shows(list, "Python编程启蒙（网课）");
        tapText(list, "课评详情");
        // Review details are not offered here; the list only toasts 此功能暂不开放.
        assertEquals("此功能暂不开放", lastToast());

        // The child picked on one tab holds on every other tab.
        tapText(list, "待开课");
        tapText(list, "张小红");
        // Waiting for the art course to disappear shows that the 待开课 tab reloaded for the second
        // child.
        waitFor(() -> !allText(list).contains("少儿创意美术"));
        tapText(list, "网络课程");
        // The 网络课程 tab gives nothing to wait for, so a fixed one-second settle lets it load before
        // the check that the Python course is absent.
        settle(1000);
        assertFalse(allText(list).contains("Python"));
    }

    @Test
    public void onlineCoursesOpenDetailAndReview() throws Exception {
        login(PARENT);
        // Opened straight after login, without going through the 我的 page.
        MycourseWebActivity web = open(MycourseWebActivity.class, new Intent());
        shows(web, "我的网课", "Python编程启蒙（网课）", "编程  网络课", "张小明");
        tapText(web, "课评详情");
        assertEquals("此功能暂不开放", lastToast());
        tapText(web, "课程评价");
        Intent review = shadowOf(web).getNextStartedActivity();
        assertEquals(EvaluateKcActivity.class.getName(), review.getComponent().getClassName());
        // The review button starts EvaluateKcActivity with the course item id and the student id
        // as string extras, here 2 and 11.
        assertEquals("2", review.getStringExtra("kc_item_id"));
        assertEquals("11", review.getStringExtra("eva_stuid"));
        tapItem(web, "Python编程启蒙（网课）");
        KeChengDesWebActivity detail = next(web, KeChengDesWebActivity.class);
        // Tapping the row itself opens the course detail with the same item id, 2.
        assertEquals("2", detail.getIntent().getStringExtra("kc_item_id"));
    }

    @Test
    public void studentReviewsCourseOnce() throws Exception {
        openMine(STUDENT);
        tap(mine.findViewById(R.id.ll_kc));
        ActivityController<MyCourseListActivity> ctl = follow(index, MyCourseListActivity.class);
        MyCourseListActivity list = ctl.get();
        tapText(list, "开课中");
        shows(list, "少儿创意美术", "课程评价");
        tapText(list, "课程评价");
        EvaluateKcActivity eva = next(list, EvaluateKcActivity.class);
        shows(eva, "老师专业", "内容有趣", "环境整洁");

        tapText(eva, "提交");
        assertEquals("请至少选择一个标签或者输入10字评价", lastToast());
        EditText text = eva.findViewById(R.id.et_evaluate);
        text.setText("很好");
        tapText(eva, "提交");
        // An empty submit and a two-character text get the same toast: without a tag, the text
        // needs ten characters.
        assertEquals("请至少选择一个标签或者输入10字评价", lastToast());

        // A tag alone satisfies the tag-or-text rule, so the next refusal is the missing score.
        tapItem(eva, "老师专业");
        tapText(eva, "提交");
        waitFor(() -> "请选择评分".equals(lastToast()));

        View stars = eva.findViewById(R.id.cbrb_kc);
        // A single touch-down at the right edge of the star bar (x = width − 1, y = 1) sets the
        // full rating, which is stored below as score 5.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getWidth() - 1, 1, 0));
        tapText(eva, "提交");
        waitFor(eva::isFinishing);
        // Finds the saved review by student id 13; get throws if no review was written.
        Map<String, Object> saved = server.table("reviews").stream().filter(r -> "13".equals(r.get("studentId"))).findFirst().get();
        assertEquals("1", String.valueOf(saved.get("relationId")));
        assertEquals("老师专业", saved.get("reviewLabel"));
        assertEquals("很好", saved.get("reviewContent"));
        assertEquals(5L, ((Number) saved.get("reviewScore")).longValue());

        ctl.pause().resume();
        // The list is expected to show 已评价 after this pause and resume.
        shows(list, "已评价");
        tapText(list, "已评价");
        assertEquals("不能重复评价", lastToast());
        // Tapping 已评价 starts no activity, and the course stays listed.
        assertFalse(shadowOf(list).getNextStartedActivity() != null);
        assertTrue(allText(list).contains("少儿创意美术"));
    }
}
