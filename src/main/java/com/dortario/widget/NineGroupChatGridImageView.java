package com.dortario.widget;

import java.util.List;
public class NineGroupChatGridImageView {
    public void setImagesData(java.util.List<java.lang.Object> arg0) {
    }
    public void setVisibility(int arg0) {
    }
    public void setImagesData2(java.util.List<java.lang.String> arg0) {
    }
}
