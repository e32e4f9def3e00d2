/*
 * Screen for adding or editing one unit record: a name, an optional type tag and a collapsible
 * "more information" fragment. Type tags are loaded in pages of 20 and shown in a selection dialog
 * that can also add, rename or delete tags. All server work goes through the view model, and its
 * LiveData results are handled in subscribeObserver. A snapshot of name and type, compared with
 * the current values, decides whether there are unsaved changes; the same check drives the
 * form-cache draft that saveCache writes and getCache restores.
 */
package com.dortario.mvvm.unitinfo.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.mvvm.unitinfo.adapter.SelectEditAdapter;
import com.dortario.mvvm.unitinfo.bean.DetailInfoBean;
import com.dortario.mvvm.unitinfo.bean.PersonBean;
import com.dortario.mvvm.unitinfo.bean.SelectTypeDataBean;
import com.dortario.mvvm.unitinfo.bean.UnitBankBean;
import com.dortario.mvvm.unitinfo.bean.UnitInvoiceInfoBean;
import com.dortario.mvvm.unitinfo.bean.UnitListBean;
import com.dortario.mvvm.unitinfo.bean.UnitTypeBean;
import com.dortario.mvvm.unitinfo.dialog.CompanyTypeSelectEditDialog;
import com.dortario.mvvm.unitinfo.event.OnUnitLabelChangeEvent;
import com.dortario.mvvm.unitinfo.event.OnUnitListChangeEvent;
import com.dortario.mvvm.unitinfo.fragment.CompanyInformationAddMoreFragment;
import com.dortario.mvvm.unitinfo.viewmodel.CompanyInformationViewModel;
import com.dortario.util.CommonMethod;
import com.dortario.util.EditValueChangeHelper;
import com.dortario.util.FormCacheOperation;
import com.dortario.util.Utils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityCompanyInformationAddBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.library.base.dialog.CommonInputDialog;
import com.torlanex.library.core.common.RxBus;
import com.torlanex.scaffold.inputFilter.CNInputFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The route path here must match the string passed to startBase and startForChoose below, or the
 * router cannot open this screen.
 */
@Route(path = "/mvvm/company_info/company_info_add_activity")
public class CompanyInformationAddActivity extends CompanyInfoBase<ActivityCompanyInformationAddBinding> implements FormCacheOperation<DetailInfoBean> {

    /**
     * When true, the more-information fragment is hidden and the toggle reads "完善更多信息". When
     * false, it is shown and the toggle reads "收起". It is saved under "MORE" across recreation.
     */
    private boolean isShowMore = true;
    /**
     * Created lazily the first time the section is expanded. Also reattached from the fragment
     * manager after recreation.
     */
    private CompanyInformationAddMoreFragment moreFragment = null;//更多信息
    /**
     * Filled from the loaded detail or the cached draft. It is handed to the fragment when that
     * fragment is created.
     */
    private DetailInfoBean editBean = null;

    private List<UnitBankBean> listUnitBankBean;
    private UnitInvoiceInfoBean invoiceInfoBean;//发票信息

    /**
     * Rebuilt on every open of the type picker; typeListLiveData refreshes its list while it is
     * shown.
     */
    private CompanyTypeSelectEditDialog<SelectTypeDataBean> dialogSelectType = null;
    /**
     * Holds whichever tag add, edit or delete dialog is open, so a successful tag change can
     * cancel it and onDestroy can dismiss it.
     */
    private Dialog inputDialog = null;

    /**
     * Baseline for isChange. It stays null in add mode for type 1 until a type is first chosen.
     */
    private EditValueChangeHelper editValueChangeHelperOld;

    /**
     * Selected tag id; 0 means no type chosen.
     */
    private int idType = 0;
    private final List<SelectTypeDataBean> tagList = new ArrayList<>();
    /**
     * Current page of the tag list. It is 1 after a refresh and increases on each load-more.
     */
    private int pageTag = 1;

    public static void start(Context activity, UnitTypeBean unitTypeBean, String classType, String groupId) {
        startBase(activity, "/mvvm/company_info/company_info_add_activity", unitTypeBean, null, classType, groupId);
    }

    public static void start(Context activity, UnitTypeBean unitTypeBean, UnitListBean unitListBean, String classType, String groupId) {
        startBase(activity, "/mvvm/company_info/company_info_add_activity", unitTypeBean, unitListBean, classType, groupId);
    }

    /**
     * Opens the screen for a result instead of plain navigation. selectGroupId is null in this
     * overload.
     */
    public static void start(Activity activity, int requestCode, String classType, String groupId) {
        start(activity, requestCode, classType, groupId, null);
    }

    public static void start(Activity activity, int requestCode, String classType, String groupId, String selectGroupId) {
        startForChoose(activity, "/mvvm/company_info/company_info_add_activity", requestCode, null, classType, groupId, selectGroupId);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("MORE", isShowMore);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is restored before calling super.onCreate, so it is already set before any
        // base-class startup work.
        if (savedInstanceState != null) {
            isShowMore = savedInstanceState.getBoolean("MORE");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void preActive() {
        super.preActive();
        initView();
        // After recreation the fragment manager has already re-added the fragment. Reusing it
        // avoids stacking a second instance in fl_container.
        Fragment restoredFragment = getSupportFragmentManager().findFragmentById(com.jz.common.R.id.fl_container);
        if (restoredFragment instanceof CompanyInformationAddMoreFragment) {
            moreFragment = (CompanyInformationAddMoreFragment) restoredFragment;
        }
        // This applies the restored or default state without animation, so the section opens in
        // the state it was left in.
        initMoreView(false);
        initListener();
    }

    private void initListener() {
        // This attaches the save click. enableBtn(false) later removes it to block repeated
        // submits.
        enableBtn(true);
        setOnClick(mViewBinding.flMoreInfo);
        mViewBinding.ciCompanyInfoType.setListener(() -> {
            // Selection flags are synced to idType before the picker opens, so only the current
            // type appears checked.
            checkSelectList();
            showPopWindow();
        });
    }

    private void initMoreView(boolean isAnim) {
        // The fragment is built only when the section is being expanded. Collapsing with no
        // fragment does no transaction at all.
        if (!isShowMore && moreFragment == null) {
            moreFragment = CompanyInformationAddMoreFragment.getInstance(editBean, type, mViewModel.classType, mViewModel.groupId,selectGroupId);
        }
        if (moreFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (isAnim) {
                transaction.setCustomAnimations(R.anim.company_info_open, R.anim.company_info_close);
            }
            if (isShowMore) {
                transaction.hide(moreFragment);
            } else {
                // Replace happens once; later toggles only hide and show the same instance, so its
                // entered data is kept.
                if (!moreFragment.isAdded()) {
                    transaction.replace(com.jz.common.R.id.fl_container, moreFragment);
                }
                transaction.show(moreFragment);
            }
            transaction.commit();
        }
        // The label and arrow are updated 10 ms later rather than inside the transaction. Example:
        // tapping "完善更多信息" flips isShowMore to false, shows the fragment, then sets "收起" with the
        // up arrow.
        mViewBinding.flContainer.postDelayed(() -> {
            if (isShowMore) {
                mViewBinding.tvMoreInfo.setText("完善更多信息");
                mViewBinding.ivMoreInfo.setImageResource(R.drawable.company_mor_down);
            } else {
                mViewBinding.tvMoreInfo.setText("收起");
                mViewBinding.ivMoreInfo.setImageResource(R.drawable.company_mor_up);
            }
        }, 10);
    }

    private void initView() {
        // In edit mode the more section starts expanded.
        if (isEdit()) {
            isShowMore = false;
        }
        NavigationCenterTitleBinding.bind(mViewBinding.getRoot()).title.setText((isEdit() ? "修改" : "添加") + getTypeName() + "信息");
        mViewBinding.ciCompanyInfoName.setItemHint("请输入单位名称");
        mViewBinding.ciCompanyInfoType.setVisibility(View.VISIBLE);
        mViewBinding.ciCompanyInfoType.setItemHint("请选择类型");
        mViewBinding.ciCompanyInfoType.getContentView().setHintTextColor(Color.parseColor("#cccccc"));
        if (type == 1) {
            mViewBinding.ciCompanyInfoName.setItemHint("请输入单位名称");
        } else if (type == 3) {
            mViewBinding.ciCompanyInfoType.setVisibility(View.GONE);
        }
    }

    private void checkSelectList() {
        // Compares ids, so with idType 0 no item is marked unless an item carries id 0.
        for (SelectTypeDataBean selectTypeDataBean : tagList) {
            selectTypeDataBean.setSelected(selectTypeDataBean.getId() == idType);
        }
    }

    private void showPopWindow() {
        String title = getTypeName() + "类型";
        dialogSelectType = new CompanyTypeSelectEditDialog<>(title, getTypeName(), tagList, new SelectEditAdapter.ClickListener<SelectTypeDataBean>() {
            @Override
            public void onEdit(SelectTypeDataBean item) {
                // Default tags cannot be renamed; the tap is ignored.
                if (item.isDefault()) {
                    return;
                }
                CommonInputDialog tempInputDialog = new CommonInputDialog(CompanyInformationAddActivity.this) {
                    @Override
                    public String getTitle() {
                        if (type == 1) {
                            return "修改单位类型";
                        } else if (type == 2) {
                            return "修改供应商类型";
                        }
                        return "修改类型";
                    }

                    @Override
                    public String getHint() {
                        if (type == 1) {
                            return "请输入单位类型";
                        } else if (type == 2) {
                            return "请输入类型名称";
                        }
                        return "请输入类型";
                    }

                    @Override
                    public String getInputDefault() {
                        return item.getTag_type_name();
                    }

                    @Override
                    public boolean yesClick(EditText editText) {
                        // Blank or whitespace-only input is rejected. The untrimmed text is what
                        // gets sent.
                        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                            CommonMethod.makeNoticeLong(CompanyInformationAddActivity.this, "类型不能为空", false);
                            return false;
                        }
                        // Passing the item's id makes this a rename; onAdd passes 0 for a new tag.
                        mViewModel.editAndAddUnitAllType(type, item.getId(), editText.getText().toString());
                        // The dialog is not closed here. The isTagChangeSuccess observer cancels
                        // it once the server confirms.
                        return false;
                    }

                    @Override
                    public InputFilter[] getInputFilter() {
                        return getAllInputFilter();
                    }
                };
                tempInputDialog.show();
                inputDialog = tempInputDialog;
            }

            @Override
            public void onDeleted(SelectTypeDataBean item) {
                // Default tags cannot be deleted.
                if (item.isDefault()) {
                    return;
                }
                DialogLeftRightBtnConfirm dialog = new DialogLeftRightBtnConfirm(CompanyInformationAddActivity.this, "温馨提示", "", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                    @Override
                    public void clickRightBtnCallBack() {
                        // Only the right button deletes. On success the tag list is reloaded from
                        // page 1 by the isTagChangeSuccess observer.
                        mViewModel.deleteUnitAllType(type, item.getId());
                    }

                    @Override
                    public void clickLeftBtnCallBack() {

                    }
                });
                dialog.setSomeFixedParam();
                // For types other than 1 and 2 the prefix stays empty, and the message shows only
                // the tag name and " 吗？".
                String str = "";
                if (type == 1) {
                    str = "确定删除单位类型 ";
                } else if (type == 2) {
                    str = "确定删除分类 ";
                }
                dialog.setHtmlContent(Utils.getHtmlColor666666(str)
                        + Utils.getHtml("#333333", item.getTag_type_name())
                        + Utils.getHtmlColor666666(" 吗？")
                );
                dialog.show();
                inputDialog = dialog;
            }

            @Override
            public void onAdd() {
                CommonInputDialog commonInputDialog = new CommonInputDialog(CompanyInformationAddActivity.this) {
                    @Override
                    public String getTitle() {
                        if (type == 1) {
                            return "添加单位类型";
                        } else if (type == 2) {
                            return "添加供应商类型";
                        }
                        return "添加类型";
                    }

                    @Override
                    public String getHint() {
                        if (type == 1) {
                            return "请输入单位类型";
                        } else if (type == 2) {
                            return "请输入类型名称";
                        }
                        return "请输入类型";
                    }

                    @Override
                    public boolean yesClick(EditText editText) {
                        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                            CommonMethod.makeNoticeLong(CompanyInformationAddActivity.this, "类型不能为空", false);
                            return false;
                        }
                        mViewModel.editAndAddUnitAllType(type, 0, editText.getText().toString());
                        return false;
                    }

                    @Override
                    public InputFilter[] getInputFilter() {
                        return getAllInputFilter();
                    }
                };
                commonInputDialog.show();
                inputDialog = commonInputDialog;
            }

            @Override
            public void onSelect(SelectTypeDataBean item) {
                // Selection goes through typeSelectLiveData, so setTypeName runs in its observer
                // rather than here.
                mViewModel.typeSelectLiveData.postValue(item);
                if (dialogSelectType != null) {
                    dialogSelectType.dismiss();
                }
            }
        });
        // A list shorter than one 20-item page means there is nothing more to load.
        dialogSelectType.setNotMoreData(tagList.size() < 20);
        dialogSelectType.setMaxSize(50);
        // The load-more callback fetches the next page, which typeListLiveData appends to tagList.
        dialogSelectType.setListener(layout -> loadTypeList(false));
        dialogSelectType.show(getSupportFragmentManager(), "CompanyInformation");
    }


    private InputFilter[] getAllInputFilter() {
        // Tag names are limited to 10 characters, plus the CNInputFilter rule, in both add and
        // rename dialogs.
        InputFilter inputFilter[] = new InputFilter[2];
        InputFilter inputFilterLength = new InputFilter.LengthFilter(10);
        inputFilter[0] = inputFilterLength;
        InputFilter cnFilter = new CNInputFilter();
        inputFilter[1] = cnFilter;
        return inputFilter;
    }

    private void setTypeName(SelectTypeDataBean bean) {
        boolean isNoType = idType == 0;
        if (bean != null) {
            // Picking the already selected type again clears it in add mode. In edit mode it stays
            // selected, so a type cannot be removed once set.
            if (idType == bean.getId() && !isEdit()) {
                bean.setSelected(false);
                idType = 0;
                mViewBinding.ciCompanyInfoType.showContentNullable("");
            } else {
                bean.setSelected(true);
                idType = bean.getId();
                mViewBinding.ciCompanyInfoType.showContentNullable(bean.getTag_type_name());
            }
        } else {
            idType = 0;
            mViewBinding.ciCompanyInfoType.showContentNullable("");
        }
        // For type 1 the baseline is taken when a type is first set from none. Example: idType 0,
        // the user picks tag 7, and the snapshot records the current name with 7.
        if (isNoType && type == 1) {
            editValueChangeHelperOld = getHelper();
        }
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.isSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // A null or false value counts as failure and re-enables the save button.
                if (isSuccess != null && isSuccess) {
                    if (isEdit()) {
                        LiveEventBus.get("unit_info_change").post("修改");
                    }
                    RxBus.getDefault().post(new OnUnitListChangeEvent());
                    CommonMethod.makeNoticeLong(CompanyInformationAddActivity.this, "保存成功！", true);
                    // Result code 322 tells the caller a save happened. The screen closes 1.5 s
                    // later so the toast can be seen.
                    setResult(322);
                    mViewBinding.btnAdd.postDelayed(runnable, 1500);
                } else {
                    enableBtn(true);
                }
            }
        });

        mViewModel.typeListLiveData.observe(this, new Observer<List<SelectTypeDataBean>>() {
            @Override
            public void onChanged(List<SelectTypeDataBean> list) {
                // Page 1 replaces the list; later pages append. The dialog's no-more flag uses
                // this page's size, not the total.
                if (pageTag == 1) {
                    tagList.clear();
                }
                tagList.addAll(list);
                if (dialogSelectType != null) {
                    dialogSelectType.notifyDataSetChanged();
                    dialogSelectType.setNotMoreData(list.size() < 20);
                }
            }
        });

        mViewModel.typeSelectLiveData.observe(this, new Observer<SelectTypeDataBean>() {
            @Override
            public void onChanged(SelectTypeDataBean item) {
                setTypeName(item);
            }
        });

        mViewModel.toastTagUI.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                CommonMethod.makeNoticeLong(CompanyInformationAddActivity.this, s, false);
                // Clearing the value stops LiveData from replaying the same toast to a new
                // observer, for example after recreation.
                mViewModel.toastTagUI.setValue(null);
            }
        });

        mViewModel.isTagChangeSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // Acts only while a tag dialog is open. It then tells other screens tags changed
                // and reloads the tags from page 1.
                if (isSuccess != null && isSuccess && inputDialog != null) {
                    inputDialog.cancel();
                    inputDialog = null;
                    RxBus.getDefault().post(new OnUnitLabelChangeEvent());
                    loadTypeList(true);
                }
            }
        });
        mViewModel.detailInfoLiveData.observe(this, new Observer<DetailInfoBean>() {
            @Override
            public void onChanged(DetailInfoBean detailInfoBean) {
                editBean = detailInfoBean;
                // A null detail is ignored and leaves the form untouched.
                if (editBean == null) {
                    return;
                }
                mViewModel.showLoadingUI(false);
                setViewData(editBean);
            }
        });
    }

    private void setViewData(DetailInfoBean editBean) {
        mViewBinding.ciCompanyInfoName.showContent(editBean.getUnit_name());
        // The type is applied only when both its name and a nonzero id are present; otherwise
        // idType keeps its current value.
        if (!TextUtils.isEmpty(editBean.getTag_type_name()) && editBean.getUnit_tag_type_id() != 0) {
            mViewBinding.ciCompanyInfoType.showContent(editBean.getTag_type_name());
            idType = editBean.getUnit_tag_type_id();
        }
        // Dropping the reference and forcing the expanded state makes initMoreView build a new
        // fragment from the loaded editBean. The replace swaps out any old one in the container.
        isShowMore = false;
        moreFragment = null;
        initMoreView(false);
        // The baseline is taken after filling, so loaded values do not count as edits.
        editValueChangeHelperOld = getHelper();
    }

    @Override
    protected void dataObserve() {
        // In edit mode the detail for showId is requested; detailInfoLiveData fills the form when
        // it arrives.
        if (isEdit()) {
            mViewModel.unitAllDetail(showId);
        }
        loadTypeList(true);
        // Types other than 1 take their baseline now, from the empty form; type 1 waits for
        // setTypeName.
        if (type != 1) {
            editValueChangeHelperOld = getHelper();
        }
    }

    private void loadTypeList(boolean isRefresh) {
        if (isRefresh) {
            pageTag = 1;
        } else {
            pageTag++;
        }
        mViewModel.getUnitAllType(type, pageTag, type == 1);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mViewBinding.flMoreInfo) {
            // Each tap flips the state and animates the fragment in or out.
            isShowMore = !isShowMore;
            initMoreView(true);
        }
    }

    public void saveAndModify() {
        String unitName = mViewBinding.ciCompanyInfoName.getContent();

        if (TextUtils.isEmpty(unitName)) {
            CommonMethod.makeNoticeLong(this, "单位名称不能为空", false);
            return;
        }
        // Length counts Java chars, so 50 is the largest accepted name length.
        if (unitName.length() > 50) {
            CommonMethod.makeNoticeLong(this, "单位名称最大输入50个字", false);
            return;
        }
        // A type is required only while its field is visible, that is, for every type except 3.
        if (idType == 0 && mViewBinding.ciCompanyInfoType.getVisibility() == View.VISIBLE) {
            CommonMethod.makeNoticeLong(this, "请选择类型", false);
            return;
        }
        List<String> newFilePathList = null;
        String old_imageItemsStr = null;

        String workAddress = null;//工作地址

        String remark = null; //详情备注
        String idPeoples = null;//添加的联系人id
        List<PersonBean> listPersonBean = null;//联系人集合
        String visibleWhere = null;//公司通讯录是否可见
        // Without the fragment all extra fields go as null. The bank list and invoice fields keep
        // whatever values they held from an earlier call.
        if (moreFragment != null) {
            newFilePathList = moreFragment.getReleaseImg();
            old_imageItemsStr = moreFragment.getOld_imageItemsStr();
            workAddress = moreFragment.getAddress();
            remark = moreFragment.getRemark();
            idPeoples = moreFragment.getUpLoadListIds();
            listPersonBean = moreFragment.getListPersonBean();
            listUnitBankBean = moreFragment.getListUnitBankBean();
            // Invoice info is read only for types 1 and 3. Type 2 sends whatever invoiceInfoBean
            // already holds.
            if (type == 1 || type == 3) {
                invoiceInfoBean = moreFragment.getInvoiceInfoBean();
            }

            // If uploads are still running, save stops here without a message from this method.
            if (!moreFragment.isAllUpFinish()) {
                return;
            }
            // Contact-book visibility is sent only when classType is "company".
            if (TextUtils.equals(mViewModel.classType, "company")) {
                visibleWhere = moreFragment.getVisible_pro();
            }

        }

        if (workAddress != null) {
            if (workAddress.length() > 50) {
                CommonMethod.makeNoticeLong(this, "地址最大可输入50字", false);
                return;
            }
        }

        mViewModel.saveAndModify(type, showId, idType, unitName, newFilePathList, old_imageItemsStr, workAddress, remark, listPersonBean, idPeoples, listUnitBankBean, invoiceInfoBean, visibleWhere);
        // The button is disabled only after the request is dispatched. Earlier validation returns
        // leave it active.
        enableBtn(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onFinish(View v) {
        super.onFinish(v);
    }

    public void showBackDialog() {
        // Only the right button leaves the page; the left one just closes the dialog.
        DialogLeftRightBtnConfirm dialog = new DialogLeftRightBtnConfirm(this, "温馨提示", "当前信息已修改尚未保存提交\n确定要离开此页面吗？", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
            @Override
            public void clickRightBtnCallBack() {
                finish();
            }

            @Override
            public void clickLeftBtnCallBack() {

            }
        });
        dialog.setSomeFixedParam();
        dialog.show();
    }

    public boolean isChange() {
        EditValueChangeHelper editValueChangeHelperNew = getHelper();
        // With no baseline (add mode before any type is set for type 1), any non-empty snapshot
        // counts as a change and the fragment is not consulted.
        if (editValueChangeHelperOld == null) {
            //此时是添加
            if (!TextUtils.isEmpty(editValueChangeHelperNew.toString())) {
                return true;
            }
            return false;
        }
        // Name or type differences are checked first; the fragment's own change check runs only if
        // these match.
        if (!TextUtils.equals(editValueChangeHelperOld.toString(), editValueChangeHelperNew.toString())) {
            return true;
        }
        if (moreFragment != null) {
            return moreFragment.isChange();
        }
        return false;
    }

    /**
     * The snapshot holds only the name and idType. Fields inside the more fragment are tracked by
     * the fragment itself.
     */
    public EditValueChangeHelper getHelper() {
        EditValueChangeHelper editValueChangeHelper = new EditValueChangeHelper();
        editValueChangeHelper.addEditText(mViewBinding.ciCompanyInfoName.getContent());
        editValueChangeHelper.addEditText(idType);
        return editValueChangeHelper;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the fragment can handle pickers it launched through this
        // activity.
        if (moreFragment != null) {
            moreFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Open dialogs are dismissed so none outlives the activity.
        if (dialogSelectType != null && dialogSelectType.isAdded()) {
            dialogSelectType.dismiss();
            dialogSelectType = null;
        }
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
            inputDialog = null;
        }
        if (mViewBinding != null) {
            // This cancels a pending delayed finish if the activity is destroyed within the 1.5 s
            // after a save.
            mViewBinding.btnAdd.removeCallbacks(runnable);
        }
    }

    /**
     * A single held instance, so removeCallbacks in onDestroy can match the one posted after
     * saving.
     */
    public final Runnable runnable = this::finish;

    private void enableBtn(boolean enableBtn) {
        // Disabling works by removing the click listener, so taps do nothing while a save is
        // pending.
        mViewBinding.btnAdd.setOnClickListener(enableBtn ? v -> saveAndModify() : null);
    }

    @Override
    public String moduleKey() {
        // The form-cache key is per unit type, so drafts for different types do not overwrite each
        // other. Unknown types share the type 1 key.
        if (type == 1) {
            return "first_party_unit";
        } else if (type == 2) {
            return "supplier_unit";
        } else if (type == 3) {
            return "our_unit";
        }
        return "first_party_unit";
    }

    @Override
    public void getCache(@Nullable DetailInfoBean detailInfoBean) {
        // Empty drafts are skipped, so a blank cache does not reset the form or rebuild the
        // fragment.
        if (detailInfoBean == null || detailInfoBean.isEmpty(detailInfoBean)) {
            return;
        }
        editBean = detailInfoBean;
        setViewData(detailInfoBean);
    }

    @Nullable
    @Override
    public DetailInfoBean saveCache() {
        // Nothing is cached when isChange finds no edits.
        if (!isChange()) {
            return null;
        }
        DetailInfoBean rs = new DetailInfoBean();
        rs.setUnit_name(mViewBinding.ciCompanyInfoName.getContent());
        rs.setTag_type_name(mViewBinding.ciCompanyInfoType.getContent());
        rs.setUnit_tag_type_id(idType);
        if (moreFragment != null) {
            ArrayList<DetailInfoBean> list = new ArrayList<>();
            for (PersonBean personBean : moreFragment.getListPersonBean()) {
                // Empty contact rows are skipped, and the contact list is set only if at least one
                // row remains.
                if (personBean.isEmpty()) {
                    continue;
                }
                DetailInfoBean temp = new DetailInfoBean();
                temp.setLinkman_telephone(personBean.getPhone());
                temp.setLinkman_name(personBean.getName());
                temp.setDuty(personBean.getJob());
                list.add(temp);
            }
            if (!list.isEmpty()) {
                rs.setLinkman_list(list);
            }
            // Extra data depends on type: type 2 stores bank accounts, type 1 stores every invoice
            // field, and type 3 stores only the account.
            if (type == 2) {
                if (!moreFragment.getListUnitBankBean().isEmpty()) {
                    rs.setBank_account_list(moreFragment.getListUnitBankBean());
                }
            } else if (type == 1) {
                rs.setInvoice_title(moreFragment.getInvoiceInfoBean().getInvoice_title());
                rs.setTaxpayer_number(moreFragment.getInvoiceInfoBean().getTaxpayer_number());
                rs.setAddress(moreFragment.getInvoiceInfoBean().getAddress());
                rs.setTelephone(moreFragment.getInvoiceInfoBean().getTelephone());
                rs.setOpen_account_bank(moreFragment.getInvoiceInfoBean().getOpen_account_bank());
                rs.setAccount(moreFragment.getInvoiceInfoBean().getAccount());
            } else if (type == 3) {
                rs.setAccount(moreFragment.getInvoiceInfoBean().getAccount());
            }
            rs.setWork_address(moreFragment.getAddress());
            rs.setRemark(moreFragment.getRemark());
            rs.setVisible_pro(moreFragment.getVisible_pro());
        }
        return rs;
    }

    @Override
    public boolean isPublish() {
        // True only after a successful save, so the screen counts as published then.
        return mViewModel.isSuccess.getValue() != null && mViewModel.isSuccess.getValue();
    }

    @Override
    public boolean isEdit() {
        return super.isEdit();
    }
}
