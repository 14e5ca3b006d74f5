/*
 * Checks the 我的 tab for both roles. A student sees their name, grade and course, activity and
 * match counts, plus modules that only toast. A parent sees child cards in a ViewPager2, where
 * each card's count rows open that child's list with the child's id in the mine_stu_id extra.
 */
package com.ixretro.teenagerapp.mine;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.mine.MyActivityListActivity;
import com.ixretro.teenagerapp.activity.mine.MySaiShiListActivity;
import com.ixretro.teenagerapp.dialog.AddChildDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A student's summary on 我的; a parent's child cards and the lists they lead to. */
public class MineSummaryTest extends MineTestBase {

    /**
     * Reads from the 我的 fragment's root view kept by openMine.
     */
    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    @Test
    public void studentSeesSummary() throws Exception {
        openMine(STUDENT);
        // The name is waited for because the profile loads asynchronously; the other fields are
        // read once it has shown.
        waitFor(() -> "李明".equals(text(R.id.tv_name)));
        assertEquals("初一", text(R.id.tv_grade));
        assertEquals("1", text(R.id.tv_kc));
        assertEquals("0", text(R.id.tv_hd));
        assertEquals("2", text(R.id.tv_ss));

        for (int id : new int[]{R.id.ll_nlfx, R.id.ll_wdpm, R.id.ll_ksjl}) {
            tap(mine.findViewById(id));
            assertEquals("此模块暂不开放", lastToast());
        }
        tap(mine.findViewById(R.id.ll_service));
        // MineTestBase.tap clears toasts first, so a null toast means the service row showed none
        // and started nothing.
        assertNull(lastToast());
        assertNull(shadowOf(index).getNextStartedActivity());
    }

    @Test
    public void parentSeesChildCardsAndTheirLists() throws Exception {
        openMine(PARENT);
        ViewPager2 vp = mine.findViewById(R.id.vp_child);
        // ViewPager2 holds its pages in an internal RecyclerView, its first child.
        RecyclerView pages = (RecyclerView) vp.getChildAt(0);
        // There are three pages: two child cards and, at position 2, a page with the add button.
        waitFor(() -> vp.getAdapter().getItemCount() == 3);
        // texts() lists a card's texts in view order: name, grade, then each count before its
        // label.
        assertEquals("[张小明, 三年级, 2, 课程, 1, 活动, 0, 赛事]", texts(pages.getChildAt(0)).toString());

        tap(pages.getChildAt(0).findViewById(R.id.ll_hd));
        MyActivityListActivity acts = next(index, MyActivityListActivity.class);
        assertEquals("11", acts.getIntent().getStringExtra("mine_stu_id"));
        shows(acts, "春季研学·走进科技馆", "张小明", "张小红");

        vp.setCurrentItem(1, false);
        settle(200);
        // After paging, child order no longer matches page order, so the second card is found by
        // its name and its containing item view.
        TextView name = view(pages, "张小红");
        android.view.View card = pages.findContainingItemView(name);
        assertEquals("[张小红, 五年级, 0, 课程, 0, 活动, 0, 赛事]", texts(card).toString());
        tap(card.findViewById(R.id.ll_ss));
        MySaiShiListActivity matches = next(index, MySaiShiListActivity.class);
        assertEquals("12", matches.getIntent().getStringExtra("mine_stu_id"));
        // The list shows both children, and the empty state for the chosen child 12.
        shows(matches, "我的赛事", "张小明", "张小红", "暂无数据");

        vp.setCurrentItem(2, false);
        settle(200);
        tap(pages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_add));
        // The add button opens the add-child dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AddChildDialog);
    }
}
