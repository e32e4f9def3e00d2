package com.dortario.adapter;

import java.util.List;
public class ShareMenuAdapter {
    public ShareMenuAdapter(android.app.Activity arg0, java.util.ArrayList<com.dortario.common.ChatManagerItem> arg1) {
    }
}
