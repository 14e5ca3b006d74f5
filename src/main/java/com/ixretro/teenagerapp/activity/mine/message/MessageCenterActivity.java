/*
 * Message centre screen that fetches, for the stored student, the latest announcement, notice and
 * push item plus the unread notice count, and shows them in three rows and a badge. getMessage is
 * called from initViews and again from every onResume, so the rows reload on return from the
 * announcement or message list screens opened here. The asynchronous callback hands successful
 * data to setData, which writes only into the views bound by the binding class.
 */
package com.ixretro.teenagerapp.activity.mine.message;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.notice.AnnouncementActivity;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.MessageCenterBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.StudentIdListReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

/**
 * 消息中心界面
 */
public class MessageCenterActivity extends BaseAppCompatActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_notice_unread)
    TextView tvNoticeUnread;
    @BindView(R.id.tv_time_announcement)
    TextView tvTimeAnnouncement;
    @BindView(R.id.tv_content_announcement)
    TextView tvContentAnnouncement;
    @BindView(R.id.rl_announcement)
    RelativeLayout rlAnnouncement;
    @BindView(R.id.tv_time_notification)
    TextView tvTimeNotification;
    @BindView(R.id.tv_content_notification)
    TextView tvContentNotification;
    @BindView(R.id.rl_notification)
    RelativeLayout rlNotification;
    @BindView(R.id.tv_time_push)
    TextView tvTimePush;
    @BindView(R.id.tv_content_push)
    TextView tvContentPush;
    @BindView(R.id.rl_push)
    RelativeLayout rlPush;

    @Override
    protected void initViews() {
        setToolBar(toolBar, getString(R.string.message));
        setStatusBar(Color.WHITE);

        // Initial load; onResume also calls getMessage each time the screen comes back to the
        // foreground.
        getMessage();
    }

    @OnClick({R.id.rl_announcement, R.id.rl_notification, R.id.rl_push})
    public void onViewClicked(View view) {
        // Dispatches on the clicked row's view id; the binding forwards clicks from the
        // announcement, notification and push rows to this method.
        switch (view.getId()) {
            case R.id.rl_announcement:
                startActivity(AnnouncementActivity.class, false);
                break;
            case R.id.rl_notification:
                startActivity(MessageListActivity.class);
                break;
        }
    }

    /**
     * 获取消息
     */
    private void getMessage(){
        showProgressDialog();
        // The request carries the stored token and a StudentIdListReq holding only the student id
        // (default ""), with no paging values.
        HttpUitls.onGet("get_message_center",
                new OnResponeListener<MessageCenterBean>(){

                    @Override
                    public void onSuccess(MessageCenterBean bean) {
                        Logger.d("get_message_center==>>", JsonUtil.getJsonFromObj(bean));
                        dismissProgressDialog();

                        // Code 0 means success; any other code shows the server message and leaves
                        // the rows as they were.
                        if (bean.code == 0){
                        setData(bean.data);
                        }else {
                            showMsg(bean.msg);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        Logger.d("get_message_center==>>", msg);
                        dismissProgressDialog();
                    }
                }, SharePrefsUtil.getInstance().getString("token"),
                RequestFactory.getInstance().getRequest(new StudentIdListReq(SharePrefsUtil.getInstance().getString("studentid", "")))
                );
    }

    /**
     * 设置数据
     */
    private void setData(MessageCenterBean.DataBean bean){
        // Each section is checked separately, so a missing one keeps whatever text its views
        // already held from the layout or an earlier load.
        if (bean.lastNewAnnouncement != null){
            tvTimeAnnouncement.setText(bean.lastNewAnnouncement.createTime);
            tvContentAnnouncement.setText(bean.lastNewAnnouncement.title);
        }

        if (bean.lastNewNotice != null){
            tvTimeNotification.setText(bean.lastNewNotice.noticeTime);
            tvContentNotification.setText(bean.lastNewNotice.noticeTitle);
        }

        if (bean.lastNewPush != null){
            tvTimePush.setText(bean.lastNewPush.noticeTime);
            tvContentPush.setText(bean.lastNewPush.noticeTitle);
        }

        // The badge shows only for a positive count; 3 shows "3", while 0 hides it with GONE so it
        // takes no space.
        if (bean.unReadNoticeNum > 0){
            tvNoticeUnread.setVisibility(View.VISIBLE);
            tvNoticeUnread.setText(String.valueOf(bean.unReadNoticeNum));
        }else {
            tvNoticeUnread.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads every time the activity resumes, which refreshes the unread badge after the user
        // leaves a screen opened from here.
        getMessage();
    }

    @Override
    protected int contentView() {
        return R.layout.activity_message_center;
    }
}
