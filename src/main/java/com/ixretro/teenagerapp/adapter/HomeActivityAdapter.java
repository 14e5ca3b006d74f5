/*
 * Fills activity cards in a recycler list from HomeActivityBean list items. Each card gets a
 * title, price and location, and a cover image loaded through Glide with a default image on error.
 * It also gets a participant badge and up to three participant avatars. Rows whose item type is -1
 * are left unbound.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.HomeActivityBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeActivityAdapter extends BaseRcvAdapter<HomeActivityBean.DataBean.ListBean> {

    public HomeActivityAdapter(Context context, List<HomeActivityBean.DataBean.ListBean> list, int... layoutIds) {
        super(context, list, layoutIds);
    }


    @Override
    public void convert(ViewHolder holder, HomeActivityBean.DataBean.ListBean bean, int itemType) {
        if (itemType != -1) {
            // The tv_more text caps the count at 99: a sum of 42 shows "+42", and a sum of 250
            // shows "+99".
            holder.setText(R.id.tv_title, bean.activityName)
                    .setText(R.id.tv_price, bean.activityPrice)
                    .setText(R.id.tv_location, bean.childrenPalaceName)
                    .setText(R.id.tv_more, "+" + (bean.buyActivitySum <= 99 ? bean.buyActivitySum : 99));

            Glide.with(mContext)
                    .load(bean.activityCover)
                    .error(R.drawable.icon_pic_default)
                    .into((ImageView) holder.getView(R.id.iv_pic));
            // The badge is visible only when at least one purchase is recorded, and a sum of 0 or
            // less hides it.
            if (bean.buyActivitySum > 0) {
                holder.getView(R.id.tv_more).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_more).setVisibility(View.GONE);
            }
            // All three avatar slots are hidden before the loop. A holder reused from a row with
            // more participants would otherwise keep showing stale avatars.
            holder.getView(R.id.civ_1).setVisibility(View.GONE);
            holder.getView(R.id.civ_2).setVisibility(View.GONE);
            holder.getView(R.id.civ_3).setVisibility(View.GONE);
            if (bean.userList.size() > 0) {
                // The loop runs min(size, 3) times: five users fill civ_1 to civ_3, and two users
                // fill civ_1 and civ_2 while civ_3 stays hidden.
                for (int i = 0; i < (bean.userList.size() > 3 ? 3 : bean.userList.size()); i++) {
                    switch (i) {
                        // Each case shows one slot and loads that user's headimgurl into it, using
                        // icon_child if the load fails.
                        case 0:
                            ((CircleImageView) holder.getView(R.id.civ_1)).setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load(bean.userList.get(i).headimgurl)
                                    .error(R.drawable.icon_child)
                                    .into((CircleImageView) holder.getView(R.id.civ_1));
                            break;
                        case 1:
                            ((CircleImageView) holder.getView(R.id.civ_2)).setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load(bean.userList.get(i).headimgurl)
                                    .error(R.drawable.icon_child)
                                    .into((CircleImageView) holder.getView(R.id.civ_2));
                            break;
                        case 2:
                            ((CircleImageView) holder.getView(R.id.civ_3)).setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load(bean.userList.get(i).headimgurl)
                                    .error(R.drawable.icon_child)
                                    .into((CircleImageView) holder.getView(R.id.civ_3));
                            break;

                    }

                }
            }
        }
    }
}
