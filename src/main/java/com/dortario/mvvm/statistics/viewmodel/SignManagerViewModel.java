package com.dortario.mvvm.statistics.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.common.GroupMemberInfo;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.mvvm.statistics.bean.ExportTypeListBean;
import com.dortario.network.HttpFactory;
import com.dortario.network.NetWorkRequest;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.http.ParamHashMap;
import com.torlanex.library.core.observer.DataObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Sign-in management of a company or project: which group it is for, and the attendance report
 * export (report type, month and one person scope).
 */
public class SignManagerViewModel extends BaseViewModel {

    /** The exported report: where to download it and the file name. */
    public static class ExportFileBean {
        public String url;
        public String file_name;
    }

    interface Api {
        @GET(NetWorkRequest.SIGN_EXPORT)
        Observable<BaseResponse<ExportFileBean>> exportAttendance(@QueryMap ParamHashMap params);
    }

    /** report types, by index */
    private static final String[] TAG_NAMES = {"月度汇总", "每日统计", "打卡明细"};

    /** first: download address; second: file name. Reset to null once handled. */
    public MutableLiveData<Pair<String, String>> downloadJumpLiveData = new MutableLiveData<>();

    private final GroupIdBean groupIdBean = new GroupIdBean();

    public SignManagerViewModel(@NonNull Application application) {
        super(application);
    }

    public void initGroupIdClassType(Intent intent) {
        groupIdBean.initIntentData(intent);
    }

    public GroupIdBean getGroupIdBean() {
        return groupIdBean;
    }

    public String getGroupId() {
        return groupIdBean.getGroupId();
    }

    public String getClassType() {
        return groupIdBean.getClassType();
    }

    public boolean isCompany() {
        return "company".equals(getClassType());
    }

    /**
     * The report types to choose from; the one of selectTagId is named as selected by its index.
     */
    public List<ExportTypeListBean> getTagList(int selectTagId) {
        List<ExportTypeListBean> list = new ArrayList<>();
        for (int i = 0; i < TAG_NAMES.length; i++) {
            list.add(new ExportTypeListBean(i, TAG_NAMES[i]));
        }
        return list;
    }

    /**
     * Asks the server for the report and hands its address to downloadJumpLiveData. Exactly one
     * of the member list, the labour team ids and the attendance group ids is the scope.
     */
    public void jumpDownload(Activity activity, int tagId, String monthDate, List<GroupMemberInfo> members,
                             String laboursGroupIds, String attendanceGroupIds) {
        ParamHashMap params = new ParamHashMap()
                .add("class_type", getClassType())
                .add("group_id", getGroupId())
                .add("type", tagId)
                .add("month", monthDate != null && monthDate.length() >= 7 ? monthDate.substring(0, 7) : monthDate);
        if (members != null && !members.isEmpty()) {
            List<String> uids = new ArrayList<>();
            for (GroupMemberInfo member : members) {
                uids.add(member.getUid());
            }
            params.add("uids", TextUtils.join(",", uids));
        }
        if (!TextUtils.isEmpty(laboursGroupIds)) {
            params.add("labour_group_ids", laboursGroupIds);
        }
        if (!TextUtils.isEmpty(attendanceGroupIds)) {
            params.add("attendance_group_ids", attendanceGroupIds);
        }
        HttpFactory.get().createApi(Api.class).exportAttendance(present(params))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<ExportFileBean>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<ExportFileBean> response) {
                        ExportFileBean file = response.getResult();
                        if (file != null && !TextUtils.isEmpty(file.url)) {
                            downloadJumpLiveData.setValue(new Pair<>(file.url, file.file_name));
                        }
                    }
                });
    }

    /** Retrofit refuses null map values; a value not known is left out. */
    private static ParamHashMap present(ParamHashMap params) {
        params.values().removeAll(java.util.Collections.singleton(null));
        return params;
    }
}
