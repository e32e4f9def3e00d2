/*
 * Callback the host app implements to draw a local image file into a view.
 */
package com.jz.filemanager.listener;

import android.widget.ImageView;

import java.io.File;

/**
 * 文件管理中图片的加载方式，由使用方提供
 */
public interface FileImageLoaderListener {
    void loadImage(ImageView imageView, File imagePath);
}
