/*
 * Lets the user pick a category, a status and a date range for filtering either activities or
 * matches, and returns the choice to the caller through setResult. The status list is a fixed
 * five-entry list built in initViews, while the category list arrives as JSON in the "string"
 * extra and is parsed in loadDatas. The "type" extra decides which pair of remembered positions on
 * DemoApplication is restored and later saved. Item clicks and the date picker callback update the
 * fields that confirm puts into the result Intent, and reset clears both those fields and the
 * remembered positions.
 */
package com.ixretro.teenagerapp.activity.index;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.noober.background.view.BLTextView;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.MatchFilterAdapter;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.ActivityCategoryListBean;
import com.ixretro.teenagerapp.utils.AppUtils;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.widge.TimerSelector;
import com.ixretro.teenagerapp.widge.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;

public class MatchFilterActivity extends BaseAppCompatActivity {


    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.recycler_view_type)
    RecyclerView recyclerViewType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.recycler_view_status)
    RecyclerView recyclerViewStatus;
    @BindView(R.id.tv_start_date)
    BLTextView tvStartDate;
    @BindView(R.id.tv_end_date)
    BLTextView tvEndDate;


    /**
     * Tags passed to timerSelector.show and handed back as the callback's type, telling the
     * listener which date field to fill.
     */
    private int START_TIME = 1;
    private int END_TIME = 2;
    private TimerSelector timerSelector;
    /**
     * Two instances of the same adapter, one per grid. The type adapter is attached only in
     * loadDatas, after the JSON parses.
     */
    private MatchFilterAdapter mAdapterType = new MatchFilterAdapter();
    private MatchFilterAdapter mAdapterStatus = new MatchFilterAdapter();
    /**
     * statusId holds the id string of the chosen status, not its position. startDate and endDate
     * hold the picker's strings and stay null until a date is chosen.
     */
    private String statusId, startDate, endDate;

    /**
     * -1 means nothing is chosen; that value is saved and returned as it is.
     */
    private int typePosition = -1, statusPosition = -1;
    /**
     * 2 selects the activity wording and the activity positions on DemoApplication; any other
     * value uses the match ones.
     */
    private int mType;

    @Override
    protected int contentView() {
        return R.layout.activity_match_filter;
    }

    @Override
    protected void initViews() {
        // The picker is built with the yyyy-MM-dd pattern.
        timerSelector = new TimerSelector(this, "yyyy-MM-dd");
        ArrayList<ActivityCategoryListBean.DataBean> arrayList = new ArrayList<>();
        // Ids "0" to "4" are the statusId values returned on confirm, and their order makes each
        // id equal to its position.
        arrayList.add(new ActivityCategoryListBean.DataBean("0", "准备中"));
        arrayList.add(new ActivityCategoryListBean.DataBean("1", "报名中"));
        arrayList.add(new ActivityCategoryListBean.DataBean("2", "未开始"));
        arrayList.add(new ActivityCategoryListBean.DataBean("3", "进行中"));
        arrayList.add(new ActivityCategoryListBean.DataBean("4", "已结束"));

        recyclerViewStatus.setAdapter(mAdapterStatus);
        recyclerViewStatus.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewStatus.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dip2px(this, 15), false));
        mAdapterStatus.setNewInstance(arrayList);


    }

    @Override
    protected void loadDatas(Intent intent) {
        if (intent != null) {
            String type = intent.getStringExtra("string");
            // Defaults to 2 when the extra is missing, so such a caller gets activity mode.
            mType = intent.getIntExtra("type", 2);
            if (mType == 2) {
                tvStatus.setText("活动状态");
                tvDate.setText("活动日期");
                typePosition = DemoApplication.getInstance().lastActivityTypePosition;
                statusPosition = DemoApplication.getInstance().lastActivityStatusPosition;
            } else {
                tvStatus.setText("赛事状态");
                tvDate.setText("赛事日期");
                typePosition = DemoApplication.getInstance().lastMatchTypePosition;
                statusPosition = DemoApplication.getInstance().lastMatchStatusPosition;

            }
            // Restores the remembered status only when it falls within the five entries, which
            // relies on initViews having filled the list first. Unlike the type restore, this also
            // sets statusId, so confirming without a new click still returns the id.
            if (statusPosition >= 0 && statusPosition < mAdapterStatus.getData().size()) {
                statusId = mAdapterStatus.getData().get(statusPosition).id;
                mAdapterStatus.getData().get(statusPosition).isSelect = true;
                mAdapterStatus.notifyItemChanged(statusPosition);
            }
            try {
                // If parsing throws, the exception is caught and printed, and the type grid is
                // left without an adapter.
                ArrayList<ActivityCategoryListBean.DataBean> typeArrayList = JsonUtil.getListFromJson(type, ActivityCategoryListBean.DataBean.class);
                // The remembered index is applied to the freshly parsed list by position. It marks
                // the intended item only if the list comes in the same order as before.
                if (typePosition >= 0 && typePosition < typeArrayList.size()) {
                    typeArrayList.get(typePosition).isSelect = true;
                }
                recyclerViewType.setAdapter(mAdapterType);
                recyclerViewType.setLayoutManager(new GridLayoutManager(this, 3));
                recyclerViewType.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dip2px(this, 15), false));
                mAdapterType.setNewInstance(typeArrayList);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    protected void initEvents() {
        mAdapterType.setOnItemClickListener((adapter, view, position) -> {
            // Only the index is tracked for the type, so the caller receives typePosition rather
            // than an id.
            mAdapterType.setSelPosition(position);
            typePosition = position;
        });

        mAdapterStatus.setOnItemClickListener((adapter, view, position) -> {
            statusPosition = position;
            mAdapterStatus.setSelPosition(position);
            statusId = mAdapterStatus.getItem(position).id;
        });

        // The fourth argument is the tag given to show. Anything other than START_TIME is treated
        // as the end date.
        timerSelector.setOkClickListener((tv, resultString, resultLong, type) -> {
            if (type == START_TIME) {
                tvStartDate.setText(resultString);
                startDate = resultString;
            } else {
                tvEndDate.setText(resultString);
                endDate = resultString;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm, R.id.tv_end_date, R.id.tv_reset, R.id.tv_start_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Remembered positions are written only on confirm or reset, so leaving by back
                // keeps the earlier ones.
                if (mType == 2) {
                    DemoApplication.getInstance().lastActivityTypePosition = typePosition;
                    DemoApplication.getInstance().lastActivityStatusPosition = statusPosition;
                } else {
                    DemoApplication.getInstance().lastMatchTypePosition = typePosition;
                    DemoApplication.getInstance().lastMatchStatusPosition = statusPosition;
                }
                // Unset values go back as -1 for the position and null for the strings.
                Intent intent = new Intent();
                intent.putExtra("typePosition", typePosition);
                intent.putExtra("statusId", statusId);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_end_date:
                // END_TIME makes the callback fill tvEndDate and endDate.
                timerSelector.show(tvEndDate, END_TIME);
                timerSelector.setTitle("请选择结束日期");
                break;
            case R.id.tv_reset:
                // Reset clears the choice and writes -1 to the remembered positions at once,
                // without needing confirm, and the page stays open.
                typePosition = -1;
                statusPosition = -1;
                statusId = null;
                startDate = null;
                endDate = null;
                if (mType == 2) {
                    DemoApplication.getInstance().lastActivityTypePosition = typePosition;
                    DemoApplication.getInstance().lastActivityStatusPosition = statusPosition;
                } else {
                    DemoApplication.getInstance().lastMatchTypePosition = typePosition;
                    DemoApplication.getInstance().lastMatchStatusPosition = statusPosition;
                }

                // Passes -1, the same no-choice value used for the positions.
                mAdapterType.setSelPosition(-1);
                mAdapterStatus.setSelPosition(-1);
                tvStartDate.setText("");
                tvEndDate.setText("");

                break;
            case R.id.tv_start_date:
                timerSelector.show(tvStartDate, START_TIME);
                timerSelector.setTitle("请选择开始日期");
                break;
        }
    }

}
