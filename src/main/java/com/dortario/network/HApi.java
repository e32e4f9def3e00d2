/*
 * Declares one Retrofit GET request that fetches a single page of a company's projects, each with
 * its members. The response arrives as an RxJava Observable of RespRoot wrapping a
 * PagedListResult. The class annotations give the base-URL constant and three interceptor classes
 * for the network library to apply.
 */
package com.dortario.network;

import com.dortario.mvvm.statistics.bean.ProjectWithMemberDto;
import com.jz.basic.network.annotation.BaseUrlDec;
import com.jz.basic.network.annotation.InterceptorDec;
import com.jz.common.net.SchemeHost;
import com.jz.common.net.interceptor.BaseResponseInterceptor;
import com.jz.common.net.interceptor.RespSystemErrorInterceptor;
import com.jz.common.net.interceptor.SystemParamsFillerForGoServiceInterceptor;
import com.torlanex.scaffold.keel.bean.PagedListResult;
import com.torlanex.scaffold.keel.bean.RespRoot;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseUrlDec(SchemeHost.BASEURL_HAPI)
@InterceptorDec({SystemParamsFillerForGoServiceInterceptor.class, RespSystemErrorInterceptor.class, BaseResponseInterceptor.class})
public interface HApi {

    /** The company's projects, each with its members, one page. */
    @GET("/service/company/project/list-with-members")
    Observable<RespRoot<PagedListResult<ProjectWithMemberDto.Project>>> getProjectsWithMembers(@Query("eid") String eid,
                                                                                                @Query("page") Integer page,
                                                                                                @Query("page_size") Integer pageSize,
                                                                                                @Query("name") String name,
                                                                                                @Query("status") Integer status,
                                                                                                @Query("with_members") Boolean withMembers,
                                                                                                @Query("type") Integer type);
}
