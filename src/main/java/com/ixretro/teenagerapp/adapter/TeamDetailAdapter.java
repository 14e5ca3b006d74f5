/*
 * Binds the members of a team group into a list. A member with no user name is drawn as an empty
 * slot; otherwise the student name, join time, parent name, parent phone and avatar are shown.
 */
package com.ixretro.teenagerapp.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.TeamDetailBean;
import com.ixretro.teenagerapp.imgloader.ImageLoadUtil;

/**
 * 战队adapter
 */
public class TeamDetailAdapter extends BaseQuickAdapter<TeamDetailBean.DataBean.GroupInfoBean.MatchGroupMemberVoListBean, BaseViewHolder> {

    public TeamDetailAdapter() {
        super(R.layout.item_team_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamDetailBean.DataBean.GroupInfoBean.MatchGroupMemberVoListBean bean) {
        // An empty or null userName marks an open slot: iv_empty stays visible and the member text
        // views are not set for that row.
        if (TextUtils.isEmpty(bean.userName)) {
            helper.setGone(R.id.iv_empty, false);
        } else {
            // For a named member, iv_empty is hidden before the member fields are filled in.
            helper.setGone(R.id.iv_empty, true);
            helper.setText(R.id.tv_student_name, bean.userName)
                    .setText(R.id.tv_time, bean.createTime)
                    .setText(R.id.tv_parent_name, bean.parentName)
                    .setText(R.id.tv_mobile, bean.parentPhone);
            // The avatar is loaded through ImageLoadUtil, using the adapter's own context.
            ImageLoadUtil.getInstance()
                    .with(getContext())
                    .load(bean.headImage)
                    .into(((ImageView) helper.getView(R.id.iv_img)));
        }
    }
}
