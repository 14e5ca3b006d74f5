/*
 * Tests the lists reached from the 我的 tab. Parent lists open from the card of a seed parent's only
 * child; the student's match list opens from its 我的 row. Rows open detail screens with the row's
 * id, check-in buttons show a code dialog, and a match's stages screen lists its stages. An ended
 * item's review button opens EvaluateKcActivity, and the review test checks what the server saved.
 * Pausing and resuming the list through its controller reloads it, after which the button reads
 * 已评价 and only toasts when tapped.
 */
package com.ixretro.teenagerapp.mine;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.index.IndexActivityDetailActivity;
import com.ixretro.teenagerapp.activity.index.IndexMatchDetailActivity;
import com.ixretro.teenagerapp.activity.match.TeamDetailActivity;
import com.ixretro.teenagerapp.activity.mine.EvaluateKcActivity;
import com.ixretro.teenagerapp.activity.mine.MyActivityListActivity;
import com.ixretro.teenagerapp.activity.mine.MySaiShiListActivity;
import com.ixretro.teenagerapp.activity.mine.SaiShiProcessActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My activities with their check-in codes, my matches with their stages and my team, and reviewing them once. */
public class MyActivitiesMatchesTest extends MineTestBase {

    /** Opens the list from 赵刚's card of 赵小雨. */
    private <T extends Activity> ActivityController<T> fromCard(int row, Class<T> type) throws Exception {
        openMine(ZHAO);
        ViewPager2 vp = mine.findViewById(R.id.vp_child);
        // Two pages: the one child's card and the add page.
        waitFor(() -> vp.getAdapter().getItemCount() == 2);
        tap(((RecyclerView) vp.getChildAt(0)).getChildAt(0).findViewById(row));
        // The controller is returned so callers can pause and resume the list later.
        return follow(index, type);
    }

    /** Gives full marks, submits and waits for the review screen to close. */
    private void review(Activity list, String label) {
        EvaluateKcActivity eva = next(list, EvaluateKcActivity.class);
        shows(eva, label);
        // The label is a selectable tag in a list, so its row is tapped.
        tapItem(eva, label);
        View stars = eva.findViewById(R.id.cbrb_kc);
        // A touch down one pixel inside the star bar's right edge selects the top rating; x must
        // stay below the width to land inside the view.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getWidth() - 1, 1, 0));
        tapText(eva, "提交");
        // The review screen closes itself once the review is saved.
        waitFor(eva::isFinishing);
    }

    private Map<String, Object> reviewOf(String studentId) {
        // Throws NoSuchElementException if the student has no saved review.
        return server.table("reviews").stream().filter(r -> studentId.equals(r.get("studentId"))).findFirst().get();
    }

    @Test
    public void parentReviewsChildsEndedActivityOnce() throws Exception {
        ActivityController<MyActivityListActivity> ctl = fromCard(R.id.ll_hd, MyActivityListActivity.class);
        MyActivityListActivity list = ctl.get();
        shows(list, "赵小雨", "植树公益行", "已结束", "活动评价", "少儿合唱展演", "进行中");
        tapText(list, "签到码");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tapItem(list, "植树公益行");
        // The tapped row passes its activity id, 3, to the detail screen.
        assertEquals("3", next(list, IndexActivityDetailActivity.class).getIntent().getStringExtra("id"));

        tapText(list, "活动评价");
        review(list, "组织有序");
        Map<String, Object> saved = reviewOf("14");
        // Activity reviews are saved with type 1 and the activity's id as relationId;
        // String.valueOf allows the id to be stored as a number.
        assertEquals("1", saved.get("reviewType"));
        assertEquals("3", String.valueOf(saved.get("relationId")));

        ctl.pause().resume();
        shows(list, "已评价");
        tapText(list, "已评价");
        assertEquals("不能重复评价", lastToast());
        // The reviewed item only toasts and starts no screen.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void studentSeesMatchesAndTeam() throws Exception {
        openMine(STUDENT);
        MySaiShiListActivity list = row(R.id.ll_ss, MySaiShiListActivity.class);
        // The type label joins the category and 团队赛事 with two spaces.
        shows(list, "青少年绘画大赛", "机器人创客挑战赛", "科技竞赛  团队赛事", "报名中", "查看团队");
        tapItem(list, "青少年绘画大赛");
        assertEquals("1", next(list, IndexMatchDetailActivity.class).getIntent().getStringExtra("id"));
        tapText(list, "查看团队");
        TeamDetailActivity team = next(list, TeamDetailActivity.class);
        // The team screen shows the team's name, number and description.
        shows(team, "飞跃队", "100001", "我们爱造机器人");
    }

    @Test
    public void parentSeesMatchStagesAndReviewsOnce() throws Exception {
        ActivityController<MySaiShiListActivity> ctl = fromCard(R.id.ll_ss, MySaiShiListActivity.class);
        MySaiShiListActivity list = ctl.get();
        shows(list, "少儿钢琴比赛", "进行中", "书法大赛", "已结束", "赛事评价");

        tapText(list, "签到码");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tapText(list, "赛事环节");
        SaiShiProcessActivity stages = next(list, SaiShiProcessActivity.class);
        shows(stages, "赛事环节", "初赛", "已结束", "决赛", "未开始");
        // The stages screen has its own check-in code button, which opens a dialog too.
        tapText(stages, "签到二维码");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        tapText(list, "赛事评价");
        review(list, "赛制公平");
        Map<String, Object> saved = reviewOf("14");
        // Match reviews use type 2, with the match's id, 6, as relationId.
        assertEquals("2", saved.get("reviewType"));
        assertEquals("6", String.valueOf(saved.get("relationId")));

        ctl.pause().resume();
        shows(list, "已评价");
        tapText(list, "已评价");
        assertEquals("不能重复评价", lastToast());
    }
}
