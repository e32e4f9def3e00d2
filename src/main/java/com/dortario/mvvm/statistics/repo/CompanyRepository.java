/*
 * Fetches every project together with its members in a single request. CommonCallServiceRepository
 * first turns companyId and name into an eid, with null arguments sent as empty strings. flatMap
 * then passes that eid to the HApi call, which asks for page 1 with Integer.MAX_VALUE as the page
 * size.
 */
package com.dortario.mvvm.statistics.repo;

import com.dortario.mvvm.statistics.bean.ProjectWithMemberDto;
import com.dortario.network.HApi;
import com.torlanex.scaffold.keel.bean.PagedListResult;
import com.torlanex.scaffold.keel.bean.RespRoot;
import com.jz.basic.network.ApiManager;
import com.jz.common.repo.CommonCallServiceRepository;

import io.reactivex.Observable;

import javax.annotation.Nullable;

public class CompanyRepository {

    public Observable<RespRoot<PagedListResult<ProjectWithMemberDto.Project>>> getProjectsWithMembers(@Nullable String name, @Nullable String companyId) {
        return CommonCallServiceRepository.getEidForApi(companyId == null ? "" : companyId, name == null ? "" : name).flatMap(
                eid -> ApiManager.getAnnotationApiService(HApi.class)
                        .getProjectsWithMembers(eid, 1, Integer.MAX_VALUE, null, null, true, null)
        );
    }

}
