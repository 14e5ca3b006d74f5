/*
 * Binds the home views through ButterKnife and fills them from five independent requests that may
 * finish in any order, then routes taps to detail, list and login screens. Each request callback
 * refills its own list, hands it to its adapter, and some hide their section when the result is
 * empty; every failure only logs, so the old data stays. The fragment registers with EventBus when
 * its layout is requested and unregisters in onDestroyView, reacting to login and logout events.
 * The outer refresh layout owns both gestures, so the guess pages are refreshed and paged from
 * here.
 */
package com.ixretro.teenagerapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mine.xrecyclerview.ExpandListView;
import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.LoginActivity;
import com.ixretro.teenagerapp.activity.MycourseWebActivity;
import com.ixretro.teenagerapp.activity.SearchActivity;
import com.ixretro.teenagerapp.activity.index.IndexActivityDetailActivity;
import com.ixretro.teenagerapp.activity.index.IndexMatchDetailActivity;
import com.ixretro.teenagerapp.activity.index.MoreActivityListActivity;
import com.ixretro.teenagerapp.activity.index.MoreMatchListActivity;
import com.ixretro.teenagerapp.activity.kc.KeChengDesActivity;
import com.ixretro.teenagerapp.activity.kc.KeChengDesWebActivity;
import com.ixretro.teenagerapp.activity.kc.KechengListActivity;
import com.ixretro.teenagerapp.activity.mine.KechengArrangeActivity;
import com.ixretro.teenagerapp.activity.mine.MyExerciseActivity;
import com.ixretro.teenagerapp.activity.mine.message.MessageCenterActivity;
import com.ixretro.teenagerapp.activity.news.MoreNewsListActivity;
import com.ixretro.teenagerapp.activity.news.NewsWebActivity;
import com.ixretro.teenagerapp.activity.notice.AnnouncementActivity;
import com.ixretro.teenagerapp.adapter.HomeActivityAdapter;
import com.ixretro.teenagerapp.adapter.HomeHotNewsAdapter;
import com.ixretro.teenagerapp.adapter.HomeRecommendAdapter;
import com.ixretro.teenagerapp.adapter.HomeSsAdapter;
import com.ixretro.teenagerapp.adapter.HomeZxAdapter;
import com.ixretro.teenagerapp.adapter.ImageAdapter;
import com.ixretro.teenagerapp.adapter.vp.KeChengVpAdapter;
import com.ixretro.teenagerapp.application.DemoApplication;
import com.ixretro.teenagerapp.banner.MyBanner;
import com.ixretro.teenagerapp.base.BaseFragment;
import com.ixretro.teenagerapp.entity.EventBusBean;
import com.ixretro.teenagerapp.entity.HomeActivityBean;
import com.ixretro.teenagerapp.entity.IndexDataBean;
import com.ixretro.teenagerapp.entity.KeChengBean;
import com.ixretro.teenagerapp.entity.MatchListBean;
import com.ixretro.teenagerapp.entity.MsgUnReadBean;
import com.ixretro.teenagerapp.fragment.index.GuessHdFragment;
import com.ixretro.teenagerapp.fragment.index.GuessKeChengFragment;
import com.ixretro.teenagerapp.fragment.index.GuessSsFragment;
import com.ixretro.teenagerapp.http.OnResponeListener;
import com.ixretro.teenagerapp.http.request.ActivityListReq;
import com.ixretro.teenagerapp.http.request.KeChengListReq;
import com.ixretro.teenagerapp.http.request.PublicReqBean;
import com.ixretro.teenagerapp.http.util.HttpUitls;
import com.ixretro.teenagerapp.http.util.RequestFactory;
import com.ixretro.teenagerapp.utils.JsonUtil;
import com.ixretro.teenagerapp.utils.Logger;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;
import com.ixretro.teenagerapp.widge.AutoHeightViewPager;
import com.ixretro.teenagerapp.widge.MyTipView;
import com.ixretro.teenagerapp.widge.ScollTextView;
import com.ixretro.teenagerapp.widge.SmartScrollView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab. "student_index" fills the banner, the notice marquee, the hot-news ticker and list and
 * the recommended courses; the latest courses, activities and matches come from their list
 * endpoints for the current city, and the message dot from "student_user_message_unread". Below
 * them the "猜你喜欢" pager holds the three Guess* pages; pull-to-refresh reloads everything and
 * load-more pages the guess page on show.
 */
public class HomeFragmnet extends BaseFragment {
    @BindView(R.id.srfl_data)
    SmartRefreshLayout srflData;
    @BindView(R.id.banner)
    MyBanner banner;
    @BindView(R.id.mtv)
    MyTipView myTipView;
    @BindView(R.id.stv)
    ScollTextView sTv;
    @BindView(R.id.tv_kc)
    TextView tvKc;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.view_tip)
    View viewTip;
    @BindView(R.id.rcv_news)
    RecyclerView rcv_news;
    @BindView(R.id.rcv_kc)
    RecyclerView rcvKc;
    @BindView(R.id.rcv_zx)
    RecyclerView rcvZx;
    @BindView(R.id.rcv_activity)
    RecyclerView rcvActivity;
    @BindView(R.id.elv_ss)
    ExpandListView elvSs;
    @BindView(R.id.stl_like)
    SegmentTabLayout stlLike;
    @BindView(R.id.sv_home)
    SmartScrollView svHome;
    @BindView(R.id.vp_data)
    AutoHeightViewPager vpData;
    @BindView(R.id.view_msg_tip)
    View msgTip;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.ll_hd)
    LinearLayout llHd;
    @BindView(R.id.ll_ss)
    LinearLayout llSs;

    /**
     * Backing lists handed to the adapters. The request callbacks clear and refill dataNews,
     * dataKc, dataZx and dataHd in place, while dataLoop is replaced outright and given to the
     * banner again.
     */
    private List<IndexDataBean.DataBean.LoopListBean> dataLoop = new ArrayList<>();
    private List<IndexDataBean.DataBean.HotArticleListBean> dataNews = new ArrayList<>();
    private List<IndexDataBean.DataBean.CourseRecordListBean> dataKc = new ArrayList<>();
    private List<KeChengBean.DataBean.ListBean> dataZx = new ArrayList<>();
    private List<HomeActivityBean.DataBean.ListBean> dataHd = new ArrayList<>();
    private HomeHotNewsAdapter adapterNews;
    private HomeRecommendAdapter adapterKc;
    private HomeZxAdapter adapterZx;
    private HomeActivityAdapter adapterHd;
    private HomeSsAdapter adapterSs;
    /**
     * Page order 0 course, 1 activity, 2 match matches likeTitles and the tab positions; refresh
     * and load-more index it by vpData.getCurrentItem().
     */
    private final List<BaseFragment> guessFragments = new ArrayList<>();
    /**
     * true while the recommended courses are shown, false for the latest ones; "更多" opens the
     * matching KechengListActivity list.
     */
    private boolean isCommend = true;

    /**
     * Returns a fresh instance with no arguments.
     */
    public static HomeFragmnet getInstance() {
        return new HomeFragmnet();
    }

    @Override
    protected int contentView() {
        // Guarded so that a second call does not register twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews(View view) {
        srflData.setRefreshHeader(new MaterialHeader(mContext));
        // The adapter gets the initial empty dataLoop; getIndex later swaps in new data through
        // banner.setDatas.
        banner.setAdapter(new ImageAdapter(dataLoop, mContext));
        banner.addBannerLifecycleObserver(this);

        // All four lists use fixedList, so the outer scroll view does their scrolling; the
        // activity list lies horizontally.
        rcv_news.setLayoutManager(fixedList(LinearLayoutManager.VERTICAL));
        adapterNews = new HomeHotNewsAdapter(mContext, dataNews, R.layout.empty_view, R.layout.item_home_hot_news);
        rcv_news.setAdapter(adapterNews);
        rcvKc.setLayoutManager(fixedList(LinearLayoutManager.VERTICAL));
        adapterKc = new HomeRecommendAdapter(mContext, dataKc, R.layout.empty_view, R.layout.item_home_recommend);
        rcvKc.setAdapter(adapterKc);
        rcvZx.setLayoutManager(fixedList(LinearLayoutManager.VERTICAL));
        adapterZx = new HomeZxAdapter(mContext, dataZx, R.layout.empty_view, R.layout.item_home_recommend);
        rcvZx.setAdapter(adapterZx);
        rcvActivity.setLayoutManager(fixedList(LinearLayoutManager.HORIZONTAL));
        adapterHd = new HomeActivityAdapter(mContext, dataHd, R.layout.empty_view, R.layout.item_home_activity);
        rcvActivity.setAdapter(adapterHd);
        // The match list starts without data; getMatchList supplies it through setDatas.
        adapterSs = new HomeSsAdapter(mContext, false, R.layout.item_home_ss);
        elvSs.setAdapter(adapterSs);

        // The guess pages register their root view with vpData once their view exists.
        String[] likeTitles = {"课程", "活动", "赛事"};
        // The int passed to each getInstance matches that page's index.
        guessFragments.add(GuessKeChengFragment.getInstance(0));
        guessFragments.add(GuessHdFragment.getInstance(1));
        guessFragments.add(GuessSsFragment.getInstance(2));
        for (BaseFragment fragment : guessFragments) {
            fragment.setOnFinishViewListener(f -> f.setViewPage(vpData));
        }
        // Uses the child fragment manager, since the pages belong to this fragment.
        vpData.setAdapter(new KeChengVpAdapter(getChildFragmentManager(), guessFragments, likeTitles));
        // A limit equal to the page count keeps all three pages in memory, so none is destroyed
        // when the user switches away.
        vpData.setOffscreenPageLimit(likeTitles.length);
        stlLike.setTabData(likeTitles);
        // Starts on the recommended courses, which also sets isCommend for the 更多 button.
        switchCourse(true);
    }

    /**
     * A list laid out in full inside the page's scroll view, which does the scrolling.
     */
    private LinearLayoutManager fixedList(int orientation) {
        // Only vertical scrolling is turned off, so the horizontal activity list can still scroll
        // sideways.
        return new LinearLayoutManager(mContext, orientation, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    @Override
    protected void initEvents() {
        // One listener handles both gestures for the whole page, including the guess pager at its
        // bottom.
        srflData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only the visible guess page loads more, and the spinner stops after a fixed
                // second rather than when the page finishes.
                guessFragments.get(vpData.getCurrentItem()).onLoadMore();
                srflData.postDelayed(() -> srflData.finishLoadMore(), 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads every home section and the visible guess page; the other guess pages are
                // not refreshed here.
                loadDatas();
                guessFragments.get(vpData.getCurrentItem()).onRefresh();
                srflData.postDelayed(() -> srflData.finishRefresh(), 1000);
            }
        });
        stlLike.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Together with the pager listener below, a tab tap moves the pager and a swipe
                // moves the tab.
                vpData.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        vpData.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the segment tabs in step when the user swipes the pager.
                stlLike.setCurrentTab(position);
                vpData.resetHeight(position);
            }
        });
        banner.setOnBannerListener((data, position) -> {
            // The banner position is used directly as the dataLoop index, unlike the adapters
            // below.
            IndexDataBean.DataBean.LoopListBean loop = dataLoop.get(position);
            openNews(loop.id, loop.androidDetailUrl);
        });
        // The marquee opens the announcements, as the 公告 row does.
        sTv.setOnClickListener(v -> startActivity(AnnouncementActivity.class));
        // Click positions of these adapters are one less than the data index (see BaseRcvAdapter).
        adapterNews.setOnItemClickListener(new ItemClick() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                // For example, a reported position of 2 opens dataNews entry 3.
                IndexDataBean.DataBean.HotArticleListBean news = dataNews.get(position + 1);
                openNews(news.id, news.androidDetailUrl);
            }
        });
        adapterKc.setOnItemClickListener(new ItemClick() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                // teachWay picks the screen; see openCourse.
                openCourse(dataKc.get(position + 1).id, dataKc.get(position + 1).teachWay);
            }
        });
        adapterZx.setOnItemClickListener(new ItemClick() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                openCourse(dataZx.get(position + 1).id, dataZx.get(position + 1).teachWay);
            }
        });
        adapterHd.setOnItemClickListener(new ItemClick() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                // type 2 is sent with every activity opened from the home list.
                startActivity(new Intent(mContext, IndexActivityDetailActivity.class)
                        .putExtra("type", 2)
                        .putExtra("id", dataHd.get(position + 1).id));
            }
        });
        elvSs.setOnItemClickListener((parent, view, position, id) -> {
            // This list reads its items through adapterSs.getItem, so the position needs no
            // offset.
            MatchListBean.DataBean.ListBean match = (MatchListBean.DataBean.ListBean) adapterSs.getItem(position);
            startActivity(new Intent(mContext, IndexMatchDetailActivity.class)
                    .putExtra("id", match.id)
                    .putExtra("type", match.matchType));
        });
    }

    /**
     * Base for the click handlers above, so each implements only onItemClick; long clicks are not
     * consumed.
     */
    private abstract static class ItemClick implements OnItemClickListener {
        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, int position) {
            return false;
        }
    }

    /**
     * The banner, the ticker and the hot-news list all open articles here, with the id and detail
     * URL under fixed keys.
     */
    private void openNews(String id, String href) {
        Bundle bundle = new Bundle();
        bundle.putString("news_item_id", id);
        bundle.putString("news_href", href);
        startActivity(NewsWebActivity.class, false, bundle);
    }

    /**
     * teachWay 0 is an online course, which has its own detail screen.
     */
    private void openCourse(String id, int teachWay) {
        // The id travels under kc_item_id for either screen.
        Bundle bundle = new Bundle();
        bundle.putString("kc_item_id", id);
        startActivity(teachWay == 0 ? KeChengDesWebActivity.class : KeChengDesActivity.class, false, bundle);
    }

    @Override
    protected void loadDatas() {
        // The five requests start together and finish in any order; each callback touches only its
        // own section.
        getIndex();
        getNewCourse();
        getActivityList();
        getMatchList();
        getUnread();
    }

    private void getIndex() {
        // Carries the stored token and the current city code read from preferences.
        HttpUitls.onGet("student_index", new OnResponeListener<IndexDataBean>() {
            @Override
            public void onSuccess(IndexDataBean response) {
                Logger.d("student_index==>>", JsonUtil.getJsonFromObj(response));
                // A bad code or missing data shows the message and returns, so the banner,
                // marquee, news and recommendations keep their old content.
                if (response.code != 0 || response.data == null) {
                    showMsg(response.msg);
                    return;
                }
                IndexDataBean.DataBean data = response.data;
                // A null list becomes an empty one, so the banner and its click handler never see
                // null.
                dataLoop = data.loopList == null ? new ArrayList<>() : data.loopList;
                banner.setDatas(dataLoop);

                // Notices run as one marquee line; the dot on 公告 marks a new one.
                StringBuilder notice = new StringBuilder();
                if (data.announcementList != null) {
                    for (IndexDataBean.DataBean.AnnouncementListBean item : data.announcementList) {
                        // Eight spaces separate the titles in the scrolling line; trim removes the
                        // trailing gap, and no notices leave the line empty.
                        notice.append(item.title).append("        ");
                    }
                }
                sTv.setText(notice.toString().trim());
                viewTip.setVisibility(isTrue(data.hasNewNotice) ? View.VISIBLE : View.GONE);

                dataNews.clear();
                if (data.hotArticleList != null) {
                    dataNews.addAll(data.hotArticleList);
                }
                adapterNews.setDatas(dataNews);
                // Hidden when the list is empty, which also leaves the ticker below empty.
                llNews.setVisibility(dataNews.isEmpty() ? View.GONE : View.VISIBLE);
                // The hot-news headlines also take turns in the ticker above the list.
                myTipView.removeAllViews();
                // The ticker views are rebuilt on every load, and each click captures its own news
                // item.
                for (IndexDataBean.DataBean.HotArticleListBean news : dataNews) {
                    // One line at 13sp in text_33, so long titles do not wrap in the ticker.
                    TextView tv = new TextView(mContext);
                    tv.setSingleLine(true);
                    tv.setTextSize(13);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_33));
                    tv.setText(news.title);
                    tv.setOnClickListener(v -> openNews(news.id, news.androidDetailUrl));
                    myTipView.addView(tv);
                }

                dataKc.clear();
                if (data.courseRecordList != null) {
                    dataKc.addAll(data.courseRecordList);
                }
                // The recommended courses come from this index answer, not from a list request.
                adapterKc.setDatas(dataKc);
            }

            @Override
            public void onFailed(String error) {
                Logger.d("student_index==>>", error);
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new KeChengListReq("", "", "", "",
                SharePrefsUtil.getInstance().getString("index_citycode"), "0", "0")));
    }

    /**
     * Any text other than empty, "0" or "false" in any case counts as true: "1" and "yes" are
     * true, "FALSE" is false.
     */
    private static boolean isTrue(String flag) {
        return !TextUtils.isEmpty(flag) && !"0".equals(flag) && !"false".equalsIgnoreCase(flag);
    }

    /**
     * The newest courses of the current city (the "最新课程" tab).
     */
    private void getNewCourse() {
        // Unlike getIndex, this request carries no token.
        HttpUitls.onGet("student_course", new OnResponeListener<KeChengBean>() {
            @Override
            public void onSuccess(KeChengBean response) {
                Logger.d("student_course==>>", JsonUtil.getJsonFromObj(response));
                // On a bad code the old list stays and no message is shown.
                if (response.code == 0 && response.data != null) {
                    dataZx.clear();
                    if (response.data.list != null) {
                        dataZx.addAll(response.data.list);
                    }
                    // There is no empty-state hiding here; switchCourse alone shows or hides this
                    // list.
                    adapterZx.setDatas(dataZx);
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.d("student_course==>>", error);
            }
        }, RequestFactory.getInstance().getRequest(new KeChengListReq("", "", "", "",
                SharePrefsUtil.getInstance().getString("index_citycode"), "0", "0", "1", "4")));
    }

    private void getActivityList() {
        HttpUitls.onGet("student_activity", new OnResponeListener<HomeActivityBean>() {
            @Override
            public void onSuccess(HomeActivityBean response) {
                Logger.d("student_activity==>>", JsonUtil.getJsonFromObj(response));
                if (response.code == 0 && response.data != null) {
                    // Refilled in place because adapterHd was built on this same list object,
                    // which setDatas then receives again.
                    dataHd.clear();
                    if (response.data.list != null) {
                        dataHd.addAll(response.data.list);
                    }
                    adapterHd.setDatas(dataHd);
                    llHd.setVisibility(dataHd.isEmpty() ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.d("student_activity==>>", error);
            }
        }, RequestFactory.getInstance().getRequest(new ActivityListReq("0", SharePrefsUtil.getInstance().getString("index_citycode"))));
    }

    /**
     * The first three matches of the current city.
     */
    private void getMatchList() {
        // Sends the same ActivityListReq as getActivityList, with the same "0" argument and city
        // code.
        HttpUitls.onGet("student_match", new OnResponeListener<MatchListBean>() {
            @Override
            public void onSuccess(MatchListBean response) {
                Logger.d("student_match==>>", JsonUtil.getJsonFromObj(response));
                if (response.code == 0 && response.data != null) {
                    List<MatchListBean.DataBean.ListBean> list = new ArrayList<>();
                    if (response.data.list != null) {
                        // subList is a view of the answer list and is copied into a new list; min
                        // keeps it in range, so 2 matches give 2 and 10 give 3.
                        list.addAll(response.data.list.subList(0, Math.min(3, response.data.list.size())));
                    }
                    // The adapter gets the copy, leaving the answer's list untouched.
                    adapterSs.setDatas(list);
                    llSs.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.d("student_match==>>", error);
            }
        }, RequestFactory.getInstance().getRequest(new ActivityListReq("0", SharePrefsUtil.getInstance().getString("index_citycode"))));
    }

    /**
     * The red dot on the message entry; only asked for while logged in.
     */
    private void getUnread() {
        if (!DemoApplication.getInstance().isLogin) {
            msgTip.setVisibility(View.GONE);
            return;
        }
        // Needs the token, unlike the public list requests.
        HttpUitls.onGet("student_user_message_unread", new OnResponeListener<MsgUnReadBean>() {
            @Override
            public void onSuccess(MsgUnReadBean response) {
                Logger.d("student_user_message_unread==>>", JsonUtil.getJsonFromObj(response));
                // A failure code, missing data or a count of 0 hides the dot; a count of 3 shows
                // it.
                boolean unread = response.code == 0 && response.data != null && response.data.unReadNum > 0;
                msgTip.setVisibility(unread ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(String error) {
                Logger.d("student_user_message_unread==>>", error);
            }
        }, SharePrefsUtil.getInstance().getString("token"), RequestFactory.getInstance().getRequest(new PublicReqBean()));
    }

    /**
     * Shows the recommended (true) or the latest (false) courses.
     */
    private void switchCourse(boolean commend) {
        // Both lists stay loaded and switching only swaps visibility, so no request is made.
        isCommend = commend;
        rcvKc.setVisibility(commend ? View.VISIBLE : View.GONE);
        rcvZx.setVisibility(commend ? View.GONE : View.VISIBLE);
        int on = ContextCompat.getColor(mContext, R.color.base_color);
        int off = ContextCompat.getColor(mContext, R.color.text_99);
        tvKc.setTextColor(commend ? on : off);
        tvNew.setTextColor(commend ? off : on);
    }

    /**
     * ButterKnife binds each listed id to this method; an id left out of the list never reaches
     * the switch.
     */
    @OnClick({R.id.tv_kc, R.id.tv_new, R.id.btn_kc, R.id.btn_activity, R.id.btn_ss, R.id.btn_news, R.id.ll_gg, R.id.ll_search, R.id.ll_wdwk, R.id.ll_wdxt, R.id.ll_wdkb, R.id.ll_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_kc:
                switchCourse(true);
                break;
            case R.id.tv_new:
                switchCourse(false);
                break;
            case R.id.btn_kc:
                Bundle bundle = new Bundle();
                // The list screen opens on whichever course list is on show.
                bundle.putBoolean("isFrom", isCommend);
                startActivity(KechengListActivity.class, false, bundle);
                break;
            case R.id.btn_activity:
                startActivity(MoreActivityListActivity.class);
                break;
            case R.id.btn_ss:
                startActivity(MoreMatchListActivity.class);
                break;
            case R.id.btn_news:
                startActivity(MoreNewsListActivity.class);
                break;
            case R.id.ll_gg:
                startActivity(AnnouncementActivity.class);
                break;
            case R.id.ll_search:
                startActivity(SearchActivity.class);
                break;
            // The personal entries need a login, like the course sign-up button.
            case R.id.ll_wdwk:
                startLogined(MycourseWebActivity.class);
                break;
            case R.id.ll_wdxt:
                startLogined(MyExerciseActivity.class);
                break;
            case R.id.ll_wdkb:
                startLogined(KechengArrangeActivity.class);
                break;
            case R.id.ll_msg:
                startLogined(MessageCenterActivity.class);
                break;
        }
    }

    /**
     * When logged out, the stored user info is deleted and LoginActivity opens instead; this code
     * never opens the target screen afterwards.
     */
    private void startLogined(Class<?> clazz) {
        if (DemoApplication.getInstance().isLogin) {
            startActivity(clazz);
        } else {
            SharePrefsUtil.getInstance().delectedUserInfo();
            startActivity(LoginActivity.class, false);
        }
    }

    /**
     * After a login (1, 3) the dot and the guesses (which depend on the student) are reloaded;
     * after a logout (0, 1) the dot goes.
     */
    @Subscribe
    public void messageEventBus(EventBusBean<String> bean) {
        // Only the type/action pairs (1, 3) and (0, 1) are handled; the String payload is not
        // read.
        if (bean.type == 1 && bean.action == 3) {
            getUnread();
            for (BaseFragment fragment : guessFragments) {
                // All three pages refresh, not only the visible one.
                fragment.onRefresh();
            }
        } else if (bean.type == 0 && bean.action == 1) {
            // Only the dot is cleared on logout; the guess pages keep what they showed.
            msgTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the guarded register in contentView; without it, the destroyed view would
        // still receive events.
        EventBus.getDefault().unregister(this);
    }
}
