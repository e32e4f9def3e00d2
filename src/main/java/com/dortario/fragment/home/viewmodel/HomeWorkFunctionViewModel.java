package com.dortario.fragment.home.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.constance.GlobalVariable;
import com.jz.workspace.bean.resp.CompanySummaryResp;
import com.jz.workspace.repo.CompanyRepository;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home page work functions: the companies the user belongs to (paged, searchable by name) and the
 * switch of the current company or team.
 */
public class HomeWorkFunctionViewModel extends BaseViewModel {
    private static final int PAGE_SIZE = 20;

    /**
     * The team last chosen in each company (company id to team id), so that picking the company
     * again while working as a team returns to that team.
     */
    private static final Map<String, String> TEAM_ID_FOR_COMPANY_ID = new HashMap<>();

    /** One page of companies; null when the request failed. */
    public MutableLiveData<List<CompanySummaryResp.Company>> companyListData = new MutableLiveData<>();

    public HomeWorkFunctionViewModel(@NonNull Application application) {
        super(application);
    }

    public static String getTeamIdForCompanyId(String companyId) {
        return TEAM_ID_FOR_COMPANY_ID.get(companyId);
    }

    public void getCompanyList485(int page, String search) {
        getCompanyList485(page, search, false);
    }

    /**
     * One page of the user's companies; an empty search lists them all.
     */
    public void getCompanyList485(int page, String search, boolean showLoading) {
        if (showLoading) {
            increaseLoadingCount();
        }
        addDisposable("company_list", new CompanyRepository()
                .queryCompanyList(page, PAGE_SIZE, TextUtils.isEmpty(search) ? null : search)
                .compose(Transformer.schedulersMain())
                .doFinally(() -> {
                    if (showLoading) {
                        decreaseLoadingCount();
                    }
                })
                .subscribe(resp -> companyListData.setValue(resp.data == null ? null : resp.data.list),
                        e -> companyListData.setValue(null)));
    }

    /**
     * Makes the chosen company or team the current group.
     *
     * @param classType          "company" or "team"
     * @param groupId            the company's or the team's id
     * @param companyId          the company the group belongs to
     * @param needChangeIdentity true when the user worked as a team and now works as the company
     */
    public void setIndexList(String classType, String groupId, String companyId, String name, String logo, boolean needChangeIdentity) {
        String currentClassType = GlobalVariable.getClassType();
        String currentGroupId = GlobalVariable.getGroupId();
        if (needChangeIdentity && "team".equals(currentClassType) && !TextUtils.isEmpty(GlobalVariable.getBelongCompanyId())) {
            // Remember the team being left, so that picking its company again returns to it.
            TEAM_ID_FOR_COMPANY_ID.put(GlobalVariable.getBelongCompanyId(), currentGroupId);
        }
        if ("team".equals(classType)) {
            TEAM_ID_FOR_COMPANY_ID.put(companyId, groupId);
        }
        GroupDiscussionInfo info = new GroupDiscussionInfo();
        info.setClass_type(classType);
        info.setGroup_id(groupId);
        info.setBelong_company_id(companyId);
        info.setGroup_name(name);
        info.setLogo(logo);
        GlobalVariable.saveProjectCompanyInfo(info);
    }
}
