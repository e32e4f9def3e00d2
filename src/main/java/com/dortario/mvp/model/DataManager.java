package com.dortario.mvp.model;

import com.blankj.utilcode.util.Utils;
import com.dortario.common.JgjAddrList;
import com.dortario.common.LaborGroupInfo;
import com.dortario.common.StockUser;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.RequestParamsToken;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

import io.reactivex.Observable;

/**
 * The requests that drawers and pickers subscribe to; each reply is emitted once through
 * {@link HttpRequest#commonRequest}.
 */
public class DataManager {
    private static final DataManagerItem DATA_MANAGER = new DataManagerItem();

    public static DataManagerItem getDataManager() {
        return DATA_MANAGER;
    }

    public static class DataManagerItem {
        /** The project's labor groups; type is sent only when given. */
        public Observable<List<LaborGroupInfo>> getGroupInfo(String pro_id, Object type) {
            RequestParams params = params();
            params.addBodyParameter("pro_id", pro_id);
            if (type != null) {
                params.addBodyParameter("type", String.valueOf(type));
            }
            return HttpRequest.commonRequest(NetWorkRequest.GET_LABOR_GROUP_LIST, LaborGroupInfo.class, true, params);
        }

        /** The workers of a labor group of the project. */
        public Observable<List<JgjAddrList>> getLaborMembers(String pro_id, String group_id, int type) {
            RequestParams params = params();
            params.addBodyParameter("pro_id", pro_id);
            params.addBodyParameter("group_id", group_id);
            params.addBodyParameter("type", String.valueOf(type));
            return HttpRequest.commonRequest(NetWorkRequest.GET_LABOR_MEMBER_LIST, JgjAddrList.class, true, params);
        }

        /** Adds a person allowed to record stock in or out; the reply is the added user. */
        public Observable<StockUser.User> addStockUser(String class_type, String group_id, String real_name, String telephone, int type) {
            RequestParams params = params();
            params.addBodyParameter("class_type", class_type);
            params.addBodyParameter("group_id", group_id);
            params.addBodyParameter("real_name", real_name);
            params.addBodyParameter("telephone", telephone);
            params.addBodyParameter("type", String.valueOf(type));
            return HttpRequest.commonRequest(NetWorkRequest.STOCK_USER_ADD, StockUser.User.class, false, params);
        }

        private static RequestParams params() {
            return RequestParamsToken.getExpandRequestParams(Utils.getApp());
        }
    }
}
