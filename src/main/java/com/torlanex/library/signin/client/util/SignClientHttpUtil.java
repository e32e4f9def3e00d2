package com.torlanex.library.signin.client.util;

import android.app.Activity;

import com.jz.basic.network.ApiManager;
import com.jz.sign.net.NApiOfSign;
import com.torlanex.library.base.listener.HttpRequestListener;
import com.torlanex.scaffold.keel.bean.RespRoot;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 补签申请的请求（详情、撤销、审批），结果交给 HttpRequestListener：成功时 httpSuccess(data)，否则 httpFail()
 */
public class SignClientHttpUtil {

    /**
     * Created on the first initialize call and reused after that; the class keeps no other state.
     */
    private static SignClientHttpUtil signClientHttpUtil;

    public static SignClientHttpUtil initialize() {
        if (signClientHttpUtil == null) {
            signClientHttpUtil = new SignClientHttpUtil();
        }
        return signClientHttpUtil;
    }

    /**
     * The three keys that every repair-sign request sends. The approval request adds two more.
     */
    private static Map<String, Object> params(String class_type, String group_id, int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("class_type", class_type);
        map.put("group_id", group_id);
        map.put("id", id);
        return map;
    }

    /**
     * Works off the main thread and delivers on it. The Disposable is not kept, so leaving the
     * screen does not stop the call. Only the isFinishing checks keep the listener from being
     * called.
     */
    private static <T> void request(Activity activity, Observable<RespRoot<T>> observable, HttpRequestListener listener) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (activity.isFinishing()) {
                        return;
                    }
                    // resp.success() picks the callback. On success the payload goes to the
                    // listener as it is.
                    if (resp.success()) {
                        listener.httpSuccess(resp.data);
                    } else {
                        listener.httpFail();
                    }
                }, throwable -> {
                    // A network or parse error reaches the listener as the same httpFail as a
                    // refused reply.
                    if (!activity.isFinishing()) {
                        listener.httpFail();
                    }
                });
    }

    /**
     * 补签申请详情
     */
    public void getReplenishSignNewInfo(Activity activity, String group_id, String class_type, int id, HttpRequestListener listener) {
        // This method takes group_id before class_type, unlike the other two; params still puts
        // each under its own key.
        request(activity, ApiManager.getAnnotationApiService(NApiOfSign.class).getRepairDetailDetail(params(class_type, group_id, id)), listener);
    }

    /**
     * 撤销补签申请
     */
    public void cancelReplenishNewSign(Activity activity, int id, String class_type, String group_id, HttpRequestListener listener) {
        request(activity, ApiManager.getAnnotationApiService(NApiOfSign.class).cancelRepairSign(params(class_type, group_id, id)), listener);
    }

    /**
     * 审批补签申请：approval_status 2 同意、3 拒绝，suggestion 为审批意见
     */
    public void setReplenishNewSign(Activity activity, int id, String class_type, String group_id, String suggestion, int approval_status, HttpRequestListener listener) {
        Map<String, Object> map = params(class_type, group_id, id);
        // The caller's suggestion and approval_status are sent under the keys comments and
        // audit_status.
        map.put("comments", suggestion);
        map.put("audit_status", approval_status);
        request(activity, ApiManager.getAnnotationApiService(NApiOfSign.class).repairSignAudit(map), listener);
    }
}
