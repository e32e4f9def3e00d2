/*
 * Shows a bottom-sheet popup of share targets for a Share bean and carries out the one the user
 * taps. Each constructor stores its flags and then calls setPopView and initView. getData picks
 * the menu items from those flags, and the grid click handler dispatches on each item's menu type.
 * Depending on the type and on isHintSaveAlbim, a tap forwards inside the app, uploads a
 * screenshot and opens a comment page, or shares a web link, a mini program or a screenshot image
 * through the Umeng share SDK. Host-supplied CallBackFunction fields are fired before or during
 * dismissal so the host page can close its own previews.
 */
package com.dortario.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortario.activity.CustomFaceToFaceActivity;
import com.dortario.activity.ForwardMessageActivity;
import com.dortario.activity.X5WebViewActivity;
import com.dortario.adapter.ShareMenuAdapter;
import com.dortario.application.UclientApplication;
import com.dortario.common.ChatManagerItem;
import com.dortario.common.resolve.CommonListJson;
import com.dortario.util.AppUtils;
import com.dortario.util.BackGroundUtil;
import com.dortario.util.CommonMethod;
import com.dortario.util.DataUtil;
import com.dortario.util.ImageUtil;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.SPUtils;
import com.dortario.util.ScreenUtils;
import com.dortario.util.SingsHttpUtils;
import com.dortario.util.Utils;
import com.dortario.x5webview.jsbrage.BridgeX5WebView;
import com.dortario.x5webview.jsbrage.CallBackFunction;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.workerimpl.R;
import com.jz.basic.tools.BitmapUtils;
import com.jz.workspace.bean.Share;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import android.webkit.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: 分享弹窗
 */

public class CustomShareDialog extends PopupWindow implements View.OnClickListener,
        PopupWindow.OnDismissListener {


    /**
     * Inflated by setPopView; initView finds every child view through it, so setPopView must run
     * before initView.
     */
    private View popView;
    /**
     * Host activity, used as the context for resources, screenshots, navigation, toasts and every
     * ShareAction.
     */
    private Activity activity;
    //是否隐藏[保存到相册]
    private boolean isHintSaveAlbim;
    //加入项目的条形码(邀请同事 邀请客户)
    private View joinView = null;


    /**
     * Set by the host after construction. When non-null, the save button also fires
     * captureFuncion, and shareMINApp takes its thumbnail from this web view instead of a full
     * screenshot.
     */
    private BridgeX5WebView webView;
    /**
     * Read by almost every method. initView calls getPlayload on it with no null check, so every
     * constructor needs a non-null bean.
     */
    private Share shareBean;
    /**
     * Only the six-argument constructor sets this and bill_id. Menu type 1 in link mode uses them
     * when msg_type is non-null.
     */
    private String msg_type;
    private String bill_id;
    /**
     * Configures the window as a full-width, content-height sheet. It is focusable and
     * outside-touchable so taps outside close it.
     */
    private void setPopView() {
        popView = LayoutInflater.from(activity).inflate(R.layout.share_layout, null);
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.ActionSheetDialogAnimation);
        setOutsideTouchable(true);
        setFocusable(true);
        // A non-null background drawable is what lets PopupWindow handle outside touches and back
        // presses on platform versions that require one.
        setBackgroundDrawable(new BitmapDrawable());
        // Routes every dismissal, from code or from the user, to onDismiss below.
        setOnDismissListener(this);
        LUtils.e("-shareBean--",shareBean);
    }

    /**
     * The updatePerson argument is stored as shareToApp. Every field is assigned before setPopView
     * and initView because getData and initView read them.
     */
    public CustomShareDialog(Activity activity, boolean isHintSaveAlbim, Share shareBean, boolean updatePerson, String msg_type, String bill_id) {
        super(activity);
        this.activity = activity;
        this.isHintSaveAlbim = isHintSaveAlbim;
        this.shareBean = shareBean;
        this.shareToApp = updatePerson;
        this.msg_type = msg_type;
        this.bill_id = bill_id;
        setPopView();
        initView();
    }

    public CallBackFunction getFunction() {
        return function;
    }

    public BridgeX5WebView getWebView() {
        return webView;
    }

    /**
     * The callback only affects clicks made after it is set, since the click handlers read the
     * field when they run.
     */
    public void setCaptureFuncion(CallBackFunction captureFuncion) {
        this.captureFuncion = captureFuncion;
    }

    /**
     * Fired with an empty string by menu types 1 and 2 and at the start of shareFactory.
     */
    private CallBackFunction function;//点击截图 回调关闭图片预览

    /**
     * Fired on menu types 1 and 2, in shareFactory, on save-to-album when webView is set, and
     * again in onDismiss. One tap can therefore invoke it more than once.
     */
    private CallBackFunction captureFuncion;//点击截图 回调关闭图片预览

    public void setWebView(BridgeX5WebView webView) {
        this.webView = webView;
    }

    public void setFunction(CallBackFunction function) {
        this.function = function;
    }


    /**
     * When true, getData lists the in-app item (type 1) followed by QQ and WeChat friend.
     */
    private boolean shareToApp;//转发到项目
    /**
     * When true, getData offers only WeChat friend and WeChat moments.
     */
    private boolean tableShare;//表单分享


    /**
     * Checked first in getData and overrides every other flag: only QQ (3) and WeChat (4) are
     * offered, with "download" labels.
     */
    private boolean shareToQQAndWeChat;//直接分享或者下载到微信和QQ


    /**
     * Fired only in shareFactory, so screenshot shares that go through sharePicture never call it.
     */
    private CallBackFunction findWorkFunction;//点击截图 回调关闭找活详情
    public void setFindWorkFunction(CallBackFunction findWorkFunction) {
        this.findWorkFunction = findWorkFunction;
    }
    /**
     * 我要招人  管理端个人工作台分享面对面
     * @param activity
     * @param isHintSaveAlbim 是否保存到相册
     * @param shareBean
     * @param shareToApp
     */
    public CustomShareDialog(Activity activity, boolean isHintSaveAlbim, Share shareBean, boolean shareToApp) {
        // Passes null msg_type and bill_id, so menu type 1 in link mode forwards with the "link"
        // type.
        this(activity,isHintSaveAlbim,shareBean,shareToApp,null,null);
    }

    /**
     * 表单分享
     * @param activity
     * @param isHintSaveAlbim
     * @param shareBean
     * @param tableShare
     */
    public CustomShareDialog(Activity activity, boolean isHintSaveAlbim, Share shareBean, boolean tableShare,boolean shareToQQAndWeChat) {
        // Form-share variant. shareToApp stays false, so unless shareToQQAndWeChat is set, getData
        // returns the WeChat pair from the tableShare branch.
        super(activity);
        this.activity = activity;
        this.isHintSaveAlbim = isHintSaveAlbim;
        this.shareBean = shareBean;
        this.tableShare = tableShare;
        this.shareToQQAndWeChat = shareToQQAndWeChat;
        setPopView();
        initView();
    }

    /**
     * Besides receiving clickShare, a non-null listener switches onResult to the branch that
     * checks the super-member flag.
     */
    public void setShareOrQQListener(ClickShareOrQQListener shareOrQQListener) {
        this.shareOrQQListener = shareOrQQListener;
    }
    private ClickShareOrQQListener shareOrQQListener;
    /**
     * clickShare receives 1 for QQ, 2 for WeChat friend and 3 for WeChat moments. It is not called
     * for QZone, or when isHintSaveAlbim is false, because those cases return before reaching it.
     */
    public interface ClickShareOrQQListener {
        void clickShare(int media);
    }

    /**
     * Only consulted in getData's default branch, where it suppresses the face-to-face item (type
     * 7).
     */
    private boolean hideFaceToFace;//是否隐藏面对面邀请
    public CustomShareDialog(Activity activity, boolean isHintSaveAlbim,boolean hideFaceToFace, Share shareBean) {
        super(activity);
        this.activity = activity;
        this.isHintSaveAlbim = isHintSaveAlbim;
        this.shareBean = shareBean;
        this.hideFaceToFace = hideFaceToFace;
        setPopView();
        initView();
    }

    /**
     * When webView is null, the save-to-album button saves a bitmap drawn from joinView instead of
     * a screenshot.
     */
    public CustomShareDialog(Activity activity, boolean isHintSaveAlbim, Share shareBean, View joinView) {
        super(activity);
        this.activity = activity;
        this.isHintSaveAlbim = isHintSaveAlbim;
        this.shareBean = shareBean;
        this.joinView = joinView;
        setPopView();
        initView();
    }

    /**
     * Builds the menu with its precedence in order: shareToQQAndWeChat, then tableShare, then
     * shareToApp, then the default. Each item's int is the menu type matched in initView's switch.
     * Example: with every flag false, a URL containing "invite_code" and hideFaceToFace false, the
     * list is WeChat friend (4), moments (6) and face-to-face (7).
     */
    private ArrayList<ChatManagerItem> getData() {
        Resources res = activity.getResources();
        ArrayList<ChatManagerItem> list = new ArrayList<>();
        if (shareToQQAndWeChat){
            ChatManagerItem QQ = new ChatManagerItem("下载到QQ", 3, res.getDrawable(com.hcs.library_base.R.drawable.umeng_socialize_qq_on));
            ChatManagerItem wx = new ChatManagerItem("下载到微信", 4, res.getDrawable(R.drawable.umeng_socialize_wechat));
            list.add(QQ);
            list.add(wx);
            return list;
        }
        if (tableShare) {
            ChatManagerItem wx = new ChatManagerItem("分享给\n微信好友", 4, res.getDrawable(R.drawable.umeng_socialize_wechat));
            ChatManagerItem friends = new ChatManagerItem("分享到\n微信朋友圈", 6, res.getDrawable(R.drawable.umeng_socialize_wxcircle));
            list.add(wx);
            list.add(friends);
            return list;
        }
        if (shareToApp) {
            ChatManagerItem project = new ChatManagerItem("吉工宝", 1, res.getDrawable(com.torlanex.jgj.corporate.R.drawable.share_to_app));
            ChatManagerItem QQ = new ChatManagerItem("QQ好友", 3, res.getDrawable(com.hcs.library_base.R.drawable.umeng_socialize_qq_on));
            ChatManagerItem wx = new ChatManagerItem("微信好友", 4, res.getDrawable(R.drawable.umeng_socialize_wechat));
            list.add(project);
            list.add(QQ);
            list.add(wx);
        } else {
            ChatManagerItem wx = new ChatManagerItem("分享给\n微信好友", 4, res.getDrawable(R.drawable.umeng_socialize_wechat));
            ChatManagerItem friends = new ChatManagerItem("分享到\n微信朋友圈", 6, res.getDrawable(R.drawable.umeng_socialize_wxcircle));
            list.add(wx);
            list.add(friends);
            //邀请链接
            if (shareBean!=null&&!TextUtils.isEmpty(shareBean.getUrl())&&
                    (shareBean.getUrl().contains("mobid")||shareBean.getUrl().contains("invite_code"))){
                if (!hideFaceToFace){
                    ChatManagerItem facetoface = new ChatManagerItem("面对面\n邀请", 7, res.getDrawable(com.torlanex.jgj.corporate.R.drawable.icon_share_facetoface));
                    list.add(facetoface);
                }
            }

        }

        return list;
    }

    private void initView() {

        // The save button is hidden when isHintSaveAlbim is true. The same flag later selects link
        // sharing (true) over screenshot sharing (false).
        popView.findViewById(R.id.tv_savephoto_to_album).setVisibility(isHintSaveAlbim ? View.GONE : View.VISIBLE);
        popView.findViewById(R.id.tv_savephoto_to_album).setOnClickListener(this);
        popView.findViewById(R.id.tv_calcel).setOnClickListener(this);
        // The cancel button, the root view and the title all land in onClick, which just dismisses
        // for any view other than the save button.
        popView.findViewById(com.jz.common.R.id.rootView).setOnClickListener(this);
        GridView gvItem = (GridView) popView.findViewById(R.id.gridView);
        ArrayList<ChatManagerItem> list = getData();
        // Two-item menus are set to two columns so they fill the row. Other sizes keep the
        // layout's column count.
        if (list.size() == 2) {
            gvItem.setNumColumns(2);
        }
        // 设置分享界面的提示语
        popView.findViewById(com.jz.mqtt.R.id.tv_title).setVisibility(!TextUtils.isEmpty(shareBean.getPlayload()) ? View.VISIBLE : View.GONE);

        // Title and divider appear only when the payload is non-empty. The payload is rendered as
        // HTML into the title.
        popView.findViewById(com.torlanex.jgj.corporate.R.id.driver).setVisibility(!TextUtils.isEmpty(shareBean.getPlayload()) ? View.VISIBLE : View.GONE);
        popView.findViewById(com.jz.mqtt.R.id.tv_title).setOnClickListener(this);
        ((TextView)popView.findViewById(com.jz.mqtt.R.id.tv_title)).setText(!TextUtils.isEmpty(shareBean.getPlayload()) ? Html.fromHtml(shareBean.getPlayload()) : "");
        // The list is captured by the lambda, so position indexes the same items the adapter
        // shows.
        gvItem.setOnItemClickListener((parent, view, position, id) -> {
            switch (list.get(position).getMenuType()) {
                case 1:
                    // Screenshot mode crops another head_height off the top of takeScreenShot's
                    // result. Example: a 1080x1800 capture with head_height of 150 px yields
                    // 1080x1650 starting at y=150.
                    if (!isHintSaveAlbim) {
                        Bitmap screenBtmp = takeScreenShot(activity);
                        if (screenBtmp != null) {
                            int dimen = (int) activity.getResources().getDimension(com.jz.common.R.dimen.head_height);
                            Bitmap bitmap = Bitmap.createBitmap(screenBtmp, 0, dimen, screenBtmp.getWidth(), screenBtmp.getHeight() - dimen);
                            if (bitmap != null) {
                                // The bitmap is written to a file and attached to the bean so the
                                // forward screen receives it as type "pic".
                                File file = ImageUtil.getFile(bitmap);
                                shareBean.setShareFile(file);
                                ForwardMessageActivity.actionStart(activity, "pic", shareBean);
                            }
                        }

                    } else {
                        if (msg_type != null) {
                            ForwardMessageActivity.actionStart(activity, msg_type, bill_id, shareBean);
                        } else {
                            ForwardMessageActivity.actionStart(activity, "link", shareBean);
                        }
                    }
                    // Host callbacks run before dismiss, and dismiss then triggers onDismiss,
                    // which fires captureFuncion again.
                    if(function != null) function.onCallBack("");
                    if(captureFuncion != null) captureFuncion.onCallBack("");
                    dismiss();
                    break;
                case 2:
                    // With an offset of 0, the crop keeps the whole screenshot. The file path is
                    // uploaded, and the comment page opens only after the server responds in
                    // uploadPic.
                    if(!isHintSaveAlbim){
                        Bitmap screenBtmp = takeScreenShot(activity);
                        if(screenBtmp != null){
                            int dimen = 0;
                            Bitmap bitmap = Bitmap.createBitmap(screenBtmp,0, dimen,screenBtmp .getWidth(), screenBtmp .getHeight() - dimen);
                            if(bitmap != null){
                                File file = ImageUtil.getFile(bitmap);
                                List<String> pathList = new ArrayList<>();
                                pathList.add(file.getAbsolutePath());
                                fileUpData(pathList);
                            }
                        }
                    }else {
                        // Link mode passes title, image URL and page URL percent-encoded as query
                        // values of the comment page. A missing field becomes an empty value.
                        String toUri = Uri.encode(!TextUtils.isEmpty(shareBean.getTitle()) ? shareBean.getTitle() : "");
                        String imgUri = Uri.encode(!TextUtils.isEmpty(shareBean.getImgUrl()) ? shareBean.getImgUrl() : "");
                        String urlUri = Uri.encode(!TextUtils.isEmpty(shareBean.getUrl()) ? shareBean.getUrl() : "");
                        X5WebViewActivity.actionStart(activity, "https://nm.builderapp.example/dynamic/comment" +
                                "?title=" + toUri + "&imgUrl=" + imgUri + "&url=" + urlUri);
                    }
                    if(function != null)function.onCallBack("");
                    if(captureFuncion != null)captureFuncion.onCallBack("");
                    dismiss();
                    break;
                case 3:
                    // Screenshot mode shares the capture directly and returns early. sharePicture
                    // dismisses the popup itself, and the listener and shareFactory are skipped.
                    if (!isHintSaveAlbim) {
                        sharePicture(SHARE_MEDIA.QQ);
                        return;
                    }
                    if (shareOrQQListener!=null){
                        shareOrQQListener.clickShare(1);
                    }
                    // Link mode reports code 1 to the listener before building the web share.
                    shareFactory(SHARE_TO_QQ_FRIEND);
                    break;
                case 4:
                    if (!isHintSaveAlbim) {
                        sharePicture(SHARE_MEDIA.WEIXIN);
                        return;
                    }
                    if (shareOrQQListener!=null){
                        shareOrQQListener.clickShare(2);
                    }
                    shareFactory(SHARE_TO_WEIXIN_FRIEND);
                    break;
                case 5://qq空间
                    if (!isHintSaveAlbim) {
                        sharePicture(SHARE_MEDIA.QZONE);
                        return;
                    }
                    // QZone has no listener code and is never added by getData, so this branch
                    // only runs if a list contains type 5.
                    shareFactory(SHARE_TO_QZONE);
                    break;
                case 6:
                    if (!isHintSaveAlbim) {
                        sharePicture(SHARE_MEDIA.WEIXIN_CIRCLE);
                        return;
                    }
                    if (shareOrQQListener!=null){
                        shareOrQQListener.clickShare(3);
                    }
                    shareFactory(SHARE_TO_WEIXIN_FRIEND_CIRCLE);
                    break;
                case 7:
                    // Opens the face-to-face screen with the invite URL and code title. Unlike the
                    // share branches, it fires no host callbacks.
                    CustomFaceToFaceActivity.actionStartActivity(activity,shareBean.getUrl(),shareBean.getCodeTitle());
                    dismiss();
                    break;
            }
        });
        gvItem.setAdapter(new ShareMenuAdapter(activity, list));


    }
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the dialog. It receives what=1 from fileUpData's worker thread and starts the upload
     * there.
     */
    protected Handler mHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    List<String> pathList = (List<String>) msg.obj;
                    // Reads the shared params field, which the worker assigns before it sends the
                    // message.
                    uploadPic(params, pathList);
                    break;
            }
        }
    };

    //上传图片
    protected void fileUpData(List<String> pathList) {
        // Building the token parameters and compressing images happen on a new thread. The message
        // then hands the path list back to mHandler for the HTTP call.
        new Thread(() -> {
            params = RequestParamsToken.getExpandRequestParams(activity);
            if(pathList!=null&&pathList.size()>0){
                // Compressed images are added to params only when at least one path is given. An
                // empty or null list still uploads with just the token parameters and "os".
                ImageUtil.compressImageSetParams(params, pathList, activity);
            }
            params.addBodyParameter("os", "A");
            Message uMessage = Message.obtain();
            uMessage.obj = pathList;
            uMessage.what = 1;
            mHandler.sendMessage(uMessage);
        }).start();
    }
    /**
     * Written by fileUpData's worker thread and read by mHandler. It holds the parameters of the
     * latest upload.
     */
    RequestParams params;
    /**
     * Posts the multipart parameters to the upload endpoint through the shared HttpUtils instance,
     * then opens the comment page with the returned image URL.
     */
    private void uploadPic(RequestParams params, List<String> pathList) {
        HttpUtils http = SingsHttpUtils.getHttp();
        params.getBodyParameters();
        String url = "https://api.workerapp.example/jlupload/upload";
        http.send(HttpRequest.HttpMethod.POST, url, params,
                new RequestCallBack() {
                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        super.onLoading(total, current, isUploading);
                    }

                    @Override
                    public void onSuccess(ResponseInfo info) {
                        try {
                            // The response is parsed as a list of strings. A non-zero state means
                            // success and carries the uploaded URLs.
                            CommonListJson json = CommonListJson.fromJson(info.result.toString(), String.class);
                            if (json.getState() != 0) {
                                List<String> list = json.getValues();
                                if (list != null && list.size() > 0) {
                                    // Opens one comment page per returned value, but only when the
                                    // returned count equals the number of local paths. Each page
                                    // uses the first value. Menu type 2 always sends one path, so
                                    // a one-element response opens one page.
                                    for (int i = 0; i < list.size(); i++) {
                                        if (pathList == null || pathList.size() != list.size()) {
                                            continue;
                                        }
                                        String toUri = Uri.encode("");
                                        String imgUri = Uri.encode(list.get(0));
                                        String urlUri = Uri.encode("");
                                        X5WebViewActivity.actionStart(activity, "https://nm.builderapp.example/dynamic/comment" +
                                                "?title=" + toUri + "&url=" + urlUri + "&imgUrl=" + imgUri);
                                    }
                                }
                            } else {
                                // On a zero state, the server's error number and message are
                                // shown, followed by a generic network notice.
                                String errno = json.getErrno();
                                String errmsg = json.getErrmsg();
                                DataUtil.showErrOrMsg(activity, errno, errmsg);
                                CommonMethod.makeNoticeShort(activity, "网络连接失败", false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            CommonMethod.makeNoticeShort(activity, "网络连接失败", false);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {

                    }
                });
    }
    /**
     * Only the save button does work. Every click, including save, ends in dismiss.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_savephoto_to_album) {
            //分享截图到相册
            if (webView != null) {
                // With a web view set, a screenshot is written to DCIM by takeScreenShotClip and
                // then saved through saveImage.
                saveImage(takeScreenShotClip(activity));
                if(captureFuncion != null) captureFuncion.onCallBack("");
            } else {
                // Without a web view, joinView, when given, is rendered to a bitmap so the saved
                // image is that view rather than the screen.
                saveImage(joinView == null ? takeScreenShotClip(activity) : BitmapUtils.createBitmapFromView(joinView));
            }
        }
        dismiss();
    }

    /**
     * These values match the menu type ints that getData assigns and that shareFactory switches
     * on.
     */
    private final int SHARE_TO_APP = 1;
    private final int SHARE_TO_WORK_CIRCLE = 2;
    private final int SHARE_TO_QQ_FRIEND = 3;
    private final int SHARE_TO_WEIXIN_FRIEND = 4;
    private final int SHARE_TO_QZONE = 5;
    private final int SHARE_TO_WEIXIN_FRIEND_CIRCLE = 6;
    private final int SHARE_TO_FACE_TO_FACE = 7;

    /**
     * Builds one web share from the bean, fires every host callback, dispatches on shareType and
     * then dismisses. shareBean.getUrl() must be non-null, because contains is called on it.
     */
    public void shareFactory(int shareType) {
        // A bundled default logo is used as the thumbnail whenever the bean has no image URL.
        UMImage image = new UMImage(activity,TextUtils.isEmpty(shareBean.getImgUrl())? "https://napi.workerapp.example/media/default_imgs/logo_manage.jpg":shareBean.getImgUrl());
        image.compressFormat = Bitmap.CompressFormat.PNG;

        String url = shareBean.getUrl();
        StringBuilder builder = new StringBuilder();
        // Example: "page?id=5" becomes "page?id=5&avatar=<head>&appVerNum=<version>", while "page"
        // gets "?avatar=" instead.
        if (url.contains("?")) {
            builder.append(url).append("&avatar=").append(UclientApplication.getHeadPic()).append("&appVerNum=").append(AppUtils.getVersionName(activity));
        } else {
            builder.append(url).append("?avatar=").append(UclientApplication.getHeadPic()).append("&appVerNum=").append(AppUtils.getVersionName(activity));
        }
        url = builder.toString();
        // Any URL without "http" anywhere in it is treated as relative and prefixed with the app's
        // H5 host.
        if (!url.contains("http"))
            url = "https://h5.workerapp.example/" + url;
        UMWeb web = new UMWeb(url);
        web.setTitle(shareBean.getTitle());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareBean.getDescribe());//描述
        if (function != null) {
            LUtils.e("---shareFactory-----function---");
            function.onCallBack("");
        }
        if (captureFuncion != null) {
            captureFuncion.onCallBack("");
        }
        if (findWorkFunction != null) {
            findWorkFunction.onCallBack("");
        }
        switch (shareType) {
            case SHARE_TO_WEIXIN_FRIEND:
                // In link mode, a bean with both an app id and a path is shared as a WeChat mini
                // program on a new thread. Otherwise a web card is shared. Screenshot mode shares
                // the screen image instead.
                if (isHintSaveAlbim) {
                    //小程序
                    if(!TextUtils.isEmpty(shareBean.getAppId())&&!TextUtils.isEmpty(shareBean.getPath())){
                        new Thread(()->shareMINApp()).start();
                    }else {
                        new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(umShareListener).share();
                    }
                } else {
                    sharePicture(SHARE_MEDIA.WEIXIN);
                }
                break;
            case SHARE_TO_WEIXIN_FRIEND_CIRCLE:
                // Moments shares clear the description, so only the title and thumbnail accompany
                // the link.
                if (isHintSaveAlbim) {
                    web.setTitle(shareBean.getTitle());//标题
                    web.setDescription("");
                    new ShareAction(activity).setPlatform(
                            SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(web)
                            .setCallback(umShareListener).share();
                } else {
                    sharePicture(SHARE_MEDIA.WEIXIN_CIRCLE);
                }

                break;
            case SHARE_TO_QZONE:
                if (isHintSaveAlbim) {
                    new ShareAction(activity).setPlatform(
                            SHARE_MEDIA.QZONE)
                            .withMedia(web)
                            .setCallback(umShareListener).share();
                } else {
                    sharePicture(SHARE_MEDIA.QZONE);
                }

                break;
            case SHARE_TO_QQ_FRIEND:
                if (isHintSaveAlbim) {
                    new ShareAction(activity).withMedia(web)
                            .setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(umShareListener).share();
                } else {
                    sharePicture(SHARE_MEDIA.QQ);
                }

                break;
            default:
                break;
        }

        // The popup is dismissed right away. The mini-program share may still be running on its
        // thread afterwards.
        dismiss();
    }

    public interface ShareSuccess {
        void shareClickSuccess();
    }

    /**
     * Restores the activity's background alpha to fully opaque and notifies captureFuncion on
     * every dismissal.
     */
    @Override
    public void onDismiss() {
        if(captureFuncion != null)captureFuncion.onCallBack("");
        BackGroundUtil.backgroundAlpha(activity, 1f);
    }


    // 分享图片使用分享图片的方法，不用网页的方法
    public void sharePicture(SHARE_MEDIA type) {
        // Shares a fresh screenshot as an image. WeChat additionally gets a thumbnail cropped to
        // 4:5 starting at a quarter of the height. Example: a 1080x1600 capture gives a thumbnail
        // from y=400 with height 864, since 1080/5*4 = 864.
        final Bitmap webBitmap = takeScreenShot(activity);

        UMImage image = new UMImage(activity, webBitmap);//bitmap文件
        if (type.equals(SHARE_MEDIA.WEIXIN)) {
            Bitmap bitmapImg = Bitmap.createBitmap(webBitmap, 0, webBitmap.getHeight() / 4, webBitmap.getWidth(), webBitmap.getWidth() / 5 * 4);
            UMImage umImage = new UMImage(activity, bitmapImg);//bitmap文件
            image.setThumb(umImage);
        }
        new ShareAction(activity).setPlatform(type).withMedia(image).setCallback(umShareListener).share();
        // Dismisses here, so callers that return early after sharePicture still close the popup.
        dismiss();
    }

    /**
     * 友盟分享监听
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LUtils.e("============分享开始的回调===============");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LUtils.e("============分享成功的回调===============");
            if (shareOrQQListener==null){
                CommonMethod.makeNoticeLong(activity, "分享成功", true);
            }else {
                if (TextUtils.isEmpty((String)SPUtils.get(activity,"super_member_share","","jlongg"))){
                    CommonMethod.makeNoticeLong(activity, "分享成功", true);
                }else {
                    CommonMethod.makeNoticeLong(activity, "分享成功，你是超级会员，分享免费", true);
                    SPUtils.remove(activity,"super_member_share","jlongg");
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // If the target app is not installed, an install prompt is shown for WeChat or QQ
            // only, and other platforms show nothing. Installed platforms get the generic failure
            // toast.
            LUtils.e("============分享失败的回调===============" + t.toString());
            if (!UMShareAPI.get(UclientApplication.getInstance()).isInstall(activity, platform)) {
                if (platform == SHARE_MEDIA.WEIXIN) {
                    CommonMethod.makeNoticeLong(activity, "检查到您手机没有安装微信，请安装后使用该功能", false);
                } else if (platform == SHARE_MEDIA.QQ) {
                    CommonMethod.makeNoticeLong(activity, "检查到您手机没有安装QQ，请安装后使用该功能", false);
                }
                return;
            }
            CommonMethod.makeNoticeLong(activity, "分享失败", false);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LUtils.e("============分享取消的回调==============");
            // Cancellation shows the same failure notice as an error.
            CommonMethod.makeNoticeLong(activity, "分享失败", false);
        }
    };

    //分享小程序
    public void shareMINApp() {
        // Fills a mini-program card from the bean and picks a thumbnail in this order:
        // wxMiniDrawable == 2, typeImg "jobIndex", typeImg "invite", then a live capture. Bundled
        // images are re-encoded under IMAGE_SIZE bytes by bitmap2Bytes.
        UMMin umMin = new UMMin(shareBean.getUrl());
// 小程序消息标题
        umMin.setTitle(shareBean.getTitle());
// 小程序消息内容
        umMin.setDescription(shareBean.getDescribe());
// 小程序页面路径
        umMin.setPath(shareBean.getPath());
// 小程序原始id
        umMin.setUserName(shareBean.getAppId());
        try{
            if (shareBean.getWxMiniDrawable()  == 2) {
                umMin.setThumb(new UMImage(activity, bitmap2Bytes(BitmapFactory.decodeResource(activity.getResources(), com.torlanex.jgj.corporate.R.drawable.account_wx_mini), IMAGE_SIZE)));
            } else if(!TextUtils.isEmpty(shareBean.getTypeImg()) && shareBean.getTypeImg().equals("jobIndex")) {
                umMin.setThumb(new UMImage(activity, bitmap2Bytes(BitmapFactory.decodeResource(activity.getResources(), com.torlanex.jgj.corporate.R.drawable.account_wx_mini_hhr), IMAGE_SIZE)));
            }else if(!TextUtils.isEmpty(shareBean.getTypeImg()) && shareBean.getTypeImg().equals("invite")){
                umMin.setThumb(new UMImage(activity, bitmap2Bytes(BitmapFactory.decodeResource(activity.getResources(), com.torlanex.jgj.corporate.R.drawable.bg_share_invite), IMAGE_SIZE)));
            }else{
                // The thumbnail area is screen width by 4/5 of it. Example: 1080 wide gives a
                // height of 864.
                int picwidth = ScreenUtils.getScreenWidth(activity);
                int picheight = picwidth / 5 * 4;//4/5
                Bitmap webBitmap;
                if(webView != null){
                    webBitmap=captureWebView(webView,picwidth,picheight);
                }else {
                    webBitmap = takeScreenShot(activity);
                }

                UMImage picthUmImage = new UMImage(activity, com.dortario.util.BitmapUtils.imageZoom(webBitmap));//bitmap文件
                umMin.setThumb(picthUmImage);
            }

        }catch (Exception e){
            // Any exception while building the thumbnail falls back to a fixed bundled drawable,
            // so the share still proceeds.
            umMin.setThumb(new UMImage(activity, com.torlanex.jgj.corporate.R.drawable.miniapp));
        }
        // Mini programs are always sent to WeChat friends, with the shared success and error
        // listener.
        new ShareAction(activity).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).share();
    }
    /**
     * Passed as maxkb to bitmap2Bytes, where it is compared with the encoded length in bytes.
     */
    public final int IMAGE_SIZE = 32768;

    /**
     * 截取WebView视图
     * @param webView 需要被截取的webview
     * @param picwidth 截取宽度
     * @param picheight 截取高度
     * @return
     */
    private Bitmap captureWebView(WebView webView,int picwidth,int picheight) {
        // Draws the page picture into a bitmap as wide as the picture and picheight tall, so only
        // the top picheight pixels of the page are kept.
        Picture snapShot = webView.capturePicture();
        Bitmap bitmap = Bitmap.createBitmap(snapShot.getWidth(),
                picheight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        snapShot.draw(canvas);
        return bitmap;
    }
    /**
     * 分享小程序Bitmap
     *
     * @param image
     * @param maxkb
     * @return
     */
    public byte[] bitmap2Bytes(Bitmap image, int maxkb) {
        // Starts from PNG, where the quality argument is ignored. While the result is over maxkb
        // bytes, it re-encodes as JPEG at 100, 90 and so on down to 20, then stops once options
        // reaches 10. The returned bytes can still exceed the limit.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // 循环判断如果压缩后图片是否大于size,大于继续压缩；质量降到10时不再压缩
        int options = 100;
        while (baos.toByteArray().length > maxkb && options != 10) {
            // 重置baos即清空baos
            baos.reset();
            // 这里压缩options%，把压缩后的数据存放到baos中
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        return baos.toByteArray();
    }
    /**
     * A null bitmap goes straight to the "save failed!" toast. Otherwise the toast reflects the
     * result of Utils.saveBitmap.
     */
    public void saveImage(Bitmap webBitmap) {
        if (webBitmap != null ){
            boolean isSuccess = Utils.saveBitmap(activity, webBitmap);
            if (isSuccess) {
                CommonMethod.makeNoticeLong(activity, "已保存到手机相册", true);
            } else {
                CommonMethod.makeNoticeLong(activity, "保存失败", true);
            }
        }else {
            CommonMethod.makeNoticeLong(activity, "保存失败!", true);

        }
    }


    /**
     * Captures the decor view's drawing cache and drops the status bar plus one head_height
     * dimension from the top. Example: with frame.top of 72 and head_height of 144 px, the crop
     * starts at y=216 and is display height minus 216 tall.
     */
    public Bitmap takeScreenShot(Activity activity) {
        // View是你需要截图的View
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();

        // 获取状态栏与标题栏高度
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        // The header dimension comes from the dialog's own activity field, while the view and
        // display come from the activity argument.
        int statusBarHeight = frame.top +(int) this.activity.getResources().getDimension(com.jz.common.R.dimen.head_height);

        // 获取屏幕长和高
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        // 去掉标题栏
        return Bitmap.createBitmap(b1, 0, statusBarHeight, width, height - statusBarHeight);

    }

    /**
     * Writes the bitmap as PNG, where the quality value 90 has no effect. It returns false when
     * the file cannot be opened or written.
     */
    private boolean savePic(Bitmap bitmap, String strFileName) {
        try {
            FileOutputStream out = new FileOutputStream(strFileName);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Makes sure the public DCIM directory exists, writes the screenshot there under a
     * millisecond-timestamp name, and returns the bitmap whether or not the write succeeded.
     */
    public Bitmap takeScreenShotClip(Activity activity) {
        String reportFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        File fileImage;
        fileImage = new File(reportFile);
        if (!fileImage.exists()) {
            fileImage.mkdir();
        }
        Bitmap bitmap = takeScreenShot(activity);
        savePic(bitmap, fileImage.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".png");
        return bitmap;
    }
}
