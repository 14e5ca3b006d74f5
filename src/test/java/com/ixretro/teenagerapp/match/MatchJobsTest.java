package com.ixretro.teenagerapp.match;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.IndexActivity;
import com.ixretro.teenagerapp.activity.index.IndexMatchDetailActivity;
import com.ixretro.teenagerapp.activity.match.CreateOrJoinTeamActivity;
import com.ixretro.teenagerapp.activity.match.MatchSignUpActivity;
import com.ixretro.teenagerapp.activity.match.TeamDetailActivity;
import com.ixretro.teenagerapp.activity.mine.MySaiShiListActivity;
import com.ixretro.teenagerapp.fragment.MatchFragment;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs E2, E7, E8, E9, E10 (matches): browse, detail, individual sign-up, create and join a team. */
public class MatchJobsTest extends MatchTestBase {

    @Test
    public void browseMatchesByCategory() throws Exception {
        IndexActivity index = startIndex();
        View page = tab(index, "赛事", MatchFragment.class, "机器人创客挑战赛");
        tap(page, "艺术比赛");
        tap(waitText(page, "青少年绘画大赛"));
        IndexMatchDetailActivity detail = next(index, IndexMatchDetailActivity.class);
        waitText(root(detail), "北京市少年宫展厅");
    }

    private IndexMatchDetailActivity detail(String id, int type, String name) {
        IndexMatchDetailActivity detail = open(IndexMatchDetailActivity.class, new Intent().putExtra("type", type).putExtra("id", id));
        waitText(root(detail), name);
        settle(300);
        return detail;
    }

    @Test
    public void matchDetailAndComments() {
        login(PARENT);
        IndexMatchDetailActivity detail = detail("2", 1, "机器人创客挑战赛");
        System.out.println("E7 " + allText(detail));
        assertNotNull(find(root(detail), "创建团队"));
        assertNotNull(find(root(detail), "加入团队"));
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
        tap(signUp.findViewById(R.id.btn_to_pay));
        waitFor(() -> server.orders(null, "match").stream().anyMatch(o -> !Boolean.TRUE.equals(o.get("paid"))));
        Map<String, Object> order = unpaidOrder("match", "[12]", "alipay");
        settle(1000);
        System.out.println("E8 toast " + lastToast());
        payAndReport(order);
        MySaiShiListActivity mine = next(signUp, MySaiShiListActivity.class);
        waitText(root(mine), "游泳锦标赛");
    }

    @Test
    public void createTeamPayAndShare() {
        login(PARENT);
        IndexMatchDetailActivity detail = detail("4", 1, "三人篮球赛");
        tap(detail.findViewById(R.id.tv_create_team));
        CreateOrJoinTeamActivity create = next(detail, CreateOrJoinTeamActivity.class);
        settle(500);
        ((EditText) create.findViewById(R.id.et_team_name)).setText("灌篮队");
        ((EditText) create.findViewById(R.id.et_team_instruction)).setText("周末一起练球");
        tap(create.findViewById(R.id.tv_add_student));
        tap(dialog(), "张小明");
        tap(create.findViewById(R.id.rb_wechat));
        tap(create.findViewById(R.id.btn_to_pay));
        waitFor(() -> server.orders(null, "match").stream().anyMatch(o -> !Boolean.TRUE.equals(o.get("paid"))));
        Map<String, Object> order = unpaidOrder("match", "[11]", "weixin");
        payAndReport(order);
        waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
        TeamDetailActivity team = next(create, TeamDetailActivity.class);
        waitText(root(team), "灌篮队");
        String groupNo = String.valueOf(order.get("groupNo"));
        assertNotNull(find(root(team), groupNo));
        tap(team.findViewById(R.id.btn_join_team));
        Intent share = shadowOf(team).getNextStartedActivity();
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("我的团队编号：" + groupNo));
    }

    @Test
    public void joinTeamByNumberAndPay() {
        login(PARENT);
        IndexMatchDetailActivity detail = detail("2", 1, "机器人创客挑战赛");
        tap(detail.findViewById(R.id.tv_join_team));
        View pop = dialog();
        ((EditText) pop.findViewById(R.id.et_team_no)).setText("100001");
        tap(pop.findViewById(R.id.btn_join));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        TeamDetailActivity team = next(detail, TeamDetailActivity.class);
        waitText(root(team), "飞跃队");
        tap(team.findViewById(R.id.btn_join_team));
        CreateOrJoinTeamActivity join = next(team, CreateOrJoinTeamActivity.class);
        settle(500);
        tap(join.findViewById(R.id.tv_add_student));
        tap(dialog(), "张小明");
        tap(join.findViewById(R.id.rb_wechat));
        tap(join.findViewById(R.id.btn_to_pay));
        waitFor(() -> server.orders(null, "match").stream().anyMatch(o -> !Boolean.TRUE.equals(o.get("paid"))));
        payAndReport(unpaidOrder("match", "[11]", "weixin"));
        MySaiShiListActivity mine = next(join, MySaiShiListActivity.class);
        waitText(root(mine), "机器人创客挑战赛");
        System.out.println("E10 teams " + server.table("teams"));
    }
}
