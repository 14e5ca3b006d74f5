/*
 * Shows a news article in a WebView and turns links inside it into app screens. loadDatas reads
 * the URL from the news_href extra and loads it. The WebViewClient checks each followed link for
 * type=course, type=activity or type=match and starts the course, activity or match screen with
 * the id taken from the URL; other links load in the same WebView. The WebChromeClient drives the
 * progress bar from the load progress.
 */
package com.ixretro.teenagerapp.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ixretro.teenagerapp.R;
import com.ixretro.teenagerapp.activity.index.IndexActivityDetailActivity;
import com.ixretro.teenagerapp.activity.index.IndexMatchDetailActivity;
import com.ixretro.teenagerapp.activity.kc.KeChengDesActivity;
import com.ixretro.teenagerapp.activity.kc.KeChengDesWebActivity;
import com.ixretro.teenagerapp.base.BaseAppCompatActivity;

public class NewsWebActivity extends BaseAppCompatActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.wv_content)
    WebView wvContent;

    private String href;
    private String id;

    @Override
    protected int contentView() {
        return R.layout.activity_news_web;
    }

    @Override
    protected void initViews() {
        setToolBar(toolBar, "资讯");
        setStatusBar(-1);

        wvContent.getSettings().setJavaScriptEnabled(true);
        //设置编码
        wvContent.getSettings().setDefaultTextEncodingName("utf-8");

        // Together with the wide viewport, pages are laid out at their own viewport width and
        // shown zoomed out to fit the screen.
        wvContent.getSettings().setLoadWithOverviewMode(true);
        wvContent.getSettings().setUseWideViewPort(true);
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Parsing expects way before "&id" and id last: e.g.
                    // "...type=course&way=0&id=42" gives way "0" and id "42" and opens
                    // KeChengDesWebActivity; any other way opens KeChengDesActivity.
                    if (url.contains("type=course")) {
                        String way = url.substring(url.indexOf("way=") + 4, url.indexOf("&id"));
                        String id = url.substring(url.indexOf("id=") + 3, url.length());
                        if ("0".equals(way)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("kc_item_id", id);
                            startActivity(KeChengDesWebActivity.class, false, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("kc_item_id", id);
                            startActivity(KeChengDesActivity.class, false, bundle);
                        }
                    } else if (url.contains("type=activity")) {
                        String id = url.substring(url.indexOf("id=") + 3, url.length());
                        // Activity links carry only an id; the detail screen always gets type 2.
                        startActivity(new Intent(context, IndexActivityDetailActivity.class).putExtra("type", 2).putExtra("id", id));
                    } else if (url.contains("type=match")) {
                        String id = url.substring(url.indexOf("id=") + 3, url.length());
                        String way = url.substring(url.indexOf("way=") + 4, url.indexOf("&id"));
                        // A way of "0" is passed as type 0; any other way value is passed as type
                        // 1.
                        startActivity(new Intent(context, IndexMatchDetailActivity.class).putExtra("id", id).putExtra("type", ("0".equals(way) ? 0 : 1)));
                    } else {
                        // Links without any of the three markers are loaded here explicitly,
                        // because returning true stops the WebView from loading them itself.
                        wvContent.loadUrl(url);
                    }
                } catch (Exception e) {

                }
                // A link the parsing cannot handle, e.g. one without "&id" so substring throws, is
                // swallowed by the catch and nothing opens; true is returned in every case.
                return true;
            }
        });

        wvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progress.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progress.setProgress(newProgress);//设置进度值
                }
            }
        });
    }

    @Override
    protected void loadDatas(Intent intent) {
        // Nothing loads when the intent or its extras are null; otherwise the news_href value sent
        // by MoreNewsListActivity is loaded.
        if (null != intent && null != intent.getExtras()) {
            href = intent.getExtras().getString("news_href");
            id = intent.getExtras().getString("news_item_id");
            wvContent.loadUrl(href);
        }
    }
}
