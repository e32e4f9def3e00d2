/*
 * Lets the user name and create a company. The button trims and checks the name, then asks the
 * view model to create it. The view model's reply either shows a failure notice and keeps the user
 * here, or saves the company locally and closes the screen with it in the result.
 */
package com.dortario.mvvm.company;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dortario.mvvm.company.viewmodel.CreateCompanyOrProViewModel;
import com.dortario.util.AppUtils;
import com.dortario.util.CommonMethod;
import com.dortario.util.GroupMessageUtil;
import com.torlanex.jgj.corporate.databinding.ActivityCreateCompanyBinding;
import com.torlanex.library.base.activity.BaseActivityOfViewModel;

/**
 * 创建企业：输入企业名称，确定后创建；创建成功后带着新企业（"BEAN"）关闭，失败则留在本页提示
 */
public class CreateCompanyActivity extends BaseActivityOfViewModel<CreateCompanyOrProViewModel, ActivityCreateCompanyBinding> {

    public static void actionStart(Activity activity) {
        activity.startActivity(new Intent(activity, CreateCompanyActivity.class));
    }

    @Override
    protected void interactive() {
        // The hint is also the text of the empty-name notice in onClick, so changing it changes
        // that message too.
        mViewBinding.editCompanyName.setHint("请输入企业名称");
        setOnClick(mViewBinding.redBtn);
        // Each reply to requestCreateCompanyName arrives here, and a non-null value is the created
        // company.
        mViewModel.getCreateCompanyData().observe(this, info -> {
            // The view model posts null when the company was not created.
            if (info == null) {
                CommonMethod.makeNoticeLong(this, "创建企业失败", false);
                return;
            }
            GroupMessageUtil.addTeamOrGroupToLocalDataBase(this, "创建成功", info, true);
            // The launching intent is reused as the result, so its own extras are returned along
            // with BEAN.
            Intent intent = getIntent();
            intent.putExtra("BEAN", info);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mViewBinding.redBtn.getId()) {
            String companyName = mViewBinding.editCompanyName.getText().toString().trim();
            if (TextUtils.isEmpty(companyName)) {
                CommonMethod.makeNoticeShort(this, mViewBinding.editCompanyName.getHint().toString(), false);
                return;
            }
            // A false result stops the request, and this method shows no notice of its own in that
            // case.
            if (!AppUtils.filterAppImportantWord(getApplicationContext(), companyName, "企业", true)) {
                return;
            }
            mViewModel.requestCreateCompanyName(companyName);
        }
    }
}
