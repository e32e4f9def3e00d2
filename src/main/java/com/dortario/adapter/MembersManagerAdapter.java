package com.dortario.adapter;

public class MembersManagerAdapter {
    public void updateListView(Object arg0) {
    }
    public void setShowAdd(boolean arg0) {
    }
    public void setShowDelete(boolean arg0) {
    }
    public void setClose(boolean arg0) {
    }
    public void setVersion1117(boolean arg0) {
    }
    public void setCreator(boolean arg0) {
    }
    public MembersManagerAdapter(android.app.Activity arg0, Object arg1, String arg2, String arg3, android.app.Activity arg4, boolean arg5, int arg6) {
    }
    public MembersManagerAdapter() {
    }
}
