/*
 * Lets the user create (business type 1) or edit (business type 2) a stock alert for one material
 * in a group, setting the alert amount, an on/off status and the people who receive it. ARouter
 * injects the routing extras first, and preActive branches on businessType to set the title, the
 * save toast and whether the material picker is offered. In edit mode the view model loads the
 * existing alert into the form. In add mode the material comes back from the chooser through
 * onActivityResult. Receivers come from a contact picker whose result is observed through an Rx
 * stream. Saving validates the form and hands it to the view model, whose success LiveData closes
 * the screen with RESULT_OK.
 */
package com.dortario.mvvm.materialmanage.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.activity.SelecteActorActivity;
import com.dortario.common.GroupMemberInfo;
import com.dortario.common.MaterialList;
import com.dortario.constance.GlobalVariable;
import com.dortario.mvvm.materialmanage.bean.MaterialAlertDetailDto;
import com.dortario.mvvm.materialmanage.bean.PersonInfoForReceiverDto;
import com.dortario.mvvm.materialmanage.viewmodel.MaterialAlertSettingViewModel;
import com.dortario.mvvm.materialpurchase.eventbus.EventBusAddMaterialPurchase;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.CommonMethod;
import com.dortario.util.StringUtils;
import com.dortario.util.TextTools;
import com.dortario.util.Utils;
import com.dortario.util.sfr.ActivityResult;
import com.dortario.util.sfr.RxStartActivityForResult;
import com.torlanex.jgj.corporate.databinding.ActivityMaterialAlertAddOrModifyBinding;
import com.torlanex.library.core.base.BaseActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mvvm/material_manage/activity/material_alert_add_or_modify")
public class MaterialAlertAddOrModifyActivity extends BaseActivity<ActivityMaterialAlertAddOrModifyBinding, MaterialAlertSettingViewModel> {

    @Autowired(name = "key_class_type")
    String mClassType;
    @Autowired(name = "key_group_name")
    String mGroupName;
    @Autowired(name = "key_group_id")
    String mGroupId;
    /**
     * Material the alert belongs to; it starts as the routed value and fillData replaces it with
     * the id of the material picked in add mode, so the save request uses the last pick.
     */
    @Autowired(name = "key_material_id")
    long mMaterialId;
    /**
     * 新增预警信息，业务类型为1，修改预警信息，业务类型为2
     */
    @Autowired(name = "key_business_type")
    int businessType;

    @Autowired(name = "key_alert_id")
    int mAlertId;

    /**
     * 新增预警时选择的材料
     */
    private MaterialList.Detail material;

    private String titleAdd = "添加材料预警";
    private String titleMOdify = "修改材料预警";
    private String alertReceiverText = "预警接收人";
    private String toastTextAfterSave = "保存成功";
    private String toastTextAfterModify = "修改成功";
    /**
     * Toast shown once the save response arrives; preActive reassigns it to the add or modify
     * wording, and it keeps the add wording if businessType is neither 1 nor 2.
     */
    private String realToastText  = "保存成功";

    /**
     * Current receivers, null until a detail load or a picker result fills it; read by
     * selectReceiver for the pre-selection, rewritten by the picker callback, and turned into uids
     * by saveMaterialAlertDetailToRemote.
     */
    private List<PersonInfoForReceiverDto> mReceivers;
    /**
     * Subscription to the receiver picker result, kept so that a second tap or onDestroy can
     * dispose it.
     */
    private Disposable mDisposableOfSelectReceiver;

    @Override
    protected void preActive() {
        // Injection must run before any read of businessType, mGroupName or the ids; until then
        // they hold Java defaults (0 or null), and neither mode branch below would match.
        ARouter.getInstance().inject(this);
        // Registered here and unregistered in onDestroy; dealEventBus depends on it to clear a
        // material that another screen reports.
        EventBus.getDefault().register(this);
        if (businessType == 1) {
            realToastText = toastTextAfterSave;
            mViewBinding.topBar.title.setText(titleAdd);
            mViewBinding.ivGotoSelectMaterial.setVisibility(View.VISIBLE);
        } else if (businessType == 2) {
            realToastText = toastTextAfterModify;
            mViewBinding.topBar.title.setText(titleMOdify);
            mViewBinding.ivGotoSelectMaterial.setVisibility(View.INVISIBLE);
        }

        mViewBinding.tvNameOfGroup.setText(mGroupName);
        mViewBinding.tvNameOfMaterial.setOnClickListener(v -> selectMaterial());

        Utils.setEditTextDecimalNumberLength(mViewBinding.etAmountOfAlert, 7, 2);

        mViewBinding.tvReceiverOfAlert.setOnClickListener(v -> selectReceiver());

        // New alerts start enabled, so the receiver title is marked required from the start; in
        // edit mode the switch state comes from the loaded detail instead.
        if(businessType == 1){
            mViewBinding.ibStatus.setSelected(true);
            Utils.setRequiredForTextTitle(mViewBinding.tvReceiverText);
        }

        // Toggling the switch also toggles the required marker: on re-marks the title, off
        // restores the plain receiver label. This matches the save rule that receivers are needed
        // only while the alert is enabled.
        mViewBinding.ibStatus.setOnClickListener(v -> {
            mViewBinding.ibStatus.setSelected(!mViewBinding.ibStatus.isSelected());
            if(mViewBinding.ibStatus.isSelected()){
                Utils.setRequiredForTextTitle(mViewBinding.tvReceiverText);
            } else {
                mViewBinding.tvReceiverText.setText(alertReceiverText);
            }
        });

        mViewBinding.btSave.setOnClickListener(v -> saveMaterialAlertDetailToRemote());

    }

    @Override
    protected void subscribeObserver() {
        mViewModel.getMaterialAlertDetailLive().observe(this, materialAlertDetailDto -> {
            showMaterialAlertDetailToUi(materialAlertDetailDto);
        });

        // Any emission counts as success, whatever its Boolean value: the code shows the toast,
        // sets RESULT_OK for the caller and closes the screen.
        mViewModel.getModifyMaterialAlertRespLive().observe(this, aBoolean -> {
            CommonMethod.makeNoticeShort(realToastText, true);
            setResult(Activity.RESULT_OK);
            finish();
        });

    }

    @Override
    protected void dataObserve() {
        // Only edit mode has an existing alert to load; the request is keyed by class type, group
        // and material id.
        if (businessType == 2) {
            getMaterialAlertInfo();
        }
    }

    @Override
    protected void onDestroy() {
        // The pending picker subscription is disposed first so that its callback no longer runs
        // against a destroyed view.
        if (mDisposableOfSelectReceiver != null) {
            mDisposableOfSelectReceiver.dispose();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getMaterialAlertInfo() {
        mViewModel.requestMaterialAlertDetail(mClassType, mGroupId, mMaterialId);
    }

    private void showMaterialAlertDetailToUi(MaterialAlertDetailDto dto) {
        // A null detail hides the model and unit rows and leaves every other field as it was.
        if (dto == null) {
            mViewBinding.llModel.setVisibility(View.GONE);
            mViewBinding.llUnit.setVisibility(View.GONE);
            return;
        } else {
            mViewBinding.llModel.setVisibility(View.VISIBLE);
            mViewBinding.llUnit.setVisibility(View.VISIBLE);
        }
        if (dto.receiveUserList != null) {
            // Copied so that the picker callback's clear and add work on this screen's own list
            // rather than on the DTO's.
            mReceivers = new ArrayList<>(dto.receiveUserList);
        } else if (mReceivers != null) {
            mReceivers.clear();
        }
        mViewBinding.tvNameOfMaterial.setText(dto.materialName);
        mViewBinding.tvModel.setText(String.format("%s/%s",
                TextTools.transformNullOrEmptyToPlaceholder(dto.standard),
                TextTools.transformNullOrEmptyToPlaceholder(dto.model)));
        mViewBinding.tvUnit.setText(dto.unit);
        mViewBinding.etAmountOfAlert.setText(Utils.m2PackSafeEmptyAndZeroFriendly(dto.earlyWarningNum));
        mViewBinding.tvReceiverOfAlert.setText(buildReceiverString(dto.receiveUserList));
        // Status 1 means enabled; any other value shows the switch off.
        mViewBinding.ibStatus.setSelected(dto.earlyWarningStatus == 1);
    }

    private void fillData(MaterialList.Detail material) {
        // Posted to the UI thread because the EventBus path calls it as well as onActivityResult.
        // A null material empties and hides the material rows and does not reset mMaterialId.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (material == null) {
                    mViewBinding.llModel.setVisibility(View.GONE);
                    mViewBinding.llUnit.setVisibility(View.GONE);
                    mViewBinding.tvNameOfMaterial.setText("");
                    mViewBinding.tvModel.setText("");
                    mViewBinding.tvUnit.setText("");
                    return;
                } else {
                    mViewBinding.llModel.setVisibility(View.VISIBLE);
                    mViewBinding.llUnit.setVisibility(View.VISIBLE);
                }
                // Keeps the id sent on save in step with the picked material.
                mMaterialId = material.getId();
                mViewBinding.tvNameOfMaterial.setText(material.getMaterial_name());
                mViewBinding.tvModel.setText(String.format("%s/%s",
                        TextTools.transformNullOrEmptyToPlaceholder(material.getStandard()),
                        TextTools.transformNullOrEmptyToPlaceholder(material.getModel())));
                mViewBinding.tvUnit.setText(material.getUnit());
            }
        });
    }
    private void selectMaterial() {
        // The material can be changed only when adding; in edit mode the tap does nothing. The
        // current id (0 if none has been picked yet) is passed to the chooser as the single-item
        // list, and the chooser's answer returns through onActivityResult.
        if (businessType == 1) {
            ArrayList<Integer> list = new ArrayList<>();
            list.add((int) mMaterialId);
            ActionStartUtils.actionStartChooseMaterialActivity(MaterialAlertAddOrModifyActivity.this,list,true,1);
        }
    }

    private void selectReceiver() {
        // The uids of the receivers held now are joined with a comma separator and passed to the
        // picker under the uid extra; the list is empty when no receivers are held.
        List<String> list = new ArrayList<>();
        if (mReceivers != null) {
            for (PersonInfoForReceiverDto receiver : mReceivers) {
                list.add(receiver.uid);
            }
        }
        Intent intent = new Intent(this, SelecteActorActivity.class);
        intent.putExtra("uid", StringUtils.joinedString(",", list));
        intent.putExtra("title", "选择接收人");
        intent.putExtra("group_id", mGroupId);
        intent.putExtra("group_name", GlobalVariable.getCurrentInfo().getGroup_name());
        intent.putExtra("BOOLEAN", false);
        intent.putExtra("display_unregister", false);
        // Only one picker result stream is kept, so an earlier one is disposed before another
        // starts.
        if (mDisposableOfSelectReceiver != null) {
            mDisposableOfSelectReceiver.dispose();
        }
        mDisposableOfSelectReceiver = RxStartActivityForResult.from(this)
                .startActivityForResult(intent, 1001)
                .subscribe(new Consumer<ActivityResult>() {
                    @Override
                    public void accept(ActivityResult activityResult) throws Exception {
                        try {
                            // Any result other than cancel replaces the whole receiver list, even
                            // with an empty selection, and elements that are not GroupMemberInfo
                            // are skipped. An exception thrown before the label update, such as
                            // one from a null data Intent, is swallowed and leaves the label
                            // unchanged.
                            if (activityResult.getResultCode() != Activity.RESULT_CANCELED) {
                                Intent data = activityResult.getData();
                                Serializable object = data.getSerializableExtra("BEAN");

                                if (mReceivers == null) {
                                    mReceivers = new ArrayList<>();
                                } else {
                                    mReceivers.clear();
                                }

                                if (object instanceof List) {
                                    List<?> uids = (List<?>) object;
                                    for (Object uid : uids) {
                                        if (uid instanceof GroupMemberInfo) {
                                            PersonInfoForReceiverDto dto = new PersonInfoForReceiverDto();
                                            dto.uid = ((GroupMemberInfo) uid).getUid();
                                            dto.realName = ((GroupMemberInfo) uid).getReal_name();
                                            mReceivers.add(dto);
                                        }
                                    }
                                }
                                mViewBinding.tvReceiverOfAlert.setText(buildReceiverString(mReceivers));
                            }
                        } catch (Exception e) {
                            // ignore
                        }
                    }
                });
    }

    private void saveMaterialAlertDetailToRemote() {
        // Checks run in this order: a material picked (add mode only), an amount entered, the
        // amount parsable, receivers present. The first failure shows a toast and stops the save.
        if (material == null && businessType == 1) {
            CommonMethod.makeNoticeShort("请选择材料", false);
            return;
        }

        Double amount = null;
        boolean saveStatus = mViewBinding.ibStatus.isSelected();
        int status = saveStatus ? 1 : 0;
        try {
            String amountText = mViewBinding.etAmountOfAlert.getText().toString();
            if (TextUtils.isEmpty(amountText)) {
                CommonMethod.makeNoticeShort("请输入预警数量", false);
                return;
            } else {
                amount = Double.parseDouble(amountText);
            }
        } catch (Exception e) {
            if (status == 1) {
                CommonMethod.makeNoticeShort("请输入预警数量", false);
                return;
            }
        }

        if (mReceivers == null) {
            mReceivers = new ArrayList<>();
        }

        // Receivers are required only while the alert is enabled, so a disabled alert may be saved
        // with an empty list.
        if (mReceivers.isEmpty() && status == 1) {
            CommonMethod.makeNoticeShort("请选择预警接收人", false);
            return;
        }
        List<String> receivers = new ArrayList<>();
        for (PersonInfoForReceiverDto dto: mReceivers) {
            receivers.add(dto.uid);
        }

        // In add mode mMaterialId holds the id that fillData set. The view model's response then
        // drives the toast and close in subscribeObserver.
        mViewModel.modifyMaterialAlert(mClassType, mGroupId, mMaterialId,
                amount, status, receivers);

    }

    /**
     * Formats receivers for display. Null or empty gives the "none" placeholder, one gives that
     * name, two give both names joined by the separator, and more give the first two names
     * followed by the total count. With A, B and C: index 1 appends A and the separator, index 2
     * appends B, and index 3 breaks with index above 2, so the suffix with 3 is added.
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
        // 材料选择页返回的结果码
        if (resultCode == 296) {
            if (data == null) return;
            // The chooser returns its pick as a Serializable under BEAN; it replaces the selected
            // material and refreshes the material rows.
            MaterialList.Detail info = (MaterialList.Detail)data.getSerializableExtra("BEAN");
            material = info;
            fillData(material);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealEventBus(EventBusAddMaterialPurchase data) {
        if (data != null && data.getType() == 5  && data.getMaterialData() != null && material != null
                && material.getId() == data.getMaterialData().getId()) {
            material = null;
            fillData(null);
        }
    }
}
