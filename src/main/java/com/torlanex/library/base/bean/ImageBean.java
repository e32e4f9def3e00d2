/*
 * Serializable image entry: its path, plus isNetPicture, a public flag that is read and set
 * directly, without accessors.
 */
package com.torlanex.library.base.bean;

public class ImageBean implements java.io.Serializable {
    public boolean isNetPicture;
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
