/*
 * Plugs into CommonInputDialog by supplying the title, the hint and the group's current name as
 * default, and does its work in yesClick. Each constructor stores only one kind of listener, and
 * the success handler calls whichever of the three fields is non-null. yesClick returns false on
 * every path and calls dismiss only from the request's success callback, so the dialog is still
 * open while the request runs.
 */
package com.dortario.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import com.dortario.common.LaborGroupInfo;
import com.dortario.listener.HttpRequestListener;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

/**
 * Renames a labor group: the name typed is sent with the group's pro_id and group_id to the
 * create/edit labor group request. Once the server accepts it the group object takes the new name,
 * the dialog closes and the caller is told; on a failure the dialog stays open.
 */
public class DialogGroupOrUpdateGroup extends com.torlanex.library.base.dialog.CommonInputDialog {
    /** Told the new name once the group is renamed. */
    public interface UpdateGroupNameListener {
        void updateGroupName(String groupName);
    }

    private final Activity activity;
    private final LaborGroupInfo group;
    private HttpRequestListener<LaborGroupInfo> httpRequestListener;
    private UpdateGroupNameListener updateGroupNameListener;
    private Runnable updatedCallback;

    public DialogGroupOrUpdateGroup(Activity activity, LaborGroupInfo group, HttpRequestListener<LaborGroupInfo> listener) {
        super(activity);
        this.activity = activity;
        this.group = group;
        this.httpRequestListener = listener;
    }

    public DialogGroupOrUpdateGroup(Activity activity, LaborGroupInfo group, UpdateGroupNameListener listener) {
        super(activity);
        this.activity = activity;
        this.group = group;
        this.updateGroupNameListener = listener;
    }

    /** The caller only redraws after a change, so it passes a plain callback. */
    public DialogGroupOrUpdateGroup(Activity activity, LaborGroupInfo group, Runnable listener) {
        super(activity);
        this.activity = activity;
        this.group = group;
        this.updatedCallback = listener;
    }

    @Override
    public String getTitle() {
        return "修改班组名称";
    }

    @Override
    public String getHint() {
        return "请输入班组名称";
    }

    @Override
    public String getInputDefault() {
        // Prefills the input with the group's current name; the same group object is renamed when
        // the request succeeds.
        return group.getGroup_name();
    }

    @Override
    public boolean yesClick(EditText editText) {
        String groupName = editText.getText().toString().trim();
        if (TextUtils.isEmpty(groupName)) {
            // The hint doubles as the empty-input notice, so the user sees 请输入班组名称 and the request
            // is not sent.
            CommonMethod.makeNoticeShort(activity, getHint(), false);
            return false;
        }
        RequestParams params = RequestParamsToken.getExpandRequestParams(activity);
        params.addBodyParameter("pro_id", group.getPro_id());
        params.addBodyParameter("group_id", String.valueOf(group.getGroup_id()));
        params.addBodyParameter("group_name", groupName);
        CommonHttpRequest.commonRequest(activity, NetWorkRequest.OPERATE_LABOR_GROUP, Object.class, CommonHttpRequest.OBJECT,
                params, true, new CommonHttpRequest.CommonRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        // The shared group object is renamed before any listener runs, so
                        // httpSuccess receives it already holding the new name, and any other
                        // holder of that reference sees the change too.
                        group.setGroup_name(groupName);
                        dismiss();
                        if (httpRequestListener != null) {
                            httpRequestListener.httpSuccess(group);
                        }
                        if (updateGroupNameListener != null) {
                            updateGroupNameListener.updateGroupName(groupName);
                        }
                        if (updatedCallback != null) {
                            updatedCallback.run();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        // Only the HttpRequestListener form is told about a failure; the other two
                        // callbacks hear nothing, and no dismiss is called, so the typed name
                        // stays in the field.
                        if (httpRequestListener != null) {
                            httpRequestListener.httpFail();
                        }
                    }
                });
        // false is returned even though the request was sent, because closing belongs to the
        // success callback.
        return false;
    }
}
