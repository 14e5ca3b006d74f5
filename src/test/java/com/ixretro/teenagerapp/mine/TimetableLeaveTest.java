/*
 * Robolectric tests for the timetable with its daily check-in, the check-in records, and asking
 * for leave together with the leave record list. All dates come from one TODAY taken when the
 * class loads, and the server's lessons, check-ins and leave rows are expected at fixed offsets
 * from it. The leave helpers follow the order the form needs: pickChild answers the child dialog,
 * pickDates confirms the start picker and then the end picker, and course finds a lesson row in
 * the lesson dialog. Each one reads the latest dialog through dialog(), so it works only while the
 * dialog it expects is the newest.
 */
package com.ixretro.teenagerapp.mine;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.mine.KechengArrangeActivity;
import com.ixretro.teenagerapp.activity.mine.SignRecordActivity;
import com.ixretro.teenagerapp.activity.mine.leave.AskForLeaveActivity;
import com.ixretro.teenagerapp.activity.mine.leave.AskForLeaveRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The timetable and daily check-in, check-in records, asking for leave, leave requests. */
public class TimetableLeaveTest extends MineTestBase {

    /**
     * Read once when the class loads and shared by every test; each date text below is an offset
     * from it.
     */
    private static final LocalDate TODAY = LocalDate.now();

    @Test
    public void studentSeesTodaysLessonAndChecksIn() throws Exception {
        openMine(STUDENT);
        KechengArrangeActivity kb = row(R.id.ll_kcap, KechengArrangeActivity.class);
        shows(kb, "课程表", "线条的魔法", "美术教室301", "今日签到");
        tapText(kb, "今日签到");
        waitFor(() -> "签到成功".equals(lastToast()));
        assertEquals("已签到", ((TextView) kb.findViewById(R.id.btn_sign)).getText().toString());
        // Exactly one check-in row exists for student 13, so the one tap wrote one row.
        assertEquals(1, server.table("signIns").stream().filter(s -> "13".equals(String.valueOf(s.get("studentId")))).count());
        // Reopening the timetable still shows 已签到, so the state comes back on a fresh screen, not
        // only from the tapped button.
        shows(row(R.id.ll_kcap, KechengArrangeActivity.class), "已签到");
    }

    @Test
    public void childWithoutLessonsHasNoCalendar() throws Exception {
        openMine(PARENT);
        KechengArrangeActivity kb = row(R.id.ll_kcap, KechengArrangeActivity.class);
        shows(kb, "全部", "张小明", "张小红", "线条的魔法", "变量与循环");
        tapItem(kb, "张小红");
        // Picking a child with no lessons toasts, and the other child's lesson is no longer shown.
        waitFor(() -> "该孩子暂无课程日历数据".equals(lastToast()));
        assertTrue(!allText(kb).contains("线条的魔法"));
    }

    @Test
    public void parentSeesChildsCheckIns() throws Exception {
        openMine(PARENT);
        SignRecordActivity records = row(R.id.ll_qdjl, SignRecordActivity.class);
        // Until a child is picked, the list shows 暂无数据.
        shows(records, "签到记录", "张小明", "暂无数据");
        tapItem(records, "张小明");
        shows(records, "认识色彩", "美术教室301", TODAY.minusDays(7).toString(), "09:05:00");
        // Eleven check-ins: the second page brings the oldest one.
        RecyclerView rows = records.findViewById(R.id.rv_sign_record);
        assertEquals(11, loadMore(records.findViewById(R.id.smart_refresh_layout), rows));
        shows(records, TODAY.minusDays(17).toString());
    }

    // ---- leave

    private static Dialog dialog() {
        // ShadowDialog returns the most recently created dialog. Asserting non-null gives a clear
        // failure instead of a later NullPointerException.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d;
    }

    private static void pickChild(AskForLeaveActivity leave, int position) {
        tap(leave.findViewById(R.id.ll_man_ask_for_leave));
        // The child list fills only after a server answer, so the wait needs the dialog showing
        // and its ListView non-empty. The position is passed as the item id as well.
        waitFor(() -> {
            ListView lv = dialog().findViewById(R.id.lv_child);
            return dialog().isShowing() && lv != null && lv.getCount() > 0;
        });
        ListView lv = dialog().findViewById(R.id.lv_child);
        lv.performItemClick(null, position, position);
    }

    /** Confirms the start date, then the end date picker that follows. */
    private static void pickDates(AskForLeaveActivity leave, LocalDate from, LocalDate to) {
        tap(leave.findViewById(R.id.ll_time_ask_for_leave));
        for (LocalDate d : new LocalDate[]{from, to}) {
            DatePickerDialog picker = (DatePickerDialog) dialog();
            // DatePicker months are zero-based while LocalDate months are one-based: March, month
            // 3, is passed as 2.
            picker.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Lets the main looper run, so the end-date picker opened by the first confirm becomes
            // the latest dialog for the second pass.
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
    }

    private static View course(String title) {
        // Climbs from the lesson title to its RecyclerView row, the view that takes the selection
        // tap.
        View v = view(dialog().getWindow().getDecorView(), title);
        assertNotNull(title, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void parentAsksLeaveForLessons() throws Exception {
        openMine(PARENT);
        AskForLeaveActivity leave = row(R.id.ll_wyqj, AskForLeaveActivity.class);
        pickChild(leave, 0);
        assertEquals("张小明", ((TextView) leave.findViewById(R.id.tv_child)).getText().toString());
        pickDates(leave, TODAY, TODAY.plusDays(7));
        shows(leave, TODAY.toString(), "至", TODAY.plusDays(7).toString());

        tap(leave.findViewById(R.id.ll_class_ask_for_leave));
        // Waits for the last expected lesson, so the list has loaded before anything is picked.
        waitFor(() -> view(dialog().getWindow().getDecorView(), "我的小画册") != null);
        tap(course("线条的魔法"));
        tap(course("我的小画册"));
        tap(dialog().findViewById(R.id.btn_confirm));
        // The chosen lessons are shown in tap order, joined by a comma.
        shows(leave, "线条的魔法,我的小画册");

        ((TextView) leave.findViewById(R.id.et_reason)).setText("发烧请假");
        tapText(leave, "提交");
        waitFor(leave::isFinishing);
        assertEquals("请假成功", lastToast());
        List<Map<String, Object>> saved = server.table("leaves").stream().filter(l -> "发烧请假".equals(l.get("reason"))).collect(Collectors.toList());
        // One leave row is stored per chosen lesson, with plan ids 102 and 103 in that order.
        assertEquals("[102, 103]", saved.stream().map(l -> String.valueOf(l.get("coursePlanId"))).collect(Collectors.toList()).toString());
    }

    @Test
    public void leaveInputChecks() throws Exception {
        openMine(PARENT);
        AskForLeaveActivity leave = row(R.id.ll_wyqj, AskForLeaveActivity.class);
        // Order of the checks: lessons can't be listed before dates are set. Submit checks the
        // child first, then the lessons, and only after those the reason.
        tap(leave.findViewById(R.id.ll_class_ask_for_leave));
        assertEquals("请选择请假起止时间", lastToast());
        tapText(leave, "提交");
        assertEquals("请选择需要请假的孩子", lastToast());
        pickChild(leave, 0);
        tapText(leave, "提交");
        assertEquals("请选择需要请假的课程", lastToast());

        // A span with no lessons gets its own toast, while the one-day span of today offers 变量与循环.
        pickDates(leave, TODAY.plusDays(1), TODAY.plusDays(4));
        tap(leave.findViewById(R.id.ll_class_ask_for_leave));
        waitFor(() -> "该时间段暂无课程数据".equals(lastToast()));

        pickDates(leave, TODAY, TODAY);
        tap(leave.findViewById(R.id.ll_class_ask_for_leave));
        waitFor(() -> view(dialog().getWindow().getDecorView(), "变量与循环") != null);
        // Confirming with no lesson ticked is refused with 请先选择课程.
        tap(dialog().findViewById(R.id.btn_confirm));
        assertEquals("请先选择课程", lastToast());
        tap(course("变量与循环"));
        tap(dialog().findViewById(R.id.btn_confirm));
        tapText(leave, "提交");
        assertEquals("请填写请假原因", lastToast());
        // The table still holds a single row, so none of the refused submits saved anything.
        assertEquals(1, server.table("leaves").size());
    }

    @Test
    public void parentSeesLeaveRequests() throws Exception {
        openMine(PARENT);
        AskForLeaveActivity leave = row(R.id.ll_wyqj, AskForLeaveActivity.class);
        // The records page is reached through the options menu item, not a visible button.
        shadowOf(leave).clickMenuItem(R.id.test);
        AskForLeaveRecordActivity records = next(leave, AskForLeaveRecordActivity.class);
        shows(records, "请假记录", "张小明", "少儿创意美术", "外出比赛", TODAY.plusDays(14) + " 14:00 - 15:30");
    }
}
