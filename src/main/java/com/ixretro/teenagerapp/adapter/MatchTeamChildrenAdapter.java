/*
 * Fills each team-member row in the shared item_sign_up layout with the child's real name, a sex
 * label from FormatUtils.getSexName, the grade name and an avatar loaded into iv_img.
 */
package com.ixretro.teenagerapp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.ChildInfoBean;
import com.ixretro.teenagerapp.imgloader.ImageLoadUtil;
import com.ixretro.teenagerapp.utils.FormatUtils;

/**
 * 赛事队员
 */
public class MatchTeamChildrenAdapter extends BaseQuickAdapter<ChildInfoBean.DataBean.ListBean, BaseViewHolder> {

    public MatchTeamChildrenAdapter() {
        super(R.layout.item_sign_up);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChildInfoBean.DataBean.ListBean item) {

        // Text fields are set before the image request, so the row shows its labels even while the
        // avatar is still loading.
        holder.setText(R.id.tv_username, item.realname)
                .setText(R.id.tv_sex, FormatUtils.getSexName(item.sex))
                .setText(R.id.tv_grade, item.gradeName);

        ImageLoadUtil.getInstance().with(getContext()).load(item.headimgurl)
                .into((ImageView) holder.getView(R.id.iv_img));
    }
}
