package com.dortario.eventbus;

import java.util.List;
public class ChooseMemberCommonEventBus {
    public void setMemberList(java.util.ArrayList<com.dortario.common.GroupMemberInfo> arg0) {
    }
    public void setType(int arg0) {
    }
    public void setInfo(com.dortario.common.GroupMemberInfo arg0) {
    }
    public String getType() {
        return null;
    }
    public java.util.List<com.dortario.common.GroupMemberInfo> getMemberList() {
        return null;
    }
    public com.dortario.common.GroupMemberInfo getInfo() {
        return null;
    }
    public void setAllSelected(boolean arg0) {
    }
    public ChooseMemberCommonEventBus(int arg0, com.dortario.common.GroupMemberInfo arg1) {
    }
    public ChooseMemberCommonEventBus() {
    }
}
