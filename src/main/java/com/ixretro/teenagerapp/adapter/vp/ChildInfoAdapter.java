/*
 * Binds two fixed positions. Position 0 shows the child's name, grade, course, activity and match
 * counts and avatar, and each count area opens the matching list screen for that child. Position 1
 * only wires an add button, which reports taps through OnAddChildListener. Other positions get no
 * binding.
 */
package com.ixretro.teenagerapp.adapter.vp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.mine.MyActivityListActivity;
import com.ixretro.teenagerapp.activity.mine.MyCourseListActivity;
import com.ixretro.teenagerapp.activity.mine.MySaiShiListActivity;
import com.ixretro.teenagerapp.entity.UserInfoCenterBean;

import java.util.List;

public class ChildInfoAdapter extends BaseRcvAdapter<UserInfoCenterBean.DataBean.ChildrenListBean> {

    /**
     * Optional callback for the add button. It stays null until setOnAddChildListener is called,
     * and taps are ignored while it is null.
     */
    private OnAddChildListener onAddChildListener;

    public ChildInfoAdapter(Context context, List<UserInfoCenterBean.DataBean.ChildrenListBean> dataList, int... layoutResIds) {
        super(context, dataList, layoutResIds);
    }

    @Override
    public void convert(ViewHolder holder, UserInfoCenterBean.DataBean.ChildrenListBean listBean, int position) {
        if (position == 0) {
            holder.setText(R.id.tv_name, listBean.realname)
                    .setText(R.id.tv_grade, listBean.gradeName)
                    .setText(R.id.tv_kc, listBean.courseSum)
                    .setText(R.id.tv_hd, listBean.activitySum)
                    .setText(R.id.tv_ss, listBean.matchSum);
            Glide.with(mContext).load(listBean.headimgurl).into(((ImageView) holder.getView(R.id.civ_child)));
            // Each of the three count areas starts its list screen with the child's id under the
            // extra key mine_stu_id. The three listeners differ only in the target activity.
            holder.getView(R.id.ll_kc).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // listBean is captured when the row is bound, so a tap opens the list for the
                    // child shown at bind time.
                    bundle.putString("mine_stu_id", listBean.id);
                    mContext.startActivity(new Intent(mContext, MyCourseListActivity.class).putExtras(bundle));
                }
            });
            holder.getView(R.id.ll_hd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mine_stu_id", listBean.id);
                    mContext.startActivity(new Intent(mContext, MyActivityListActivity.class).putExtras(bundle));
                }
            });
            holder.getView(R.id.ll_ss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mine_stu_id", listBean.id);
                    mContext.startActivity(new Intent(mContext, MySaiShiListActivity.class).putExtras(bundle));
                }
            });
        } else if (position == 1) {
            // Position 1 ignores its bean and only attaches the click handler; nothing from the
            // bean is displayed there.
            holder.getView(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddChildListener != null) {
                        onAddChildListener.onAddChild();
                    }
                }
            });
        }
    }

    /**
     * Called with no arguments when the add button at position 1 is tapped.
     */
    public interface OnAddChildListener {
        public void onAddChild();
    }

    /**
     * Replaces any earlier listener; passing null turns the add button into a no-op.
     */
    public void setOnAddChildListener(OnAddChildListener onAddChildListener) {
        this.onAddChildListener = onAddChildListener;
    }
}
