package com.dortario.common;

public class ImageItem {
    public boolean isNetPicture;
    public String imagePath;
}
