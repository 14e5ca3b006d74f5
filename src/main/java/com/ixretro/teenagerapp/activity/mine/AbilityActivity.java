/*
 * Shows the current student's per-category ability scores in a HonourAbilityView chart. initViews
 * styles the chart and fills it with six sample entries. loadDatas then requests
 * get_student_ability for the student id stored in preferences. On success, setAbilityData
 * replaces the chart's count, titles and values with the server list.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.AbilityListBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.StudentIdListReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.AppUtils;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.widge.HonourAbilityView;

import java.util.List;

/**
 * 能力分析
 */
public class AbilityActivity extends BaseAppCompatActivity {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.hav_view)
    HonourAbilityView havView;

    @Override
    protected void initViews() {
        setToolBar(toolBar, "能力分析");
        setStatusBar(Color.WHITE);

        // The chart gets six fixed titles and six sample values until the request returns.
        // setDataCount, the titles and the values must all have the same length. Sizes are
        // converted from dp to px.
        havView.setDataCount(6)
                .setLineColor(ContextCompat.getColor(this, R.color.text_cc))
                .setLineStrokeWidth(AppUtils.dip2px(this, 1.5f))
                .setDotColor(ContextCompat.getColor(this, R.color.color_orange))
                .setDotRadius(AppUtils.dip2px(this, 3.5f))
                .setDotStrokeWidth(AppUtils.dip2px(this, 1.5f))
                .setCoverColor(ContextCompat.getColor(this, R.color.color_orange_press))
                .setCoverStrokeWidth(AppUtils.dip2px(this, 2.5f))
                .setTextSize(AppUtils.dip2px(this, 15))
                .setTextColor(ContextCompat.getColor(this, R.color.text_99))
                .setCenterTextSize(AppUtils.dip2px(this, 28))
                .setDatas(new float[]{0.62f, 0.92f, 0.29f, 0.45f, 0.82f, 0.74f})
                .setTitles(new String[]{"基本教育", "自然科技", "科技创新", "少儿编程", "口才演讲", "书法美术"})
                .setDotPaintStyle(Paint.Style.STROKE);
    }

    @Override
    protected void loadDatas(Intent intent) {
        // The request is sent after initViews has configured the chart, so the server data
        // overwrites the samples.
        getAbilityMsg();
    }

    @Override
    protected int contentView() {
        return R.layout.activity_ability;
    }

    private void getAbilityMsg() {
        // The success callback dismisses this dialog before it branches, and the failure callback
        // dismisses it too.
        showProgressDialog();

        //获取孩子能力信息
        HttpUitls.onGet("get_student_ability",
                new OnResponeListener<AbilityListBean>() {
                    @Override
                    public void onSuccess(AbilityListBean abilityListBean) {
                        Logger.d("get_student_ability==>>", JsonUtil.getJsonFromObj(abilityListBean));
                        dismissProgressDialog();
                        if (abilityListBean.code==0) {
                            // Only a code of 0 replaces the chart data; any other code shows the
                            // server message and keeps the samples.
                            setAbilityData(abilityListBean.data.list);
                        }else {
                            showMsg(abilityListBean.msg);
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        // On failure, the result is logged and the chart keeps its sample data.
                        Logger.d("get_student_ability==>>", s);
                        dismissProgressDialog();
                    }
                },
                SharePrefsUtil.getInstance().getString("token"),
                RequestFactory.getInstance().getRequest(new StudentIdListReq(SharePrefsUtil.getInstance().getString("studentid",""))));
    }

    /**
     * Builds title and ratio arrays of the same length as the list and hands them to the chart in
     * place of the samples; an empty list gives empty arrays.
     */
    private void setAbilityData(List<AbilityListBean.DataBean.ListBean> abilityList) {
        String[] titlelist = new String[abilityList.size()];
        float[] percentlist = new float[abilityList.size()];

        for (int i = 0; i < abilityList.size(); i++) {
            titlelist[i] = abilityList.get(i).categoryName;

            //百分数除以100转化为比例
            percentlist[i] = abilityList.get(i).percent/100.0f;
        }
        // The count is set before the titles and values, in the same order initViews uses.
        havView.setDataCount(abilityList.size()).setTitles(titlelist).setDatas(percentlist);
    }
}
