/*
 * Sign-up screen built on the pay center. It keeps two lists that share the same entry objects.
 * datas holds every candidate shown in the selection dialog, and each candidate carries an isSel
 * flag. childs holds the selected subset, which is shown in the expandable list and priced through
 * updateMoney. When role is 18, the single entry comes from the logged-in user's own info;
 * otherwise the children list is fetched. Selecting, deleting and adding a child each refresh the
 * dialog, the list and the price together.
 */
package com.ixretro.teenagerapp.activity.match.base;

import com.mine.xrecyclerview.ExpandListView;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.pay.PayCenterActivity;
import com.ixretro.teenagerapp.adapter.ChildBaoMingAdapter;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.dialog.AddChildDialog;
import com.ixretro.teenagerapp.dialog.SelectedChildDialog;
import com.ixretro.teenagerapp.entity.ChildInfoBean;
import com.ixretro.teenagerapp.entity.LoginUserInfoBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.PublicReqBean;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名
 */
public abstract class BaseSignUpActivity extends PayCenterActivity {
    /**
     * Payment channel values kept for subclasses.
     */
    protected static final String WXPAY = "weixin";
    protected static final String IPAY = "alipay";

    protected SelectedChildDialog childDialog;
    protected AddChildDialog addDialog;
    private ChildBaoMingAdapter adapter;

    public abstract ExpandListView getElvChild();

    public abstract void updateMoney(int size);

    /**
     * Every candidate entry. Its isSel flags drive the selection dialog.
     */
    private List<ChildInfoBean.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * Selected entries. These are the same instances held in datas, so removal by object works,
     * and the list's size is what updateMoney receives.
     */
    protected List<ChildInfoBean.DataBean.ListBean> childs = new ArrayList<>();

    @Override
    protected int contentView() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void initViews() {
        super.initViews();
        childDialog = new SelectedChildDialog(this);
        childDialog.setDatas(datas);
        childDialog.setOnOperationListener(new SelectedChildDialog.OnOperationListener() {
            @Override
            public void onFinished(int position) {
                // The handler toggles one candidate by flipping isSel and adding or removing that
                // same instance in childs. With two unselected children, tapping position 1 leaves
                // childs with one entry, and updateMoney(1) is called.
                if (datas.get(position).isSel) {
                    datas.get(position).isSel = false;
                    childs.remove(datas.get(position));
                } else {
                    datas.get(position).isSel = true;
                    childs.add(datas.get(position));
                }
                childDialog.setDatas(datas);
                updateMoney(childs.size());
                adapter.setDatas(childs);
            }

            @Override
            public void onAddChild() {
                // addDialog is read only when the user taps, and by then it has been created
                // below.
                addDialog.show();
            }
        });

        addDialog = new AddChildDialog(this);
        addDialog.setOnSuccessListener(new AddChildDialog.OnSuccessListener() {
            @Override
            public void onFinished() {
                // After a child is added, the list is reloaded from the server and the selection
                // dialog is reopened so the new child can be picked.
                getChildList();
                childDialog.show();
            }
        });

        adapter = new ChildBaoMingAdapter(this, false, R.layout.item_bm_child);
        getElvChild().setAdapter(adapter);

        // When role equals 18, the entries come from the user's own info instead of the children
        // list, and no delete listener is attached in that branch.
        if (DemoApplication.getInstance().role == 18) {
            getUserInfo();
        } else {
            getChildList();

            adapter.setOnDeletedListener(new ChildBaoMingAdapter.OnDeletedListener() {
                @Override
                public void onDeleted(int position) {
                    // The flag is cleared on the shared instance so the dialog shows that entry
                    // unselected; the entry is then removed from childs by index.
                    childs.get(position).isSel = false;
                    childs.remove(position);
                    childDialog.setDatas(datas);

                    updateMoney(childs.size());
                    adapter.setDatas(childs);
                }
            });
        }
    }

    private void getChildList() {
        // Both the success and failure callbacks dismiss this dialog.
        showProgressDialog();

        HttpUitls.onGet("student_user_children",
                new OnResponeListener<ChildInfoBean>() {
                    @Override
                    public void onSuccess(ChildInfoBean childInfoBean) {
                        Logger.d("student_user_children==>>", JsonUtil.getJsonFromObj(childInfoBean));
                        if (childInfoBean.code == 0) {
                            // Children whose id matches the stored studentid start selected.
                            // Entries picked before a reload stay selected.
                            List<ChildInfoBean.DataBean.ListBean> oldChilds = new ArrayList<>(childs);
                            // Both lists are cleared and refilled with new objects from the
                            // response, so earlier picks are matched by id against the snapshot
                            // rather than by identity.
                            datas.clear();
                            childs.clear();
                            datas.addAll(childInfoBean.data.list);
                            for (ChildInfoBean.DataBean.ListBean listBean : datas) {
                                boolean wasSel = false;
                                for (ChildInfoBean.DataBean.ListBean old : oldChilds) {
                                    if (listBean.id.equals(old.id)) {
                                        wasSel = true;
                                    }
                                }
                                if (wasSel || listBean.id.equals(SharePrefsUtil.getInstance().getString("studentid", ""))) {
                                    childs.add(listBean);
                                    listBean.isSel = true;
                                }
                            }
                            // Price, list and dialog are refreshed only after childs has been
                            // rebuilt.
                            updateMoney(childs.size());
                            adapter.setDatas(childs);
                            childDialog.setDatas(datas);
                        } else {
                            // On a non-zero code, the message is shown and both lists stay as they
                            // were.
                            showMsg(childInfoBean.msg);
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailed(String s) {
                        // On failure, the result is only logged and the lists are left unchanged.
                        Logger.d("student_user_children==>>", s);
                        dismissProgressDialog();
                    }
                },
                SharePrefsUtil.getInstance().getString("token"),
                RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }

    private void getUserInfo() {
        showProgressDialog();

        HttpUitls.onGet("get_login_user_info",
                new OnResponeListener<LoginUserInfoBean>() {
                    @Override
                    public void onSuccess(LoginUserInfoBean loginUserInfoBean) {
                        Logger.d("get_login_user_info==>>", JsonUtil.getJsonFromObj(loginUserInfoBean));
                        if (loginUserInfoBean.code == 0) {
                            // The user's fields are copied into a single list entry, which is
                            // marked selected so it appears in both lists.
                            ChildInfoBean.DataBean.ListBean listBean = new ChildInfoBean.DataBean.ListBean();
                            listBean.realname = loginUserInfoBean.data.realname;
                            listBean.grade = loginUserInfoBean.data.grade;
                            listBean.gradeName = loginUserInfoBean.data.gradeName;
                            listBean.headimgurl = loginUserInfoBean.data.headimgurl;
                            listBean.id = loginUserInfoBean.data.id;
                            listBean.idcard = loginUserInfoBean.data.idcard;
                            listBean.sex = loginUserInfoBean.data.sex;
                            listBean.qq = loginUserInfoBean.data.qq;
                            listBean.weixin = loginUserInfoBean.data.weixin;
                            listBean.telphone = loginUserInfoBean.data.telphone;
                            listBean.isSel = true;

                            // The entry is appended without clearing either list first.
                            datas.add(listBean);
                            childs.add(listBean);

                            adapter.setDatas(childs);
                            childDialog.setDatas(datas);
                        } else {
                            showMsg(loginUserInfoBean.msg);
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailed(String s) {
                        Logger.d("get_login_user_info==>>", s);
                        dismissProgressDialog();
                    }
                },
                SharePrefsUtil.getInstance().getString("token"),
                RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }
}
