/*
 * Shows two switches for one group: do-not-disturb and pin-to-top. Opening the screen calls
 * getGroupInfo, and the company setting data sets both switches. Flipping a switch sends 1 or 0
 * through the view model. The values it reports back are written to the switches again. Every
 * change made from code goes through setChecked, which detaches the switch's listener first.
 */
package com.dortario.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.dortario.mvvm.BaseActivityOfViewModelRetrofit;
import com.dortario.mvvm.company.viewmodel.CompanyManagerViewModel;
import com.torlanex.jgj.corporate.databinding.ActivityManagerMoreBinding;

/**
 * 消息设置：企业（或群）的消息免打扰和聊天置顶。打开时读取服务器上的设置，切换开关即保存。
 */
public class ManagerMoreActivity extends BaseActivityOfViewModelRetrofit<ActivityManagerMoreBinding, CompanyManagerViewModel> {

    private String groupId;
    private String classType;

    /**
     * Kept in fields so setChecked can put back the same listener instance after a change made
     * from code.
     */
    private final CompoundButton.OnCheckedChangeListener disturbedListener = (buttonView, isChecked) ->
            mViewModel.requestDisturbedData(groupId, classType, isChecked ? 1 : 0);
    private final CompoundButton.OnCheckedChangeListener stickListener = (buttonView, isChecked) ->
            mViewModel.requestStickData(groupId, classType, isChecked ? 1 : 0);

    /**
     * @param type 打开此页的入口，3 为企业设置中的消息设置
     */
    public static void startAction(Activity activity, int type, String groupId, String classType) {
        Intent intent = new Intent(activity, ManagerMoreActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("class_type", classType);
        activity.startActivity(intent);
    }

    @Override
    protected void initChildViewBind() {
    }

    @Override
    protected void initData() {
        groupId = getIntent().getStringExtra("group_id");
        classType = getIntent().getStringExtra("class_type");
    }

    @Override
    protected void initView() {
        mViewBinding.navTitle.setNavbarTitleText("消息设置");
        mViewBinding.navTitle.setOnNavbarLeftClickListener(v -> finish());
    }

    @Override
    protected void setViewOnClick() {
        mViewBinding.switchNoDisturbed.setOnCheckedChangeListener(disturbedListener);
        mViewBinding.switchSticked.setOnCheckedChangeListener(stickListener);
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.getCompanySettingData().observe(this, groupManager -> {
            // A null setting leaves both switches as they are.
            if (groupManager == null) {
                return;
            }
            setChecked(mViewBinding.switchNoDisturbed, groupManager.getIs_no_disturbed() == 1, disturbedListener);
            setChecked(mViewBinding.switchSticked, groupManager.getIs_sticked() == 1, stickListener);
        });
        // Only a saved value reaches these, so the switches show what the server holds.
        mViewModel.getDisturbedData().observe(this, value -> setChecked(mViewBinding.switchNoDisturbed, value != null && value == 1, disturbedListener));
        mViewModel.getStickData().observe(this, value -> setChecked(mViewBinding.switchSticked, value != null && value == 1, stickListener));
    }

    private void setChecked(CompoundButton button, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        // Without detaching, setting a value that came from the server would fire the listener and
        // send that value back as a new save request.
        button.setOnCheckedChangeListener(null);
        button.setChecked(checked);
        button.setOnCheckedChangeListener(listener);
    }

    @Override
    protected void dataObserve() {
        // Loads the current settings; the observer on getCompanySettingData then sets both
        // switches.
        mViewModel.getGroupInfo(groupId, classType);
    }
}
