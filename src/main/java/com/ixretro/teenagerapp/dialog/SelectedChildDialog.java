/*
 * Builds a centered, title-less dialog that lists children and reports the user's choice through a
 * listener. The constructor inflates the layout, wires the close button, the add button and the
 * list rows, and then hides the dialog, so callers must call show() to display it. Rows come from
 * the list passed to setDatas, and a row click reports its position in that list, not the bean
 * itself. Every button and row click closes the dialog after notifying any listener.
 */
package com.ixretro.teenagerapp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.adapter.SelChildAdapter;
import com.ixretro.teenagerapp.entity.ChildInfoBean;

import java.util.List;

public class SelectedChildDialog {

    private AlertDialog dialog;
    private final Window window;
    private final ListView lv_lsit;
    private final SelChildAdapter adapter;
    private ChildInfoBean.DataBean.ListBean selBean;
    private OnOperationListener listener;

    public SelectedChildDialog(Context context) {
        dialog = new AlertDialog.Builder(context).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);// 可以用“返回键”取消
        dialog.setView(LayoutInflater.from(context).inflate(R.layout.dialog_select_child, null));
        // The dialog is shown before its window content is set because an AlertDialog installs its
        // own layout when first shown; a layout set afterwards replaces that one.
        dialog.show();
        window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.dialog_select_child);
        lv_lsit = window.findViewById(R.id.lv_child);
        window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        window.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the add button only closes the dialog.
                if (listener != null) {
                    listener.onAddChild();
                }
                dialog.dismiss();
            }
        });
        adapter = new SelChildAdapter(context, false, R.layout.item_sel_child);
        lv_lsit.setAdapter(adapter);
        lv_lsit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // Reports only the index, so the caller maps it back to the list it gave
                    // setDatas, for example position 2 is the third child.
                    listener.onFinished(position);
                }
                dialog.dismiss();
            }
        });
        // Hides the dialog that was shown during setup; it stays hidden until show() is called.
        dialog.dismiss();
    }

    /**
     * Hands the list to the adapter, which supplies the rows; call this before show() so the rows
     * are already filled when the dialog appears.
     */
    public void setDatas(List<ChildInfoBean.DataBean.ListBean> list) {
        adapter.setDatas(list);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

    public void setOnOperationListener(OnOperationListener listener) {
        this.listener = listener;
    }

    public interface OnOperationListener {
        void onFinished(int position);

        void onAddChild();
    }
}
