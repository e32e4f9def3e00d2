package com.dortario.adapter;

import java.util.List;
public class SquaredImageAdapter {
    public void notifyDataSetChanged() {
    }
    public void setShowAddIcon(boolean arg0) {
    }
    public void setShowRemoveIcon(boolean arg0) {
    }
    public void updateGridView(java.util.List<com.dortario.common.ImageItem> arg0) {
    }
    public SquaredImageAdapter(android.app.Activity arg0, Object arg1) {
    }
    public SquaredImageAdapter(android.app.Activity arg0, Object arg1, java.util.List<com.dortario.common.ImageItem> arg2, int arg3) {
    }
    public SquaredImageAdapter() {
    }
}
