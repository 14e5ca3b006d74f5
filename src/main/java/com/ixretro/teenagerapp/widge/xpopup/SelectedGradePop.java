/*
 * Shows a list of grades attached to an anchor view and reports the one tapped. onCreate sets up
 * the adapter and click handling, then starts a GET to "student_grade". Only a response with code
 * 0 and a non-empty list fills both the adapter and data. Tapping a row passes the matching bean
 * to the optional listener and then dismisses the popup whether or not a listener is set.
 */
package com.ixretro.teenagerapp.widge.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lxj.xpopup.core.AttachPopupView;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.SelectedGradeAdapter;
import com.ixretro.teenagerapp.entity.GradeListBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.PublicReqBean;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;

import java.util.List;

public class SelectedGradePop extends AttachPopupView {

    private ListView lvGrade;
    private SelectedGradeAdapter adapter;
    /**
     * Stays null until a successful fetch. It is assigned together with the adapter's items, so a
     * row can only be tapped once it is set.
     */
    private List<GradeListBean.DataBean> data;

    public SelectedGradePop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        lvGrade = findViewById(R.id.lv_grade);
        adapter = new SelectedGradeAdapter(getContext(),true,R.layout.item_sel_grade);
        lvGrade.setAdapter(adapter);

        lvGrade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener!=null){
                    // position indexes data directly; this relies on the adapter showing the same
                    // list in the same order.
                    listener.onFinish(data.get(position));
                }
                dismiss();
            }
        });
        // Runs on every onCreate, so the list is fetched again each time the popup's view is
        // built.
        getList();
    }

    /**
     * Optional and may be set at any time before a row is tapped; a null listener means a tap just
     * closes the popup.
     */
    private OnFinishListener listener;
    public void setOnFinishListener(OnFinishListener listener){
        this.listener = listener;
    }

    public interface OnFinishListener{
        void onFinish(GradeListBean.DataBean bean);
    }

    private void getList() {
        HttpUitls.onGet(
               "student_grade",
                new OnResponeListener<GradeListBean>() {
                    @Override
                    public void onSuccess(GradeListBean gradeListBean ) {
                        Logger.d("student_grade==>>", JsonUtil.getJsonFromObj(gradeListBean));
                        // A null, failed, empty or missing result leaves the list unchanged, so
                        // the popup shows no rows and no message.
                        if (gradeListBean!=null && gradeListBean.code == 0 &&gradeListBean.data!=null&&gradeListBean.data.size()>0) {
                            data = gradeListBean.data;
                            adapter.setDatas(data);
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        // Failures are only logged and the list stays empty.
                        Logger.d("student_grade==>>", result);
                    }
                },
                RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout._xpopup_selected_grade;
    }
}
