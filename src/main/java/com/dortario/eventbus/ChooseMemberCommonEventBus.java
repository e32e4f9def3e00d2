/*
 * Event object for a member choice that carries a type code, one member, a member list and an
 * all-selected flag. Senders fill it through the two-argument constructor or through the setters.
 */
package com.dortario.eventbus;

import com.dortario.common.GroupMemberInfo;

import java.util.List;

public class ChooseMemberCommonEventBus {
    private int type;
    private GroupMemberInfo info;
    private List<GroupMemberInfo> memberList;
    private boolean allSelected;

    public ChooseMemberCommonEventBus(int type, GroupMemberInfo info) {
        this.type = type;
        this.info = info;
    }

    /**
     * Leaves type at 0, info and memberList null and allSelected false until the setters run.
     */
    public ChooseMemberCommonEventBus() {
    }

    public void setMemberList(List<GroupMemberInfo> memberList) {
        this.memberList = memberList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setInfo(GroupMemberInfo info) {
        this.info = info;
    }

    public int getType() {
        return type;
    }

    public List<GroupMemberInfo> getMemberList() {
        return memberList;
    }

    public GroupMemberInfo getInfo() {
        return info;
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }
}
