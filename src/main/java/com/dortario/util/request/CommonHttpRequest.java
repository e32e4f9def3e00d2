/*
 * Wraps one xUtils POST so that callers get typed values or an error toast. commonRequest may open
 * the BaseActivity's loading dialog, sends the request and closes the dialog on either outcome. It
 * then parses the reply as CommonListJson or CommonJson, depending on isList. Parse errors, a
 * state other than 1 and network failures all end in a toast and onFailure. operatorUser builds
 * the fields for a group membership change and sends them through commonRequest in list form.
 */
package com.dortario.util.request;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.dortario.activity.BaseActivity;
import com.dortario.common.JgjAddrList;
import com.dortario.common.resolve.CommonJson;
import com.dortario.common.resolve.CommonListJson;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.RequestParamsToken;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The older (xUtils) requests: a POST whose reply is CommonJson. A reply with state 1 hands its
 * values, read as the given class (or a list of it), to onSuccess; any other reply shows errmsg and
 * goes to onFailure, as does a failed request.
 */
public class CommonHttpRequest {
    /** The values are one object. */
    public static final boolean OBJECT = false;
    /** The values are a list. */
    public static final boolean LIST = true;

    /**
     * onFailure does nothing by default, so a caller can override only onSuccess. After a parse
     * error or a state other than 1 it receives a null HttpException and only errmsg.
     */
    public abstract static class CommonRequestCallBack<T> {
        public abstract void onSuccess(T t);

        public void onFailure(HttpException e, String msg) {
        }
    }

    /** Gets the whole reply (a CommonJson, whatever its state and errno) instead of its values. */
    public abstract static class CommonJsonCallBack extends CommonRequestCallBack<Object> {
    }

    @SuppressWarnings("unchecked")
    public static <T> void commonRequest(Context context, String url, Class<?> clazz, boolean isList, RequestParams params,
                                         boolean showLoading, CommonRequestCallBack<T> callBack) {
        if (showLoading && context instanceof BaseActivity) {
            ((BaseActivity) context).createCustomDialog();
        }
        // Each call makes its own HttpUtils and passes the reply body to the callback below as a
        // String.
        new HttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                closeLoading(context, showLoading);
                // The dialog is closed before this check. If the activity is finishing, no toast
                // is shown and neither callback method runs.
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                String errmsg;
                try {
                    if (isList) {
                        CommonListJson<?> json = CommonListJson.fromJson(responseInfo.result, clazz);
                        if (json.getState() == 1) {
                            if (callBack != null) {
                                // A null values list becomes an empty list, so onSuccess always
                                // gets a fresh ArrayList copy, never null.
                                callBack.onSuccess((T) (json.getValues() == null ? new ArrayList<>() : new ArrayList<>(json.getValues())));
                            }
                            return;
                        }
                        errmsg = json.getErrmsg();
                    } else {
                        CommonJson<?> json = CommonJson.fromJson(responseInfo.result, clazz);
                        // Only in object mode, a CommonJsonCallBack gets the parsed reply before
                        // the state is checked. It therefore also sees failed states, with no
                        // toast and no onFailure.
                        if (callBack instanceof CommonJsonCallBack) {
                            callBack.onSuccess((T) json);
                            return;
                        }
                        if (json.getState() == 1) {
                            if (callBack != null) {
                                callBack.onSuccess((T) json.getValues());
                            }
                            return;
                        }
                        errmsg = json.getErrmsg();
                    }
                } catch (RuntimeException e) {
                    // The callbacks' onSuccess calls sit inside this try. A RuntimeException
                    // thrown by a callback therefore also lands here and is reported as a parse
                    // failure.
                    errmsg = "数据解析失败";
                }
                // If errmsg is null or empty, no toast is shown, but onFailure still runs with
                // that errmsg.
                showMessage(context, errmsg);
                if (callBack != null) {
                    callBack.onFailure(null, errmsg);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                closeLoading(context, showLoading);
                // The toast text is fixed. The callback still gets the xUtils error and message.
                showMessage(context, "网络连接失败,请稍后重试");
                if (callBack != null) {
                    callBack.onFailure(error, msg);
                }
            }
        });
    }

    /**
     * Adds (action "0") or removes (action "2") the members of a project group; on success the
     * callback receives the members sent.
     */
    public static void operatorUser(Activity activity, String proId, String groupId, String classType, List<JgjAddrList> members,
                                    String action, CommonRequestCallBack callBack) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(activity);
        params.addBodyParameter("pro_id", proId);
        params.addBodyParameter("group_id", groupId);
        params.addBodyParameter("class_type", classType);
        params.addBodyParameter("action", action);
        // The member list is sent as a single field holding a Gson JSON array string.
        params.addBodyParameter("group_members", new Gson().toJson(members));
        commonRequest(activity, NetWorkRequest.IP_ADDRESS_NEW + "group/operate-members", JgjAddrList.class, LIST, params, true, callBack);
    }

    /**
     * Uses the same test as the opening step, so the dialog is closed only when it was opened.
     */
    private static void closeLoading(Context context, boolean showLoading) {
        if (showLoading && context instanceof BaseActivity) {
            ((BaseActivity) context).closeDialog();
        }
    }

    /**
     * Uses the application context so that the toast does not hold on to the activity. Null or
     * empty messages are dropped.
     */
    private static void showMessage(Context context, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
