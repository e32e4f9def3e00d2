/*
 * A WebViewClient that toggles a failure layout and fills a title view as pages load. The
 * four-argument constructor supplies the failure layout and the listener, and setTv_title supplies
 * the title view. The no-argument constructor leaves all of them null, and each callback checks
 * for null before using them.
 */
package com.dortario.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 网页加载：开始时隐藏加载失败布局，主页面加载失败时显示它；加载完成把网页标题放到标题栏并通知 LoadEndingListener
 */
public class MyWebViewClient extends WebViewClient {
    private String url;
    private Activity activity;
    private RelativeLayout rea_webfail;
    private LoadEndingListener listener;
    private TextView tv_title;

    /**
     * Can be called at any point before a load finishes; a later call replaces the earlier view.
     */
    public void setTv_title(android.widget.TextView tvTitle) {
        this.tv_title = tvTitle;
    }
    public MyWebViewClient(String url, android.app.Activity activity, android.widget.RelativeLayout reaWebfail, LoadEndingListener listener) {
        this.url = url;
        this.activity = activity;
        this.rea_webfail = reaWebfail;
        this.listener = listener;
    }
    public MyWebViewClient() {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Hiding the layout at every start clears a failure shown by the previous load, so a retry
        // starts with the page visible.
        if (rea_webfail != null) {
            rea_webfail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failures of subresources such as images or scripts leave the page shown; only a
        // main-frame failure brings up the failure layout.
        if (request.isForMainFrame() && rea_webfail != null) {
            rea_webfail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // An empty title leaves the title view showing its previous text.
        if (tv_title != null && !TextUtils.isEmpty(view.getTitle())) {
            tv_title.setText(view.getTitle());
        }
        if (listener != null) {
            // The listener is called after the title is set and receives the url that WebView
            // reports for the finished page.
            listener.loadEnding(url);
        }
    }

    public interface LoadEndingListener {
        void loadEnding(String url);
    }
}
