/*
 * One department node in a member picker tree. It holds its id, name, users and user count, nested
 * child departments, and the selected and clickable flags. A bean built from a name alone is a
 * breadcrumb level with no id, users or children. Nothing in the class keeps selected in step with
 * the children or users, so callers must update it.
 */
package com.dortario.mvvm.company.bean;

import com.dortario.common.GroupMemberInfo;
import java.io.Serializable;
import java.util.List;

public class CompanyMemberBean implements Serializable {
    /**
     * Nested departments of the same type, or null on a bean that CompanyMemberResult did not
     * build.
     */
    private List<CompanyMemberBean> child;
    private boolean clickable;
    private int department_id;
    private String department_name;
    private boolean selected;
    /**
     * Set separately from users, so it matches users.size() only when the caller sets it that way.
     */
    private int user_count;
    private List<GroupMemberInfo> users;

    public CompanyMemberBean() {
    }

    /**
     * A level of the breadcrumb that is only a name, such as a project.
     */
    public CompanyMemberBean(String department_name) {
        this.department_name = department_name;
    }

    public List<CompanyMemberBean> getChild() {
        return child;
    }

    public void setChild(List<CompanyMemberBean> child) {
        this.child = child;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public List<GroupMemberInfo> getUsers() {
        return users;
    }

    public void setUsers(List<GroupMemberInfo> users) {
        this.users = users;
    }
}
