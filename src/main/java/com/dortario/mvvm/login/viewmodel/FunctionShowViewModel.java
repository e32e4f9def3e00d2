/*
 * Holds the three guide drawables for the function intro banner, in the order they are added.
 * Logout is forwarded to LoginViewModel's shared helper, which posts its result to logoutLiveData.
 */
package com.dortario.mvvm.login.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torlanex.jgj.corporate.R;
import com.torlanex.library.core.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能介绍页：轮播图与退出登录
 */
public class FunctionShowViewModel extends BaseViewModel {
    public MutableLiveData<Boolean> logoutLiveData = new MutableLiveData<>();

    private final List<Integer> imageList = new ArrayList<>();

    public FunctionShowViewModel(@NonNull Application application) {
        super(application);
        // 功能介绍的引导图
        imageList.add(R.drawable.function_show_guide_1);
        imageList.add(R.drawable.function_show_guide_2);
        imageList.add(R.drawable.function_show_guide_3);
    }

    /**
     * Drawable ids shown by the banner.
     */
    public List<Integer> getImageList() {
        // Returns the field itself, not a copy, so a change made by one caller is seen by every
        // later caller.
        return imageList;
    }

    public void logout(Context context) {
        LoginViewModel.logout(this, logoutLiveData);
    }
}
