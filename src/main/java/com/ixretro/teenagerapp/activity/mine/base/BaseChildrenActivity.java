/*
 * Abstract base activity that shows the user's children as a horizontal, single-select list.
 * initViews reads the stored student id and attaches the adapter to the RecyclerView the subclass
 * supplies. initEvents makes a tap select exactly one child. getChildren loads the children from
 * "student_user_children" and marks the starting selection. Each selection is reported to the
 * subclass through clickChild. Nothing in this class calls getChildren itself, so a subclass has
 * to call it after initViews has created the adapter.
 */
package com.ixretro.teenagerapp.activity.mine.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixretro.teenagerapp.adapter.KechengChildrenAdapter;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.ChildInfoBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.PublicReqBean;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.AppUtils;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.MyToast;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.widge.decoration.RecycleViewDecoration;

import java.util.List;

/**
 * <p>desc: 包含孩子信息的基类
 */
public abstract class BaseChildrenActivity extends BaseAppCompatActivity {

    /**
     * When true, getChildren puts an extra entry with an empty id at the front and selects it,
     * instead of matching selChildId.
     */
    protected boolean isKb = false;

    protected KechengChildrenAdapter childrenAdapter;

    /**
     * Seeded from the stored "studentid" preference, with an empty string if none is stored. A tap
     * on a child overwrites it.
     */
    protected String selChildId;

    @Override
    protected void initViews() {

        selChildId = SharePrefsUtil.getInstance().getString("studentid", "");

        childrenAdapter = new KechengChildrenAdapter();

        getChildrenRecyclerView().setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The item spacing is 20dp converted to pixels for this screen's density.
        getChildrenRecyclerView().addItemDecoration(new RecycleViewDecoration(AppUtils.dip2px(this, 20.0F), 0));
        getChildrenRecyclerView().setAdapter(childrenAdapter);
    }

    @Override
    protected void initEvents() {

        // clickChild runs before the isSel flags are updated. A subclass that calls getSelChildId
        // inside clickChild therefore still sees the previous selection, while selChildId already
        // holds the new id.
        childrenAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<ChildInfoBean.DataBean.ListBean> data = childrenAdapter.getData();
            selChildId = data.get(position).id;
            clickChild(data.get(position));
            for (int i = 0; i < data.size(); i++) {
                data.get(i).isSel = position == i;
            }
            childrenAdapter.notifyDataSetChanged();
        });
    }

    protected abstract RecyclerView getChildrenRecyclerView();

    protected abstract void clickChild(ChildInfoBean.DataBean.ListBean bean);

    protected void getChildren() {
        showProgressDialog();
        HttpUitls.onGet("student_user_children", new OnResponeListener<ChildInfoBean>() {
            @Override
            public void onSuccess(ChildInfoBean bean) {
                Logger.d("student_user_children==>>", JsonUtil.getJsonFromObj(bean));
                dismissProgressDialog();
                // Code 0 means success. Any other code only shows the server's message and leaves
                // the list unchanged.
                if (bean.code == 0) {
                    childrenAdapter.setNewInstance(bean.data.list);

                    // Example: children A and B become [全部, A, B], with 全部 selected. clickChild
                    // then receives that entry, whose id is "".
                    if(isKb){
                        ChildInfoBean.DataBean.ListBean bean1 = new ChildInfoBean.DataBean.ListBean();
                        bean1.id = "";
                        bean1.realname = "全部";
                        bean1.isSel = true;
                        childrenAdapter.addData(0,bean1);

                        clickChild(bean1);

                    }else{
                        // Only a child whose id equals selChildId is selected. If none match,
                        // nothing is marked and clickChild is never called. If several match, each
                        // one is marked and reported.
                        for (ChildInfoBean.DataBean.ListBean listBean : childrenAdapter.getData()) {
                            if(listBean.id.equals(selChildId)){
                                listBean.isSel = true;
                                childrenAdapter.notifyItemChanged(childrenAdapter.getItemPosition(listBean));
                                clickChild(listBean);
                            }
                        }
                    }


                } else {
                    MyToast.show(bean.msg);
                }
            }

            @Override
            public void onFailed(String error) {
                // On failure the error is only logged and the dialog dismissed. The list keeps its
                // previous contents.
                Logger.d("student_user_children==>>", error);
                dismissProgressDialog();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }

    /**
     * Returns the id of the first child with isSel set. The "全部" entry and the case where nothing
     * is selected both yield "".
     */
    protected String getSelChildId(){
        for (ChildInfoBean.DataBean.ListBean bean : childrenAdapter.getData()) {
            if(bean.isSel){
                return bean.id;
            }
        }
        return "";
    }
}
