package com.dortario.mvvm.company.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torlanex.library.core.base.BaseViewModel;

/**
 * A deeper level of the company member picker. Its department comes from the tree kept in
 * CompanyMemberUtil, so it loads nothing itself.
 */
public class CompanyMemberNextLevelViewModel extends BaseViewModel {

    public CompanyMemberNextLevelViewModel(@NonNull Application application) {
        super(application);
    }
}
