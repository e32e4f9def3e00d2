/*
 * Edits a company's publicity title and introduction. dataObserve asks the view model for the
 * current info, and the first observer fills the fields from the reply. save sends the edited text
 * together with the loaded image list. Any value on the update LiveData counts as success: the
 * screen shows a notice, posts update_publicity_info_success on EventBus and closes.
 */
package com.dortario.mvvm.company;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dortario.mvvm.company.viewmodel.CompanyPublicityViewModel;
import com.dortario.util.CommonMethod;
import com.jz.common.bean.BaseEventBusBean;
import com.jz.workspace.bean.resp.PublicityBean;
import com.torlanex.jgj.corporate.databinding.ActivityUpdatePublicityBinding;
import com.torlanex.library.core.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改企业宣传：标题和企业介绍，轮播图保持不变。保存成功后发出 "update_publicity_info_success" 并关闭。
 */
public class UpdatePublicityActivity extends BaseActivity<ActivityUpdatePublicityBinding, CompanyPublicityViewModel> {

    private String groupId;
    private String classType;
    /**
     * Replaced by the loaded bean. Until that happens, save sends this empty bean's image list.
     */
    private PublicityBean publicity = new PublicityBean();

    public static void startAction(Activity activity, String groupId, String classType) {
        Intent intent = new Intent(activity, UpdatePublicityActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("class_type", classType);
        activity.startActivity(intent);
    }

    @Override
    protected void preActive() {
        // Both values are passed unchanged to the view model for loading and saving, and neither
        // is checked for null.
        groupId = getIntent().getStringExtra("group_id");
        classType = getIntent().getStringExtra("class_type");
        mViewBinding.navTitle.setNavbarTitleText("企业宣传");
        mViewBinding.navTitle.setOnNavbarLeftClickListener(v -> finish());
        mViewBinding.navTitle.setNavbarRightText("保存");
        mViewBinding.navTitle.setOnNavbarRightClickListener(v -> save());
    }

    private void save() {
        String content = mViewBinding.etCompanyIntro.getText().toString().trim();
        // Only the introduction is required, so an empty title is sent as an empty string.
        if (TextUtils.isEmpty(content)) {
            CommonMethod.makeNoticeShort(this, "请输入企业介绍", false);
            return;
        }
        PublicityBean value = new PublicityBean(mViewBinding.etPublicityTitle.getText().toString().trim(), content, publicity.getImageList());
        mViewModel.updateCompanyPublicity(classType, groupId, value);
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.companyPublicityLiveData.observe(this, bean -> {
            // A null reply leaves both the fields and the kept bean as they were.
            if (bean == null) {
                return;
            }
            publicity = bean;
            mViewBinding.etPublicityTitle.setText(bean.getTitle());
            mViewBinding.etCompanyIntro.setText(bean.getContent());
        });
        // The emitted value is not read, and its arrival alone triggers the success path.
        mViewModel.updatePublicityLiveData.observe(this, bean -> {
            CommonMethod.makeNoticeShort(this, "保存成功", true);
            EventBus.getDefault().post(new BaseEventBusBean("update_publicity_info_success"));
            finish();
        });
    }

    @Override
    protected void dataObserve() {
        mViewModel.loadCompanyPublicityInfo(classType, groupId);
    }
}
