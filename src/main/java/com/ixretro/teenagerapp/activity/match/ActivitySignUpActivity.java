/*
 * Sign-up and payment screen for one activity. It shows the details from a serialized bean extra,
 * lets the user pick Alipay or WeChat, and posts an order for the children in the inherited childs
 * list. The base class owns childs, the child picker dialog and the payment launchers. It reads
 * the list view through getElvChild, and updateMoney reprices the pay button from a child count.
 * pay joins the child ids, posts the order, and passes the returned order string or WeChat
 * parameters to the matching launcher. paySuccess then sets the result and opens
 * MyActivityListActivity.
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
import com.ixretro.teenagerapp.activity.mine.MyActivityListActivity;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.entity.ActivityDetailBean;
import com.ixretro.teenagerapp.entity.OrderBean;
import com.ixretro.teenagerapp.entity.WXPayInfoBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.ActivityOrderReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.imgloader.ImageLoadUtil;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;

public class ActivitySignUpActivity extends BaseSignUpActivity {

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
     * Set from the intent's bean extra. setData and pay read its data with no null check, so the
     * extra has to be present.
     */
    private ActivityDetailBean detailBean;
    /**
     * Unit price per child, taken from the bean; updateMoney multiplies it by the count.
     */
    private BigDecimal activityPrice;
    /**
     * Starts as alipay and changes only through the radio group listener. Its value at the moment
     * pay runs is the one sent in the order request.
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

    @Override
    protected void loadDatas(Intent intent) {
        if (intent != null) {
            // getSerializableExtra gives null when the extra is missing, and setData dereferences
            // the bean straight away.
            detailBean = (ActivityDetailBean) intent.getSerializableExtra("bean");
            setData();
        }
    }

    private void setData() {
        // The match and team sections of this layout are always hidden on this screen.
        clMatchMsg.setVisibility(View.GONE);
        llTeamMsg.setVisibility(View.GONE);
        activityPrice = detailBean.data.activityPrice;
        // The first label shows the price for one; updateMoney later replaces it with price times
        // child count.
        btnToPay.setText("支付￥" + activityPrice);
        ImageLoadUtil.getInstance().with(this).load(detailBean.data.activityCover).into(ivActivityImg);
        ImageLoadUtil.getInstance().with(this).load(detailBean.data.childrenPalaceLogo).into(civPlace);
        tvActivityTitle.setText(detailBean.data.activityName);
        tvActivityType.setText(detailBean.data.activityCategoryName);
        tvActivityPlace.setText(detailBean.data.childrenPalaceName);
        tvActivityChargeMan.setText(detailBean.data.lecturerName);
        tvMobile.setText(detailBean.data.lecturerPhone);
        tvActivityTime.setText(detailBean.data.activityStartTime);
        tvActivityAddress.setText(detailBean.data.activityAddress);

        if (DemoApplication.getInstance().role == 18) {  //报名时没有添加学生这一项
            tvAddStudent.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            tvStudentMsg.setVisibility(View.GONE);
        }

        // Maps the checked button to the payType string sent with the order; any other id leaves
        // payType unchanged.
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
            case R.id.tv_add_student:
                // Opens the child picker dialog that the base class provides.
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

    @Override
    public void updateMoney(int count) {
        // Example: a price of 25.50 and a count of 3 give 76.50. BigDecimal keeps the cents exact,
        // and a count of 0 shows 0.00.
        btnToPay.setText("支付￥" + activityPrice.multiply(new BigDecimal(count)));
    }

    private void pay() {
        // The progress dialog is closed in both callbacks, including when the server returns an
        // error code.
        showProgressDialog();
        String ids = "";
        // Joins the child ids with commas, for example a, b, c gives "a,b,c". An empty list leaves
        // ids as the empty string.
        for (int i = 0; i < childs.size(); i++) {
            if (i == 0) {
                ids = childs.get(i).id;
            } else {
                ids = ids + "," + childs.get(i).id;
            }
        }
        // The request carries payType, the activity id and the joined ids. They are evaluated when
        // this call is made, so a radio change after this point does not alter this order.
        HttpUitls.onPost("student_activity_order", new OnResponeListener<OrderBean>() {
            @Override
            public void onSuccess(OrderBean bean) {
                Logger.d("student_activity_order==>>", JsonUtil.getJsonFromObj(bean));
                if (bean.code == 0) {
                    // Alipay takes the server's order string unchanged; any other payType value
                    // goes to the WeChat branch.
                    if (payType == "alipay") {
                        startAliPay(bean.data.orderString);
                    } else {
                        // Copies the server's WeChat fields into the bean that the WeChat launcher
                        // takes; signType is fixed to MD5.
                        WXPayInfoBean bean1 = new WXPayInfoBean();
                        bean1.appId = bean.data.wxPay.appid;
                        bean1.nonceStr = bean.data.wxPay.noncestr;
                        bean1.packageX = bean.data.wxPay.packageX;
                        bean1.partnerId = bean.data.wxPay.partnerid;
                        bean1.prepay_id = bean.data.wxPay.prepayid;
                        bean1.paySign = bean.data.wxPay.sign;
                        bean1.signType = "MD5";
                        bean1.timeStamp = bean.data.wxPay.timestamp;
                        startWeChatPay(bean1);
                    }
                } else {
                    showMsg(bean.msg);
                }
                // Closed only after the payment launcher has been started or the error message
                // shown.
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                Logger.d("student_activity_order==>>", msg);
                // On failure only the dialog is closed; no message is shown to the user.
                dismissProgressDialog();

            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().postRequest(new ActivityOrderReq(payType, detailBean.data.id, ids)));
    }

    @Override
    protected void paySuccess() {
        // -1 is Activity.RESULT_OK, which the calling screen receives as its result.
        setResult(-1);
        Bundle bundle = new Bundle();
        // The first child's id is passed only when at least one child is in the list; otherwise
        // the bundle stays empty.
        if (childs.size() > 0)
            bundle.putString("mine_stu_id", childs.get(0).id);
        startActivity(MyActivityListActivity.class, true, bundle);
    }
}
