/*
 * Reads a DetailInfoBean from the fragment arguments and shows its unit name and tag type in the
 * two header text views. preActive runs initIntent before initViewData, so the bean is loaded
 * before the views are filled. The type view is hidden when its text ends up empty. The observer
 * hooks are empty, so nothing here refreshes after the first fill.
 */
package com.dortario.mvvm.unitinfo.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dortario.mvvm.unitinfo.bean.DetailInfoBean;
import com.dortario.mvvm.unitinfo.viewmodel.CompanyInformationViewModel;
import com.dortario.util.AppTextUtils;
import com.torlanex.jgj.corporate.databinding.FragmentCompanyInfoShowTopBinding;
import com.torlanex.library.core.base.BaseFragment;

public class CompanyInfoShowTopFragment extends BaseFragment<FragmentCompanyInfoShowTopBinding, CompanyInformationViewModel> {

    private static final String KEY_EDIT = "EDIT";
    private DetailInfoBean data;

    /**
     * Storing the bean in the arguments Bundle, not in a field, lets initIntent read it back when
     * the fragment is recreated. The bean must therefore be Serializable.
     */
    public static CompanyInfoShowTopFragment getInstance(DetailInfoBean echoData) {
        CompanyInfoShowTopFragment companyInfoShowTopFragment = new CompanyInfoShowTopFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_EDIT, echoData);
        companyInfoShowTopFragment.setArguments(bundle);
        return companyInfoShowTopFragment;
    }

    @Override
    protected void subscribeObserver() {

    }

    @Override
    protected void preActive() {
        // Order matters: initViewData reads the data field, which only initIntent assigns.
        initIntent();
        initViewData();

    }

    @Override
    protected void dataObserve() {

    }

    private void initViewData() {
        // A missing Bundle or a missing bean leaves data null, and both headers are then blanked.
        if (data != null) {
            mViewBinding.tvTitleTop.setText(String.valueOf(data.getUnit_name()));
            mViewBinding.tvTypeTop.setText(String.valueOf(data.getTag_type_name()));
        } else {
            mViewBinding.tvTitleTop.setText("");
            mViewBinding.tvTypeTop.setText("");

        }
        mViewBinding.tvTitleTop.setLayerPaint(AppTextUtils.getTextPaint6F(mViewBinding.tvTitleTop));

        // Visibility is decided from the text actually set, not from the bean. A null bean or an
        // empty tag name therefore both hide the type view.
        if (!TextUtils.isEmpty(mViewBinding.tvTypeTop.getText().toString())) {
            mViewBinding.tvTypeTop.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvTypeTop.setVisibility(View.GONE);

        }
    }

    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            data = (DetailInfoBean) bundle.getSerializable(KEY_EDIT);
        }
    }
}
