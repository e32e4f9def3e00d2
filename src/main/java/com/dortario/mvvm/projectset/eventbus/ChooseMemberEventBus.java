package com.dortario.mvvm.projectset.eventbus;

import com.dortario.common.GroupMemberInfo;

import java.util.List;

/**
 * EventBus message with the members picked, tagged with what they were picked for (for example
 * "choose_member_authority_group").
 */
public class ChooseMemberEventBus {
    private final String tag;
    private List<GroupMemberInfo> list;

    public ChooseMemberEventBus(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public List<GroupMemberInfo> getList() {
        return list;
    }

    public void setList(List<GroupMemberInfo> list) {
        this.list = list;
    }
}
