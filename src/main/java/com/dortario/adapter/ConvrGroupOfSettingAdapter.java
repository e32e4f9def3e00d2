package com.dortario.adapter;

import java.util.List;
public class ConvrGroupOfSettingAdapter {
    public void move(int arg0, int arg1) {
    }
    public void updateData(java.util.List<com.dortario.bean.convr.ConvrGroup> arg0) {
    }
    public java.util.List<com.dortario.bean.convr.ConvrGroup> getGroups() {
        return null;
    }
}
