package com.dortario.mvvm.company.bean;

import com.dortario.common.GroupMemberInfo;
import java.io.Serializable;
import java.util.List;

public class CompanyMemberResult implements Serializable {
    private List<CompanyMemberBean> list;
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
}
