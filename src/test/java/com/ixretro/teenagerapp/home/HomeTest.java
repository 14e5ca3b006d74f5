/*
 * Robolectric tests that drive the index screen's home page and the screens it opens: news,
 * announcements, course, activity and match lists, and search. They check the texts and visibility
 * shown and the extras of each started intent. Helpers read texts from view subtrees and resolve
 * ViewPager pages through their adapters. Article links are fetched from the test server and fed
 * straight to the WebView's client, so the app's deep-link routing runs without any page loading.
 * Tests that need a user call login before reaching the views that depend on it, and search
 * keywords persist through SharePrefsUtil between search screens.
 */
package com.ixretro.teenagerapp.home;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixretro.teenagerapp.AppTestBase;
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
import com.ixretro.teenagerapp.activity.notice.AnnouncementDesActivity;
import com.ixretro.teenagerapp.utils.SharePrefsUtil;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.ixretro.teenagerapp.shell.Ui.byText;
import static com.ixretro.teenagerapp.shell.Ui.click;
import static com.ixretro.teenagerapp.shell.Ui.clickRow;
import static com.ixretro.teenagerapp.shell.Ui.drain;
import static com.ixretro.teenagerapp.shell.Ui.start;
import static com.ixretro.teenagerapp.shell.Ui.tap;
import static com.ixretro.teenagerapp.shell.Ui.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page and what it leads to, news, announcements and search. */
public class HomeTest extends AppTestBase {

    /**
     * Joining with "|" lets one contains check cover the whole subtree, and the separator stops
     * two neighbouring texts from joining into a false match.
     */
    private static String text(View root) {
        return String.join("|", texts(root));
    }

    /** The index screen, its home page loaded. */
    private Activity home() throws Exception {
        // Waiting for the "精彩赛事" heading inside sv_home, not just for the activity, means callers
        // get a screen whose home data has arrived.
        Activity index = start();
        waitFor(() -> text(index.findViewById(R.id.sv_home)).contains("精彩赛事"));
        drain();
        return index;
    }

    /** Opens the screen the last tap started; it must be of this class. */
    private static <T extends Activity> T follow(Class<T> type) {
        return open(type, started(type));
    }

    private static View page(ViewPager vp, int i) {
        PagerAdapter a = vp.getAdapter();
        // getItem is reached through whichever of the two adapter kinds the pager uses; an adapter
        // of any other kind fails the cast to FragmentPagerAdapter.
        return (a instanceof FragmentStatePagerAdapter ? ((FragmentStatePagerAdapter) a).getItem(i) : ((FragmentPagerAdapter) a).getItem(i)).getView();
    }

    private static void assertDetail(Class<? extends Activity> type, String key, String id) {
        Intent intent = started(type);
        // The extra is read untyped and passed through String.valueOf, so an int 2 and a String
        // "2" both match an expected id of "2".
        assertEquals(id, String.valueOf(intent.getExtras().get(key)));
    }

    /** The deep links of a page the server serves, as the WebView would hand them over. */
    private static List<String> links(String url) throws Exception {
        String html;
        try (InputStream in = new URL(url).openStream()) {
            // The whole response body is read and decoded as UTF-8 before matching, so the regex
            // sees the page exactly as served.
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        List<String> out = new ArrayList<>();
        // Only double-quoted href values are captured, in document order, which is the order the
        // tests index them by.
        Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        while (m.find()) {
            // Unescaping &amp; gives the URL the WebView would hand over, e.g.
            // href="x?a=1&amp;b=2" becomes "x?a=1&b=2".
            out.add(m.group(1).replace("&amp;", "&"));
        }
        return out;
    }

    private static void follow(WebView web, String link) {
        // Calling the client's shouldOverrideUrlLoading directly runs the app's routing for the
        // link; the returned flag is ignored and only the started intent is checked.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
    }

    @Test
    public void homePage() throws Exception {
        login(PARENT);
        Activity index = home();
        View home = index.findViewById(R.id.sv_home);
        // This title is awaited on its own so that the single snapshot taken next already holds it
        // before the other strings are checked against it.
        waitFor(() -> text(home).contains("春季研学·走进科技馆"));
        String shown = text(home);
        // Each assertion carries the missing string as its message, so a failure names exactly
        // which text was absent.
        for (String s : new String[]{"清明节放假通知", "如何培养孩子的阅读习惯", "少儿创意美术", "3.7", "3评分", "青少年绘画大赛"}) {
            assertTrue(s, shown.contains(s));
        }
        assertEquals(View.VISIBLE, index.findViewById(R.id.view_msg_tip).getVisibility());
        // 张小明 has unread notices, so 公告 carries the dot.
        assertEquals(View.VISIBLE, index.findViewById(R.id.view_tip).getVisibility());
        // 最新课程 swaps the recommended list for the newest courses.
        click(home, "最新课程");
        // After the switch the newest list is shown and the recommended one is removed from layout
        // (GONE, not merely hidden).
        assertEquals(View.VISIBLE, index.findViewById(R.id.rcv_zx).getVisibility());
        assertEquals(View.GONE, index.findViewById(R.id.rcv_kc).getVisibility());
        // A hot news row opens the article.
        clickRow(index.findViewById(R.id.rcv_news), "少儿学琴的五个误区");
        NewsWebActivity article = follow(NewsWebActivity.class);
        // Only the URL prefix is checked, leaving the article's own path segment open.
        assertTrue(shadowOf((WebView) article.findViewById(R.id.wv_content)).getLastLoadedUrl().startsWith(server.baseUrl() + "page/news/"));
    }

    @Test
    public void guessYouLike() throws Exception {
        login(STUDENT);
        Activity index = home();
        ViewPager guesses = index.findViewById(R.id.vp_data);
        // Page indexes used below are 0 courses, 1 activities and 2 matches, as the rows clicked
        // on each page show.
        waitFor(() -> text(page(guesses, 2)).contains("三人篮球赛"));
        // Eleven courses to guess: the second page adds the eleventh.
        RecyclerView courses = page(guesses, 0).findViewById(R.id.xrcv_data);
        int firstPage = courses.getAdapter().getItemCount();
        // Loading more must add exactly one row: if the first page holds 10 courses, the count
        // after loading must be 11.
        assertEquals(firstPage + 1, loadMore(index.findViewById(R.id.srfl_data), courses));
        click(index.findViewById(R.id.stl_like), "赛事");
        // Tapping the 赛事 tab must move the pager to the match page at index 2.
        assertEquals(2, guesses.getCurrentItem());
        clickRow(page(guesses, 2), "三人篮球赛");
        Intent match = started(IndexMatchDetailActivity.class);
        assertEquals("4", match.getStringExtra("id"));
        // Matches open their detail with type 1, while activities pass type 2, as allActivities
        // checks.
        assertEquals(1, match.getIntExtra("type", -1));
        clickRow(page(guesses, 1), "自然博物馆奇妙夜");
        assertDetail(IndexActivityDetailActivity.class, "id", "4");
        clickRow(page(guesses, 0), "Scratch动画编程（网课）");
        assertDetail(KeChengDesWebActivity.class, "kc_item_id", "12");
    }

    @Test
    public void shortcuts() throws Exception {
        // No login here, so the first tap on the message entry must lead to LoginActivity.
        Activity index = home();
        tap(index.findViewById(R.id.ll_search));
        started(SearchActivity.class);
        tap(index.findViewById(R.id.ll_gg));
        started(AnnouncementActivity.class);
        // Logged out, the personal entries lead to login.
        tap(index.findViewById(R.id.ll_msg));
        started(LoginActivity.class);
        // Logging in afterwards applies to the same index screen; no new home() is started before
        // the personal entries are tapped again.
        login(PARENT);
        tap(index.findViewById(R.id.ll_msg));
        started(MessageCenterActivity.class);
        tap(index.findViewById(R.id.ll_wdwk));
        started(MycourseWebActivity.class);
        tap(index.findViewById(R.id.ll_wdxt));
        started(MyExerciseActivity.class);
        tap(index.findViewById(R.id.ll_wdkb));
        started(KechengArrangeActivity.class);
    }

    @Test
    public void courseLists() throws Exception {
        Activity index = home();
        tap(index.findViewById(R.id.btn_kc));
        KechengListActivity list = follow(KechengListActivity.class);
        waitFor(() -> allText(list).contains("Python编程启蒙（网课）"));
        assertTrue(allText(list).contains("推荐课程"));
        clickRow(list.findViewById(R.id.rcv_data), "Python编程启蒙（网课）");
        // A web course row opens KeChengDesWebActivity with its id under "kc_item_id".
        assertDetail(KeChengDesWebActivity.class, "kc_item_id", "2");
    }

    @Test
    public void allActivities() throws Exception {
        Activity index = home();
        tap(index.findViewById(R.id.btn_activity));
        MoreActivityListActivity list = follow(MoreActivityListActivity.class);
        waitFor(() -> allText(list).contains("少儿合唱展演"));
        // The second page holds the eleventh activity, not the first ten again.
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Eleven rows in all: the second page appends the eleventh activity to the first ten.
        assertEquals(11, loadMore(list.findViewById(R.id.smart_refresh_layout), rows));
        clickRow(rows, "少儿合唱展演");
        Intent detail = started(IndexActivityDetailActivity.class);
        assertEquals("2", detail.getStringExtra("id"));
        assertEquals(2, detail.getIntExtra("type", -1));
    }

    @Test
    public void allMatches() throws Exception {
        Activity index = home();
        tap(index.findViewById(R.id.btn_ss));
        MoreMatchListActivity list = follow(MoreMatchListActivity.class);
        waitFor(() -> allText(list).contains("机器人创客挑战赛"));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(11, loadMore(list.findViewById(R.id.smart_refresh_layout), rows));
        clickRow(rows, "机器人创客挑战赛");
        Intent detail = started(IndexMatchDetailActivity.class);
        assertEquals("2", detail.getStringExtra("id"));
        assertEquals(1, detail.getIntExtra("type", -1));
    }

    @Test
    public void newsAndArticleLinks() throws Exception {
        Activity index = home();
        tap(index.findViewById(R.id.btn_news));
        MoreNewsListActivity list = follow(MoreNewsListActivity.class);
        waitFor(() -> allText(list).contains("北京市少年宫春季课程开始报名"));
        clickRow(list.findViewById(R.id.rcv_data), "北京市少年宫春季课程开始报名");
        NewsWebActivity article = follow(NewsWebActivity.class);
        WebView web = article.findViewById(R.id.wv_content);
        // The first news row opens exactly article 1 on the test server.
        assertEquals(server.baseUrl() + "page/news/1", shadowOf(web).getLastLoadedUrl());

        List<String> links = links(shadowOf(web).getLastLoadedUrl());
        // The served article holds three links, each routed below to a different detail kind:
        // course, activity and match.
        assertEquals(3, links.size());
        follow(web, links.get(0));
        assertDetail(KeChengDesActivity.class, "kc_item_id", "1");
        follow(web, links.get(1));
        assertDetail(IndexActivityDetailActivity.class, "id", "1");
        follow(web, links.get(2));
        Intent match = started(IndexMatchDetailActivity.class);
        assertEquals("2", match.getStringExtra("id"));
        assertEquals(1, match.getIntExtra("type", -1));
    }

    @Test
    public void announcements() throws Exception {
        Activity index = home();
        tap(index.findViewById(R.id.ll_gg));
        AnnouncementActivity list = follow(AnnouncementActivity.class);
        waitFor(() -> allText(list).contains("清明节放假通知"));
        clickRow(list.findViewById(R.id.rcv_data), "清明节放假通知");
        AnnouncementDesActivity notice = follow(AnnouncementDesActivity.class);
        WebView web = notice.findViewById(R.id.wv_content);
        assertEquals(server.baseUrl() + "page/announcement/1", shadowOf(web).getLastLoadedUrl());
        // The notice's first link leads to web course 2.
        follow(web, links(shadowOf(web).getLastLoadedUrl()).get(0));
        assertDetail(KeChengDesWebActivity.class, "kc_item_id", "2");
    }

    /**
     * Types the keyword and sends only an ENTER key-down event; no key-up follows, so the search
     * has to start on the down event.
     */
    private static void search(SearchActivity screen, String keyword) {
        EditText et = screen.findViewById(R.id.et_search);
        et.setText(keyword);
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void searchWithHistory() throws Exception {
        Activity index = home();
        tap(index.findViewById(R.id.ll_search));
        SearchActivity screen = follow(SearchActivity.class);
        search(screen, "少儿");
        ViewPager tabs = screen.findViewById(R.id.vp_data);
        // All four result tabs (courses, activities, matches, news) must fill before any is
        // inspected.
        waitFor(() -> text(page(tabs, 0)).contains("少儿创意美术") && text(page(tabs, 1)).contains("少儿合唱展演")
                && text(page(tabs, 2)).contains("少儿钢琴比赛") && text(page(tabs, 3)).contains("少儿学琴的五个误区"));
        // A course without the keyword is absent, so results are filtered, not the full list.
        assertFalse(text(page(tabs, 0)).contains("乐高机器人搭建"));
        clickRow(page(tabs, 0), "少儿创意美术");
        assertDetail(KeChengDesActivity.class, "kc_item_id", "1");
        clickRow(page(tabs, 3), "少儿学琴的五个误区");
        started(NewsWebActivity.class);

        // The keyword is kept as a tag; the next search screen offers it, and an empty keyword is
        // searched and kept too.
        search(screen, "");
        // Both keywords, the empty one included, are stored in the "search" string set; being a
        // set, a repeated keyword would not add a second entry.
        assertEquals(new HashSet<>(java.util.Arrays.asList("少儿", "")), SharePrefsUtil.getInstance().getStringSet("search", new HashSet<>()));
        // A fresh search screen built from an empty intent still offers the stored tags.
        SearchActivity again = open(SearchActivity.class, new Intent());
        View tags = again.findViewById(R.id.anv_tag);
        click(tags, "少儿");
        ViewPager results = again.findViewById(R.id.vp_data);
        waitFor(() -> text(page(results, 1)).contains("少儿合唱展演"));
        // Tapping a tag both runs the search and copies the keyword into the input field.
        assertEquals("少儿", ((EditText) again.findViewById(R.id.et_search)).getText().toString());
    }
}
