package com.dortario.adapter;

import java.util.List;
public class ChatManagerAdapter {
    public java.util.List<com.dortario.common.ChatManagerItem> getList() {
        return null;
    }
    public void notifyDataSetChanged() {
    }
    public void setOtherClickListener(com.dortario.adapter.ChatManagerAdapter.OtherClickListener arg0) {
    }
    public ChatManagerAdapter(android.app.Activity arg0, java.util.List<com.dortario.common.ChatManagerItem> arg1, Object arg2) {
    }
    public ChatManagerAdapter() {
    }
    public interface OtherClickListener {
    void clickLeftImage(int menuType);
    }
}
