/*
 * Robolectric tests for the study-record pages reached from 我的: exercises done and reviewed,
 * favourites, a child's exam records and ranking, and the ability chart. Each test opens an entry
 * of the 我的 page, checks the texts the server's data produces and, where a row leads on, follows
 * the activity it starts. The exercise test hands the exercise's result back to the list by hand,
 * so the list's state after an answer is checked through the same result path the app uses.
 */
package com.ixretro.teenagerapp.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.kc.ExerciseActivity;
import com.ixretro.teenagerapp.activity.kc.KeChengDesWebActivity;
import com.ixretro.teenagerapp.activity.mine.AbilityActivity;
import com.ixretro.teenagerapp.activity.mine.ExamRecordActivity;
import com.ixretro.teenagerapp.activity.mine.ExerciseDesActivity;
import com.ixretro.teenagerapp.activity.mine.MyCollectionActivity;
import com.ixretro.teenagerapp.activity.mine.MyExerciseActivity;
import com.ixretro.teenagerapp.activity.mine.MyRankingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My exercises, my favourites, exam records, my ranking, ability analysis. */
public class StudyRecordsTest extends MineTestBase {

    /** The list row that shows the text. */
    private static View rowOf(Activity a, String text) {
        // Climbs from the view showing the text to the ancestor whose parent is a RecyclerView,
        // which is the whole list row, so buttons inside the row can be found by id. If the text
        // is not inside a RecyclerView, the climb runs off the view tree and fails with an
        // exception.
        View v = view(a, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void studentDoesAnExerciseThenReviewsIt() throws Exception {
        openMine(STUDENT);
        MyExerciseActivity list = row(R.id.ll_wdxt, MyExerciseActivity.class);
        shows(list, "我的习题", "认识色彩", "线条的魔法", "1题", "未作答");
        tap(rowOf(list, "线条的魔法").findViewById(R.id.tv_exam_detail));
        // The exercise is started for a result, so the test builds it from that same intent and
        // later feeds its result code back to the list.
        Intent todo = shadowOf(list).getNextStartedActivityForResult().intent;
        ExerciseActivity ex = Robolectric.buildActivity(ExerciseActivity.class, todo).setup().get();
        shows(ex, "波浪线属于哪种线条？", "曲线");
        View option = view(ex, "曲线");
        // Options sit in an AdapterView. The click goes through performItemClick with the option's
        // own position, so the item listener fires as it would for a real tap.
        while (!(option.getParent() instanceof AdapterView)) {
            option = (View) option.getParent();
        }
        AdapterView<?> options = (AdapterView<?>) option.getParent();
        options.performItemClick(option, options.getPositionForView(option), 0);
        tapText(ex, "提交");
        // Submitting asks for confirmation in a dialog; 确定 is looked up inside that dialog's decor
        // view.
        tap(view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor(() -> "保存成功".equals(lastToast()));
        // After the save toast, the exercise is expected to finish within another 600 ms of
        // main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        assertTrue(ex.isFinishing());

        shadowOf(list).receiveResult(todo, shadowOf(ex).getResultCode(), null);
        // Once it has the result, the list shows the answered state: 已作答, one correct answer and a
        // 查看习题 link.
        shows(list, "已作答", "正确1题", "查看习题");
        tap(rowOf(list, "线条的魔法").findViewById(R.id.tv_exam_detail));
        ExerciseDesActivity done = next(list, ExerciseDesActivity.class);
        // For an answered exercise, the same button opens the read-only view, keyed by exercise id
        // 102.
        assertEquals("102", done.getIntent().getStringExtra("kc_item_xt_id"));
        shows(done, "波浪线属于哪种线条？", "曲线", "直线");
    }

    @Test
    public void studentSeesFavouritedCourse() throws Exception {
        login(STUDENT);
        KeChengDesWebActivity course = open(KeChengDesWebActivity.class, new Intent().putExtra("kc_item_id", "8"));
        shows(course, "硬笔书法（网课）");
        // Favouriting on the course page is what puts the course into the favourites list checked
        // next.
        tap(course.findViewById(R.id.iv_collection));
        waitFor(() -> "收藏成功".equals(lastToast()));

        openMine(STUDENT);
        MyCollectionActivity list = row(R.id.ll_wdsc, MyCollectionActivity.class);
        shows(list, "我的收藏", "硬笔书法（网课）", "书法", "网络");
        tapItem(list, "硬笔书法（网课）");
        assertEquals("8", next(list, KeChengDesWebActivity.class).getIntent().getStringExtra("kc_item_id"));
    }

    @Test
    public void parentSeesChildsExamRecords() throws Exception {
        openMine(PARENT);
        ExamRecordActivity list = row(R.id.ll_ksjl, ExamRecordActivity.class);
        shows(list, "张小明", "张小红");
        tapItem(list, "张小明");
        shows(list, "创意美术结课测评", "10题 30分钟", "92分", "Python基础测验", "15题 45分钟", "78分");
        tap(rowOf(list, "创意美术结课测评").findViewById(R.id.tv_exam_detail));
        // The per-exam detail button only toasts 此功能暂不开放.
        assertEquals("此功能暂不开放", lastToast());
    }

    @Test
    public void parentSeesChildsRanking() throws Exception {
        openMine(PARENT);
        MyRankingActivity list = row(R.id.ll_wdpm, MyRankingActivity.class);
        shows(list, "张小明", "张小红");
        tapItem(list, "张小明");
        // Each exam shows the child's score followed by the rank, for example 92 and 2.
        shows(list, "创意美术结课测评", "92", "2", "Python基础测验", "78", "12");
    }

    @Test
    public void parentSeesAbilityChartFromServer() throws Exception {
        openMine(PARENT);
        AbilityActivity ability = row(R.id.ll_nlfx, AbilityActivity.class);
        View chart = ability.findViewById(R.id.hav_view);
        List<String> drawn = new ArrayList<>();
        // Bitmap.createBitmap rejects a zero width or height, so the chart must already be laid
        // out here. The anonymous Canvas only records each drawText string instead of drawing it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        };
        // Clears and redraws until the 艺术 label appears, so the assertion below sees exactly one
        // complete draw of the server's data.
        waitFor(() -> {
            drawn.clear();
            chart.draw(canvas);
            return drawn.contains("艺术");
        });
        // Five categories; 张小明's 92 (艺术) and 78 (科技) average to 34 over the five.
        assertEquals("[艺术, 科技, 体育, 文化, 综合, 34]", drawn.toString());
    }
}
