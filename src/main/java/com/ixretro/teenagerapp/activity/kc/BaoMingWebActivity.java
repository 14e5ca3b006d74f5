/*
 * Shows a course passed in the starting Intent, lets the user choose which students to enroll and
 * a payment channel, then creates an order on the server and hands it to the inherited Alipay or
 * WeChat Pay flow. Two lists are shared by the dialogs, the adapter and the order request: datas
 * holds every selectable student and childs holds the chosen ones. The total shown is the unit
 * price times childs.size(), and the order sends childs' ids joined by commas. loadDatas and the
 * network callbacks use the adapter and dialogs that initViews creates. When role is 18 the
 * logged-in user's own profile becomes the one enrolled student; otherwise the children list is
 * fetched.
 */
package com.ixretro.teenagerapp.activity.kc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mine.xrecyclerview.ExpandListView;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.mine.MyCourseListActivity;
import com.ixretro.teenagerapp.activity.pay.PayCenterActivity;
import com.ixretro.teenagerapp.adapter.ChildBaoMingAdapter;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.dialog.AddChildDialog;
import com.ixretro.teenagerapp.dialog.SelectedChildDialog;
import com.ixretro.teenagerapp.entity.ChildInfoBean;
import com.ixretro.teenagerapp.entity.KeChengDesBean;
import com.ixretro.teenagerapp.entity.LoginUserInfoBean;
import com.ixretro.teenagerapp.entity.OrderBean;
import com.ixretro.teenagerapp.entity.WXPayInfoBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.CourseOrderReq;
import com.ixretro.teenagerapp.http.request.PublicReqBean;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.FormatUtils;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BaoMingWebActivity extends PayCenterActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_mothed)
    TextView tvMothed;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_section)
    TextView tvSection;
    @BindView(R.id.elv_child)
    ExpandListView elvChild;
    @BindView(R.id.rb_ipay)
    RadioButton rbIpay;
    @BindView(R.id.rb_wx_pay)
    RadioButton rbWxPay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.btn_add)
    Button btn_add;
    @BindView(R.id.tv_stu)
    TextView tvStud;

    /**
     * Course details from the Intent extra "kc_item_data"; stays null if loadDatas returns early,
     * yet pay reads its id.
     */
    private KeChengDesBean.DataBean data;
    /**
     * Unit price per student; with 99.00 and three students selected the button reads 支付￥297.00.
     */
    private BigDecimal price;
    /**
     * Every student the selection dialog lists; each entry's isSel flag holds its selected state.
     */
    private List<ChildInfoBean.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * The chosen subset of datas, holding the same objects, so removing by object in onFinished
     * drops the exact entry that was toggled.
     */
    private List<ChildInfoBean.DataBean.ListBean> childs = new ArrayList<>();

    private SelectedChildDialog childDialog;
    private AddChildDialog addDialog;
    private ChildBaoMingAdapter adapter;

    private static final String WXPAY = "weixin";
    private static final String IPAY = "alipay";

    /**
     * Sent in CourseOrderReq and compared in pay's callback to choose which payment SDK to start.
     */
    private String payType = IPAY;

    @Override
    protected void initViews() {
        super.initViews();
        setToolBar(toolBar, "支付");
        setStatusBar(-1);
        childDialog = new SelectedChildDialog(this);
        childDialog.setDatas(datas);
        childDialog.setOnOperationListener(new SelectedChildDialog.OnOperationListener() {
            @Override
            public void onFinished(int pos) {
                // Toggles the tapped student: a selected one is removed from childs, an unselected
                // one is appended, so childs keeps the order of selection.
                if (datas.get(pos).isSel) {
                    datas.get(pos).isSel = false;
                    childs.remove(datas.get(pos));
                } else {
                    datas.get(pos).isSel = true;
                    childs.add(datas.get(pos));
                }
                // The dialog, the total and the list are all refreshed from the updated lists so
                // they stay in step.
                childDialog.setDatas(datas);
                tvPay.setText("支付￥" + price.multiply(new BigDecimal(childs.size())));
                adapter.setDatas(childs);
            }

            @Override
            public void onAddChild() {
                addDialog.show();
            }
        });
        addDialog = new AddChildDialog(this);
        addDialog.setOnSuccessListener(new AddChildDialog.OnSuccessListener() {
            @Override
            public void onFinished() {
                // Reloads from the server and reopens the picker; getChildList rebuilds childs
                // with only the saved student, so earlier manual picks are not kept.
                getChildList();
                childDialog.show();
            }
        });
        // Renders childs inside elvChild; it is filled by setDatas calls rather than holding its
        // own copy.
        adapter = new ChildBaoMingAdapter(this, false, R.layout.item_bm_child);
        elvChild.setAdapter(adapter);
    }

    @Override
    protected void loadDatas(Intent data) {
        // Without extras the screen keeps its layout defaults and price stays unset.
        if (data == null || data.getExtras() == null) return;
        this.data = (KeChengDesBean.DataBean) data.getExtras().getSerializable("kc_item_data");
        if (this.data == null) return;
        Glide.with(this).load(this.data.courseCover).error(R.drawable.icon_pic_default).into(ivPic);
        tvTitle.setText(this.data.courseName);
        tvType.setText(this.data.courseCategoryName);
        // The start date is shown with its year and the end date with month and day only, joined
        // by a hyphen.
        tvTime.setText(FormatUtils.chageFormart(this.data.courseStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy年M月d日") + "-" + FormatUtils.chageFormart(this.data.courseEndTime, "yyyy-MM-dd HH:mm:ss", "M月d日"));
        tvSection.setText("共" + this.data.coursePlanSum + "期");
        price = this.data.coursePrice;
        // Initial total is one unit price, shown before any student list arrives.
        tvPay.setText("支付￥" + price);
        // For role 18 the user enrolls themself, so the add button, student list and its label are
        // hidden and getUserInfo supplies the single entry.
        if (DemoApplication.getInstance().role == 18) {
            getUserInfo();
            btn_add.setVisibility(View.GONE);
            elvChild.setVisibility(View.GONE);
            tvStud.setVisibility(View.GONE);
        } else {
            getChildList();
            // Only this branch lets students be removed from the list.
            adapter.setOnDeletedListener(new ChildBaoMingAdapter.OnDeletedListener() {
                @Override
                public void onDeleted(int pos) {
                    // pos indexes childs; the flag is cleared on the shared object so the dialog
                    // shows it as unselected.
                    childs.get(pos).isSel = false;
                    childs.remove(pos);
                    childDialog.setDatas(datas);
                    tvPay.setText("支付￥" + price.multiply(new BigDecimal(childs.size())));
                    adapter.setDatas(childs);
                }
            });
        }
    }

    /**
     * Fetches the user's children with the saved token; on code 0 it replaces datas and rebuilds
     * childs from every entry whose id equals the stored "studentid", marking those entries
     * selected.
     */
    private void getChildList() {
        showProgressDialog();
        HttpUitls.onGet("student_user_children", new OnResponeListener<ChildInfoBean>() {
            @Override
            public void onSuccess(ChildInfoBean childInfoBean) {
                Logger.d("student_user_children==>>", JsonUtil.getJsonFromObj(childInfoBean));
                int code = childInfoBean.code;
                if (code == 0) {
                    datas.clear();
                    datas.addAll(childInfoBean.data.list);
                    childs.clear();
                    for (ChildInfoBean.DataBean.ListBean bean : datas) {
                        if (bean.id.equals(SharePrefsUtil.getInstance().getString("studentid", ""))) {
                            childs.add(bean);
                            bean.isSel = true;
                        }
                    }
                    adapter.setDatas(childs);
                    childDialog.setDatas(datas);
                } else {
                    showMsg(childInfoBean.msg);
                }
                // The progress dialog is dismissed on every outcome, including a failed request.
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String error) {
                Logger.d("student_user_children==>>", error);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }


    /**
     * Copies the logged-in user's profile into a student entry and appends it to both lists, so
     * the order is placed under the user's own id.
     */
    private void getUserInfo() {
        showProgressDialog();
        HttpUitls.onGet("get_login_user_info", new OnResponeListener<LoginUserInfoBean>() {
            @Override
            public void onSuccess(LoginUserInfoBean userInfoBean) {
                Logger.d("get_login_user_info==>>", JsonUtil.getJsonFromObj(userInfoBean));
                int code = userInfoBean.code;
                if (code == 0) {
                    ChildInfoBean.DataBean.ListBean bean = new ChildInfoBean.DataBean.ListBean();
                    bean.realname = userInfoBean.data.realname;
                    bean.grade = userInfoBean.data.grade;
                    bean.gradeName = userInfoBean.data.gradeName;
                    bean.headimgurl = userInfoBean.data.headimgurl;
                    bean.id = userInfoBean.data.id;
                    bean.idcard = userInfoBean.data.idcard;
                    bean.sex = userInfoBean.data.sex;
                    bean.qq = userInfoBean.data.qq;
                    bean.weixin = userInfoBean.data.weixin;
                    bean.telphone = userInfoBean.data.telphone;
                    datas.add(bean);
                    childs.add(bean);
                    adapter.setDatas(childs);
                    childDialog.setDatas(datas);
                } else {
                    showMsg(userInfoBean.msg);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String error) {
                Logger.d("get_login_user_info==>>", error);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }

    @Override
    protected int contentView() {
        return R.layout.activity_bm_web;
    }

    /**
     * A payment row and its radio button have the same effect; both radios are set explicitly so
     * only one shows as checked.
     */
    @OnClick({R.id.ll_ipay, R.id.ll_wxpay, R.id.tv_pay, R.id.btn_add, R.id.rb_ipay, R.id.rb_wx_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_ipay:
            case R.id.rb_ipay:
                payType = IPAY;
                rbIpay.setChecked(true);
                rbWxPay.setChecked(false);
                break;
            case R.id.ll_wxpay:
            case R.id.rb_wx_pay:
                payType = WXPAY;
                rbIpay.setChecked(false);
                rbWxPay.setChecked(true);
                break;
            case R.id.tv_pay:
                pay();
                break;
            case R.id.btn_add:
                childDialog.show();
                break;
        }
    }

    /**
     * Builds the id list, e.g. ids 12 and 15 give "12,15"; with no student selected an empty
     * string is still sent.
     */
    private void pay() {
        showProgressDialog();
        String str = "";
        for (int i = 0; i < childs.size(); i++) {
            if (i == 0) {
                str = childs.get(i).id;
            } else {
                str += "," + childs.get(i).id;
            }
        }
        HttpUitls.onPost("student_course_order", new OnResponeListener<OrderBean>() {

            @Override
            public void onSuccess(OrderBean orderBean) {
                Logger.d("student_course_order==>>", JsonUtil.getJsonFromObj(orderBean));
                if (orderBean.code != 0) {
                    showMsg(orderBean.msg);
                    dismissProgressDialog();
                    return;
                }
                // payType is only ever assigned one of the two constants, so comparing references
                // picks the right branch.
                if (payType == IPAY) {
                    BaoMingWebActivity.this.startAliPay(orderBean.data.orderString);
                } else {
                    // Maps the server's wxPay fields onto the object the inherited startWeChatPay
                    // takes, with signType fixed to "MD5".
                    WXPayInfoBean bean = new WXPayInfoBean();
                    bean.appId = orderBean.data.wxPay.appid;
                    bean.nonceStr = orderBean.data.wxPay.noncestr;
                    bean.packageX = orderBean.data.wxPay.packageX;
                    bean.partnerId = orderBean.data.wxPay.partnerid;
                    bean.prepay_id = orderBean.data.wxPay.prepayid;
                    bean.paySign = orderBean.data.wxPay.sign;
                    bean.signType = "MD5";
                    bean.timeStamp = orderBean.data.wxPay.timestamp;
                    BaoMingWebActivity.this.startWeChatPay(bean);
                }
                // Dismissed once the payment SDK is started; the outcome arrives later through
                // paySuccess.
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String error) {
                Logger.d("student_course_order==>>", error);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().postRequest(new CourseOrderReq(payType, data.id, str)));
    }


    /**
     * Reports RESULT_OK to the caller and opens the course list, passing the first enrolled
     * student's id when there is one.
     */
    @Override
    protected void paySuccess() {
        setResult(RESULT_OK);
        Bundle bundle = new Bundle();
        if (childs.size() > 0)
            bundle.putString("mine_stu_id", childs.get(0).id);
        startActivity(MyCourseListActivity.class, true, bundle);
    }
}
