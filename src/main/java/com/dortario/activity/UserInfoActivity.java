/*
 * Shows a web page, whose URL comes from the launching intent, inside an LJWebView with a
 * JavaScript bridge named "jsPhone", and handles changing the user's avatar. doCropPhoto copies
 * the picked image into a temp Head folder and starts a crop with request code 5. onActivityResult
 * then saves the cropped file through UtilFile and passes its path to UpHead, which posts it to
 * the server. On success the server's image path goes to the page's getNewHeadPicture function and
 * isRefreshHead is set, so leaving the screen returns result code 22. headPath is shared across
 * these steps: it first holds the crop file path and later the server image path.
 */
package com.dortario.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dortario.common.resolve.UpHeadState;
import com.dortario.dao.BaseInfoService;
import com.dortario.util.CommonMethod;
import com.dortario.util.DataUtil;
import com.dortario.util.MyFragmentJSObject;
import com.dortario.util.MyWebViewClient;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.SingsHttpUtils;
import com.dortario.util.UtilFile;
import com.dortario.util.Utils;
import com.dortario.util.WebUitils;
import com.dortario.widget.LJWebView;
import com.google.gson.Gson;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.utils.LUtils;
import com.jz.common.utils.FilePathHelper;
import com.jz.common.utils.FileUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.IOException;

public class UserInfoActivity extends BaseActivity implements MyWebViewClient.LoadEndingListener {

    public LJWebView webView;
    private UserInfoActivity mActivity;
    private RelativeLayout rea_webfail, layout_title;
    private MyWebViewClient myWebViewClient;
    private TextView tv_title;
    private BaseInfoService baseInfoService;
    /**
     * When true, the title bar is hidden; when false or absent from the intent, it is shown.
     */
    private boolean isShowTitle;
    // 头像裁剪路径
    private String headPath;
    /**
     * Registered on the WebView as "jsPhone"; its state is cleared at setup and again whenever a
     * page finishes loading.
     */
    private MyFragmentJSObject jsobject;
    /**
     * Becomes true only after a successful upload; both exit paths then set result code 22 for the
     * caller.
     */
    private boolean isRefreshHead = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_userinfo);
        ViewUtils.inject(this);
        // initView must run first because it assigns mActivity and every view used below.
        initView();
        isShowTitle = getIntent().getBooleanExtra("isShowTitle", false);
        if (isShowTitle) {
            layout_title.setVisibility(View.GONE);
        } else {
            layout_title.setVisibility(View.VISIBLE);
        }
        String url = getIntent().getStringExtra("url");
        LUtils.e("--------------------," + url);
        // A missing or empty URL closes the activity at once, so the WebView is never configured.
        if (null != url && !url.equals("")) {
            WebUitils webUitils = new WebUitils(webView);
            webUitils.initWebView();
            // Cookies are synced for the raw URL, while the page itself loads the address returned
            // by Utils.getUrl.
            webUitils.synCookies(mActivity, url);
            webView.loadUrl(Utils.getUrl(url));
            myWebViewClient = new MyWebViewClient(url, mActivity, rea_webfail, this);
            webView.setWebViewClient(myWebViewClient);
            myWebViewClient.setTv_title(tv_title);
            webView.getmWebView().addJavascriptInterface(jsobject, "jsPhone");
        } else {
            mActivity.finish();
        }
    }

    private void initView() {
        mActivity = this;
        webView = (LJWebView) findViewById(R.id.webview);
        baseInfoService = BaseInfoService.getInstance(getApplicationContext());
        // Built from the inner WebView, so it can only be created after the LJWebView has been
        // found.
        jsobject = new MyFragmentJSObject(mActivity, webView.getmWebView(), baseInfoService);
        jsobject.clearState();
        rea_webfail = (RelativeLayout) findViewById(R.id.rea_webfail);
        tv_title = (TextView) findViewById(com.jz.mqtt.R.id.title);
        layout_title = (RelativeLayout) findViewById(R.id.layout_title);
        // Default title text; the same TextView is then handed to the web view and its client.
        tv_title.setText("联系我们");
        webView.setTv_title(tv_title);

        ImageView btn_refresh = (ImageView) findViewById(R.id.btn_refresh);
        btn_refresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                webView.getmWebView().reload();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also deletes the Head folder that doCropPhoto creates under the temp directory.
        FileUtils.deletedTempDir();
        // Closes the database of the shared BaseInfoService instance.
        baseInfoService.closeDB();

    }

    public void recycledBitmap(Bitmap mbitmap) {
        if (mbitmap != null && !mbitmap.isRecycled()) {
            mbitmap.recycle();
            System.gc();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is accepted but does nothing.
        if (requestCode == 2) {
        } else if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                try {
                    // Reads the crop output at headPath; index 0 holds the saved file path and
                    // index 1 the decoded bitmap.
                    Object[] values = UtilFile.saveBitmapToFile(headPath);
                    String path = (String) values[0];
                    Bitmap bit = (Bitmap) values[1];
                    if (null != bit) {
                        // The bitmap is only checked for null and then freed; the upload sends the
                        // file at path.
                        recycledBitmap(bit);
                        UpHead(path);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void UpHead(String path) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(UserInfoActivity.this);
        File pic = new File(path);
        params.addBodyParameter("head_pic", pic);
        SingsHttpUtils.getHttp().send(HttpRequest.HttpMethod.POST, "https://api.example/jlsignup/modifyheadpic", params, new RequestCallBackExpand<Object>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    Gson gson = new Gson();
                    UpHeadState state = gson.fromJson(responseInfo.result, UpHeadState.class);
                    // A nonzero state means success; a zero state shows the server's errmsg.
                    if (state.getState() != 0) {
                        if (state.getValues() != null
                                && state.getValues().getImgpath() != null) {
                            isRefreshHead = true;
                            // Overwrites the crop path with the server image path; the next
                            // doCropPhoto call sets it again.
                            headPath = state.getValues().getImgpath();
                            // escape the path so it stays inside the JS string literal
                            String escapedPath = headPath.replace("\\", "\\\\").replace("'", "\\'");
                            // For example, a path a'b is sent as 'a\'b', so the quote cannot end
                            // the JS string.
                            webView.loadUrl("javascript:getNewHeadPicture('" + escapedPath + "')");
                        } else {
                            DataUtil.showErrOrMsg(mActivity, state.getErrno(),
                                    "上传失败");
                        }
                    } else {
                        DataUtil.showErrOrMsg(mActivity, state.getErrno(),
                                state.getErrmsg());
                    }

                } catch (Exception e) {
                    // Any parse failure, including a null state from an empty body, shows a
                    // generic service error.
                    CommonMethod.makeNoticeShort(mActivity, getString(com.torlanex.workerimpl.R.string.service_err), false);
                }
                // Runs after every branch, including the error paths, so the dialog is always
                // closed.
                closeDialog();
            }
        });
    }

    // 裁剪图片
    public void doCropPhoto(String imagePath) {
        FilePathHelper pathHelper = FilePathHelper.INSTANCE;
        File f = new File(pathHelper.getTEMP_DIR() + File.separator + "Head");
        if (!f.exists()) {
            f.mkdirs();
        }
        // Keeps the extension including its dot, for example "/x/p.jpg" gives "tempHead.jpg"; with
        // no dot the copy is just "tempHead".
        int dotIndex = imagePath.lastIndexOf(".");
        String type = dotIndex >= 0 ? imagePath.substring(dotIndex) : "";
        String imageP = f.getAbsolutePath() + File.separator + "tempHead" + type;
        FileUtils fileUtils = FileUtils.INSTANCE;
        fileUtils.copyFile(imagePath, imageP);
        try {
            // 启动gallery去剪辑这个照片
            headPath = imageP;
            // Request code 5 is the one onActivityResult handles.
            startActivityForResult(UtilFile.getCropImageIntent(new File(headPath)), 5);
        } catch (Exception e) {
            Toast.makeText(mActivity, "获取照片错误", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void loadEnding(String url) {
        jsobject.clearState();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With web history, Back steps the page back and consumes the event, so the activity stays
        // open.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.getmWebView().canGoBack()) {
            webView.getmWebView().goBack();
            return true;
        } else {
            if (isRefreshHead) {
                // Returns the original intent with result code 22 and then falls through to normal
                // Back handling.
                setResult(22, getIntent());
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFinish(View v) {
        // The title-bar finish action also goes back through web history first; it closes the
        // screen only when there is no history.
        if (webView.getmWebView().canGoBack()) {
            webView.getmWebView().goBack(); // goBack()表示返回WebView的上一页面
        } else {
            // 请求点 完成 结束本页面
            if (isRefreshHead) {
                setResult(22, getIntent());
            }

            mActivity.finish();
        }
    }

}
