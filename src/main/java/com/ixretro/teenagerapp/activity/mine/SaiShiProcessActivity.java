/*
 * Shows a student's match process steps in a pull-to-refresh list. loadDatas reads the match and
 * student ids from the launching intent and fetches the list. Pull-to-refresh repeats the same
 * request with the stored ids. Tapping an item's sign-number label shows that item's sign QR code
 * in a dialog.
 */
package com.ixretro.teenagerapp.activity.mine;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.MatchFlowSignAdapter;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.dialog.ShowCodeDialog;
import com.ixretro.teenagerapp.entity.MatchProcessBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.MatchProcessReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

public class SaiShiProcessActivity extends BaseAppCompatActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.srfl_data)
    SmartRefreshLayout srflData;

    private MatchFlowSignAdapter mAdapter;
    /**
     * Read once from the intent extras and reused by every later refresh, so a refresh always asks
     * for the same match and student.
     */
    private String matchId;
    private String stuId;

    /**
     * Created once in initViews and reused for every tap; each tap re-encodes the code before
     * showing the dialog.
     */
    private ShowCodeDialog codeDialog;

    @Override
    protected int contentView() {
        return R.layout.activity_ss_process;
    }

    @Override
    protected void initViews() {
        setToolBar(toolBar, "赛事环节");
        setStatusBar(0xFFFFFFFF);
        mAdapter = new MatchFlowSignAdapter();
        mAdapter.addChildClickViewIds(R.id.tv_typing);
        rcvData.setAdapter(mAdapter);
        // The adapter shows this layout whenever the list it holds is empty, including after a
        // successful fetch that returns no items.
        mAdapter.setEmptyView(R.layout.empty_view);

        codeDialog = new ShowCodeDialog(this);
    }

    @Override
    protected void loadDatas(Intent intent) {
        // Without extras no ids are stored and no request is sent, so the list starts on the empty
        // view.
        if(intent!=null&&intent.getExtras()!=null){
            Bundle bundle = intent.getExtras();
            matchId = bundle.getString("kc_item_id");
            stuId = bundle.getString("eva_stuid");
            getList();
        }
    }

    @Override
    protected void initEvents() {
        // Paging is off because each fetch replaces the whole list.
        srflData.setEnableLoadMore(false);
        srflData.setRefreshHeader(new MaterialHeader(this));
        srflData.setOnRefreshListener(refreshLayout -> getList());
        mAdapter.addChildClickViewIds(R.id.tv_sign_num);
        // Depends on mAdapter, which is created in initViews, so initViews must run before this
        // method.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId() == R.id.tv_sign_num){
                MatchProcessBean.DataBean.ListBean listBean = mAdapter.getData().get(position);
                // The QR bitmap is built from this row's signQrcode before the dialog is shown, so
                // each tap shows the code for the tapped position.
                codeDialog.encodeAsBitmap(listBean.signQrcode);
                codeDialog.show();
            }
        });
    }

    /**
     * Sends the stored token and a request built from matchId and stuId. The reply arrives through
     * the listener below.
     */
    protected void getList(){
        HttpUitls.onGet("student_user_match_process", new OnResponeListener<MatchProcessBean>() {
            @Override
            public void onSuccess(MatchProcessBean bean) {
                Logger.d("student_user_match_process==>>", JsonUtil.getJsonFromObj(bean));
                // The refresh spinner is stopped on both success and failure; otherwise it would
                // keep spinning after a failed request.
                srflData.finishRefresh();
                if (bean.code == 0) {
                    // On code 0 the list is replaced with the returned items; any other code keeps
                    // the old list and shows the server message.
                    mAdapter.setNewInstance(bean.data.list);
                } else {
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailed(String err) {
                Logger.d("student_user_match_process==>>", err);
                srflData.finishRefresh();
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new MatchProcessReq(matchId,stuId)));
    }
}
