/*
 * Finds eleven views of the message centre in a root view and stores them into the activity's
 * fields. It also attaches click listeners to the announcement, notification and push rows that
 * forward to onViewClicked. Those three rows are also kept in their own fields so unbind can
 * detach their listeners before clearing everything. Construction and unbind must be paired, and
 * unbind may run only once.
 */
package com.ixretro.teenagerapp.activity.mine.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  /**
   * Holds the notification row so unbind can remove its click listener.
   */
  private View view7f0902af;

  private View view7f0902a0;

  private View view7f0902b2;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: the row is found, cast into its field, saved for unbind and
    // given a listener.
    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvTimeNotification = Utils.findRequiredViewAsType(source, R.id.tv_time_notification, "field 'tvTimeNotification'", TextView.class);
    target.tvContentNotification = Utils.findRequiredViewAsType(source, R.id.tv_content_notification, "field 'tvContentNotification'", TextView.class);
    // The description names both the field and the click method, for use in the error raised if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_notification, "field 'rlNotification' and method 'onViewClicked'");
    target.rlNotification = Utils.castView(view, R.id.rl_notification, "field 'rlNotification'", RelativeLayout.class);
    view7f0902af = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, which forwards
    // the clicked row to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTimeAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_time_announcement, "field 'tvTimeAnnouncement'", TextView.class);
    target.tvContentAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_content_announcement, "field 'tvContentAnnouncement'", TextView.class);
    // Announcement row: same find, cast, save and listen steps as the notification row.
    view = Utils.findRequiredView(source, R.id.rl_announcement, "field 'rlAnnouncement' and method 'onViewClicked'");
    target.rlAnnouncement = Utils.castView(view, R.id.rl_announcement, "field 'rlAnnouncement'", RelativeLayout.class);
    view7f0902a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTimePush = Utils.findRequiredViewAsType(source, R.id.tv_time_push, "field 'tvTimePush'", TextView.class);
    target.tvContentPush = Utils.findRequiredViewAsType(source, R.id.tv_content_push, "field 'tvContentPush'", TextView.class);
    target.tvNoticeUnread = Utils.findRequiredViewAsType(source, R.id.tv_notice_unread, "field 'tvNoticeUnread'", TextView.class);
    // The push row is wired to onViewClicked as well, like the other two rows.
    view = Utils.findRequiredView(source, R.id.rl_push, "field 'rlPush' and method 'onViewClicked'");
    target.rlPush = Utils.castView(view, R.id.rl_push, "field 'rlPush'", RelativeLayout.class);
    view7f0902b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvTimeNotification = null;
    target.tvContentNotification = null;
    target.rlNotification = null;
    target.tvTimeAnnouncement = null;
    target.tvContentAnnouncement = null;
    target.rlAnnouncement = null;
    target.tvTimePush = null;
    target.tvContentPush = null;
    target.tvNoticeUnread = null;
    target.rlPush = null;

    // Listeners are removed before the saved rows are dropped, so the rows no longer hold
    // listeners that reference the activity.
    view7f0902af.setOnClickListener(null);
    view7f0902af = null;
    view7f0902a0.setOnClickListener(null);
    view7f0902a0 = null;
    view7f0902b2.setOnClickListener(null);
    view7f0902b2 = null;
  }
}
