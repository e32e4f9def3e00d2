/*
 * Loads a group's cooperating units page by page, filtered by unit type, an optional label and a
 * keyword, and also loads the group's unit types and the labels of one type. Every result reaches
 * the screen through the public LiveData fields. Each request builds a parameter map, calls the
 * API, passes through Transformer.schedulersMain and writes its outcome in a DataObserver
 * callback. subscribeEvent forwards unit and label change events from RxBus into LiveData.
 * getUnitList and getUnitLabelType both need a non-null UnitTypeBean, which is the kind of item
 * listUnitTypeLiveData delivers.
 */
package com.dortario.mvvm.unitinfo.viewmodel;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.mvvm.signin.bean.ListWrapperBean;
import com.dortario.mvvm.unitinfo.bean.UnitLabelTypeBean;
import com.dortario.mvvm.unitinfo.bean.UnitListBean;
import com.dortario.mvvm.unitinfo.bean.UnitTypeBean;
import com.dortario.mvvm.unitinfo.event.OnUnitLabelChangeEvent;
import com.dortario.mvvm.unitinfo.event.OnUnitListChangeEvent;
import com.dortario.network.ApiService;
import com.dortario.network.HttpFactory;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.RxBus;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.http.ParamHashMap;
import com.torlanex.library.core.observer.DataObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 单位列表：按单位类型、标签和关键字分页查找单位，单位类型的标签列表；单位或标签有变动时通知列表重新加载
 */
public class UnitInfoViewModel extends BaseViewModel {
    /**
     * Sent as pagesize on every unit list request, next to the page number pg.
     */
    private static final int PAGE_SIZE = 20;

    /** 一页单位：页码与该页的单位 */
    public MutableLiveData<Pair<Integer, List<UnitListBean>>> listUnitLiveData = new MutableLiveData<>();
    /** 单位列表请求失败 */
    public MutableLiveData<Void> unitExceptionLiveData = new MutableLiveData<>();
    /** 单位类型的标签 */
    public MutableLiveData<List<UnitLabelTypeBean>> listLabelTypeLiveData = new MutableLiveData<>();
    /** 单位有增删改 */
    public MutableLiveData<OnUnitListChangeEvent> unitChangeLiveData = new MutableLiveData<>();
    /** 标签有增删改 */
    public MutableLiveData<OnUnitLabelChangeEvent> labelChangeLiveData = new MutableLiveData<>();

    /** 合作单位的类型 */
    public MutableLiveData<List<UnitTypeBean>> listUnitTypeLiveData = new MutableLiveData<>();

    public UnitInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void subscribeEvent() {
        // No scheduler is applied to these subscriptions, so events arrive on the thread that
        // posted them; postValue may be called from any thread, unlike setValue.
        addDisposable("unit_change", RxBus.getDefault().toObservable(OnUnitListChangeEvent.class)
                .subscribe(event -> unitChangeLiveData.postValue(event)));
        addDisposable("label_change", RxBus.getDefault().toObservable(OnUnitLabelChangeEvent.class)
                .subscribe(event -> labelChangeLiveData.postValue(event)));
    }

    /**
     * One page of the units of this type; a null label sends no label filter.
     */
    public void getUnitList(String classType, String groupId, UnitTypeBean type, UnitLabelTypeBean label, String keyword, int page) {
        // type must not be null, because type.getId() is read before any check.
        ParamHashMap params = new ParamHashMap().add("class_type", classType).add("group_id", groupId)
                .add("new_unit_type", type.getId()).add("keyword", keyword).add("pg", page).add("pagesize", PAGE_SIZE);
        if (label != null) {
            params.add("unit_tag_type_id", label.getId());
        }
        // Retrofit rejects a @FieldMap or @QueryMap that holds a null value, so every entry whose
        // value is null (a missing keyword, for example) is removed before the map is sent.
        params.values().removeAll(java.util.Collections.singleton(null));
        // The list endpoint answers with a RespRoot, and BaseResponse::of turns it into the
        // BaseResponse that DataObserver expects.
        HttpFactory.get().createApi(ApiService.class).getUnitList(params)
                .map(BaseResponse::of)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<ListWrapperBean<UnitListBean>>(this, page == 1) {
                    @Override
                    protected void onSuccess(BaseResponse<ListWrapperBean<UnitListBean>> response) {
                        ListWrapperBean<UnitListBean> result = response.getResult();
                        // A missing result or list becomes an empty list, so observers never get
                        // null; for example, page 3 with no result posts (3, []).
                        List<UnitListBean> list = result == null || result.getList() == null ? new ArrayList<>() : result.getList();
                        listUnitLiveData.setValue(new Pair<>(page, list));
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        // The failure carries no data, and setting null still notifies observers
                        // of unitExceptionLiveData.
                        unitExceptionLiveData.setValue(null);
                    }
                });
    }

    /** The labels of this unit type. */
    public void getUnitLabelType(String classType, String groupId, UnitTypeBean type) {
        ParamHashMap params = new ParamHashMap().add("class_type", classType).add("group_id", groupId)
                .add("type", type.getId());
        // Nulls are removed here for the same @QueryMap reason, and the type id goes under the key
        // type, not new_unit_type.
        params.values().removeAll(java.util.Collections.singleton(null));
        HttpFactory.get().createApi(UnitInfoApi.class).getUnitLabelList(params)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<UnitLabelTypeBean>>(this, false) {
                    @Override
                    protected void onSuccess(BaseResponse<List<UnitLabelTypeBean>> response) {
                        List<UnitLabelTypeBean> list = response.getResult();
                        listLabelTypeLiveData.setValue(list == null ? new ArrayList<>() : list);
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                    }
                });
    }

    /**
     * The cooperating unit types of the group.
     */
    public void getUnitType(String classType, String groupId) {
        HttpFactory.get().createApi(UnitInfoApi.class).getUnitType(new ParamHashMap().add("class_type", classType).add("group_id", groupId))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<UnitTypeBean>>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<List<UnitTypeBean>> response) {
                        List<UnitTypeBean> list = response.getResult();
                        // A null result is replaced by an empty list, so observers never receive
                        // null.
                        listUnitTypeLiveData.setValue(list == null ? new ArrayList<>() : list);
                    }
                });
    }
}
