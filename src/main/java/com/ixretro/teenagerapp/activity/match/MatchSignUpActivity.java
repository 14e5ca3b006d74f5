/*
 * Shows a sign-up and payment screen for a match. It reads a type and a MatchDetailBean from the
 * launching Intent, fills the cover, title, venue, contact, time and price views from that bean,
 * and hides the team sections for the single type. The radio group keeps payType current. The pay
 * button sends the chosen method, the match id and the comma-joined student ids as an order
 * request, and a success code hands the returned order data to the Alipay or WeChat payment
 * helper. paySuccess then sets RESULT_OK and opens the match list screen.
 */
package com.ixretro.teenagerapp.activity.match;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.ixretro.teenagerapp.entity.MatchDetailBean;
import com.ixretro.teenagerapp.entity.OrderBean;
import com.ixretro.teenagerapp.entity.WXPayInfoBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.MatchOrderReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.imgloader.ImageLoadUtil;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;

public class MatchSignUpActivity extends BaseSignUpActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rv_sign_up)
    ExpandListView recyclerView;
    @BindView(R.id.tv_add_student)
    BLTextView tvAddStudent;
    @BindView(R.id.tv_student_msg)
    TextView tvStudentMsg;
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
     * Unit price from the match details; updateMoney multiplies it, so it must be set by setData
     * before any count update arrives or the multiply throws a NullPointerException.
     */
    private BigDecimal matchPrice;
    /**
     * 0 when the Intent carries no type extra; setData treats 0 as a single sign-up and every
     * other value as a team.
     */
    private int mType;
    private MatchDetailBean detailBean;
    /**
     * Starts as alipay, so an order placed without touching the radio group uses Alipay; the
     * listener in setData switches it between alipay and weixin.
     */
    private String payType = "alipay";

    @Override
    protected int contentView() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setToolBar(toolbar, getString(R.string.sign_up));
        setStatusBar(Color.WHITE);

    }


    /**
     * Does nothing for a null Intent; otherwise the bean extra must hold a MatchDetailBean with
     * non-null data, because setData reads detailBean.data without checking.
     */
    @Override
    protected void loadDatas(Intent intent) {
        if(intent != null){
            mType = intent.getIntExtra("type",0);
            detailBean =  (MatchDetailBean) intent.getSerializableExtra("bean");
            setData();

        }
    }

    private void setData() {
        if(mType==0){    //单人
            clMatchMsg.setVisibility(View.GONE);
            llTeamMsg.setVisibility(View.GONE);
        }else{  // 团队
            clMatchMsg.setVisibility(View.VISIBLE);
            llTeamMsg.setVisibility(View.VISIBLE);
        }

          matchPrice = detailBean.data.matchPrice;
        // The button first shows the single price, for example 支付￥30; updateMoney later rewrites
        // the same text with the total.
        btnToPay.setText("支付￥"+matchPrice);

        ImageLoadUtil.getInstance().with(this).load(detailBean.data.matchCover).into(ivActivityImg);
        ImageLoadUtil.getInstance().with(this).load(detailBean.data.childrenPalaceLogo).into(civPlace);

        tvActivityTitle.setText(detailBean.data.matchName);
        tvActivityType.setText(detailBean.data.matchCategoryName);
        tvActivityPlace.setText(detailBean.data.childrenPalaceName);
        tvActivityChargeMan.setText(detailBean.data.lecturerName);
        tvMobile.setText(detailBean.data.lecturerPhone);
        tvActivityTime.setText(detailBean.data.matchStartTime);
        tvActivityAddress.setText(detailBean.data.matchAddress);


        //角色为 18 时隐藏添加名单
        if(DemoApplication.getInstance().role==18){
            tvAddStudent.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            tvStudentMsg.setVisibility(View.GONE);
        }

        // Only changes made after this point reach payType; the listener is not called for the
        // initially checked button, so payType keeps its default until the user picks again.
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


    /**
     * The add-student text opens the inherited childDialog; the pay button places the order.
     */
    @OnClick({R.id.tv_add_student, R.id.btn_to_pay})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_student:
                childDialog.show();
                break;
            case R.id.btn_to_pay:
                pay();
                break;
        }
    }

    @Override
    public ExpandListView getElvChild() {
        return recyclerView;
    }

    /**
     * Called with the current student count; price 30 with count 3 shows 支付￥90, and count 0 shows
     * a zero total.
     */
    @Override
    public void updateMoney(int count) {
        btnToPay.setText("支付￥"+matchPrice.multiply(new BigDecimal(count)));

    }

    private void pay() {

        // Both callbacks below dismiss this dialog, on success and on failure.
        showProgressDialog();
        String student_ids = "";
                // Joins the selected ids with commas and no trailing separator: ids 7 and 9 give
                // "7,9", and an empty list sends an empty string.
                for (int i = 0; i < childs.size(); i++) {
                    if (i == 0) {
                        student_ids = childs.get(i).id;
                    } else {
                        student_ids = student_ids + "," + childs.get(i).id;
                    }
                }


        // The token and the request built from payType, the match id and the student ids are
        // evaluated when this call is made, so a method picked after tapping does not change this
        // order.
        HttpUitls.onPost("student_match_order", new OnResponeListener<OrderBean>() {
                    @Override
                    public void onSuccess(OrderBean bean) {
                        Logger.d("student_match_order==>>", JsonUtil.getJsonFromObj(bean));
                        // Code 0 means the order was accepted; any other code shows the server
                        // message and starts no payment.
                        if (bean.code == 0) {
                            if (payType == "alipay") {
                                startAliPay(bean.data.orderString);
                            } else {
                                // Copies the WeChat fields one by one into WXPayInfoBean, with the
                                // sign type fixed as MD5.
                                WXPayInfoBean wxPayInfo = new WXPayInfoBean();
                                wxPayInfo.appId = bean.data.wxPay.appid;
                                wxPayInfo.nonceStr = bean.data.wxPay.noncestr;
                                wxPayInfo.packageX = bean.data.wxPay.packageX;
                                wxPayInfo.partnerId = bean.data.wxPay.partnerid;
                                wxPayInfo.prepay_id = bean.data.wxPay.prepayid;
                                wxPayInfo.paySign = bean.data.wxPay.sign;
                                wxPayInfo.signType = "MD5";
                                wxPayInfo.timeStamp = bean.data.wxPay.timestamp;
                                startWeChatPay(wxPayInfo);
                            }
                        } else {
                            showMsg(bean.msg);
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailed(String string) {
                        // On failure the message is only logged, and the dialog closes.
                        Logger.d("student_match_order==>>", string);
                        dismissProgressDialog();
                    }
                },
                SharePrefsUtil.getInstance().getString("token"),
                RequestFactory.getInstance().postRequest(new MatchOrderReq(payType,detailBean.data.id ,student_ids)));
    }

    @Override
    protected void paySuccess() {
        setResult(RESULT_OK);
        Bundle bundle = new Bundle();
        if (childs.size() > 0) {
            bundle.putString("mine_stu_id", childs.get(0).id);
        }

        startActivity(MySaiShiListActivity.class, true, bundle);
    }


}
