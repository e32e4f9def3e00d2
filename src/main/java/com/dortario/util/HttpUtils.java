package com.dortario.util;

import android.app.Activity;
import android.content.Context;

import com.dortario.common.EvaluateTag;
import com.dortario.common.JgjAddrList;
import com.dortario.common.JgjWageTemplate;
import com.dortario.common.JgjWorkDayRecord;
import com.dortario.common.LaborGroupInfo;
import com.dortario.common.account.RecordChangeList;
import com.dortario.listener.HttpRequestListener;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.request.CommonHttpRequest;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

/**
 * The account-book and labor-group requests shared by several screens. Each hands the parsed
 * values to httpSuccess, or calls httpFail after the message was shown.
 */
public class HttpUtils {
    private static final HttpUtils INSTANCE = new HttpUtils();

    public static HttpUtils initialize() {
        return INSTANCE;
    }

    /** One record of the account book. */
    public void getAccountDetail(Activity activity, String proId, String recordId, HttpRequestListener listener) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(activity);
        params.addBodyParameter("pro_id", proId);
        params.addBodyParameter("record_id", recordId);
        request(activity, NetWorkRequest.WORK_DETAIL, JgjWorkDayRecord.class, CommonHttpRequest.OBJECT, params, listener);
    }

    /** Deletes one record of the account book. */
    public void getAccountDeletel(Activity activity, String proId, String recordId, HttpRequestListener listener) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(activity);
        params.addBodyParameter("pro_id", proId);
        params.addBodyParameter("bill_id", recordId);
        request(activity, NetWorkRequest.DEL_WORKDAY_RECORD, Object.class, CommonHttpRequest.OBJECT, params, listener);
    }

    /** One page of the changes made to the project's records. */
    public void getWorkDayChangeLog(Activity activity, int proId, int pageNum, HttpRequestListener listener) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(activity);
        params.addBodyParameter("pro_id", String.valueOf(proId));
        params.addBodyParameter("pg", String.valueOf(pageNum));
        request(activity, NetWorkRequest.GET_WORKDAY_CHANGE_LOG, RecordChangeList.class, CommonHttpRequest.LIST, params, listener);
    }

    /** The member's details in the project. */
    public void getPersonDetail(Activity activity, JgjAddrList person, HttpRequestListener listener) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(activity);
        params.addBodyParameter("pro_id", String.valueOf(person.getPro_id()));
        params.addBodyParameter("uid", String.valueOf(person.getUid()));
        request(activity, NetWorkRequest.GET_LOBAR_MEMBERS_INFO, JgjAddrList.class, CommonHttpRequest.OBJECT, params, listener);
    }

    /** Saves the member's details (name, remark, head picture) given in the parameters. */
    public void modifyLaborMembersInfo(Activity activity, RequestParams params, HttpRequestListener listener) {
        request(activity, NetWorkRequest.MODIFY_LABOR_MEMBERS_INFO, Object.class, CommonHttpRequest.OBJECT, params, listener);
    }

    /**
     * The members of a labor group of the project.
     *
     * @param withForeman   whether the foreman is listed with the members
     * @param withSelf      whether the signed-in user is listed
     * @param keyword       a name or telephone to match, or null for all
     */
    public void getLaborMemBerList(Activity activity, String proId, String groupId, boolean withForeman, boolean withSelf,
                                   String keyword, HttpRequestListener listener) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(activity);
        params.addBodyParameter("pro_id", proId);
        params.addBodyParameter("group_id", groupId);
        params.addBodyParameter("with_foreman", withForeman ? "1" : "0");
        params.addBodyParameter("with_self", withSelf ? "1" : "0");
        if (keyword != null) {
            params.addBodyParameter("keyword", keyword);
        }
        request(activity, NetWorkRequest.GET_LABOR_MEMBER_LIST, JgjAddrList.class, CommonHttpRequest.LIST, params, listener);
    }

    /**
     * Deletes a labor group of the project.
     *
     * @param lastDeleteTime when the group was last asked to be deleted (0 for never)
     * @param billNum        the number of records the group still has
     */
    public void deleteLaborGroup(Activity activity, String proId, String groupId, long lastDeleteTime, int billNum,
                                 HttpRequestListener listener) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(activity);
        params.addBodyParameter("pro_id", proId);
        params.addBodyParameter("group_id", groupId);
        params.addBodyParameter("last_delete_time", String.valueOf(lastDeleteTime));
        params.addBodyParameter("bill_num", String.valueOf(billNum));
        request(activity, "labor-group/delete", Object.class, CommonHttpRequest.OBJECT, params, listener);
    }

    /**
     * Adds (action 1), deletes (action 2) or changes an evaluation of a labor group; values left
     * null are not sent.
     */
    public void operateLaborEvaluate(Activity activity, String proId, String groupId, String content, String starLevel,
                                     int action, String tagIds, String id, String images, boolean showLoading,
                                     HttpRequestListener listener) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(activity);
        params.addBodyParameter("pro_id", proId);
        params.addBodyParameter("group_id", groupId);
        params.addBodyParameter("action", String.valueOf(action));
        addIfSet(params, "content", content);
        addIfSet(params, "star_level", starLevel);
        addIfSet(params, "tag_ids", tagIds);
        addIfSet(params, "id", id);
        addIfSet(params, "images", images);
        CommonHttpRequest.commonRequest(activity, url(NetWorkRequest.OPERATE_LABOR_EVALUATE), Object.class, CommonHttpRequest.OBJECT,
                params, showLoading, callBack(listener));
    }

    /** The project's labor groups. */
    public void getLaborGroupList(Activity activity, String proId, int withMembers, int kind, HttpRequestListener listener) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(activity);
        params.addBodyParameter("pro_id", proId);
        params.addBodyParameter("with_members", String.valueOf(withMembers));
        params.addBodyParameter("type", String.valueOf(kind));
        request(activity, NetWorkRequest.GET_LABOR_GROUP_LIST, LaborGroupInfo.class, CommonHttpRequest.LIST, params, listener);
    }

    /**
     * Sets the wage template of a worker (or of the labor group when uid is empty); the reply lists
     * the templates now in force.
     */
    public void setWorkDayTpl(Context context, LaborGroupInfo group, int accountsType, String uid, JgjWageTemplate salary,
                              String startTime, String endTime, String recordId, HttpRequestListener listener) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(context);
        params.addBodyParameter("pro_id", String.valueOf(group.getPro_id()));
        params.addBodyParameter("group_id", String.valueOf(group.getGroup_id()));
        params.addBodyParameter("accounts_type", String.valueOf(accountsType));
        addIfSet(params, "uid", uid);
        params.addBodyParameter("tpl", new Gson().toJson(salary));
        addIfSet(params, "start_time", startTime);
        addIfSet(params, "end_time", endTime);
        addIfSet(params, "bill_id", recordId);
        CommonHttpRequest.commonRequest(context, url(NetWorkRequest.SET_WORKDAY_TPL), JgjWageTemplate.class, CommonHttpRequest.LIST,
                params, true, callBack(listener));
    }

    /** The tags that evaluations can carry. */
    public void getEvaluateTagList(Activity activity, HttpRequestListener listener) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(activity);
        request(activity, NetWorkRequest.EVALUATE_TAG_LIST, EvaluateTag.class, CommonHttpRequest.LIST, params, listener);
    }

    private static void request(Context context, String path, Class<?> clazz, boolean isList, RequestParams params,
                                HttpRequestListener listener) {
        CommonHttpRequest.commonRequest(context, url(path), clazz, isList, params, true, callBack(listener));
    }

    private static String url(String path) {
        return path.startsWith("http") ? path : NetWorkRequest.IP_ADDRESS_NEW + path;
    }

    private static void addIfSet(RequestParams params, String key, String value) {
        if (value != null) {
            params.addBodyParameter(key, value);
        }
    }

    @SuppressWarnings("unchecked")
    private static CommonHttpRequest.CommonRequestCallBack<Object> callBack(HttpRequestListener listener) {
        return new CommonHttpRequest.CommonRequestCallBack<Object>() {
            @Override
            public void onSuccess(Object object) {
                if (listener != null) {
                    listener.httpSuccess(object);
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                if (listener != null) {
                    listener.httpFail();
                }
            }
        };
    }
}
