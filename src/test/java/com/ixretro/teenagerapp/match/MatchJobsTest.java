/*
 * Drives the match screens under Robolectric against the test server's seed data. Tests start from
 * the index screen, or open IndexMatchDetailActivity straight from an intent carrying a match id
 * and type, then tap views by their shown text and follow each started intent with next(). They
 * check toasts, the server's orders and teams, and the texts on the screens reached. Pay flows
 * first let the app's own pay attempt fail, which leaves an unpaid order on the server to inspect.
 * payAndReport then marks that order paid and hands the paying screen a success result, after
 * which the app moves on to the next screen.
 */
package com.ixretro.teenagerapp.match;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.IndexActivity;
import com.ixretro.teenagerapp.activity.index.IndexMatchDetailActivity;
import com.ixretro.teenagerapp.activity.match.CreateOrJoinTeamActivity;
import com.ixretro.teenagerapp.activity.match.MatchSignUpActivity;
import com.ixretro.teenagerapp.activity.match.TeamDetailActivity;
import com.ixretro.teenagerapp.activity.mine.MySaiShiListActivity;
import com.ixretro.teenagerapp.fragment.MatchFragment;
import org.robolectric.shadows.ShadowToast;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Matches: browse, check-in code, detail, individual sign-up, create and join a team. */
public class MatchJobsTest extends MatchTestBase {

    @Test
    public void browseMatchesByCategory() throws Exception {
        IndexActivity index = startIndex();
        // The tab counts as ready once its first category page shows one of that page's rows; the
        // painting contest row only appears after the 艺术比赛 page has loaded, so it is waited for
        // before the tap.
        View page = tab(index, "赛事", MatchFragment.class, "机器人创客挑战赛");
        tap(page, "艺术比赛");
        tap(waitText(page, "青少年绘画大赛"));
        // The row tap started the detail screen from the index activity, so next() picks up that
        // intent there.
        IndexMatchDetailActivity detail = next(index, IndexMatchDetailActivity.class);
        // The venue text only appears once the detail data has loaded, which makes it proof that
        // the id reached the screen.
        waitText(root(detail), "北京市少年宫展厅");
    }

    @Test
    public void noMatchCategories() throws Exception {
        // With the category table emptied, the server returns no categories, so the tab shows a
        // toast instead of pages.
        server.clear("matchCategories");
        IndexActivity index = startIndex();
        tap(index.findViewById(R.id.tl_main), "赛事");
        waitFor(() -> "暂无分类数据".equals(lastToast()));
        // A filter confirmed with no category pages loaded leaves the empty tab strip as it is.
        tap(fragment(index, MatchFragment.class).getView().findViewById(R.id.fl_match_filter));
        // The filter screen's result is handed back as RESULT_OK with an empty Intent; there is no
        // assertion, so the test passes as long as handling that result with no pages does not
        // throw.
        shadowOf(index).receiveResult(shadowOf(index).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
    }

    /**
     * Waits for the match name, then settles a further 300 ms so the rest of the page and its
     * buttons are in place before a test taps; type 0 is used for matches with individual sign-up
     * and type 1 for those with team buttons.
     */
    private IndexMatchDetailActivity detail(String id, int type, String name) {
        IndexMatchDetailActivity detail = open(IndexMatchDetailActivity.class, new Intent().putExtra("type", type).putExtra("id", id));
        waitText(root(detail), name);
        settle(300);
        return detail;
    }

    @Test
    public void matchDetailAndComments() {
        login(PARENT);
        IndexMatchDetailActivity detail = detail("1", 0, "青少年绘画大赛");
        View root = root(detail);
        assertNotNull(find(root, "个人赛事"));
        ((RecyclerView) detail.findViewById(R.id.rv_activity_detail)).scrollToPosition(1);
        waitText(root, "钱同学");
        assertTrue(detail.findViewById(R.id.btn_to_sign_up).isShown());
        // Because this is an individual match, the sign-up button shows and the team button row
        // stays hidden.
        assertFalse(detail.findViewById(R.id.ll_team_button).isShown());
    }

    @Test
    public void showCheckInCode() {
        login(PARENT);
        IndexMatchDetailActivity detail = detail("3", 0, "少儿钢琴比赛");
        tap(detail.findViewById(R.id.btn_sign_in));
        ImageView code = dialog().findViewById(R.id.iv_code);
        // The cast fails unless the dialog's image holds a BitmapDrawable, and the bitmap must be
        // non-null, so the code image has actually been set.
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
    }

    @Test
    public void signUpForIndividualMatchAndPay() {
        login(PARENT);
        IndexMatchDetailActivity detail = detail("7", 0, "游泳锦标赛");
        tap(detail.findViewById(R.id.btn_to_sign_up));
        MatchSignUpActivity signUp = next(detail, MatchSignUpActivity.class);
        settle(500);
        tap(signUp.findViewById(R.id.tv_add_student));
        tap(dialog(), "张小红");
        // The first attempt uses the default pay way; the app reports failure, but the server
        // already holds an unpaid order for student 12 paid by alipay.
        tap(signUp.findViewById(R.id.btn_to_pay));
        waitFor(() -> "支付失败!!!".equals(lastToast()));
        unpaidOrder("match", "[12]", "alipay");
        // unpaidOrder keeps the last unpaid order in the server's list, so after this second
        // attempt it finds the weixin order even though the alipay one is still unpaid.
        tap(signUp.findViewById(R.id.rb_wechat));
        tap(signUp.findViewById(R.id.btn_to_pay));
        waitFor(() -> "调用微信支付失败".equals(lastToast()));
        payAndReport(unpaidOrder("match", "[12]", "weixin"), signUp);
        // After a successful pay report, the sign-up screen opens the my-matches list, which shows
        // the match just paid for.
        MySaiShiListActivity mine = next(signUp, MySaiShiListActivity.class);
        waitText(root(mine), "游泳锦标赛");
    }

    @Test
    public void createTeamPayAndShare() {
        login(PARENT);
        IndexMatchDetailActivity detail = detail("4", 1, "三人篮球赛");
        tap(root(detail), "创建团队");
        CreateOrJoinTeamActivity create = next(detail, CreateOrJoinTeamActivity.class);
        settle(500);
        ((EditText) create.findViewById(R.id.et_team_name)).setText("灌篮队");
        ((EditText) create.findViewById(R.id.et_team_instruction)).setText("周末一起练球");
        tap(create.findViewById(R.id.tv_add_student));
        tap(dialog(), "张小明");
        tap(create.findViewById(R.id.rb_wechat));
        tap(create.findViewById(R.id.btn_to_pay));
        // This path shows no toast, so the wait is for the server to hold an unpaid match order
        // instead.
        waitFor(() -> server.orders(null, "match").stream().anyMatch(o -> !Boolean.TRUE.equals(o.get("paid"))));
        Map<String, Object> order = unpaidOrder("match", "[11]", "weixin");
        assertEquals("灌篮队", order.get("groupName"));
        payAndReport(order, create);
        // The team screen is started only after the pay result has been handled, so the test waits
        // for the intent before next() takes it.
        waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
        TeamDetailActivity team = next(create, TeamDetailActivity.class);
        waitText(root(team), "灌篮队");
        // The team number comes from the order the server created, which the team page must then
        // show.
        String groupNo = String.valueOf(order.get("groupNo"));
        assertNotNull(find(root(team), groupNo));
        tap(team.findViewById(R.id.btn_join_team));
        // On the creator's own team page the button shares the team: the started intent is a
        // chooser whose EXTRA_INTENT carries text that includes the team number.
        Intent share = shadowOf(team).getNextStartedActivity();
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("我的团队编号：" + groupNo));
    }

    @Test
    public void joinTeamByNumberAndPay() {
        login(PARENT);
        IndexMatchDetailActivity detail = detail("2", 1, "机器人创客挑战赛");
        tap(root(detail), "加入团队");
        View pop = dialog();
        ((EditText) pop.findViewById(R.id.et_team_no)).setText("100001");
        tap(pop.findViewById(R.id.btn_join));
        // The team lookup answers asynchronously, so the test waits for the team screen to be
        // started.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        TeamDetailActivity team = next(detail, TeamDetailActivity.class);
        waitText(root(team), "飞跃队");
        tap(team.findViewById(R.id.btn_join_team));
        CreateOrJoinTeamActivity join = next(team, CreateOrJoinTeamActivity.class);
        settle(500);
        // The join screen shows the existing team's name instead of empty name and description
        // fields.
        waitText(root(join), "飞跃队");
        tap(join.findViewById(R.id.tv_add_student));
        tap(dialog(), "张小明");
        tap(join.findViewById(R.id.rb_wechat));
        tap(join.findViewById(R.id.btn_to_pay));
        waitFor(() -> server.orders(null, "match").stream().anyMatch(o -> !Boolean.TRUE.equals(o.get("paid"))));
        payAndReport(unpaidOrder("match", "[11]", "weixin"), join);
        MySaiShiListActivity mine = next(join, MySaiShiListActivity.class);
        waitText(root(mine), "机器人创客挑战赛");
        // This relies on the team member map printing studentId first; the entry proves student 11
        // was added to a team.
        assertTrue(String.valueOf(server.table("teams")).contains("{studentId=11,"));
    }

    @Test
    public void teamInputChecks() {
        login(PARENT);
        IndexMatchDetailActivity detail = detail("4", 1, "三人篮球赛");
        tap(root(detail), "创建团队");
        CreateOrJoinTeamActivity create = next(detail, CreateOrJoinTeamActivity.class);
        settle(500);
        // The checks run in order: with the name empty, only the name toast shows and no request
        // is sent.
        tap(create.findViewById(R.id.btn_to_pay));
        assertEquals("请输入团队名称", lastToast());
        ((EditText) create.findViewById(R.id.et_team_name)).setText("灌篮队");
        tap(create.findViewById(R.id.btn_to_pay));
        assertEquals("请输入团队简介", lastToast());
        tap(create.findViewById(R.id.tv_add_student));
        tap(dialog(), "张小明");
        // A second add-student tap with one student already chosen is refused, since a new team
        // takes one captain.
        tap(create.findViewById(R.id.tv_add_student));
        assertEquals("队长只能是一个人", lastToast());
        // None of the refused attempts left an unpaid match order; allMatch is also true when
        // there are no orders at all.
        assertTrue(server.orders(null, "match").stream().allMatch(o -> Boolean.TRUE.equals(o.get("paid"))));

        tap(root(detail), "加入团队");
        View pop = dialog();
        tap(pop.findViewById(R.id.btn_join));
        assertEquals("请输入团队编号", lastToast());
        ((EditText) pop.findViewById(R.id.et_team_no)).setText("999999");
        tap(pop.findViewById(R.id.btn_join));
        // An unknown number is rejected only after the server lookup, so this toast is waited for
        // instead of read at once.
        waitFor(() -> "团队不存在".equals(lastToast()));
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Reached without a team, the team page opens empty.
        TeamDetailActivity empty = open(TeamDetailActivity.class, new Intent());
        // The team code field stays as an empty string, not null text.
        assertEquals("", ((android.widget.TextView) empty.findViewById(R.id.tv_team_code)).getText().toString());
    }

    @Test
    public void detailNotLoaded() {
        login(PARENT);
        IndexMatchDetailActivity detail = open(IndexMatchDetailActivity.class, new Intent().putExtra("type", 1).putExtra("id", "999"));
        // Id 999 is not in the data, so loading fails with a toast and the screen has nothing to
        // act on.
        waitFor(() -> "内容不存在".equals(lastToast()));
        tap(detail.findViewById(R.id.tv_create_team));
        assertEquals("获取数据失败", lastToast());
        // Clearing the toasts makes the second check prove that the sign-up button shows its own
        // toast, instead of reading the one left by the team button.
        ShadowToast.reset();
        tap(detail.findViewById(R.id.btn_to_sign_up));
        assertEquals("获取数据失败", lastToast());
        // Neither button started a screen while the detail was unloaded.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
