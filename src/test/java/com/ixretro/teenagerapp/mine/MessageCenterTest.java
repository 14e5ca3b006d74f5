/*
 * Opens the message center from the 我的 tab as the parent and checks the latest announcement,
 * notification and push, plus the unread badge. It then follows the rows and reads the
 * notification list. Finally it checks that the badge clears once the center resumes.
 */
package com.ixretro.teenagerapp.mine;

import android.view.View;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.mine.message.MessageCenterActivity;
import com.ixretro.teenagerapp.activity.mine.message.MessageListActivity;
import com.ixretro.teenagerapp.activity.notice.AnnouncementActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message center: latest announcement, notification and push; reading the notifications. */
public class MessageCenterTest extends MineTestBase {

    @Test
    public void parentReadsNotifications() throws Exception {
        openMine(PARENT);
        tap(mine.findViewById(R.id.iv_notice));
        // follow() keeps the controller so the center can be paused and resumed at the end to
        // reload its unread count.
        ActivityController<MessageCenterActivity> ctl = follow(index, MessageCenterActivity.class);
        MessageCenterActivity center = ctl.get();
        shows(center, "消息中心", "课程调整通知", "清明节放假通知", "新活动上线");
        View unread = center.findViewById(R.id.tv_notice_unread);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("2", ((android.widget.TextView) unread).getText().toString());

        tap(center.findViewById(R.id.rl_push));
        // The push row starts no screen when tapped.
        assertNull(shadowOf(center).getNextStartedActivity());
        tap(center.findViewById(R.id.rl_announcement));
        next(center, AnnouncementActivity.class);

        tap(center.findViewById(R.id.rl_notification));
        MessageListActivity list = next(center, MessageListActivity.class);
        shows(list, "课程调整通知", "少儿创意美术第4课改在展厅上课。", "新活动上线");
        // Opening the list marks every notice for student 11 as read on the server.
        assertTrue(server.table("notices").stream().filter(n -> "11".equals(n.get("studentId"))).allMatch(n -> Boolean.TRUE.equals(n.get("read"))));

        ctl.pause().resume();
        // Resuming reloads the count; with nothing unread, the badge is hidden with GONE.
        waitFor(() -> unread.getVisibility() == View.GONE);
    }
}
