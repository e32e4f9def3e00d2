/*
 * Holds one node of a department tree: its own id, name, level and parent id, the members attached
 * to it, and nested departments of the same type, so a whole structure nests through
 * child_departments. The select flag lets a screen mark a node. Being Serializable, the whole tree
 * can be passed as one object graph.
 */
package com.jz.workspace.ui.companystructure.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 组织架构的一个部门（level 0 为企业本身）：成员 users 与子部门 child_departments
 */
public class CompanyStructureBean implements Serializable {
    private int id;
    private String name;
    private int level;
    private int pid;
    private List<CompanyUserBean> users = new ArrayList<>();
    private List<CompanyStructureBean> child_departments;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    /**
     * Never returns null: a null users field is replaced by a new empty list that is stored, so
     * later calls return that same list and items added to it are kept.
     */
    public List<CompanyUserBean> getUsers() {
        if (users == null) {
            users = new ArrayList<>();
        }
        return users;
    }

    public void setUsers(List<CompanyUserBean> users) {
        this.users = users;
    }

    /**
     * Unlike getUsers this is not defaulted, so it stays null until set and callers must check.
     */
    public List<CompanyStructureBean> getChild_departments() {
        return child_departments;
    }

    public void setChild_departments(List<CompanyStructureBean> child_departments) {
        this.child_departments = child_departments;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
