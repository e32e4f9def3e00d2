package com.dortario.eventbus;

import java.util.List;
public class ChooseMemberCommonEventBus {
    public void setMemberList(java.util.ArrayList<com.dortario.common.GroupMemberInfo> arg0) {
    }
    public void setType(int arg0) {
    }
    public void setInfo(com.dortario.common.GroupMemberInfo arg0) {
    }
    public int getType() {
        return 0;
    }
    public String getMemberList() {
        return null;
    }
    public boolean getInfo() {
        return false;
    }
}
