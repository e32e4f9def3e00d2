/*
 * Passes the application to BaseViewModel and adds no fields or methods of its own.
 */
package com.dortario.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torlanex.library.core.base.BaseViewModel;

/**
 * 带附件上传的页面的 ViewModel 基类
 */
public class BaseOssUploadViewModel extends BaseViewModel {

    public BaseOssUploadViewModel(@NonNull Application application) {
        super(application);
    }
}
