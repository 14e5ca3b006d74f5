/*
 * Shows a course sign-up and payment screen for the course passed in the "kc_item_data" extra, and
 * places an order through the payment flow inherited from PayCenterActivity. Two lists share the
 * same participant objects, with each item's isSel flag kept in step. datas holds every candidate
 * shown in SelectedChildDialog, and childs holds the selected ones shown in elvChild. Every
 * selection change rewrites the pay button as the course price times the number selected. Pressing
 * pay posts payType, the course id and the comma-joined participant ids, then hands the returned
 * order to the matching payment starter. paySuccess opens the course list.
 */
package com.ixretro.teenagerapp.activity.kc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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

/**
 * Extends PayCenterActivity for startAliPay, startWeChatPay and the paySuccess hook it overrides.
 */
public class BaoMingKcActivity extends PayCenterActivity {
    /**
     * These view fields are filled and cleared by BaoMingKcActivity_ViewBinding.
     */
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
    @BindView(R.id.tv_location)
    TextView tvLocation;

    /**
     * All candidate participants. getChildList replaces this reference with the server's list, so
     * the dialog is handed the list again after each load.
     */
    private List<ChildInfoBean.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * Selected participants, drawn from the same objects as datas. Its order is the order of
     * selection, which sets both the order of ids in pay() and which id paySuccess passes on.
     */
    private List<ChildInfoBean.DataBean.ListBean> childs = new ArrayList<>();
    private ChildBaoMingAdapter adapter;
    private SelectedChildDialog childDialog;
    private AddChildDialog addDialog;

    private KeChengDesBean.DataBean data;
    /**
     * Unit price for one participant, taken from the course; the shown total is price times
     * childs.size().
     */
    private BigDecimal price;

    /**
     * Pay type values sent in the order request. payType starts as IPAY until the user picks the
     * other option.
     */
    private static final String IPAY = "alipay";
    private static final String WXPAY = "weixin";
    private String payType = IPAY;

    @Override
    protected void initViews() {
        super.initViews();
        setToolBar(toolBar, "支付");
        setStatusBar(Color.WHITE);
        // The dialog gets datas now, while it is still the empty initial list; later loads pass it
        // the new list.
        childDialog = new SelectedChildDialog(this);
        childDialog.setDatas(datas);
        childDialog.setOnOperationListener(new SelectedChildDialog.OnOperationListener() {
            @Override
            public void onFinished(int position) {
                // Toggles the tapped item: a selected item is unselected and dropped from childs,
                // otherwise it is selected and appended.
                if (datas.get(position).isSel) {
                    datas.get(position).isSel = false;
                    childs.remove(datas.get(position));
                } else {
                    datas.get(position).isSel = true;
                    childs.add(datas.get(position));
                }
                childDialog.setDatas(datas);
                // Example: with price 99.00 and two participants selected, the button reads
                // 支付￥198.00.
                tvPay.setText("支付￥" + price.multiply(new BigDecimal(childs.size())));
                adapter.setDatas(childs);
            }

            @Override
            public void onAddChild() {
                // addDialog is created just below. This listener only runs after initViews has
                // returned, so addDialog is set by then.
                addDialog.show();
            }
        });
        addDialog = new AddChildDialog(this);
        addDialog.setOnSuccessListener(new AddChildDialog.OnSuccessListener() {
            @Override
            public void onFinished() {
                // After a child is added, the list is reloaded and the picker reopened. The reload
                // drops earlier picks and reselects only the stored student id.
                getChildList();
                childDialog.show();
            }
        });

        // The delete listener for this adapter is attached later in loadDatas, and only outside
        // role 18.
        adapter=new ChildBaoMingAdapter(this,false,R.layout.item_bm_child);
        elvChild.setAdapter(adapter);

    }

    @Override
    protected void loadDatas(Intent intent) {
        // Nothing is shown unless the intent carries the course bean.
        if (intent != null && intent.getExtras() != null) {
            data = (KeChengDesBean.DataBean) intent.getExtras().getSerializable("kc_item_data");
            if (data != null) {
                Glide.with(this).load(data.courseCover).error(R.drawable.icon_pic_default).into(ivPic);

                tvTitle.setText(data.courseName);
                tvType.setText(data.courseCategoryName);
                tvLocation.setText(data.childrenPalaceAddress);
                // Both times are parsed with the pattern yyyy-MM-dd HH:mm:ss. The start date is
                // shown with its year and the end date without, joined by "-".
                tvTime.setText(FormatUtils.chageFormart(data.courseStartTime, "yyyy-MM-dd HH:mm:ss", "yyyy年M月d日")
                        + "-" + FormatUtils.chageFormart(data.courseEndTime, "yyyy-MM-dd HH:mm:ss", "M月d日"));
                tvSection.setText("共" + data.coursePlanSum + "期");
                price = data.coursePrice;
                // The first total shown is one unit price, before any participant list arrives.
                tvPay.setText("支付￥" + price);
                // In role 18 the logged-in user is the only participant: that user is fetched and
                // preselected, and the controls for picking children are hidden. Other roles load
                // the child list instead.
                if (DemoApplication.getInstance().role == 18) {
                    getUserInfo();
                    btn_add.setVisibility(View.GONE);
                    elvChild.setVisibility(View.GONE);
                    tvStud.setVisibility(View.GONE);
                } else {
                    getChildList();
                    adapter.setOnDeletedListener(new ChildBaoMingAdapter.OnDeletedListener() {
                        @Override
                        public void onDeleted(int position) {
                            // The flag is cleared before removal because the dialog shows the same
                            // object from datas and must draw it as unselected.
                            childs.get(position).isSel=false;
                            childs.remove(position);
                            childDialog.setDatas(datas);
                            tvPay.setText("支付￥" + price.multiply(new BigDecimal(childs.size())));
                            adapter.setDatas(childs);
                        }
                    });
                }
            }
        }
    }

    /**
     * Loads the user's children into datas and rebuilds childs from scratch. Only the child whose
     * id equals the stored "studentid" (empty by default) is preselected. The progress dialog is
     * dismissed on success, error code and failure alike.
     */
    private void getChildList() {
        showProgressDialog();
        HttpUitls.onGet("student_user_children", new OnResponeListener<ChildInfoBean>() {
            @Override
            public void onSuccess(ChildInfoBean bean) {
                Logger.d("student_user_children==>>", JsonUtil.getJsonFromObj(bean));
                if (bean.code == 0) {
                    datas = bean.data.list;
                    childs.clear();
                    for (ChildInfoBean.DataBean.ListBean data : datas) {
                        // Setting isSel on the same object keeps the dialog and the selected list
                        // consistent.
                        if (data.id.equals(SharePrefsUtil.getInstance().getString("studentid", ""))) {
                            childs.add(data);
                            data.isSel = true;
                        }
                    }
                    adapter.setDatas(childs);
                    childDialog.setDatas(datas);
                } else {
                    showMsg(bean.msg);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String err) {
                Logger.d("student_user_children==>>", err);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }

    /**
     * Turns the logged-in user's profile into one participant item by copying its fields into a
     * ListBean. The item is added to both lists, so it is selected and counted for payment.
     */
    private void getUserInfo() {
        showProgressDialog();
        HttpUitls.onGet("get_login_user_info", new OnResponeListener<LoginUserInfoBean>() {
            @Override
            public void onSuccess(LoginUserInfoBean bean) {
                Logger.d("get_login_user_info==>>", JsonUtil.getJsonFromObj(bean));
                if (bean.code == 0) {
                    ChildInfoBean.DataBean.ListBean listBean = new ChildInfoBean.DataBean.ListBean();
                    listBean.realname = bean.data.realname;
                    listBean.grade = bean.data.grade;
                    listBean.gradeName = bean.data.gradeName;
                    listBean.headimgurl = bean.data.headimgurl;
                    listBean.id = bean.data.id;
                    listBean.idcard = bean.data.idcard;
                    listBean.sex = bean.data.sex;
                    listBean.qq = bean.data.qq;
                    listBean.weixin = bean.data.weixin;
                    listBean.telphone = bean.data.telphone;
                    datas.add(listBean);
                    childs.add(listBean);
                    adapter.setDatas(childs);
                    childDialog.setDatas(datas);
                } else {
                    showMsg(bean.msg);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String err) {
                Logger.d("get_login_user_info==>>", err);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }

    @Override
    protected int contentView() {
        return R.layout.activity_bm_kc;
    }


    /**
     * The rows and the radio buttons share these branches. Both buttons are set explicitly so
     * exactly one shows as checked, matching payType.
     */
    @OnClick({R.id.btn_add, R.id.rb_ipay, R.id.rb_wx_pay, R.id.tv_pay, R.id.ll_ipay, R.id.ll_wxpay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                childDialog.show();
                break;
            case R.id.rb_ipay:
            case R.id.ll_ipay:
                payType = IPAY;
                rbIpay.setChecked(true);
                rbWxPay.setChecked(false);
                break;
            case R.id.rb_wx_pay:
            case R.id.ll_wxpay:
                payType = WXPAY;
                rbIpay.setChecked(false);
                rbWxPay.setChecked(true);
                break;
            case R.id.tv_pay:
                pay();
                break;
        }
    }

    /**
     * Joins the selected ids with commas in selection order. Example: ids "7", "9" and "12" give
     * "7,9,12"; with nobody selected, ids stays "".
     */
    private void pay() {
        showProgressDialog();
        String ids = "";
        for (int i = 0; i < childs.size(); i++) {
            if (i == 0) {
                ids = childs.get(i).id;
            } else {
                ids += "," + childs.get(i).id;
            }
        }
        HttpUitls.onPost("student_course_order", new OnResponeListener<OrderBean>() {
            @Override
            public void onSuccess(OrderBean bean) {
                Logger.d("student_course_order==>>", JsonUtil.getJsonFromObj(bean));
                if (bean.code == 0) {
                    // The order reply carries either an order string for startAliPay or a set of
                    // fields that are copied into a WXPayInfoBean, with signType fixed to "MD5".
                    if (payType == IPAY) {
                        startAliPay(bean.data.orderString);
                    } else {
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
                // The progress dialog opened at the start of pay() closes once the order reply is
                // handled; payment then continues in the inherited flow.
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String err) {
                Logger.d("student_course_order==>>", err);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().postRequest(new CourseOrderReq(payType, data.id, ids)));
    }

    /**
     * Reports RESULT_OK to the caller and opens MyCourseListActivity.
     */
    @Override
    protected void paySuccess() {
        setResult(Activity.RESULT_OK);
        Bundle bundle = new Bundle();
        // When any participant was selected, the first one's id is passed as "mine_stu_id".
        if (childs.size() > 0) {
            bundle.putString("mine_stu_id", childs.get(0).id);
        }
        startActivity(MyCourseListActivity.class, true, bundle);
    }
}
