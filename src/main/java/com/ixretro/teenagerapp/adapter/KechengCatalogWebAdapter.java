/*
 * Binds a list of course lessons into expandable rows, each showing number, title, duration,
 * content, exercise count and answer progress. Tapping the description strip toggles a hidden
 * detail area through a KeepOneHolder taken from the ExpandableViewHoldersUtil singleton. The
 * holder is stored in the adapter's keepOne field by each ViewHolder constructor and then used by
 * onBindViewHolder, which RecyclerView always calls after creating a holder. The exercise button
 * opens ExerciseActivity and the play icon opens SuperPlayActivity, each only when the lesson's
 * buyStatus allows it; otherwise a toast explains why.
 */
package com.ixretro.teenagerapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.index.SuperPlayActivity;
import com.ixretro.teenagerapp.activity.kc.ExerciseActivity;
import com.ixretro.teenagerapp.entity.KeChengCatalogBean;
import com.ixretro.teenagerapp.utils.ExpandableViewHoldersUtil;
import com.ixretro.teenagerapp.utils.MyToast;
import com.ixretro.teenagerapp.widge.CircularProgressView;

import java.util.List;

/**
 * =====================================
 * <p>
 * Describe：课程列表的recyclerview适配器
 * <p>
 * =====================================
 */

public class KechengCatalogWebAdapter extends RecyclerView.Adapter<KechengCatalogWebAdapter.ViewHolder> {
    /**
     * Used both to inflate rows and to start activities from the click handlers, so it must be
     * able to start activities.
     */
    private Context context;
    /**
     * Held by reference, not copied; getItemCount reads its size on every call, so outside changes
     * show only after a notify call.
     */
    private List<KeChengCatalogBean.DataBean.ListBean> datas;

    public KechengCatalogWebAdapter(Context context, List<KeChengCatalogBean.DataBean.ListBean> datas) {
        this.context = context;
        this.datas = datas;
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row take the parent's layout params
        // while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_kc_catalog_web, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //调用Bind方法，建立RecyclerView和ExpandableViewHoldersUtil工具类的关系
        keepOne.bind(holder, position);

        // Duration and exercise count are plain concatenations, e.g. courseDuration 45 gives
        // "45分钟" and exercisesNum 10 gives "10题".
        holder.tvNum.setText(datas.get(position).courseNumber);
        holder.tvTitle.setText(datas.get(position).courseTitle);
        holder.tvTime.setText(datas.get(position).courseDuration + "分钟");
        holder.tvContent.setText(datas.get(position).courseContent);
        holder.tvXt.setText(datas.get(position).exercisesNum + "题");
        // Both branches set visibility because holders are recycled; a lesson with no exercises
        // must not keep a visible button from an earlier row.
        if (datas.get(position).exercisesNum == 0) {
            holder.tvFinish.setVisibility(View.GONE);
        } else {
            holder.tvFinish.setVisibility(View.VISIBLE);
        }
        // Progress reads done over total, e.g. completeNum 3 and exercisesNum 10 show "3/10"; zero
        // completed shows the unanswered label instead.
        if (datas.get(position).completeNum == 0) {
            holder.tvState.setText("未作答");
        } else {
            holder.tvState.setText(datas.get(position).completeNum + "/" + datas.get(position).exercisesNum);
        }



        // Listeners are replaced on every bind and read datas at the position captured when this
        // row was bound.
        holder.llDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keepOne.toggle(holder);
            }
        });
        holder.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exercises open only when buyStatus is exactly 1, and the lesson id travels under
                // the key "kc_item_xt_id".
                if (datas.get(position).buyStatus == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("kc_item_xt_id", datas.get(position).id);
                    context.startActivity(new Intent(context, ExerciseActivity.class).putExtras(bundle));
                } else {
                    MyToast.show("没有购买不能使用");
                }

            }
        });

        holder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否有视频id若存在则播放;若不存在则提示
                if (TextUtils.isEmpty(datas.get(position).fileId)) {//无视频
                    MyToast.show("该课程暂无视频");
                } else {//有视频
                    // Playback is refused only when buyStatus is exactly 0; any other value
                    // passes, unlike the exercise button, which needs exactly 1.
                    if (datas.get(position).buyStatus == 0) {//该课程没有购买
                        new MyToast(context);
                        MyToast.show("您需购买此课程后才能观看");
                    } else {//该课程已经购买
                        Bundle bundle = new Bundle();
                        // The player receives the file id under "kc_play_fileid" and the appid
                        // under "kc_play_appid".
                        bundle.putString("kc_play_fileid", datas.get(position).fileId);
                        bundle.putInt("kc_play_appid", datas.get(position).appid);
                        context.startActivity(new Intent(context, SuperPlayActivity.class).putExtras(bundle));
                    }
                }
            }
        });
    }


    /**
     * Implements Expandable so the utility can fetch the area to show or hide and call back for
     * the arrow and label change.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements ExpandableViewHoldersUtil.Expandable {
        TextView tvNum;
        TextView tvTitle;
        TextView tvTime;
        TextView tvContent;
        TextView tvXt;
        TextView tvDes;
        TextView tvState;
        ImageView ivDown;
        LinearLayout llDes;
        CircularProgressView cpvCatalog;
        RelativeLayout rlMore;
        TextView tvFinish;
        ImageView ivPlay;
        FrameLayout flStart;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvXt = (TextView) itemView.findViewById(R.id.tv_xt);
            tvDes = (TextView) itemView.findViewById(R.id.tv_des);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            ivDown = (ImageView) itemView.findViewById(R.id.iv_down);
            llDes = (LinearLayout) itemView.findViewById(R.id.ll_des);
            cpvCatalog = (CircularProgressView) itemView.findViewById(R.id.cpv_catalog);
            rlMore = (RelativeLayout) itemView.findViewById(R.id.rl_more);
            tvFinish = (TextView) itemView.findViewById(R.id.tv_finish);
            ivPlay = (ImageView) itemView.findViewById(R.id.iv_play);
            flStart = (FrameLayout) itemView.findViewById(R.id.fl_start);


            //获取ExpandableViewHoldersUtil工具类中的KeepOneHolder对象,
            // 它决定ExpandableViewHoldersUtil工具类启用只展开一个item还是面上可以展开多个item
            keepOne = ExpandableViewHoldersUtil.getInstance().getKeepOneHolder();

            //隐藏子布局并初始化透明度,0为透明1为实际显示,中间可以做动画展开效果
            rlMore.setVisibility(View.GONE);
            rlMore.setAlpha(0);

        }


        @Override
        public View getExpandView() {
            // rlMore is the detail area the utility expands or collapses; it starts GONE with
            // alpha 0 from the constructor.
            return rlMore;
        }

        @Override
        public void doCustomAnim(boolean isExpand) {
            // True rotates the arrow from 180 to 0 degrees and sets "展开"; false rotates from 0 to
            // 180 and sets "收回".
            if (isExpand) {
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(ivDown, 180, 0);
                tvDes.setText("展开");
            } else {
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(ivDown, 0, 180);
                tvDes.setText("收回");
            }
        }
    }


    /**
     * Shared by all rows and reassigned from the singleton in each ViewHolder constructor; it
     * stays null until the first holder exists.
     */
    private ExpandableViewHoldersUtil.KeepOneHolder<ViewHolder> keepOne;
}
