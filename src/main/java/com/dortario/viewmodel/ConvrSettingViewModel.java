/*
 * Reads and saves the conversation grouping settings through a Retrofit Api built on each call.
 * getGroupInfo stores the fetched ConvrListInfo in convrListInfoLive. postGroupInfo turns a
 * ConvrListInfo into type and sort fields, and sets conrListInfoSaveSingleLive to true once the
 * save succeeds. Both requests go through Transformer.schedulersMain and report to a DataObserver
 * tied to this view model. Results are written with setValue, which LiveData accepts only on the
 * main thread.
 */
package com.dortario.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.bean.convr.ConvrGroup;
import com.dortario.bean.convr.ConvrListInfo;
import com.dortario.network.HttpFactory;
import com.dortario.network.NetWorkRequest;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.http.ParamHashMap;
import com.torlanex.library.core.observer.DataObserver;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 会话设置：消息分组开关与分组排序的读取和保存
 */
public class ConvrSettingViewModel extends BaseViewModel {

    /**
     * Paths come from NetWorkRequest constants. The save sends its ParamHashMap as form fields.
     */
    interface Api {
        @GET(NetWorkRequest.GET_CONVR_LIST_INFO)
        Observable<BaseResponse<ConvrListInfo>> getConvrListInfo();

        @FormUrlEncoded
        @POST(NetWorkRequest.SAVE_CONVR_LIST_INFO)
        Observable<BaseResponse<Object>> saveConvrListInfo(@FieldMap ParamHashMap params);
    }

    /** 分组设置 */
    private final MutableLiveData<ConvrListInfo> convrListInfoLive = new MutableLiveData<>();
    /** 保存成功 */
    private final MutableLiveData<Boolean> conrListInfoSaveSingleLive = new MutableLiveData<>();

    public ConvrSettingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Asks HttpFactory for the Api interface on every request.
     */
    private Api api() {
        return HttpFactory.get().createApi(Api.class);
    }

    /**
     * 读取分组设置；isFirst 为页面首次加载，之后（收到排序事件）再读取时页面保持原样直到结果返回
     */
    public void getGroupInfo(boolean showLoading, boolean isFirst) {
        // showLoading goes to DataObserver. Only a successful response reaches onSuccess and
        // updates the LiveData.
        api().getConvrListInfo()
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<ConvrListInfo>(this, showLoading) {
                    @Override
                    protected void onSuccess(BaseResponse<ConvrListInfo> response) {
                        convrListInfoLive.setValue(response.getResult());
                    }
                });
    }

    /**
     * 保存：type 为分组开关（1 开），sort 为分组 id 按显示顺序以逗号连接
     */
    public void postGroupInfo(ConvrListInfo convrListInfo) {
        // A null argument sends nothing and leaves both LiveData untouched.
        if (convrListInfo == null) return;
        StringBuilder sort = new StringBuilder();
        if (convrListInfo.convrGroups != null) {
            for (ConvrGroup group : convrListInfo.convrGroups) {
                // A comma goes before each id except the first. Groups with ids 3, 1, 2 give
                // "3,1,2", and a null or empty list gives an empty sort.
                if (sort.length() > 0) sort.append(',');
                sort.append(group.mId);
            }
        }
        // The loading indicator is always requested for a save, whatever the caller wants.
        api().saveConvrListInfo(new ParamHashMap().add("type", String.valueOf(convrListInfo.type)).add("sort", sort.toString()))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        // This sets only true, so observers see true again after each successful
                        // save.
                        conrListInfoSaveSingleLive.setValue(true);
                    }
                });
    }

    /**
     * The live data is returned as mutable, so callers can also set its value.
     */
    public MutableLiveData<ConvrListInfo> getConvrListInfoLive() {
        return convrListInfoLive;
    }

    public MutableLiveData<Boolean> getConrListInfoSaveSingleLive() {
        return conrListInfoSaveSingleLive;
    }
}
