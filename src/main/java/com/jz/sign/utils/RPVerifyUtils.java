/*
 * Runs a face check before a sign-in action and reports the outcome through a SignListener.
 * setActivity must be called first, because getServerToken reads the stored activity.
 * getServerToken asks the server for a certify id, startFaceVerify runs the ZIMFacade verification
 * with it, and queryServerVerifyResult asks the server whether the check passed. Each step starts
 * only from the LiveData observer or SDK callback of the step before it, and each failure path
 * calls faceVerifyFail when a listener is set. All of this state lives in one shared instance, so
 * a later setActivity replaces the activity and listener that a running flow uses.
 */
package com.jz.sign.utils;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.torlanex.scaffold.popup.toast.PowerfulToast;
import com.jz.common.utils.LogPrintUtils;
import com.jz.sign.ui.bean.FaceTokenBean;
import com.jz.sign.viewmodel.SignInManageModel;

public class RPVerifyUtils {

    private static final String TAG = "RPVerifyUtils";
    /**
     * Replaced on every getServerToken call; queryServerVerifyResult works on whichever instance
     * is current at that time.
     */
    private SignInManageModel manageModel;
    private static RPVerifyUtils rpVerifyUtils;
    private Activity activity;
    private SignListener signListener;
    /**
     * Holds the certify id from the last successful init, which both later steps read.
     */
    private FaceTokenBean faceTokenBean;

    public static RPVerifyUtils initialize() {
        if (rpVerifyUtils == null) {
            synchronized (RPVerifyUtils.class) {
                rpVerifyUtils = new RPVerifyUtils();
            }
        }
        return rpVerifyUtils;
    }

    public void setActivity(Activity activity, SignListener listener) {
        this.activity = activity;
        this.signListener = listener;
        // Only lifecycle-aware activities get cleared automatically; for any other activity the
        // references stay until the next setActivity.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        // Clears the fields only while this activity is still the registered one,
                        // so destroying an older screen does not drop a newer screen's activity
                        // and listener.
                        if (RPVerifyUtils.this.activity == activity) {
                            RPVerifyUtils.this.activity = null;
                            RPVerifyUtils.this.signListener = null;
                        }
                    }
                }
            });
        }
    }

    /**
     * 启动人脸识别
     *
     * @param lifecycleOwner activity的引用
     * @param projectId      项目Id
     */
    public void getServerToken(LifecycleOwner lifecycleOwner, String projectId) {
        manageModel = new SignInManageModel(activity.getApplication());
        // The device meta info from the SDK is sent to the server in faceSignInit together with
        // the project id.
        String metaInfo = ZIMFacade.getMetaInfos(activity.getApplicationContext()); //这里调用一次RP SDK接口获取MetaInfo
        LogPrintUtils.d(TAG, "ZIMFacade metaInfo: " + metaInfo);
        manageModel.faceSignInit(projectId, metaInfo);
        manageModel.getFaceTokenBean().observe(lifecycleOwner, faceTokenBean -> {
            // A null bean, or a null or empty certify id, is treated as an init failure.
            if (faceTokenBean != null && faceTokenBean.getCertify_id() != null && !faceTokenBean.getCertify_id().isEmpty()) {
                this.faceTokenBean = faceTokenBean;
                startFaceVerify(lifecycleOwner, projectId);
            } else {
                PowerfulToast.instance().showShortToast(activity, "人脸识别初始化失败，请重试", -2);
                if (signListener != null) {
                    signListener.faceVerifyFail();
                }
            }
        });
    }


    /**
     * 启动人脸识别
     */
    private void startFaceVerify(LifecycleOwner lifecycleOwner, String projectId) {
        String certifyId = faceTokenBean.getCertify_id();
        ZIMFacadeBuilder.create(activity).verify(certifyId, true,
                null,
                new ZIMCallback() {
                    @Override
                    public boolean response(ZIMResponse response) {
                        // A null SDK response counts as a failure.
                        if (response == null) {
                            LogPrintUtils.d(TAG, "ZIMResponse is null");
                            if (signListener != null) signListener.faceVerifyFail();
                            return true;
                        }
                        LogPrintUtils.d(TAG, "ZIMResponse code=" + response.code + ", reason=" + response.reason);
                        // Only codes 1000 and 2006 go on to the server check; no other client
                        // result leads to getSignClick.
                        if (response.code == 1000 || response.code == 2006) {
                            queryServerVerifyResult(lifecycleOwner, projectId);
                        } else {
                            LogPrintUtils.d(TAG, "faceVerify failed: code=" + response.code + ", reason=" + response.reason);
                            if (signListener != null) signListener.faceVerifyFail();
                        }
                        return true;
                    }
                });
    }

    /**
     * 查询服务器验证结果
     */
    private void queryServerVerifyResult(LifecycleOwner lifecycleOwner, String projectId) {
        String certifyId = faceTokenBean.getCertify_id();
        manageModel.faceSignVerify(certifyId, projectId);
        manageModel.getFaceVerifyResult().observe(lifecycleOwner, resultBean -> {
            // Boolean.TRUE.equals makes a null passed flag count as not passed.
            if (resultBean != null && Boolean.TRUE.equals(resultBean.getPassed())) {
                PowerfulToast.instance().showShortToast(activity, "人脸识别通过", 1);
                if (signListener != null) signListener.getSignClick();
            } else {
                LogPrintUtils.d(TAG, "facesign/verify: not passed");
                if (signListener != null) signListener.faceVerifyFail();
            }
        });
    }

    /**
     * getSignClick is called only after the server confirms a pass, and faceVerifyFail on each
     * failure.
     */
    public interface SignListener {

        /**
         * 点击
         */
        void getSignClick();

        void faceVerifyFail();
    }

}
