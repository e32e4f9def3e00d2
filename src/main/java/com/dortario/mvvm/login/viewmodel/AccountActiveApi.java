package com.dortario.mvvm.login.viewmodel;

import com.dortario.mvvm.login.bean.UserStatusBean;
import com.dortario.network.NetWorkRequest;
import com.jz.basic.network.annotation.BaseUrlDec;
import com.jz.basic.network.annotation.InterceptorDec;
import com.jz.common.net.interceptor.BaseResponseInterceptor;
import com.jz.common.net.interceptor.RespSystemErrorInterceptor;
import com.jz.common.net.interceptor.SystemParamsFillIntoFormInterceptor;
import com.jz.common.net.interceptor.TimeoutInterceptor;
import com.jz.common.net.interceptor.TokenFillInHeaderInterceptor;
import com.torlanex.scaffold.keel.bean.RespRoot;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 账号激活：申请详情、立即使用、提交申请、退出登录
 */
@BaseUrlDec("https://napi.buildapp.example/")
@InterceptorDec({
        TokenFillInHeaderInterceptor.class,
        SystemParamsFillIntoFormInterceptor.class,
        RespSystemErrorInterceptor.class,
        BaseResponseInterceptor.class,
        TimeoutInterceptor.class
})
public interface AccountActiveApi {

    @POST("company-activite/detail")
    Observable<RespRoot<UserStatusBean>> getAccountActiveStatusInfo();

    @POST("company-activite/user-confirm")
    Observable<RespRoot<Object>> immediateUse();

    @FormUrlEncoded
    @POST("company-activite/apply")
    Observable<RespRoot<Object>> applyAccountActivate(@FieldMap Map<String, String> map);

    @POST(NetWorkRequest.LOGOUT)
    Observable<RespRoot<Object>> logout();
}
