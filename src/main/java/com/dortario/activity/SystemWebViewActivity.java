/*
 * Shows a bridge-enabled web page chosen by the "app" extra and closes itself when the page calls
 * the "viewBack" handler. actionStart packs the extras; onCreate enables web storage, extends the
 * user agent with version info, registers the handler, then loads the page. The back key and
 * onFinish follow one rule: step back in web history first, otherwise return result 22 with the
 * launching intent and finish. onDestroy releases the WebView.
 */
package com.dortario.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.dortario.util.AppUtils;
import com.dortario.util.DataUtil;
import com.dortario.util.Utils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.utils.LUtils;

public class SystemWebViewActivity extends BaseActivity  {

	private BridgeWebView webView;

	public static void actionStart(Activity activity, String app, String title) {
		Intent intent = new Intent(activity, SystemWebViewActivity.class);
		intent.putExtra("app", app);
		intent.putExtra("title", title);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_syswebview);
		findViewById(R.id.layout_head).setVisibility(View.GONE);
		((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
		String deptId = getIntent().getStringExtra("app");
		webView = findViewById(R.id.webView);
		final WebSettings webSettings = webView.getSettings();
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		String userAgent = webSettings.getUserAgentString();
		// The appended tags become "…;manage;ver=<version name>;infover=<info version>;", which
		// lets the page see that this screen loaded it and which versions are running.
		userAgent += ";" + "manage" + ";ver=" + AppUtils.getVersionName(this) + ";infover=" + DataUtil.getinfover(this) + ";";
		webSettings.setUserAgentString(userAgent);
		// Registered before loadUrl so the page can call it from its first script on.
		webView.registerHandler("viewBack", new BridgeHandler() {


            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
               LUtils.e("SystemWebViewActivity:11");
               finish();
            }
        });
		// The "app" extra is the key that Utils.getUrl turns into the address loaded here.
		String url = Utils.getUrl(deptId);
		webView.loadUrl(url);
		LUtils.e("SystemWebViewActivity:" + url);
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			setResult(22, getIntent());
			finish();
		}
	}

	/**
	 * Repeats onBackPressed so this view's back action and the hardware key act the same.
	 */
	@Override
	public void onFinish(View v) {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			setResult(22, getIntent());
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers onCreate ending before webView was assigned.
		if (null != webView) {
			webView.destroy();
		}
	}
}
