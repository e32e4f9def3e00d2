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
    public interface OtherClickListener {
    }
}
