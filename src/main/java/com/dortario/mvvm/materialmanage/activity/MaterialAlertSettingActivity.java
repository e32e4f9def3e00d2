/*
 * Shows one material alert read-only and offers delete and modify. The detail is requested on
 * start, and its earlyWarningId replaces the routed alert id; the delete request and the modify
 * route both use that id. Delete goes through a confirmation dialog, and the view model's response
 * closes the screen with RESULT_OK. Modify opens the add-or-modify screen in edit mode. When that
 * screen returns RESULT_OK, this screen also marks its result OK and reloads the detail.
 */
package com.dortario.mvvm.materialmanage.activity;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.mvvm.materialmanage.bean.MaterialAlertDetailDto;
import com.dortario.mvvm.materialmanage.bean.PersonInfoForReceiverDto;
import com.dortario.mvvm.materialmanage.viewmodel.MaterialAlertSettingViewModel;
import com.dortario.util.CommonMethod;
import com.dortario.util.TextTools;
import com.dortario.util.Utils;
import com.torlanex.jgj.corporate.databinding.ActivityMaterialAlertSettingBinding;
import com.torlanex.library.core.base.BaseActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mvvm/material_manage/activity/material_alert_setting")
public class MaterialAlertSettingActivity extends BaseActivity<ActivityMaterialAlertSettingBinding, MaterialAlertSettingViewModel> {
    /**
     * Request code that onActivityResult matches to recognise the return from the edit screen.
     */
    private static final int REQ_ALERT_MODIFY = 1003;

    @Autowired(name = "key_class_type")
    String mClassType;
    @Autowired(name = "key_group_name")
    String mGroupName;
    @Autowired(name = "key_group_id")
    String mGroupId;
    @Autowired(name = "key_material_id")
    long mMaterialId;

    /**
     * Routed alert id; once the detail loads, earlyWarningId overwrites it. It is used as the
     * delete key and passed on to the edit screen.
     */
    @Autowired(name = "key_alert_id")
    int mAlertId;

    private List<PersonInfoForReceiverDto> mReceivers;
    private Disposable mDisposableOfSelectReceiver;


    @Override
    protected void preActive() {
        ARouter.getInstance().inject(this);

        mViewBinding.topBar.title.setText("材料预警详情");

        mViewBinding.btDel.setOnClickListener(v -> showConfirmDialog());

        mViewBinding.btModify.setOnClickListener(v -> gotoModifyMaterialAlert());
     }

    @Override
    protected void subscribeObserver() {
        mViewModel.getMaterialAlertDetailLive().observe(this, materialAlertDetailDto -> {
            showMaterialAlertDetailToUi(materialAlertDetailDto);
        });

        // Any delete response counts as success; RESULT_OK tells the screen that opened this one
        // that the alert changed.
        mViewModel.getmDelMaterialAlertRespLive().observe(this, aBoolean -> {
            CommonMethod.makeNoticeShort("删除成功", true);
            setResult(Activity.RESULT_OK);
            finish();
        });
    }

    @Override
    protected void dataObserve() {
        getDataFromRemote();
    }

    private void getDataFromRemote() {
        mViewModel.requestMaterialAlertDetail(mClassType, mGroupId, mMaterialId);
    }

    @Override
    protected void onDestroy() {
        if (mDisposableOfSelectReceiver != null) {
            mDisposableOfSelectReceiver.dispose();
        }
        super.onDestroy();
    }

    private void showMaterialAlertDetailToUi(MaterialAlertDetailDto dto) {
        // Without a detail the previous values, mAlertId included, stay as they were.
        if (dto == null) {
           return;
        }

        mAlertId = dto.earlyWarningId;

        if (dto.receiveUserList != null) {
            mReceivers = new ArrayList<>(dto.receiveUserList);
        } else if (mReceivers != null) {
            mReceivers.clear();
        }
        mViewBinding.tvNameOfMaterial.setText(dto.materialName);
        mViewBinding.tvModel.setText(String.format("%s/%s",
                TextTools.transformNullOrEmptyToPlaceholder(dto.standard),
                TextTools.transformNullOrEmptyToPlaceholder(dto.model)));
        mViewBinding.tvUnit.setText(dto.unit);
        mViewBinding.tvAmountOfAlert.setText(Utils.m2PackSafeEmptyAndZeroFriendly(dto.earlyWarningNum));
        mViewBinding.tvReceiverOfAlert.setText(buildReceiverString(dto.receiveUserList));
        // Shows the open wording for status 1 and the closed wording for any other value.
        mViewBinding. tvMaterialAlertStatus.setText(dto.earlyWarningStatus == 1 ?"开启" : "关闭");
    }

    private void showConfirmDialog() {
        // Only the right button triggers the delete; the left button's callback does nothing here.
        DialogLeftRightBtnConfirm leftRightBtnConfirm = new DialogLeftRightBtnConfirm(this, "温馨提示", "",
                new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                    @Override
                    public void clickLeftBtnCallBack() {
                    }

                    @Override
                    public void clickRightBtnCallBack() {
                        delMaterialAlert();
                    }
                }
        );

        leftRightBtnConfirm.setSomeFixedParam();
        leftRightBtnConfirm.setHtmlContent(Utils.getHtml("#333333", "确认删除此材料预警吗"));
        leftRightBtnConfirm.show();
    }

    private void delMaterialAlert() {
        mViewModel.deleteMaterialAlert(mClassType, mGroupId, mAlertId );
    }

    private void gotoModifyMaterialAlert() {
        // Opens the editor with business type 2 and the same routing keys. Navigating with a
        // request code makes its result come back to onActivityResult.
        ARouter.getInstance().build("/mvvm/material_manage/activity/material_alert_add_or_modify")
                .withString("key_class_type", mClassType)
                .withString("key_group_name", mGroupName)
                .withString("key_group_id", mGroupId)
                .withLong("key_material_id", mMaterialId)
                .withInt("key_alert_id", mAlertId)
                .withInt("key_business_type", 2)
                .navigation(this, REQ_ALERT_MODIFY);
    }

    /**
     * Formats receivers the same way as the editor: for example, two names give both names joined
     * by the separator, and four names give the first two plus the count 4.
     */
    private String buildReceiverString(List<PersonInfoForReceiverDto> receiverList) {
        StringBuilder builder = new StringBuilder();
        if (receiverList == null || receiverList.isEmpty()) {
            builder.append("无");
            return builder.toString();
        }

        if (receiverList.size() == 1) {
            builder.append(receiverList.get(0).realName);
        } else {
            int index = 0;
            for (PersonInfoForReceiverDto dto: receiverList) {
                index++;
                if (index > 2) {
                    break;
                }

                builder.append(dto.realName);
                if (index < 2) {
                    builder.append("、");
                }
            }

            if (index > 2) {
                builder.append("等");
                builder.append(receiverList.size());
                builder.append("人");
            }
        }
        return builder.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful edit the result is passed on so that the screen that opened this one
        // also sees RESULT_OK, and the detail is reloaded to show the changes.
        if (requestCode == REQ_ALERT_MODIFY && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            getDataFromRemote();
        }
    }
}
