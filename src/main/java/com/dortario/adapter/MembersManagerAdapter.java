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
}
