/*
 * Shows one announcement's detail page in a WebView and turns links inside it into app screens.
 * loadDatas loads the news_href URL passed in by the list screen. Every later navigation goes
 * through shouldOverrideUrlLoading, which opens a course, activity or match screen when the URL
 * names that type, and otherwise loads the URL in the same WebView. A WebChromeClient mirrors the
 * page's load progress on the progress bar.
 */
package com.ixretro.teenagerapp.activity.notice;

import android.content.Intent;
import android.graphics.Color;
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

public class AnnouncementDesActivity extends BaseAppCompatActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.progress)
    ProgressBar progress;
    private String href;
    private String id;

    @Override
    protected void initViews() {
        setToolBar(toolBar, "公告详情");
        setStatusBar(Color.WHITE);

        wvContent.getSettings().setJavaScriptEnabled(true);
        wvContent.getSettings().setDefaultTextEncodingName("utf-8");
        // Overview mode together with a wide viewport lets pages scale to fit the screen width.
        wvContent.getSettings().setLoadWithOverviewMode(true);
        wvContent.getSettings().setUseWideViewPort(true);
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                try{
                    // For a URL ending type=course&way=0&id=42, way is the text between "way=" and
                    // "&id", here "0", and id is everything after the first "id=", here "42". Way
                    // "0" opens KeChengDesWebActivity and any other value opens
                    // KeChengDesActivity.
                    if (url.contains("type=course")) {
                        String way = url.substring(url.indexOf("way=")+4,url.indexOf("&id"));
                        String id = url.substring(url.indexOf("id=") + 3, url.length());
                        if("0".equals(way)){
                            Bundle bundle = new Bundle();
                            bundle.putString("kc_item_id", id);
                            startActivity(KeChengDesWebActivity.class, false, bundle);

                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putString("kc_item_id", id);
                            startActivity(KeChengDesActivity.class, false, bundle);

                        }

                    } else if (url.contains("type=activity")) {
                        // Activity links pass only the parsed id, together with a fixed type extra
                        // of 2.
                        String id = url.substring(url.indexOf("id=") + 3, url.length());
                        startActivity(new Intent(context,IndexActivityDetailActivity.class)
                                .putExtra("type",2)
                                .putExtra("id",id));
                    } else if (url.contains("type=match")) {
                        // Match links parse id and way like course links; way "0" becomes type 0
                        // and anything else becomes type 1.
                        String id = url.substring(url.indexOf("id=")+3,url.length());
                        String way = url.substring(url.indexOf("way=")+4,url.indexOf("&id"));
                        startActivity(new Intent(context,IndexMatchDetailActivity.class)
                                .putExtra("id",id)
                                .putExtra("type","0".equals(way)?0:1));
                    } else {
                        // Other URLs must be loaded here explicitly, since the method returns true
                        // and the WebView will not navigate on its own.
                        wvContent.loadUrl(url);
                    }
                }catch (Exception e){
                }

                // If a typed URL lacks the "way=" or "&id" markers, substring throws and the catch
                // swallows the exception, so the tap does nothing. Returning true in every case
                // keeps the WebView from handling the link itself.
                return true;
            }
        });
        wvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {

                // At 100 the bar is hidden; any lower value shows the bar at that percentage.
                if (i == 100) {
                    progress.setVisibility(View.GONE);
                } else {
                    progress.setVisibility(View.VISIBLE);
                    progress.setProgress(i);
                }

            }

        });

    }

    @Override
    protected void loadDatas(Intent intent) {
        // Without extras nothing is loaded and the WebView stays blank; the keys match those set
        // by AnnouncementActivity's click handler.
        if (intent != null && intent.getExtras() != null) {
            href = intent.getExtras().getString("news_href");
            id = intent.getExtras().getString("news_item_id");

            wvContent.loadUrl(href);
        }
    }

    @Override
    protected int contentView() {
        return R.layout.activity_announce_des;
    }
}
