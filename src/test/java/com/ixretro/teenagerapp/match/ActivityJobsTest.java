/*
 * Robolectric tests of activities: browsing them by category on the index screen's 活动 tab,
 * filtering through MatchFilterActivity, the detail screen's content, countdowns and comments, and
 * signing up and paying. They also cover the guards for logged-out users and missing details, and
 * the past-run and completion reports for both activities and matches. Detail screens are opened
 * with a "type" and an "id" extra: type 2 for activities, type 0 for the match detail used here.
 * Results from the filter screen are not delivered automatically; the test hands them back to the
 * index screen itself.
 */
package com.ixretro.teenagerapp.match;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.IndexActivity;
import com.ixretro.teenagerapp.activity.LoginActivity;
import com.ixretro.teenagerapp.activity.index.IndexActivityDetailActivity;
import com.ixretro.teenagerapp.activity.index.IndexMatchDetailActivity;
import com.ixretro.teenagerapp.activity.index.MatchFilterActivity;
import com.ixretro.teenagerapp.activity.kc.EvaluateRecordActivity;
import com.ixretro.teenagerapp.activity.match.ActivityHistoryRecordActivity;
import com.ixretro.teenagerapp.activity.match.ActivitySignUpActivity;
import com.ixretro.teenagerapp.activity.match.MatchCompletionActivity;
import com.ixretro.teenagerapp.activity.match.MatchHistoryRecordActivity;
import com.ixretro.teenagerapp.activity.mine.MyActivityListActivity;
import com.ixretro.teenagerapp.fragment.ActivityFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Activities: browse, filter, detail, sign up and pay, past runs. */
public class ActivityJobsTest extends MatchTestBase {

    @Test
    public void browseActivitiesByCategory() throws Exception {
        IndexActivity index = startIndex();
        View page = tab(index, "活动", ActivityFragment.class, "春季研学·走进科技馆");
        assertNotNull(find(page, "自然博物馆奇妙夜"));
        tap(page, "展演");
        // The tap goes to the row once the 展演 category has loaded it; the detail must then show
        // the activity's venue.
        tap(waitText(page, "少儿合唱展演"));
        IndexActivityDetailActivity detail = next(index, IndexActivityDetailActivity.class);
        waitText(root(detail), "上海市少年宫剧场");
    }

    @Test
    public void filterActivitiesByTypeStatusAndDates() throws Exception {
        IndexActivity index = startIndex();
        View page = tab(index, "活动", ActivityFragment.class, "春季研学·走进科技馆");
        tap(page, "公益");
        waitText(page, "社区爱心义卖");
        tap(page, "筛选");
        // Peeked before next() so the original request intent is still at hand for receiveResult
        // below.
        ShadowActivity.IntentForResult started = shadowOf(index).peekNextStartedActivityForResult();
        MatchFilterActivity filter = next(index, MatchFilterActivity.class);
        View root = root(filter);
        assertNotNull(find(root, "活动状态"));
        // The 公益 category chosen on the list must already be shown on the filter screen.
        assertTrue(waitText(root, "公益").isShown());
        tap(root, "已结束");
        // If today is day T, the start date becomes T-31 and the end date T-29, a three-day window
        // around T-30.
        LocalDate day = LocalDate.now().minusDays(30);
        pickDate(filter.findViewById(R.id.tv_start_date), day.minusDays(1));
        pickDate(filter.findViewById(R.id.tv_end_date), day.plusDays(1));
        // The start field shows the date in the ISO form that LocalDate.toString gives.
        assertEquals(day.minusDays(1).toString(), ((android.widget.TextView) filter.findViewById(R.id.tv_start_date)).getText().toString());
        tap(root, "确定");
        assertTrue(filter.isFinishing());
        // Robolectric does not route the finished screen's result back by itself, so its result
        // code and data are handed to the index screen here.
        shadowOf(index).receiveResult(started.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        waitFor(() -> {
            // frames() runs on each poll so the list can redraw until the old row disappears.
            frames();
            return find(page, "社区爱心义卖") == null;
        });
        // The ended activity inside the date window remains, while one outside the filter is gone.
        assertNotNull(find(page, "植树公益行"));
        assertNull(find(page, "敬老院慰问"));
    }

    private static void pickDate(View field, LocalDate date) {
        tap(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, hence getMonthValue() - 1.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Confirming through the positive button lets the dialog's listener write the date into
        // the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
    }

    @Test
    public void activityDetailAndComments() {
        login(PARENT);
        IndexActivityDetailActivity detail = open(IndexActivityDetailActivity.class, new Intent().putExtra("type", 2).putExtra("id", "1"));
        View root = root(detail);
        waitText(root, "春季研学·走进科技馆");
        assertNotNull(find(root, "中国科学技术馆"));
        waitText(root, "期待这次研学");
        // The logged-in parent is already signed up, so the state button reads 已报名.
        assertEquals("已报名", ((android.widget.Button) detail.findViewById(R.id.btn_unable)).getText().toString());
    }

    @Test
    public void countdownsStopWithTheScreen() {
        // Built through a controller, not open(), to keep a handle for driving the lifecycle at
        // the end.
        ActivityController<IndexActivityDetailActivity> screen = Robolectric.buildActivity(IndexActivityDetailActivity.class,
                new Intent().putExtra("type", 2).putExtra("id", "5")).setup();
        IndexActivityDetailActivity detail = screen.get();
        waitText(root(detail), "亲子绘本剧场");
        // A pull to refresh fills the screen again; its counts replace the running ones.
        ((com.scwang.smart.refresh.layout.api.RefreshLayout) detail.findViewById(R.id.srl_activity_detail)).autoRefresh();
        // Idling the main looper for a second lets the refresh run and the new countdowns tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle(1000);
        TextView head = detail.findViewById(R.id.tv_count_down_time);
        TextView button = detail.findViewById(R.id.btn_unable);
        // A 天 in the button text shows the countdown has been written.
        assertTrue(button.getText().toString(), button.getText().toString().contains("天"));
        screen.pause().stop().destroy();
        String shown = head.getText() + "|" + button.getText();
        // After destroy, three more seconds on the main looper must leave both countdown texts
        // unchanged, so no timer still writes to the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, head.getText() + "|" + button.getText());
    }

    @Test
    public void signUpForActivityAndPay() {
        login(PARENT);
        IndexActivityDetailActivity detail = open(IndexActivityDetailActivity.class, new Intent().putExtra("type", 2).putExtra("id", "4"));
        waitText(root(detail), "自然博物馆奇妙夜");
        tap(detail.findViewById(R.id.btn_to_sign_up));
        ActivitySignUpActivity signUp = next(detail, ActivitySignUpActivity.class);
        settle(500);
        waitText(root(signUp), "自然博物馆奇妙夜");
        tap(signUp.findViewById(R.id.tv_add_student));
        tap(dialog(), "张小明");
        // The amount appears once the student picked in the dialog has been applied.
        waitText(root(signUp), "支付￥260");
        tap(signUp.findViewById(R.id.rb_wechat));
        tap(signUp.findViewById(R.id.btn_to_pay));
        // The test waits for this toast before reading the unpaid order the pay tap created.
        waitFor(() -> "调用微信支付失败".equals(lastToast()));
        Map<String, Object> order = unpaidOrder("activity", "[11]", "weixin");
        payAndReport(order, signUp);
        MyActivityListActivity mine = next(signUp, MyActivityListActivity.class);
        waitText(root(mine), "自然博物馆奇妙夜");
    }

    @Test
    public void signUpNeedsLoginAndLoadedDetail() {
        // No login, so signing up must lead to LoginActivity.
        IndexActivityDetailActivity loggedOut = open(IndexActivityDetailActivity.class, new Intent().putExtra("type", 2).putExtra("id", "4"));
        waitText(root(loggedOut), "自然博物馆奇妙夜");
        tap(loggedOut.findViewById(R.id.btn_to_sign_up));
        next(loggedOut, LoginActivity.class);

        login(PARENT);
        IndexActivityDetailActivity missing = open(IndexActivityDetailActivity.class, new Intent().putExtra("type", 2).putExtra("id", "999"));
        waitFor(() -> "内容不存在".equals(lastToast()));
        // Id 999 has no detail; the sign-up tap shows a toast and must start no screen.
        tap(missing.findViewById(R.id.btn_to_sign_up));
        assertEquals("获取数据失败", lastToast());
        assertNull(shadowOf(missing).getNextStartedActivity());
    }

    @Test
    public void pastRunsAndCompletionReport() {
        IndexActivityDetailActivity detail = open(IndexActivityDetailActivity.class, new Intent().putExtra("type", 2).putExtra("id", "1"));
        waitText(root(detail), "春季研学·走进科技馆");
        tap(detail.findViewById(R.id.ll_activity_expand));
        ActivityHistoryRecordActivity history = next(detail, ActivityHistoryRecordActivity.class);
        View root = history.findViewById(R.id.rv_match_history);
        waitText(root, "36人参加");
        assertNotNull(find(root, "30人参加"));
        // Both report links are tapped in the same history list; each must open its own screen.
        tap(root, "活动记录");
        MatchCompletionActivity completion = next(history, MatchCompletionActivity.class);
        waitText(root(completion), "320人阅读");
        assertNotNull(find(root(completion), "春季研学·走进科技馆"));
        tap(root, "评价记录");
        next(history, EvaluateRecordActivity.class);

        IndexMatchDetailActivity match = open(IndexMatchDetailActivity.class, new Intent().putExtra("type", 0).putExtra("id", "1"));
        waitText(root(match), "青少年绘画大赛");
        tap(match.findViewById(R.id.ll_activity_expand));
        MatchHistoryRecordActivity matchHistory = next(match, MatchHistoryRecordActivity.class);
        View list = matchHistory.findViewById(R.id.rv_match_history);
        // On the match history the list's own 活动记录 link is tapped once it has loaded.
        tap(waitText(list, "活动记录"));
        MatchCompletionActivity matchCompletion = next(matchHistory, MatchCompletionActivity.class);
        waitText(root(matchCompletion), "980人阅读");
    }
}
