/*
 * Models a project node for member picking: its id and name, child projects in list, the members
 * under it, a display count, a selected flag and an AtomicInteger selection counter. The nodes
 * form a tree through list. ProjectListAdapter reads membersNum and selected to draw a row.
 */
package com.dortario.mvvm.statistics.bean;

import com.dortario.common.GroupMemberInfo;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ProjectListBean implements Serializable {
    private String groupId;
    private String groupName;
    /**
     * Child nodes of the same type, so the structure can nest to any depth. This is null until
     * set.
     */
    private List<ProjectListBean> list;
    /**
     * Members directly under this node. This is null until set.
     */
    private List<GroupMemberInfo> members;
    /**
     * The displayed count is set separately from members, so it need not equal members.size().
     */
    private int membersNum;
    /**
     * A counter is created with each bean and starts at 0. The getter returns this same instance,
     * so an increment through one reference is seen by every holder of it.
     */
    private AtomicInteger selectCount = new AtomicInteger();
    private boolean selected;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<ProjectListBean> getList() {
        return list;
    }

    public void setList(List<ProjectListBean> list) {
        this.list = list;
    }

    public List<GroupMemberInfo> getMembers() {
        return members;
    }

    public void setMembers(List<GroupMemberInfo> members) {
        this.members = members;
    }

    public int getMembersNum() {
        return membersNum;
    }

    public void setMembersNum(int membersNum) {
        this.membersNum = membersNum;
    }

    public AtomicInteger getSelectCount() {
        return selectCount;
    }

    /**
     * Replaces the counter object. References taken earlier from getSelectCount keep pointing at
     * the old counter.
     */
    public void setSelectCount(AtomicInteger selectCount) {
        this.selectCount = selectCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * A nested Serializable type with no fields.
     */
    public static class StickInfoBean implements Serializable {

    }
}
