/*
 * Binds the views of UserInfoActivity's layout into the activity's fields and attaches click
 * handlers, then undoes all of it in unbind. The constructor finds each view by id under the
 * source view and casts it to the field's type. It keeps the three clickable views in private
 * fields so that unbind can later detach their listeners. The avatar-selection row calls two
 * activity methods on each click. The other two rows call one. unbind clears target first, so
 * every later call to it throws.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;
    /**
     * These hold the three views that get click listeners, so unbind can reach them after the
     * activity's fields are nulled.
     */
    private View view7f090144;
    private View view7f0901e4;
    private View view7f0901f2;

    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Uses the window's decor view as the lookup root, so every id in the activity's content
        // can be found. A required id that is absent makes the lookup throw instead of leaving a
        // field null.
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        // The view is fetched as a plain View first because it serves a field and two methods. It
        // is then cast separately for the field.
        view = Utils.findRequiredView(source, R.id.id_select_img, "field 'idSelectImg', method 'onViewClick', and method 'onViewClicked'");
        target.idSelectImg = Utils.castView(view, R.id.id_select_img, "field 'idSelectImg'", RelativeLayout.class);
        view7f090144 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap runs the handlers only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both handlers run on every click, onViewClick first and then onViewClicked.
                target.onViewClick(p0);
                target.onViewClicked(p0);
            }
        });
        target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_name, "field 'tvParentName'", TextView.class);
        target.tvParentMobile = Utils.findRequiredViewAsType(source, R.id.tv_parent_mobile, "field 'tvParentMobile'", TextView.class);
        target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
        target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
        target.tvStudentMobile = Utils.findRequiredViewAsType(source, R.id.tv_student_mobile, "field 'tvStudentMobile'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        // This row and the student row below share onViewClicked, which receives the clicked view
        // and so can tell them apart.
        view = Utils.findRequiredView(source, R.id.ll_parent_msg, "field 'llParentMsg' and method 'onViewClicked'");
        target.llParentMsg = Utils.castView(view, R.id.ll_parent_msg, "field 'llParentMsg'", LinearLayout.class);
        view7f0901e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_student_msg, "field 'llStudentMsg' and method 'onViewClicked'");
        target.llStudentMsg = Utils.castView(view, R.id.ll_student_msg, "field 'llStudentMsg'", LinearLayout.class);
        view7f0901f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // Nulling target before clearing anything makes a second unbind fail fast with this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivAvatar = null;
        target.idSelectImg = null;
        target.tvParentName = null;
        target.tvParentMobile = null;
        target.tvStudentName = null;
        target.tvIdNo = null;
        target.tvStudentMobile = null;
        target.tvGrade = null;
        target.tvSex = null;
        target.llParentMsg = null;
        target.llStudentMsg = null;

        // Removing the listeners stops the views from keeping the anonymous listeners, and through
        // them the activity, alive.
        view7f090144.setOnClickListener(null);
        view7f090144 = null;
        view7f0901e4.setOnClickListener(null);
        view7f0901e4 = null;
        view7f0901f2.setOnClickListener(null);
        view7f0901f2 = null;
    }
}
