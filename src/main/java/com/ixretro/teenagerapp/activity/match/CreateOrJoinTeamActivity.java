/*
 * Shows a match sign-up screen in one of two modes, chosen by the "type" extra: 1 collects a team
 * name and description to create a team, and any other value shows an existing team's name so the
 * user can join it. startActivity packs the match bean, team bean and mode into the intent, and
 * loadDatas reads them back and fills the views. The pay button builds a MatchOrderReq from
 * payType and the comma-joined ids in the inherited childs list, then posts it to
 * student_match_order. A successful response hands either an order string or WeChat fields to the
 * base class's payment launchers. When paySuccess runs, it either fetches the new team and opens
 * TeamDetailActivity, or opens the match list and posts KillMatchEventBus so that every registered
 * screen, this one included, finishes.
 */
package com.ixretro.teenagerapp.activity.match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mine.xrecyclerview.ExpandListView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.match.base.BaseSignUpActivity;
import com.ixretro.teenagerapp.activity.mine.MySaiShiListActivity;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.entity.KillMatchEventBus;
import com.ixretro.teenagerapp.entity.MatchDetailBean;
import com.ixretro.teenagerapp.entity.OrderBean;
import com.ixretro.teenagerapp.entity.TeamDetailBean;
import com.ixretro.teenagerapp.entity.WXPayInfoBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.MatchOrderReq;
import com.ixretro.teenagerapp.http.request.MyMatchTeamReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.imgloader.ImageLoadUtil;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.MyToast;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CreateOrJoinTeamActivity extends BaseSignUpActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rv_sign_up)
    ExpandListView recyclerView;
    @BindView(R.id.tv_student_msg)
    TextView tvStudentMsg;
    @BindView(R.id.tv_add_student)
    BLTextView tvAddStudent;
    @BindView(R.id.et_team_name)
    BLEditText etTeamName;
    @BindView(R.id.et_team_instruction)
    BLEditText etTeamInstruction;
    @BindView(R.id.ll_team_msg)
    LinearLayout llTeamMsg;
    @BindView(R.id.iv_activity_img)
    ImageView ivActivityImg;
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.tv_activity_type)
    TextView tvActivityType;
    @BindView(R.id.civ_place)
    CircleImageView civPlace;
    @BindView(R.id.tv_activity_place)
    TextView tvActivityPlace;
    @BindView(R.id.view_line_2)
    View viewLine2;
    @BindView(R.id.tv_match_type)
    TextView tvMatchType;
    @BindView(R.id.tv_team_name_detail)
    TextView tvTeamNameDetail;
    @BindView(R.id.cl_match_msg)
    ConstraintLayout clMatchMsg;
    @BindView(R.id.tv_activity_charge_man)
    TextView tvActivityChargeMan;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_activity_time)
    TextView tvActivityTime;
    @BindView(R.id.view_line_5)
    View viewLine5;
    @BindView(R.id.tv_activity_address)
    TextView tvActivityAddress;
    @BindView(R.id.tv_pay_by_alipay)
    TextView tvPayByAlipay;
    @BindView(R.id.tv_pay_by_wechat)
    TextView tvPayByWechat;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.rb_wechat)
    RadioButton rbWechat;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.btn_to_pay)
    Button btnToPay;
    /**
     * Payment channel sent with the order. It starts as "alipay", and the radio listener switches
     * it between "alipay" and "weixin".
     */
    private String payType = "alipay";
    /**
     * Screen mode from the "type" extra, defaulting to 1. A value of 1 creates a team; any other
     * value joins the team held in teamDetailBean.
     */
    private int type;
    private MatchDetailBean matchDetailBean;
    /**
     * Read only when type is not 1, in setData and onViewClick. In create mode it is replaced by
     * the team fetched after payment.
     */
    private TeamDetailBean teamDetailBean;
    /**
     * Price for one student; updateMoney multiplies it by the number of picked children.
     */
    private BigDecimal matchPrice;
    /**
     * Rebuilt on each pay click and reused by getMatchTeamDetail, so the team query sends the same
     * ids as the order did.
     */
    private String studentIds;

    @Override
    protected int contentView() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setToolBar(toolbar, getString(R.string.sign_up));
        setStatusBar(-1);
    }

    @Override
    protected void loadDatas(Intent intent) {
        if (intent != null) {
            matchDetailBean = (MatchDetailBean) intent.getSerializableExtra("bean");
            teamDetailBean = (TeamDetailBean) intent.getSerializableExtra("bean2");
            type = intent.getIntExtra("type", 1);
            setData();
        }
    }

    /**
     * Create mode hides the match card and shows the team inputs; join mode does the reverse and
     * needs a non-null teamDetailBean for the team name. The button first shows the price for one
     * student until updateMoney changes it.
     */
    private void setData() {
        if (type == 1) {
            clMatchMsg.setVisibility(View.GONE);
            llTeamMsg.setVisibility(View.VISIBLE);
        } else {
            clMatchMsg.setVisibility(View.VISIBLE);
            llTeamMsg.setVisibility(View.GONE);
            tvTeamNameDetail.setText(teamDetailBean.data.groupInfo.groupName);
        }
        matchPrice = matchDetailBean.data.matchPrice;
        btnToPay.setText("支付￥" + matchPrice);
        ImageLoadUtil.getInstance().with(this).load(matchDetailBean.data.matchCover).into(ivActivityImg);
        ImageLoadUtil.getInstance().with(this).load(matchDetailBean.data.childrenPalaceLogo).into(civPlace);
        tvActivityTitle.setText(matchDetailBean.data.matchName);
        tvActivityType.setText(matchDetailBean.data.matchCategoryName);
        tvActivityPlace.setText(matchDetailBean.data.childrenPalaceName);
        tvActivityChargeMan.setText(matchDetailBean.data.lecturerName);
        tvMobile.setText(matchDetailBean.data.lecturerPhone);
        tvActivityTime.setText(matchDetailBean.data.matchStartTime);
        tvActivityAddress.setText(matchDetailBean.data.matchAddress);
        // When the application role equals 18, the add-student button, its label and the child
        // list are all hidden.
        if (DemoApplication.getInstance().role == 18) {
            tvAddStudent.setVisibility(View.GONE);
            tvStudentMsg.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_alipay:
                        payType = "alipay";
                        break;
                    case R.id.rb_wechat:
                        payType = "weixin";
                        break;
                }
            }
        });

    }

    @OnClick({R.id.tv_add_student, R.id.btn_to_pay})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_student://添加学生
                // At most one child can be picked (the message says the captain can only be one
                // person), so the dialog opens only while childs is empty.
                if (childs.size() == 0) {
                    childDialog.show();
                } else {
                    showMsg("队长只能是一个人");
                }
                break;
            case R.id.btn_to_pay://去支付
                // Joins the child ids with commas; for example, ids "12" and "15" give "12,15",
                // and an empty list leaves "".
                studentIds = "";
                for (int i = 0; i < childs.size(); i++) {
                    if (i == 0) {
                        studentIds = childs.get(i).id;
                    } else {
                        studentIds += "," + childs.get(i).id;
                    }
                }
                // Create mode requires both trimmed fields to be non-empty, showing a toast and
                // returning otherwise. Join mode sends the team's groupNo instead of a name and
                // description.
                if (type == 1) {//创建团队
                    String teamName = etTeamName.getText().toString().trim();
                    String teamInstruction = etTeamInstruction.getText().toString().trim();
                    if (TextUtils.isEmpty(teamName)) {
                        MyToast.show("请输入团队名称");
                        return;
                    }
                    if (TextUtils.isEmpty(teamInstruction)) {
                        MyToast.show("请输入团队简介");
                        return;
                    }
                    pay(new MatchOrderReq(payType, matchDetailBean.data.id, teamName, teamInstruction, studentIds));
                } else {//加入团队
                    pay(new MatchOrderReq(payType, matchDetailBean.data.id, teamDetailBean.data.groupInfo.groupNo, studentIds));
                }
                break;
        }
    }

    @Override
    public ExpandListView getElvChild() {
        return recyclerView;
    }

    @Override
    public void updateMoney(int size) {
        btnToPay.setText("支付￥" + matchPrice.multiply(new BigDecimal(size)));
    }

    /**
     * Writes the three extras that loadDatas reads back; bean2 is only read when type is not 1.
     */
    public static void startActivity(Context context, int type, MatchDetailBean bean1, TeamDetailBean bean2) {
        Intent intent = new Intent(context, CreateOrJoinTeamActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("bean", bean1);
        intent.putExtra("bean2", bean2);
        context.startActivity(intent);
    }

    /**
     * Posts the order with the stored token. The progress dialog is dismissed on failure and after
     * every success response, whether or not code is 0.
     */
    private void pay(MatchOrderReq reqBean) {
        showProgressDialog();
        HttpUitls.onPost("student_match_order", new OnResponeListener<OrderBean>() {
            @Override
            public void onSuccess(OrderBean bean) {
                Logger.d("student_match_order==>>", JsonUtil.getJsonFromObj(bean));
                // A non-zero code shows the server's message and starts no payment.
                if (bean.code == 0) {
                    if (payType == "alipay") {//阿里支付
                        startAliPay(bean.data.orderString);
                    } else {//微信支付
                        // Copies the server's WeChat fields into the bean the base launcher takes,
                        // with signType fixed to "MD5".
                        WXPayInfoBean wxPayInfoBean = new WXPayInfoBean();
                        wxPayInfoBean.appId = bean.data.wxPay.appid;
                        wxPayInfoBean.nonceStr = bean.data.wxPay.noncestr;
                        wxPayInfoBean.packageX = bean.data.wxPay.packageX;
                        wxPayInfoBean.partnerId = bean.data.wxPay.partnerid;
                        wxPayInfoBean.prepay_id = bean.data.wxPay.prepayid;
                        wxPayInfoBean.paySign = bean.data.wxPay.sign;
                        wxPayInfoBean.signType = "MD5";
                        wxPayInfoBean.timeStamp = bean.data.wxPay.timestamp;
                        startWeChatPay(wxPayInfoBean);
                    }
                } else {
                    showMsg(bean.msg);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String error) {
                Logger.d("student_match_order==>>", error);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().postRequest(reqBean));
    }

    @Override
    protected void paySuccess() {
        if (type == 1) {//创建团队就查询队伍详情
            getMatchTeamDetail();
        } else {//加入团队 结束当前并弹出赛事activity
            setResult(RESULT_OK);
            Bundle bundle = new Bundle();
            // The student id is passed to the match list only when a child was picked.
            if (childs.size() > 0) {
                bundle.putString("mine_stu_id", childs.get(0).id);
            }
            startActivity(MySaiShiListActivity.class, true, bundle);
            // Every subscriber registered for KillMatchEventBus receives this post, including this
            // activity's own messageEventBus; finish is also called directly just after.
            EventBus.getDefault().post(new KillMatchEventBus());
            finish();
        }
    }

    /**
     * Queries the user's team for this match using the same studentIds sent with the order. On
     * code 0 it opens TeamDetailActivity with the first picked child's id, or the stored
     * "studentid" preference (default "") when none was picked, then finishes this screen.
     */
    private void getMatchTeamDetail() {
        showProgressDialog();
        HttpUitls.onGet("student_my_match_group", new OnResponeListener<TeamDetailBean>() {
            @Override
            public void onSuccess(TeamDetailBean bean) {
                Logger.d("student_my_match_group==>>", JsonUtil.getJsonFromObj(bean));
                if (bean.code == 0) {
                    dismissProgressDialog();
                    teamDetailBean = bean;
                    TeamDetailActivity.startActivity(CreateOrJoinTeamActivity.this, type, matchDetailBean, teamDetailBean, childs.size() > 0 ? childs.get(0).id : SharePrefsUtil.getInstance().getString("studentid", ""));
                    finish();
                } else {
                    dismissProgressDialog();
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.d("student_my_match_group==>>", error);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new MyMatchTeamReq(matchDetailBean.data.id, studentIds)));
    }

    //eventbus处理
    @Subscribe
    public void messageEventBus(KillMatchEventBus bean) {
        // A KillMatchEventBus post from any screen closes this activity.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to this screen, and EventBus throws if an already
        // registered subscriber registers again, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only when registered keeps onDestroy safe if the screen never reached
        // onResume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
