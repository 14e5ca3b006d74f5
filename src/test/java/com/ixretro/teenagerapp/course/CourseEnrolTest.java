/*
 * Covers enrolling from a course detail's 报名 button: picking children and the price that follows,
 * paying by WeChat or Alipay, the checks before paying, and adding a child from the picker. Orders
 * are found on the server by student id and course id. With no payment app present, a WeChat
 * payment is completed by marking the order paid on the server and calling the pay entry screen's
 * onResp by hand.
 */
package com.ixretro.teenagerapp.course;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.LoginActivity;
import com.ixretro.teenagerapp.activity.kc.BaoMingKcActivity;
import com.ixretro.teenagerapp.activity.kc.BaoMingWebActivity;
import com.ixretro.teenagerapp.activity.mine.MyCourseListActivity;
import com.ixretro.teenagerapp.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Enrolling children (or oneself) in a course, paying, and adding a child on the way. */
public class CourseEnrolTest extends CourseTestBase {

    /** The enrolment screen of a course, reached from its detail's 报名 button after the app's start. */
    private <T extends Activity> T enrol(String courseId, boolean web, Class<T> type) throws Exception {
        startIndex();
        Activity des = detail(courseId, web);
        tap(des.findViewById(R.id.tv_bm));
        T bm = next(des, type);
        // The price line shows once the form has its data; settle then lets pending work finish
        // before the test taps.
        waitText(bm, "支付￥");
        settle(300);
        return bm;
    }

    private static void pickChild(Activity bm, String name) {
        // The add button opens the child dialog, and tapping a name adds that child to the form.
        tap(bm.findViewById(R.id.btn_add));
        tap(dialog(), name);
    }

    private Map<String, Object> order(String student, String course) {
        // itemId is compared as a string, so numeric and string ids match alike.
        for (Map<String, Object> o : server.orders(student, "course")) {
            if (course.equals(String.valueOf(o.get("itemId")))) return o;
        }
        return null;
    }

    @Test
    public void enrolChildrenAndPay() throws Exception {
        login(PARENT);
        BaoMingKcActivity bm = enrol("11", false, BaoMingKcActivity.class);
        assertTrue(shown(bm).contains("素描基础"));
        pickChild(bm, "张小明");
        pickChild(bm, "张小红");
        // Two children at 560 each make 1120; deleting one brings it back to 560.
        waitText(bm, "支付￥1120");
        View row = find(bm.findViewById(R.id.elv_child), "张小红");
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        tap(row.findViewById(R.id.iv_delete));
        waitText(bm, "支付￥560");

        tap(bm.findViewById(R.id.ll_wxpay));
        tap(bm.findViewById(R.id.tv_pay));
        // The order is on the server before payment, unpaid, while the WeChat call itself fails.
        waitFor(() -> order("11", "11") != null);
        Map<String, Object> order = order("11", "11");
        // Only 张小明, id 11, is left after the delete.
        assertEquals("[11]", String.valueOf(order.get("studentIds")));
        assertEquals("weixin", order.get("payWay"));
        assertEquals(false, order.get("paid"));
        waitFor(() -> "调用微信支付失败".equals(lastToast()));

        assertTrue(server.markPaid(String.valueOf(order.get("id"))));
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // A fresh pay entry screen gets a success response (errCode 0) and opens the course list
        // for student 11.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        MyCourseListActivity mine = next(bm, MyCourseListActivity.class);
        assertEquals("11", mine.getIntent().getStringExtra("mine_stu_id"));
        waitText(mine, "素描基础");
    }

    @Test
    public void enrolChecks() throws Exception {
        Activity soon = detail("3", false);
        assertEquals("即将开课", ((TextView) soon.findViewById(R.id.tv_bm)).getText().toString());
        // Course 3 has not opened, so its button reads 即将开课 and cannot be tapped; course 11
        // without login leads to the login screen.
        assertFalse(soon.findViewById(R.id.tv_bm).isClickable());
        Activity open = detail("11", false);
        tap(open.findViewById(R.id.tv_bm));
        next(open, LoginActivity.class);

        login(PARENT);
        BaoMingKcActivity none = enrol("11", false, BaoMingKcActivity.class);
        // Paying with no child picked is refused with a toast.
        tap(none.findViewById(R.id.tv_pay));
        waitFor(() -> "请选择报名学员".equals(lastToast()));
        // The online form leaves the check to the server and shows its answer.
        Activity des = detail("8", true);
        tap(des.findViewById(R.id.tv_bm));
        BaoMingWebActivity web = next(des, BaoMingWebActivity.class);
        waitText(web, "支付￥");
        settle(500);
        // Clearing toasts keeps the offline form's identical toast from meeting the wait below.
        ShadowToast.reset();
        tap(web.findViewById(R.id.tv_pay));
        waitFor(() -> "请选择报名学员".equals(lastToast()));
    }

    @Test
    public void studentPaysForSelfOnline() throws Exception {
        login(STUDENT);
        BaoMingWebActivity self = enrol("8", true, BaoMingWebActivity.class);
        settle(500);
        tap(self.findViewById(R.id.tv_pay));
        waitFor(() -> order("13", "8") != null);
        Map<String, Object> order = order("13", "8");
        assertEquals("alipay", order.get("payWay"));
        assertEquals(false, order.get("paid"));
        waitFor(() -> "支付失败!!!".equals(lastToast())); // the Alipay SDK answers without an Alipay app
    }

    @Test
    public void addChildWhileEnrolling() throws Exception {
        login(PARENT);
        BaoMingKcActivity bm = enrol("11", false, BaoMingKcActivity.class);
        tap(bm.findViewById(R.id.btn_add));
        // tv_add opens a second dialog for the new child; add keeps it because later dialog()
        // calls return the grade popup.
        tap(dialog().findViewById(R.id.tv_add));
        View add = dialog();
        ((EditText) add.findViewById(R.id.et_realname)).setText("张小刚");
        ((EditText) add.findViewById(R.id.et_idcard)).setText("110101201701011234");
        tap(add.findViewById(R.id.fl_man));
        tap(add.findViewById(R.id.rl_grade));
        ListView grades = dialog().findViewById(R.id.lv_grade);
        waitFor(() -> grades.getCount() > 0);
        tap(find(grades, "一年级"));
        tap(add.findViewById(R.id.tv_sure));
        // The parent had two children, so the new one is the third record, at index 2.
        waitFor(() -> server.children(PARENT).size() == 3);
        List<Map<String, Object>> kids = server.children(PARENT);
        assertEquals("张小刚", kids.get(2).get("realname"));
        // The new child then also appears in the child dialog.
        waitFor(() -> find(dialog(), "张小刚") != null);
    }
}
