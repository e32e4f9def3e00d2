package com.dortario.widget.imageupload;

public class ImageUploadView {
    public void showPicListInDetailPage(String arg0) {
    }
}
