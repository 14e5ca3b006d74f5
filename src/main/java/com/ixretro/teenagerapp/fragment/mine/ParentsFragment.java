package com.ixretro.teenagerapp.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.AboutUsActivity;
import com.ixretro.teenagerapp.activity.ScanActivity;
import com.ixretro.teenagerapp.activity.mine.AbilityActivity;
import com.ixretro.teenagerapp.activity.mine.ExamRecordActivity;
import com.ixretro.teenagerapp.activity.mine.FeedbackActivity;
import com.ixretro.teenagerapp.activity.mine.KechengArrangeActivity;
import com.ixretro.teenagerapp.activity.mine.MyCollectionActivity;
import com.ixretro.teenagerapp.activity.mine.MyExerciseActivity;
import com.ixretro.teenagerapp.activity.mine.MyRankingActivity;
import com.ixretro.teenagerapp.activity.mine.SettingActivity;
import com.ixretro.teenagerapp.activity.mine.SignRecordActivity;
import com.ixretro.teenagerapp.activity.mine.SomeOneStudentActivity;
import com.ixretro.teenagerapp.activity.mine.UserInfoActivity;
import com.ixretro.teenagerapp.activity.mine.leave.AskForLeaveActivity;
import com.ixretro.teenagerapp.activity.mine.message.MessageCenterActivity;
import com.ixretro.teenagerapp.adapter.vp.ChildInfoAdapter;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.dialog.AddChildDialog;
import com.ixretro.teenagerapp.entity.EventBusBean;
import com.ixretro.teenagerapp.entity.MsgUnReadBean;
import com.ixretro.teenagerapp.entity.UserInfoCenterBean;
import com.ixretro.teenagerapp.entity.eventbus.ParentModifyChildBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.PublicReqBean;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.MyToast;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.widge.MyRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Parent profile page ("我的" tab of ParentIndexActivity). "student_user_index" gives the parent's
 * avatar and one card per child (childrenList), paged in vpChild and followed by an "add child"
 * card; the two cards drawn behind the pager show how many more cards follow. Rows open the
 * parent's screens, as on StudentFragment.
 */
public class ParentsFragment extends BaseFragment {
    @BindView(R.id.srfl_data)
    SmartRefreshLayout srflData;
    @BindView(R.id.civ_header)
    CircleImageView civHeader;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.vp_child)
    ViewPager2 vpChild;
    @BindView(R.id.view_msg_tip)
    View viewTip;
    @BindView(R.id.ll_child_1)
    MyRelativeLayout rlChild1;
    @BindView(R.id.ll_child_2)
    MyRelativeLayout rlChild2;

    /**
     * The children's cards (layout_type 0) and, last, the add card (layout_type 1).
     */
    private List<UserInfoCenterBean.DataBean.ChildrenListBean> cards = new ArrayList<>();
    private ChildInfoAdapter adapter;
    private IntentIntegrator integrator;

    public static ParentsFragment getInstance() {
        return new ParentsFragment();
    }

    @Override
    protected int contentView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_parents;
    }

    @Override
    protected void initViews(View view) {
        // The scan result comes back to this fragment's onActivityResult.
        integrator = IntentIntegrator.forSupportFragment(this);
        integrator.setPrompt("请扫描");
        integrator.setCameraId(0);
        integrator.setBeepEnabled(true);
        integrator.setCaptureActivity(ScanActivity.class);

        srflData.setRefreshHeader(new MaterialHeader(mContext));
        srflData.setEnableLoadMore(false);
        srflData.setOnRefreshListener(refreshLayout -> updateData());

        cards.add(addCard());
        adapter = new ChildInfoAdapter(mContext, cards, R.layout.empty_view, R.layout.item_child_info, R.layout.item_child_add);
        adapter.setOnAddChildListener(() -> {
            AddChildDialog dialog = new AddChildDialog(mContext);
            dialog.setOnSuccessListener(this::updateData);
            dialog.show();
        });
        // A tap on a child's card opens that child's profile (click positions are index - 1).
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, int position) {
                UserInfoCenterBean.DataBean.ChildrenListBean child = cards.get(position + 1);
                if (child.layout_type == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mine_stu_id", child.id);
                    startActivity(SomeOneStudentActivity.class, false, bundle);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View itemView, int position) {
                return false;
            }
        });
        vpChild.setAdapter(adapter);
        vpChild.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showStack(position);
            }
        });
    }

    private static UserInfoCenterBean.DataBean.ChildrenListBean addCard() {
        UserInfoCenterBean.DataBean.ChildrenListBean add = new UserInfoCenterBean.DataBean.ChildrenListBean();
        add.layout_type = 1;
        return add;
    }

    /**
     * One background card per card still to come after the one shown, at most two.
     */
    private void showStack(int position) {
        int after = cards.size() - 1 - position;
        rlChild1.setVisibility(after >= 1 ? View.VISIBLE : View.GONE);
        rlChild2.setVisibility(after >= 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void lazyLoad() {
        updateData();
    }

    /**
     * 刷新家长和孩子信息; also called by ParentIndexActivity when the tab comes back into view.
     */
    public void updateData() {
        if (!DemoApplication.getInstance().isLogin) {
            srflData.finishRefresh();
            return;
        }
        getUnread();
        showProgressDialog();
        HttpUitls.onGet("student_user_index", new OnResponeListener<UserInfoCenterBean>() {
            @Override
            public void onSuccess(UserInfoCenterBean response) {
                Logger.d("student_user_index==>>", JsonUtil.getJsonFromObj(response));
                srflData.finishRefresh();
                if (response.code == 0 && response.data != null) {
                    Glide.with(mContext)
                            .load(response.data.headimgurl)
                            .error(R.drawable.icon_header_default)
                            .into(civHeader);
                    cards.clear();
                    if (response.data.childrenList != null) {
                        cards.addAll(response.data.childrenList);
                    }
                    cards.add(addCard());
                    adapter.setDatas(cards);
                    showStack(Math.min(vpChild.getCurrentItem(), cards.size() - 1));
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String error) {
                Logger.d("student_user_index==>>", error);
                srflData.finishRefresh();
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }

    private void getUnread() {
        HttpUitls.onGet("student_user_message_unread", new OnResponeListener<MsgUnReadBean>() {
            @Override
            public void onSuccess(MsgUnReadBean response) {
                Logger.d("student_user_message_unread==>>", JsonUtil.getJsonFromObj(response));
                boolean unread = response.code == 0 && response.data != null && response.data.unReadNum > 0;
                viewTip.setVisibility(unread ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(String error) {
                Logger.d("student_user_message_unread==>>", error);
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }

    @OnClick({R.id.civ_header, R.id.iv_notice, R.id.iv_scan, R.id.ll_kcap, R.id.ll_qdjl, R.id.ll_ksjl, R.id.ll_wdpm, R.id.ll_wdxt, R.id.ll_nlfx, R.id.ll_wdsc, R.id.ll_wyqj, R.id.ll_service, R.id.ll_yjfk, R.id.ll_gywm, R.id.ll_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_header:
                startActivity(UserInfoActivity.class);
                break;
            case R.id.iv_notice:
                startActivity(MessageCenterActivity.class);
                break;
            case R.id.iv_scan:
                integrator.initiateScan();
                break;
            case R.id.ll_kcap:
                startActivity(KechengArrangeActivity.class);
                break;
            case R.id.ll_qdjl:
                startActivity(SignRecordActivity.class);
                break;
            case R.id.ll_ksjl:
                startActivity(ExamRecordActivity.class);
                break;
            case R.id.ll_wdpm:
                startActivity(MyRankingActivity.class);
                break;
            case R.id.ll_wdxt:
                startActivity(MyExerciseActivity.class);
                break;
            case R.id.ll_nlfx:
                startActivity(AbilityActivity.class);
                break;
            case R.id.ll_wdsc:
                startActivity(MyCollectionActivity.class);
                break;
            case R.id.ll_wyqj:
                startActivity(AskForLeaveActivity.class);
                break;
            case R.id.ll_yjfk:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.ll_gywm:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.ll_setting:
                startActivity(SettingActivity.class);
                break;
            // ll_service has no screen, as on StudentFragment.
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            MyToast.show(result.getContents() == null ? "Cancelled" : result.getContents());
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * A login (1, 3) reloads the page.
     */
    @Subscribe
    public void messageEventBus(EventBusBean<String> bean) {
        if (bean.type == 1 && bean.action == 3) {
            updateData();
        }
    }

    /**
     * A child's profile was changed on SomeOneStudentActivity or StudentInfoActivity.
     */
    @Subscribe
    public void messageEventBus(ParentModifyChildBean bean) {
        updateData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
