/*
 * Holds one process-wide image loader that file-manager code reads back. Callers store it through
 * init on the single eager instance; until init runs, getImageLoaderListener returns null.
 */
package com.jz.filemanager.common;

import androidx.annotation.Nullable;

import com.jz.filemanager.listener.FileImageLoaderListener;

/**
 * 文件管理的全局设置
 */
public final class FileManagerHelper {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking or null check.
     */
    private static final FileManagerHelper INSTANCE = new FileManagerHelper();

    @Nullable
    private FileImageLoaderListener mImageLoaderListener;

    private FileManagerHelper() {
    }

    public static FileManagerHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 设置图片加载方式
     */
    public void init(FileImageLoaderListener imageLoaderListener) {
        this.mImageLoaderListener = imageLoaderListener;
    }

    @Nullable
    public FileImageLoaderListener getImageLoaderListener() {
        return mImageLoaderListener;
    }
}
