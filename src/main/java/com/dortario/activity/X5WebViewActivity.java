package com.dortario.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.util.Utils;
import com.jz.basic.network.HostRedirect;
import com.torlanex.jgj.corporate.databinding.ActivityX5webviewBinding;

/**
 * The app's web page screen: loads the url it is handed (through the host setting), keeps links in
 * the page, shows the page title and steps back through the page history before closing.
 */
@Route(path = "/open/webview")
public class X5WebViewActivity extends AppCompatActivity {
    public static final String KEY_URL = "url";
    /** The address that the "/open/webview" route hands: a full address or a path on the H5 host. */
    public static final String KEY_WEB_URL = "web_url";
    public static final String KEY_ID = "id";

    private ActivityX5webviewBinding binding;

    public static void actionStart(Context context, String url) {
        actionStart(context, url, null);
    }

    /**
     * @param id the id the page is about (a project or a user), handed on as the "id" extra
     */
    public static void actionStart(Context context, String url, String id) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_ID, id);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityX5webviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WebView webView = binding.webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(settings.getUserAgentString() + Utils.getWebUserAgentString(this));
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!TextUtils.isEmpty(title)) {
                    binding.head.setText(title);
                }
            }
        });
        binding.tvClose.setOnClickListener(v -> finish());
        String url = getIntent().getStringExtra(KEY_URL);
        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(getIntent().getStringExtra(KEY_WEB_URL))) {
            url = Utils.getUrl(getIntent().getStringExtra(KEY_WEB_URL));
        }
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(HostRedirect.rewrite(url));
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        binding.webView.destroy();
        super.onDestroy();
    }
}
