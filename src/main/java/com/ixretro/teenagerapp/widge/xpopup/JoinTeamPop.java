/*
 * Shows a centered dialog where a user enters a team number to look up within a given match.
 * Tapping join trims the input; empty input only shows a toast, otherwise search() posts the
 * number with the match id and a stored token. The host activity's progress dialog is shown before
 * the request and dismissed in both callbacks. A reply with code 0 opens TeamDetailActivity with
 * the match and team data and closes the popup. Any other code shows the server message and leaves
 * the popup open for another try.
 */
package com.ixretro.teenagerapp.widge.xpopup;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.match.TeamDetailActivity;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;
import com.ixretro.teenagerapp.entity.MatchDetailBean;
import com.ixretro.teenagerapp.entity.TeamDetailBean;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.SearchTeamReq;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.MyToast;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

public class JoinTeamPop extends CenterPopupView implements View.OnClickListener {

    private EditText etTeamNo;
    private Button btnJoin;
    /**
     * Needed as the concrete base activity because search() uses its progress dialog methods and
     * it is the context for starting TeamDetailActivity.
     */
    private BaseAppCompatActivity baseAppCompatActivity;
    /**
     * Its data.id is read on every search, so data must be present by the time join is tapped.
     */
    private MatchDetailBean matchDetailBean;

    public JoinTeamPop(BaseAppCompatActivity baseAppCompatActivity, MatchDetailBean data) {
        super(baseAppCompatActivity);
        this.baseAppCompatActivity = baseAppCompatActivity;
        this.matchDetailBean = data;
    }

    @Override
    protected void onCreate() {
        // Views exist only after XPopup inflates the layout from getImplLayoutId(), so they are
        // looked up here rather than in the constructor.
        etTeamNo = findViewById(R.id.et_team_no);
        btnJoin = findViewById(R.id.btn_join);
        btnJoin.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_join:
                // Trimming makes input of only spaces count as empty and keeps stray whitespace
                // out of the request.
                String number = etTeamNo.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    MyToast.show("请输入团队编号");
                } else {
                    search(number);
                }
                break;
            case R.id.iv_back:
                dismiss();
                break;
        }
    }

    private void search(String number) {

        baseAppCompatActivity.showProgressDialog();

        // Arguments are the endpoint name, the callback, the token saved in shared preferences,
        // and a request body built from the match id and the typed number.
        HttpUitls.onPost("student_match_search_team",
                new OnResponeListener<TeamDetailBean>() {
                    @Override
                    public void onSuccess(TeamDetailBean teamDetailBean) {
                        Logger.d("student_match_search_team==>>", JsonUtil.getJsonFromObj(teamDetailBean));
                        baseAppCompatActivity.dismissProgressDialog();

                        // A code other than 0 means the lookup reached the server but did not
                        // succeed, so the server's msg is shown instead.
                        if (teamDetailBean.code == 0) {
                            // 2 is passed through unchanged along with both beans; the popup is
                            // dismissed only after the new screen is requested.
                            TeamDetailActivity.startActivity(baseAppCompatActivity, 2, matchDetailBean, teamDetailBean);
                            dismiss();
                        } else {
                            MyToast.show(teamDetailBean.msg);
                        }
                    }

                    @Override
                    public void onFailed(String result) {
                        Logger.d("student_match_search_team==>>", result);
                        // A transport failure is only logged and the popup stays open, so the user
                        // gets no toast in this case.
                        baseAppCompatActivity.dismissProgressDialog();
                    }
                },
                SharePrefsUtil.getInstance().getString("token"),
                RequestFactory.getInstance().getRequest(new SearchTeamReq(matchDetailBean.data.id, number)));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_join_team;
    }
}
