package com.dortario.widget;

public class DrawerLayoutGroupManager {
    public void setCallBackSuccessListener(com.dortario.listener.impl.CallBackSuccessListener<com.dortario.common.LaborGroupInfo> arg0) {
    }
    public void inflateView(android.app.Activity arg0, androidx.drawerlayout.widget.DrawerLayout arg1, com.dortario.common.LaborGroupInfo arg2, boolean arg3) {
    }
    public void setUnAutoPopCreateGroup(boolean arg0) {
    }
    public void fromMemberManager() {
    }
    public void closeKeyBoard() {
    }
    public void clearFileter() {
    }
    public void getLaborGroupList(android.app.Activity arg0, int arg1, int arg2, int arg3, int arg4) {
    }
    public void setSelectGroupItem(int arg0) {
    }
}
