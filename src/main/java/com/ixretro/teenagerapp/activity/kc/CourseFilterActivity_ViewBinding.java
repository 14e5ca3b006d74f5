/*
 * Connects CourseFilterActivity's annotated view fields and its click handler to the layout, and
 * disconnects them again. The constructor looks up six views by id, casting each one to its field
 * type, and gives the back, reset and confirm views a debouncing click listener that forwards to
 * onViewClicked. It keeps those three views so that unbind can remove their listeners after
 * nulling the activity's view fields.
 */
package com.ixretro.teenagerapp.activity.kc;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixretro.teenagerapp.R;

public class CourseFilterActivity_ViewBinding implements Unbinder {
    private CourseFilterActivity target;

    private View view2131296623;
    private View view2131297294;
    private View view2131297183;

    /**
     * For an activity, lookups start at the window's decor view, so the whole content hierarchy is
     * searched.
     */
    public CourseFilterActivity_ViewBinding(CourseFilterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourseFilterActivity_ViewBinding(final CourseFilterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
        // or the view has a different type, so the layout and the fields must agree.
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view_type_1, "field 'recyclerView1'", RecyclerView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view_type_2, "field 'recyclerView2'", RecyclerView.class);
        target.recyclerViewWay = Utils.findRequiredViewAsType(source, R.id.recycler_view_way, "field 'recyclerViewWay'", RecyclerView.class);
        target.recyclerViewTeacher = Utils.findRequiredViewAsType(source, R.id.recycler_view_teacher, "field 'recyclerViewTeacher'", RecyclerView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296623 = view;
        // The debouncing listener drops a click that arrives right after another one, so a double
        // tap on confirm does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        view2131297294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        view2131297183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CourseFilterActivity target = this.target;
        // A second unbind finds target already null and throws, so the bindings can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView1 = null;
        target.recyclerView2 = null;
        target.recyclerViewWay = null;
        target.recyclerViewTeacher = null;
        target.tvSecond = null;
        target.tvTeacher = null;

        // The listeners are removed before the view references are dropped, so that the views stop
        // holding the activity through the anonymous listeners, which capture target.
        view2131296623.setOnClickListener(null);
        view2131296623 = null;
        view2131297294.setOnClickListener(null);
        view2131297294 = null;
        view2131297183.setOnClickListener(null);
        view2131297183 = null;
    }
}
