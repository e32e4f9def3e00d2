package com.dortario.adapter;

import java.util.List;
public class ChatManagerAdapter485 {
    public void setClose(boolean arg0) {
    }
    public java.util.List<com.dortario.common.ChatManagerItem> getList() {
        return null;
    }
    public void updateList(java.util.List<com.dortario.common.ChatManagerItem> arg0) {
    }
    public void notifyDataSetChanged() {
    }
    public com.dortario.common.ChatManagerItem getItemForMenuType(int arg0) {
        return null;
    }
    public ChatManagerAdapter485(android.app.Activity arg0, java.util.List<com.dortario.common.ChatManagerItem> arg1) {
    }
    public ChatManagerAdapter485() {
    }
}
