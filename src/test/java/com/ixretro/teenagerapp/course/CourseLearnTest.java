/*
 * Covers learning in a course: the catalog tab with its exam card, the refusals for a user who has
 * not bought the course, one lesson's page, its video, and the exercise and answer-review screens.
 * Catalog rows are found by lesson title and climbed up to their RecyclerView row, so a control in
 * that row can be tapped. Answers are given by clicking option rows in nested ListViews and then
 * read back from the server's answers table.
 */
package com.ixretro.teenagerapp.course;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.index.SuperPlayActivity;
import com.ixretro.teenagerapp.activity.kc.ExerciseActivity;
import com.ixretro.teenagerapp.activity.kc.KeChengContentActivity;
import com.ixretro.teenagerapp.activity.mine.ExerciseDesActivity;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lesson catalog and exam card, one lesson, its video, its exercises and their review. */
public class CourseLearnTest extends CourseTestBase {

    /** The catalog tab of a course detail, once its rows are in. */
    private static Activity catalog(String id, boolean web, String firstLesson) {
        Activity des = detail(id, web);
        tap(des.findViewById(R.id.stb_nav), "课程目录");
        waitText(des, firstLesson);
        return des;
    }

    /** A view of the catalog row that shows the lesson title. */
    private static View inRow(Activity a, String lesson, int id) {
        // Climbing to the RecyclerView's child gives the whole row, so findViewById only searches
        // that lesson's row.
        View v = find(a.getWindow().getDecorView(), lesson);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v.findViewById(id);
    }

    private static KeChengContentActivity lesson(String title) {
        // Lessons come from offline course 1; the lesson screen is ready once its classroom text
        // shows.
        Activity des = catalog("1", false, title);
        tap(des.getWindow().getDecorView(), title);
        KeChengContentActivity content = next(des, KeChengContentActivity.class);
        waitText(content, "美术教室301");
        return content;
    }

    @Test
    public void catalogAndExamCard() {
        login(STUDENT);
        Activity des = catalog("1", false, "认识色彩");
        String s = shown(des);
        for (String t : new String[]{"线条的魔法", "美术教室301", "已授课", "创意美术结课测评", "10题", "考试时长30分钟"}) {
            assertTrue(t + " in " + s, s.contains(t));
        }
        tap(des.findViewById(R.id.tv_kcjl));
        // The exam card's button only toasts.
        assertEquals("考试功能暂未开发,敬请期待!", lastToast());
        tap(inRow(des, "线条的魔法", R.id.ll_video));
        // The video row starts a player with the lesson's file id.
        assertEquals("5285890781763144366", shadowOf(des).getNextStartedActivity().getStringExtra("kc_play_fileid"));
        tap(des.getWindow().getDecorView(), "认识色彩");
        next(des, KeChengContentActivity.class);

        login(PARENT);
        Activity web = catalog("2", true, "你好，Python");
        assertTrue(shown(web).contains("Python基础测验"));
        // The duration must show its unit once, not twice.
        assertTrue(shown(web).contains("60分钟") && !shown(web).contains("分钟分钟"));
        // The online course hides the exam button.
        assertEquals(View.GONE, web.findViewById(R.id.tv_kcjl).getVisibility());
        tap(inRow(web, "你好，Python", R.id.tv_finish));
        assertEquals("201", next(web, ExerciseActivity.class).getIntent().getStringExtra("kc_item_xt_id"));
        tap(inRow(web, "做一个猜数字游戏", R.id.iv_play));
        // A lesson without video only toasts.
        assertEquals("该课程暂无视频", lastToast());
    }

    @Test
    public void notBought() {
        // This test logs nobody in, so lessons, video and exercises are refused and nothing is
        // started.
        Activity des = catalog("1", false, "认识色彩");
        tap(des.getWindow().getDecorView(), "认识色彩");
        assertEquals("您需购买此课程后才能观看", lastToast());
        tap(inRow(des, "线条的魔法", R.id.ll_video));
        assertEquals("您需购买此课程后才能观看", lastToast());
        assertNull(shadowOf(des).getNextStartedActivity());

        Activity web = catalog("2", true, "你好，Python");
        tap(inRow(web, "你好，Python", R.id.iv_play));
        assertEquals("您需购买此课程后才能观看", lastToast());
        tap(inRow(web, "你好，Python", R.id.tv_finish));
        assertEquals("没有购买不能使用", lastToast());
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    @Test
    public void studyOneLesson() {
        login(STUDENT);
        KeChengContentActivity content = lesson("认识色彩");
        String s = shown(content);
        for (String t : new String[]{"认识色彩", "三原色与调色练习。", "王芳", "2题", "未作答", "完成习题"}) {
            assertTrue(t + " in " + s, s.contains(t));
        }
        // Two book entries; this lesson has no video, so fl_video is GONE.
        assertEquals(2, ((android.widget.GridView) content.findViewById(R.id.egv_book)).getCount());
        assertEquals(View.GONE, content.findViewById(R.id.fl_video).getVisibility());
        tap(content.findViewById(R.id.tv_finish));
        ExerciseActivity ex = next(content, ExerciseActivity.class);
        assertEquals("101", ex.getIntent().getStringExtra("kc_item_xt_id"));
        // The exercise screen gets plan 101 and the logged-in student's id 13.
        assertEquals("13", ex.getIntent().getStringExtra("studentid"));

        KeChengContentActivity withVideo = lesson("线条的魔法");
        assertTrue(shown(withVideo).contains("5285890781763144366"));
        tap(withVideo.findViewById(R.id.iv_play));
        assertEquals("5285890781763144366", next(withVideo, SuperPlayActivity.class).getIntent().getStringExtra("kc_play_fileid"));
    }

    @Test
    public void watchLessonVideo() {
        login(PARENT);
        Activity web = catalog("2", true, "你好，Python");
        tap(inRow(web, "你好，Python", R.id.iv_play));
        SuperPlayActivity play = next(web, SuperPlayActivity.class);
        assertTrue(shown(play).contains("5285890781763144364"));
    }

    /** Answers every question of the exercise screen: option index per question. */
    private static void answer(ExerciseActivity ex, int[][] picks) {
        // Question q's own option list is searched; clicking option o toggles it, so repeating an
        // index takes the pick back. getChildAt needs the rows laid out.
        ListView questions = ex.findViewById(R.id.lv_data);
        for (int q = 0; q < picks.length; q++) {
            for (int o : picks[q]) {
                ListView options = questions.getChildAt(q).findViewById(R.id.elv_answer);
                options.performItemClick(options.getChildAt(o), o, o);
                settle(50);
            }
        }
    }

    @Test
    public void answerExercisesAndSubmit() {
        login(STUDENT);
        KeChengContentActivity content = lesson("认识色彩");
        tap(content.findViewById(R.id.tv_finish));
        ExerciseActivity ex = next(content, ExerciseActivity.class);
        waitText(ex, "哪些颜色属于暖色？");
        assertTrue(shown(ex).contains("下面哪一个是三原色之一？"));
        // An option picked and taken back again leaves its question unanswered.
        answer(ex, new int[][]{{1}, {0, 0}});
        // {0, 0} leaves question two unanswered, so commit stays disabled; the next call adds
        // options 0 and 2 to it, while question one keeps option 1.
        assertFalse(ex.findViewById(R.id.btn_commit).isClickable());
        answer(ex, new int[][]{{}, {0, 2}});
        tap(ex.findViewById(R.id.btn_commit));
        tap(dialog(), "确定");
        waitFor(() -> "保存成功".equals(lastToast()));
        List<Map<String, Object>> answers = server.table("answers");
        assertEquals(2, answers.size());
        // Option indices 0 and 2 are saved as letters A,C, one answer row per question.
        assertTrue(answers.toString().contains("A,C"));
    }

    @Test
    public void exerciseChecks() throws Exception {
        Intent noId = new Intent().putExtra("studentid", "13");
        // Without kc_item_xt_id the screen only toasts.
        open(ExerciseActivity.class, noId);
        assertEquals("没有找到相应的习题", lastToast());

        ExerciseActivity loggedOut = open(ExerciseActivity.class, new Intent().putExtra("kc_item_xt_id", "101"));
        waitText(loggedOut, "哪些颜色属于暖色？");
        answer(loggedOut, new int[][]{{1}, {0}});
        tap(loggedOut.findViewById(R.id.btn_commit));
        // A logged-out user is asked to log in when committing.
        assertEquals("请您先登录", lastToast());

        login(PARENT);
        startIndex();
        ExerciseActivity parent = open(ExerciseActivity.class, new Intent().putExtra("kc_item_xt_id", "101"));
        waitText(parent, "哪些颜色属于暖色？");
        answer(parent, new int[][]{{1}, {0}});
        tap(parent.findViewById(R.id.btn_commit));
        // A parent logged in is refused here and nothing reaches the answers table.
        assertEquals("请您确认您已添加一个小孩", lastToast());
        assertTrue(server.table("answers").isEmpty());
    }

    @Test
    public void reviewAnsweredExercises() throws Exception {
        login(STUDENT);
        // Answers are posted straight to the server with the stored token, so the lesson shows the
        // review button; userAnswerList is a JSON string inside the JSON body.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "student/user/course/plan/101/exercises").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", SharePrefsUtil.getInstance().getString("token"));
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"userId\":\"13\",\"userAnswerList\":\"[{\\\"id\\\":1001,\\\"userAnswer\\\":\\\"C\\\"},{\\\"id\\\":1002,\\\"userAnswer\\\":\\\"A,C\\\"}]\"}"
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());

        KeChengContentActivity content = lesson("认识色彩");
        assertTrue(shown(content).contains("查看习题"));
        tap(content.findViewById(R.id.tv_finish));
        ExerciseDesActivity des = next(content, ExerciseDesActivity.class);
        waitText(des, "哪些颜色属于暖色？");
        int marked = 0;
        ListView questions = des.findViewById(R.id.lv_data);
        for (int q = 0; q < questions.getChildCount(); q++) {
            ListView options = questions.getChildAt(q).findViewById(R.id.elv_answer);
            for (int o = 0; o < options.getChildCount(); o++) {
                if (options.getChildAt(o).findViewById(R.id.iv_status).getVisibility() == View.VISIBLE) marked++;
            }
        }
        // Three option rows show a status icon, matching the three options sent: C, then A and C.
        assertEquals(3, marked);

        // Without a plan id the review screen only toasts.
        open(ExerciseDesActivity.class, new Intent().putExtra("studentid", "13"));
        assertEquals("没有找到相应的习题", lastToast());
    }
}
