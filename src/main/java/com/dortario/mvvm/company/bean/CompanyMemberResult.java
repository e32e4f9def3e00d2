/*
 * Turns the company-structure reply into the picker's department tree. of copies the code and
 * message. When data is present, it converts the child departments recursively and the company's
 * own users into GroupMemberInfo. When data is null, the response has no result.
 */
package com.dortario.mvvm.company.bean;

import com.dortario.common.GroupMemberInfo;
import com.jz.workspace.ui.companystructure.bean.CompanyStructureBean;
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.scaffold.keel.bean.RespRoot;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompanyMemberResult implements Serializable {
    private List<CompanyMemberBean> list;
    /**
     * Users listed directly on the company level, which the picker treats as having no department.
     */
    private List<GroupMemberInfo> no_department_users;

    public List<CompanyMemberBean> getList() {
        return list;
    }

    public void setList(List<CompanyMemberBean> list) {
        this.list = list;
    }

    public List<GroupMemberInfo> getNo_department_users() {
        return no_department_users;
    }

    public void setNo_department_users(List<GroupMemberInfo> no_department_users) {
        this.no_department_users = no_department_users;
    }

    /**
     * The department-users reply (NApiOfWorkSpace.personManageTemp: the company as the level-0
     * department) as the picker's tree; the company's own users are those without a department.
     */
    public static BaseResponse<CompanyMemberResult> of(RespRoot<CompanyStructureBean> resp) {
        BaseResponse<CompanyMemberResult> response = new BaseResponse<>();
        response.setCode(resp.code);
        response.setMsg(resp.msg);
        if (resp.data != null) {
            CompanyMemberResult result = new CompanyMemberResult();
            result.list = departments(resp.data.getChild_departments());
            result.no_department_users = users(resp.data.getUsers());
            response.setResult(result);
        }
        return response;
    }

    private static List<CompanyMemberBean> departments(List<CompanyStructureBean> departments) {
        List<CompanyMemberBean> list = new ArrayList<>();
        // A null list counts as empty, so a leaf department gets an empty child list rather than
        // null.
        for (CompanyStructureBean department : departments == null ? new ArrayList<CompanyStructureBean>() : departments) {
            CompanyMemberBean bean = new CompanyMemberBean(department.getName());
            bean.setDepartment_id(department.getId());
            bean.setUsers(users(department.getUsers()));
            // The count comes from the converted list, so it always equals the size of users.
            bean.setUser_count(bean.getUsers().size());
            bean.setChild(departments(department.getChild_departments()));
            list.add(bean);
        }
        return list;
    }

    private static List<GroupMemberInfo> users(List<CompanyUserBean> users) {
        List<GroupMemberInfo> list = new ArrayList<>();
        // This list must be non-null, because the null guard in departments covers only
        // child-department lists.
        for (CompanyUserBean user : users) {
            GroupMemberInfo info = new GroupMemberInfo();
            info.setUid(String.valueOf(user.getId()));
            info.setReal_name(user.getName());
            info.setHead_pic(user.getAvatar());
            info.setTelephone(user.getPhone());
            // The status is copied as the active flag, which DialogSearchMember compares with 0 in
            // register mode.
            info.setIs_active(user.getStatus());
            // Creator is checked before manager, so a user who is both gets 2 and a user who is
            // neither gets 0.
            info.setRole_type(user.isIs_creator() ? 2 : user.isIs_manager() ? 3 : 0);
            list.add(info);
        }
        return list;
    }
}
