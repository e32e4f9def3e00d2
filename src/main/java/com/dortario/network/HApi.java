package com.dortario.network;

import com.dortario.mvvm.statistics.bean.ProjectWithMemberDto;
import com.torlanex.scaffold.keel.bean.PagedListResult;
import com.torlanex.scaffold.keel.bean.RespRoot;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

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
