/*
 * Pairs a picked image's path with its uploaded network address. Both start null and are set
 * independently, so a bean can hold a path before any upload result exists.
 */
package com.jz.sign.bean;

import java.io.Serializable;

/**
 * 选择的图片：imagePath 本地路径或网络地址，netImage 已上传的网络地址（本地图片为空）
 */
public class ImageBean implements Serializable {
    private String imagePath;
    private String netImage;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getNetImage() {
        return netImage;
    }

    public void setNetImage(String netImage) {
        this.netImage = netImage;
    }
}
