/*
 * Fills each row of the user's matches. convert formats the date range, builds the type text from
 * category and whether matchType is individual or team, and maps matchStatus to a label. It loads
 * cover and avatar with Glide, then sets the four action views (tv_cktd, tv_sspj, tv_sshj,
 * tv_code) from matchStatus and matchType. Review-button styling happens only for ended matches,
 * the one status where that button can be shown.
 */
package com.ixretro.teenagerapp.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.MatchListBean;
import com.ixretro.teenagerapp.utils.FormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的赛事
 */

public class MySaiShiAdapter extends BaseQuickAdapter<MatchListBean.DataBean.ListBean, BaseViewHolder> {

    public MySaiShiAdapter() {
        super(R.layout.item_my_ss);
    }

    @Override
    protected void convert(BaseViewHolder holder, MatchListBean.DataBean.ListBean item) {

        // The end date's pattern omits the year, so the range reads as full start date, hyphen,
        // end month and day.
        String startTime = FormatUtils.chageFormart(item.matchStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy年M月d日");
        String endTime = FormatUtils.chageFormart(item.matchEndTime, "yyyy-MM-dd HH:mm:ss", "M月d日");

        // matchType 0 is labelled individual and any other value team. matchStatus 0 to 4 map to
        // labels in order, with any other code getting the unknown label.
        holder.setText(R.id.tv_title, item.matchName)
                .setText(R.id.tv_type, item.matchCategoryName + "  " + (item.matchType == 0 ? "个人赛事" : "团队赛事"))
                .setText(R.id.tv_time, startTime + "-" + endTime)
                .setText(R.id.tv_status, item.matchStatus == 0 ? "准备中" : (item.matchStatus == 1 ? "报名中" : (item.matchStatus == 2 ? "未开始" : item.matchStatus == 3 ? "进行中" : (item.matchStatus == 4 ? "已结束" : "未知"))))
                .setText(R.id.tv_location, item.matchAddress)
                .setText(R.id.tv_name, item.studentName);
        // Both images load through getContext from BaseQuickAdapter.
        Glide.with(getContext()).load(item.matchCover).into((ImageView) holder.getView(R.id.iv_pic));
        Glide.with(getContext()).load(item.studentHeadImage).into((CircleImageView) holder.getView(R.id.iv_header));

        // Only statuses 0 to 4 set button visibility. Unknown codes keep whatever the reused row
        // had.
        switch (item.matchStatus) {
            //准备中、报名中还是未开始
            case 0:
            case 1:
            case 2:
                //个人赛 隐藏查看团队
                if (item.matchType == 0) {
                    // Before a match starts, the team view is shown for any matchType other than
                    // 0.
                    holder.getView(R.id.tv_cktd).setVisibility(View.GONE);
                } else {
                    //团赛 未开赛的显示出来
                    holder.getView(R.id.tv_cktd).setVisibility(View.VISIBLE);
                }
                // Before the match starts, review, in-match view and sign-in code are all hidden
                // for both match types.
                holder.getView(R.id.tv_sspj).setVisibility(View.GONE);
                holder.getView(R.id.tv_sshj).setVisibility(View.GONE);
                holder.getView(R.id.tv_code).setVisibility(View.GONE);
                break;
            // A running match shows only tv_sshj and tv_code, for both individual and team
            // matches.
            case 3:
                holder.getView(R.id.tv_cktd).setVisibility(View.GONE);
                holder.getView(R.id.tv_sspj).setVisibility(View.GONE);
                holder.getView(R.id.tv_sshj).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_code).setVisibility(View.VISIBLE);
                break;
            // An ended match always shows the review view. Team matches, any matchType other than
            // 0, also keep the team view.
            case 4:
                if (item.matchType == 0) {
                    //个人赛
                    holder.getView(R.id.tv_cktd).setVisibility(View.GONE);
                    //赛事评价按钮
                    holder.getView(R.id.tv_sspj).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_sshj).setVisibility(View.GONE);
                    holder.getView(R.id.tv_code).setVisibility(View.GONE);
                } else {
                    //团赛
                    holder.getView(R.id.tv_cktd).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_sspj).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_sshj).setVisibility(View.GONE);
                    holder.getView(R.id.tv_code).setVisibility(View.GONE);
                }
                //赛事评价 是否按下  0-未评价 1-已评价
                if (item.reviewStatus == 0) {
                    // Any reviewStatus other than 0 gets the grey reviewed style and label.
                    holder.getView(R.id.tv_sspj).setBackgroundResource(R.drawable.bg_mine_kc);
                    holder.setText(R.id.tv_sspj, "赛事评价");
                } else {
                    holder.getView(R.id.tv_sspj).setBackgroundResource(R.drawable.bg_mine_kc_grey);
                    holder.setText(R.id.tv_sspj, "已评价");
                }
                break;
            default:
                break;
        }
    }
}
