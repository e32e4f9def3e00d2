/*
 * Backs the "mine" page. Each request method subscribes on the io scheduler, registers the
 * subscription through addDisposable under its own key, and posts the response data to a LiveData
 * the page observes. The service-list methods instead build fixed entries and use setValue, so
 * they must be called on the main thread, unlike the request methods, which use postValue from a
 * background thread.
 */
package com.dortario.activity.me.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jz.basic.network.ApiManager;
import com.jz.common.bean.CommonPopoverBean;
import com.jz.common.bean.NewUserStatusBeanGo;
import com.jz.common.repo.CommonCallServiceRepository;
import com.jz.user.net.HApiOfApi;
import com.jz.user.ui.bean.ServiceItemBean;
import com.jz.workspace.bean.EnterPrisePurchaseRightsBean;
import com.jz.workspace.bean.PartnerDetailBean;
import com.jz.workspace.net.HApiOfOffice;
import com.jz.workspace.net.HApiOfPartner;
import com.torlanex.library.core.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * “我的”页：用户状态、合伙人、企业套餐权益、弹窗通知的请求，以及服务入口
 */
public class MineViewModel extends BaseViewModel {

    public final MutableLiveData<NewUserStatusBeanGo> statusBeanGoMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<PartnerDetailBean> detailBeanMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<EnterPrisePurchaseRightsBean> companyServiceSubscribeInfoMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<CommonPopoverBean>> popoverListLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<ServiceItemBean>> myServiceList = new MutableLiveData<>();
    public final MutableLiveData<List<ServiceItemBean>> myOtherList = new MutableLiveData<>();

    public MineViewModel(@NonNull Application application) {
        super(application);
    }

    /** 用户信息；失败时发出 null */
    public void getUserStatusBean() {
        // postValue is needed because the result arrives on an io thread; an error posts null, so
        // observers must handle a null value.
        addDisposable("getUserStatusBean", ApiManager.getAnnotationApiService(HApiOfApi.class).getUserStatus()
                .subscribeOn(Schedulers.io())
                .subscribe(resp -> statusBeanGoMutableLiveData.postValue(resp.data),
                        throwable -> statusBeanGoMutableLiveData.postValue(null)));
    }

    /** 合伙人详情；失败时发出 null */
    public void getPartnerDetail() {
        addDisposable("getPartnerDetail", ApiManager.getAnnotationApiService(HApiOfPartner.class).getPartnerDetail()
                .subscribeOn(Schedulers.io())
                .subscribe(resp -> detailBeanMutableLiveData.postValue(resp.data),
                        throwable -> detailBeanMutableLiveData.postValue(null)));
    }

    /** 组织（先换成企业 eid）的套餐权益；失败时发出 null */
    public void getEnterprisePurchaseRights(String groupId, String classType) {
        // The group id and class type are first turned into an eid, and only then is the rights
        // call made; a failure in either step reaches the same error handler and posts null.
        addDisposable("getEnterprisePurchaseRights", CommonCallServiceRepository.getEidForApi(groupId, classType)
                .flatMap(eid -> ApiManager.getAnnotationApiService(HApiOfOffice.class).getEnterprisePurchaseRights(eid))
                .subscribeOn(Schedulers.io())
                .subscribe(resp -> companyServiceSubscribeInfoMutableLiveData.postValue(resp.data),
                        throwable -> companyServiceSubscribeInfoMutableLiveData.postValue(null)));
    }

    /** 要弹出的通知；失败时不发出 */
    public void loadPopoverList() {
        // Errors are dropped, so the LiveData keeps whatever value it had before, or none.
        addDisposable("loadPopoverList", ApiManager.getAnnotationApiService(HApiOfApi.class).getPopoverList()
                .subscribeOn(Schedulers.io())
                .subscribe(resp -> popoverListLiveData.postValue(resp.data), throwable -> {
                }));
    }

    /** “我的服务”：tag 1 待处理订单、tag 6 意见反馈带角标 */
    public void initMyServiceData() {
        List<ServiceItemBean> list = new ArrayList<>();
        // The list order is the display order. The click_to_web entries carry a page address,
        // while the click_to_dialog entry carries a key instead.
        list.add(item("待处理订单", "click_to_web", "https://h5.app.example/my/order", 1));
        list.add(item("工人查询", "click_to_web", "https://h5.app.example/worker/search", null));
        list.add(item("客户服务", "click_to_dialog", "user_mine_call_server", null));
        list.add(item("意见反馈", "click_to_web", "https://h5.app.example/my/feedback", 6));
        myServiceList.setValue(list);
    }

    /** 其他入口 */
    public void initOtherData() {
        List<ServiceItemBean> list = new ArrayList<>();
        list.add(item("帮助中心", "click_to_web", "https://h5.app.example/help", null));
        myOtherList.setValue(list);
    }

    /** 活动横幅的图片地址 */
    public List<String> getImageList(List<NewUserStatusBeanGo.ActivityInfo> activityInfo) {
        List<String> images = new ArrayList<>();
        // A null activityInfo throws NullPointerException, and an empty one gives an empty list;
        // each entry's image address is added in order, null addresses included.
        for (NewUserStatusBeanGo.ActivityInfo info : activityInfo) {
            images.add(info.getImg_url());
        }
        return images;
    }

    /**
     * Builds one entry; tag is a boxed Integer so that null can mean no tag.
     */
    private static ServiceItemBean item(String describe, String type, String jumpUrl, Integer tag) {
        ServiceItemBean bean = new ServiceItemBean();
        bean.setDescribe(describe);
        bean.setType(type);
        bean.setJumpUrl(jumpUrl);
        bean.setTag(tag);
        return bean;
    }
}
