/*
 * Shows the web page named by the "url" intent extra in a WebView, with a header whose visibility
 * follows the intent and whose text follows the page title. initData and onNewIntent both read the
 * address through getUrl and pass it to initShowTitle. initShowTitle either finishes on an empty
 * address or sets the header and hands off to initWebBasePar, which configures the view and loads
 * the page. A WebViewBrage built on the same WebView is registered as a lifecycle observer, back
 * presses walk the page history first, and the WebView is destroyed with the activity.
 */
package com.dortario.mvvm.h5;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dortario.listener.MyWebViewDownLoadListener;
import com.dortario.mvvm.BaseActivityOfViewModelRetrofit;
import com.dortario.mvvm.BaseOssUploadViewModel;
import com.dortario.util.Utils;
import com.dortario.x5webviews.WebViewBrage;
import com.jz.basic.network.HostRedirect;
import com.torlanex.jgj.corporate.databinding.ActivityX5webviewBinding;
import com.torlanex.library.base.utils.LUtils;
import com.jz.common.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// 带上传权限的h5webviewActivity
@Route(path = "/webactivity/x5")
public class UpLoadWebViewActivity extends BaseActivityOfViewModelRetrofit<ActivityX5webviewBinding, BaseOssUploadViewModel> {


    private List<String> upLoadListIds = new ArrayList<String>();

    /**
     * Built once in initData and kept for the activity's lifetime as an observer of its lifecycle.
     */
    private WebViewBrage webViewBrage;

    /**
     * A null or empty address ends the activity before any view is touched. With "isShowTitle"
     * set, the header is hidden only when the address contains the first host string and neither
     * display-marker test matches; without the flag it is always hidden.
     */
    private void initShowTitle(Intent intent, String url) {
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        LUtils.e("--------------url-------------" + url);

        if (intent.getBooleanExtra("isShowTitle", false)) {
            if (url.contains("nm.host-one.example/") && !url.contains("#topdisplay=1")
                    && !(url.contains("https://api.host-two.example/") && url.contains("opdisplay=1"))) {
                mViewBinding.head.setVisibility(View.GONE);
            } else {
                mViewBinding.head.setVisibility(View.VISIBLE);
            }
        } else {
            mViewBinding.head.setVisibility(View.GONE);
        }
        initWebBasePar(url);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent lets getUrl, which reads getIntent, see the new extras instead of
        // those from the first launch.
        setIntent(intent);
        initShowTitle(intent, getUrl());
    }

    private void initWebBasePar(String url) {
        // The app's suffix is appended only when the agent does not already end with it, so
        // reloading on each new intent does not stack it.
        String userAgentString = mViewBinding.webView.getSettings().getUserAgentString();
        String appUserAgent = String.valueOf(Utils.getWebUserAgentString(this));
        if (userAgentString == null || !userAgentString.endsWith(appUserAgent)) {
            mViewBinding.webView.getSettings().setUserAgentString(userAgentString + appUserAgent);
        }
        mViewBinding.webView.synCookies(this, url);
        mViewBinding.webView.setDownloadListener(new MyWebViewDownLoadListener(this));
        mViewBinding.webView.getSettings().setJavaScriptEnabled(true);
        mViewBinding.webView.getSettings().setDomStorageEnabled(true);
        mViewBinding.webView.setWebViewClient(new WebViewClient());
        mViewBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Empty titles are skipped so the header keeps its previous text.
                if (!TextUtils.isEmpty(title)) {
                    mViewBinding.head.setText(title);
                }
            }
        });
        // The address goes through HostRedirect.rewrite only here, after cookies were synced for
        // the unrewritten address.
        mViewBinding.webView.loadUrl(HostRedirect.rewrite(url));
    }


    /**
     * Returns the "url" extra found by scanning the extras' keys, or else getStringExtra's value,
     * which is null when the extra is absent; initShowTitle treats that null as empty and
     * finishes.
     */
    public String getUrl() {
        Bundle localBundle = getIntent().getExtras();
        String value = "";

        if (localBundle != null) {
            Set<String> paraSet = localBundle.keySet();
            value = "";

            for (String para : paraSet) {
                if (TextUtils.isEmpty(para)) continue;
                if (para.equals("url")) {
                    value = localBundle.getString(para);
                }
            }
        }

        return TextUtils.isEmpty(value) ? getIntent().getStringExtra("url") : value;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 234:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> selectFileList = data.getStringArrayListExtra("SELECTED_DOCS");
                    for (String aSelectFileList : selectFileList) {
                        upLoadFile(aSelectFileList);
                    }
                }
                break;

        }
    }

    public void upLoadFile(String selectFile) {
        File file = new File(selectFile);
        int fileSize = file.getName().length();
        String fileName = file.getName();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history; only with nothing to go back to does the
        // key fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK && mViewBinding.webView.canGoBack()) {
            mViewBinding.webView.goBack();
            return true;
        }
        // Any key not consumed above, back or not, sets result code 22 carrying the launching
        // intent before default handling.
        setResult(22, getIntent());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewBinding.webView.destroy();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Loading starts before the WebViewBrage is built on the same WebView.
        initShowTitle(getIntent(), getUrl());
        webViewBrage = new WebViewBrage(mViewBinding.webView, this, null);
        getLifecycle().addObserver(webViewBrage);
    }

    @Override
    protected void subscribeObserver() {

    }

    @Override
    protected void setViewOnClick() {
        setOnClick(mViewBinding.tvClose);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_close) {
            finish();
        }
    }

    @Override
    protected void initChildViewBind() {

    }
}
