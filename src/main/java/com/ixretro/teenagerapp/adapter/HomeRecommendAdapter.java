/*
 * Fills recommended-course rows in a recycler list. Each row shows the name, location, category,
 * score, an abbreviated review count, the price, the teaching mode with a matching background, the
 * number of plan periods and the enrolment count. Covers are loaded through Glide. Item type -1 is
 * skipped.
 */
package com.ixretro.teenagerapp.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.entity.IndexDataBean;

import java.math.BigDecimal;
import java.util.List;

public class HomeRecommendAdapter extends BaseRcvAdapter<IndexDataBean.DataBean.CourseRecordListBean> {

    public HomeRecommendAdapter(Context context, List<IndexDataBean.DataBean.CourseRecordListBean> list, int... layoutIds) {
        super(context, list, layoutIds);
    }

    @Override
    public void convert(ViewHolder holder, IndexDataBean.DataBean.CourseRecordListBean bean, int itemType) {
        if (itemType != -1) {
            String comments = null;
            // Review counts below 1000 print as whole numbers. Counts below 10000 are divided by
            // 1000 and scaled to two decimals with half-up rounding, then suffixed "k". Larger
            // counts are divided by 10000 the same way and suffixed "w".
            if(bean.courseReviewSum<1000){
                comments=(long)bean.courseReviewSum+"";
            }else if(bean.courseReviewSum<10000){
                comments=new BigDecimal(bean.courseReviewSum/1000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()+""+"k";
            }else{
                comments=new BigDecimal(bean.courseReviewSum/10000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()+""+"w";
            }
            holder.setText(R.id.tv_title, bean.courseName)
                    .setText(R.id.tv_location, bean.childrenPalaceName)
                    .setText(R.id.tv_type, bean.courseCategoryName)
                    .setText(R.id.tv_pf, (bean.courseReviewScore == null ? 0.0F : bean.courseReviewScore.floatValue()) + "")
                    .setText(R.id.tv_pf_n, comments+ "评分")
                    .setText(R.id.tv_price, bean.coursePrice)
                    .setText(R.id.tv_method, bean.teachWay == 0 ? "网络" : "线下")
                    .setBackgroundRes(R.id.tv_method, bean.teachWay == 0 ? R.drawable.bg_kc_type_y : R.drawable.bg_kc_type_r)
                    .setText(R.id.tv_time, "共" + bean.coursePlanSum + "期")
                    .setText(R.id.tv_num, bean.buyCourseSum + "人报名");

            Glide.with(mContext)
                    .load(bean.courseCover)
                    .into((ImageView) holder.getView(R.id.iv_pic));
        }
    }
}
