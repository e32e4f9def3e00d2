/*
 * Wraps one WebView that fills the frame, with JavaScript enabled. A chrome client sends each page
 * title to whatever TextView setTv_title gave last, so the title view can be set before or after
 * loading starts. setWebViewClient stores the client and also installs it on the inner view.
 * loadUrl passes the address straight through.
 */
package com.dortario.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dortario.util.MyWebViewClient;

/** A page view wrapping a WebView; the page's title goes to the title view given. */
public class LJWebView extends FrameLayout {

    private final GetmWebView webView;
    private TextView tvTitle;
    private MyWebViewClient webViewClient;

    public LJWebView(Context context) {
        this(context, null);
    }

    public LJWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new GetmWebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title that arrives before setTv_title is called is dropped. It is not kept for
                // a later title view.
                if (tvTitle != null) {
                    tvTitle.setText(title);
                }
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setWebViewClient(MyWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
        webView.setWebViewClient(webViewClient);
    }

    public GetmWebView getmWebView() {
        return webView;
    }

    public void setTv_title(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /** The WebView inside. */
    public static class GetmWebView extends WebView {

        public GetmWebView(Context context) {
            super(context);
        }
    }
}
