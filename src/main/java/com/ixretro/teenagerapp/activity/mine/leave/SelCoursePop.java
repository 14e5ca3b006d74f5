/*
 * A centred popup that lets the user pick several courses from a list handed in by the caller.
 * Tapping a row flips that course's isSel flag in the caller's own list objects, so choices stay
 * on those objects after the popup closes. Confirm collects the selected titles and ids into two
 * comma-separated strings, passes them to the listener and dismisses.
 */
package com.ixretro.teenagerapp.activity.mine.leave;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.SelectCourseAdapter;
import com.ixretro.teenagerapp.entity.SelectCourseBean;
import com.ixretro.teenagerapp.utils.AppUtils;
import com.ixretro.teenagerapp.utils.MyToast;
import com.ixretro.teenagerapp.widge.decoration.RecycleViewDecoration;

import java.util.List;

public class SelCoursePop extends CenterPopupView {
    private SelectCourseAdapter mAdapter;
    private List<SelectCourseBean.DataBean.ListBean> mLists;

    private OnCourseClickListener mListener;

    public SelCoursePop(@NonNull Context context, List<SelectCourseBean.DataBean.ListBean> lists, OnCourseClickListener listener) {
        super(context);

        mLists = lists;
        mListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView rv = findViewById(R.id.recycler_view);
        mAdapter = new SelectCourseAdapter();
        rv.setAdapter(mAdapter);
        rv.addItemDecoration(new RecycleViewDecoration(0, AppUtils.dip2px(getContext(), 10)));

        // Item clicks index mLists by adapter position, which relies on the adapter showing this
        // same list in the same order.
        mAdapter.setNewInstance(mLists);

        findViewById(R.id.iv_close)
                .setOnClickListener(v -> dismiss());

        findViewById(R.id.btn_confirm)
                .setOnClickListener(v -> {
                    // newSb collects titles and oldSb collects ids, each followed by a comma. For
                    // example, selected courses A (id 3) and B (id 7) give "A,B" and "3,7" once
                    // the trailing comma is cut.
                    StringBuilder newSb = new StringBuilder();
                    StringBuilder oldSb = new StringBuilder();
                    for (SelectCourseBean.DataBean.ListBean b : mLists){
                            if (b.isSel){
                                newSb.append(b.courseTitle).append(",");
                                oldSb.append(b.id).append(",");
                            }
                    }

                    // With nothing selected, a "please select a course first" toast is shown and
                    // the popup stays open; this also keeps the substring calls below from running
                    // on empty builders.
                    if (newSb.length() == 0 || oldSb.length() == 0){
                        MyToast.show("请先选择课程");
                        return;
                    }

                    mListener.onCourseClick(newSb.substring(0, newSb.length() - 1), oldSb.substring(0, oldSb.length() - 1));
                    dismiss();
                });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mLists.get(position).isSel = !mLists.get(position).isSel;
            // Only the tapped row is rebound to show its new selection state.
            mAdapter.notifyItemChanged(position);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_sel_course;
    }

    /**
     * newText receives the comma-separated course titles and oldValue the matching comma-separated
     * ids.
     */
    public interface OnCourseClickListener{
        void onCourseClick(String newText, String oldValue);
    }
}
