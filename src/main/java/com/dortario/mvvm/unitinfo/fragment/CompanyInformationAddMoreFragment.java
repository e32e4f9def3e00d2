/*
 * getInstance packs the unit to edit, the unit type and the group keys into the arguments.
 * preActive reads them back, hands the class type and group id to the ViewModel, shows only the
 * section that matches the type, fills the fields from the unit and then takes a snapshot of every
 * value. The public getters build beans from the current field contents, and return a fixed value
 * for anything this page does not collect. isChange compares a fresh snapshot with the one taken
 * after prefilling, so only the user's own edits count as changes.
 */
package com.dortario.mvvm.unitinfo.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dortario.mvvm.unitinfo.bean.DetailInfoBean;
import com.dortario.mvvm.unitinfo.bean.PersonBean;
import com.dortario.mvvm.unitinfo.bean.UnitBankBean;
import com.dortario.mvvm.unitinfo.bean.UnitInvoiceInfoBean;
import com.dortario.mvvm.unitinfo.viewmodel.CompanyInformationViewModel;
import com.dortario.util.EditValueChangeHelper;
import com.torlanex.jgj.corporate.databinding.FragmentCompanyInfoAddMoreBinding;
import com.torlanex.library.core.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加/修改单位时的"更多信息"：工作地址、备注、联系人，以及按单位类型的开票信息（1 甲方单位）、开户行（2 供应商）
 * 或账号（3 我方单位）。修改时先填入所传单位的信息；所填内容由添加页在保存时取走。
 */
public class CompanyInformationAddMoreFragment extends BaseFragment<FragmentCompanyInfoAddMoreBinding, CompanyInformationViewModel> {
    private static final String KEY_EDIT = "EDIT";
    private static final String KEY_TYPE = "TYPE";

    private DetailInfoBean editBean;
    private int type;
    /** 填入回显数据后的内容，用来判断是否修改过 */
    private String oldValues;

    /**
     * A null editBean means a new unit: nothing is prefilled, and the image and visibility getters
     * return null.
     */
    public static CompanyInformationAddMoreFragment getInstance(DetailInfoBean editBean, int type, String classType, String groupId, String selectGroupId) {
        CompanyInformationAddMoreFragment fragment = new CompanyInformationAddMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_EDIT, editBean);
        bundle.putInt(KEY_TYPE, type);
        bundle.putString("class_type", classType);
        bundle.putString("group_id", groupId);
        bundle.putString("select_group_id", selectGroupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void preActive() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            editBean = (DetailInfoBean) bundle.getSerializable(KEY_EDIT);
            // A missing type reads as -1, or stays 0 when there are no arguments at all; either
            // way every type-specific section stays hidden.
            type = bundle.getInt(KEY_TYPE, -1);
            // Set here before any request, since every ViewModel call sends these two values.
            mViewModel.setClassType(bundle.getString("class_type"));
            mViewModel.setGroupId(bundle.getString("group_id"));
        }
        mViewBinding.llCompanyInvoiceInfo.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        mViewBinding.llBankInfo.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        mViewBinding.ciAccount.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        setViewData(editBean);
        // Taken after prefilling, so the prefilled values are the baseline and isChange stays
        // false until the user edits something.
        oldValues = getHelper().toString();
    }

    private void setViewData(DetailInfoBean data) {
        // For a new unit, the fields keep whatever the layout starts with.
        if (data == null) {
            return;
        }
        mViewBinding.ciAddress.showContentNullable(data.getWork_address());
        mViewBinding.etRemark.setText(data.getRemark());
        DetailInfoBean linkman = data;
        // Example: a unit with a blank linkman_name and linkman_telephone but a non-empty
        // linkman_list shows the name, phone and duty of the first entry in that list.
        if (TextUtils.isEmpty(data.getLinkman_name()) && TextUtils.isEmpty(data.getLinkman_telephone())
                && data.getLinkman_list() != null && !data.getLinkman_list().isEmpty()) {
            linkman = data.getLinkman_list().get(0);
        }
        mViewBinding.ciContactName.showContentNullable(linkman.getLinkman_name());
        mViewBinding.ciContactPhone.showContentNullable(linkman.getLinkman_telephone());
        mViewBinding.ciContactJob.showContentNullable(linkman.getDuty());
        // Only the section that matches the type is filled; the hidden sections are left
        // untouched.
        if (type == 1) {
            mViewBinding.ciCompanyInvoiceInfoName.showContentNullable(data.getInvoice_title());
            mViewBinding.ciCompanyInvoiceInfoTaxNumber.showContentNullable(data.getTaxpayer_number());
            mViewBinding.ciCompanyInvoiceInfoAddress.showContentNullable(data.getAddress());
            mViewBinding.ciCompanyInvoiceInfoPhone.showContentNullable(data.getTelephone());
            mViewBinding.ciCompanyInvoiceInfoBankName.showContentNullable(data.getOpen_account_bank());
            mViewBinding.ciCompanyInvoiceInfoBankNumber.showContentNullable(data.getAccount());
        } else if (type == 2) {
            List<UnitBankBean> bankList = data.getBank_account_list();
            // Only the first of several accounts is shown here, and getListUnitBankBean returns at
            // most one.
            if (bankList != null && !bankList.isEmpty()) {
                mViewBinding.ciBankAccountName.showContentNullable(bankList.get(0).getAccount_name());
                mViewBinding.ciBankName.showContentNullable(bankList.get(0).getOpen_account_bank());
                mViewBinding.ciBankAccount.showContentNullable(bankList.get(0).getAccount());
            }
        } else if (type == 3) {
            // For type 3, only the top-level account is filled in.
            mViewBinding.ciAccount.showContentNullable(data.getAccount());
        }
    }

    @Override
    protected void subscribeObserver() {

    }

    @Override
    protected void dataObserve() {

    }

    /** 新选的本地图片；此页不选图片 */
    public List<String> getReleaseImg() {
        // Returns a new empty list on every call.
        return new ArrayList<>();
    }

    /** 已有的图片，原样保留 */
    public String getOld_imageItemsStr() {
        return editBean == null ? null : editBean.getImage_list();
    }

    public String getAddress() {
        return mViewBinding.ciAddress.getContent();
    }

    public String getRemark() {
        return mViewBinding.etRemark.getText().toString();
    }

    /** 从通讯录选的联系人 id；此页只填写联系人，没有选的 */
    public String getUpLoadListIds() {
        return null;
    }

    /** 所填的联系人；都没填时该联系人标为空 */
    public List<PersonBean> getListPersonBean() {
        // Always a list of exactly one contact, built fresh from the fields on each call.
        PersonBean bean = new PersonBean();
        bean.setName(mViewBinding.ciContactName.getContent());
        bean.setPhone(mViewBinding.ciContactPhone.getContent());
        bean.setJob(mViewBinding.ciContactJob.getContent());
        bean.setEmpty(TextUtils.isEmpty(bean.getName()) && TextUtils.isEmpty(bean.getPhone()) && TextUtils.isEmpty(bean.getJob()));
        List<PersonBean> list = new ArrayList<>();
        list.add(bean);
        return list;
    }

    /** 所填的开户行（供应商），都没填时为空列表 */
    public List<UnitBankBean> getListUnitBankBean() {
        List<UnitBankBean> list = new ArrayList<>();
        // Other types have no bank section, so nothing is collected for them.
        if (type != 2) {
            return list;
        }
        UnitBankBean bean = new UnitBankBean();
        bean.setAccount_name(mViewBinding.ciBankAccountName.getContent());
        bean.setOpen_account_bank(mViewBinding.ciBankName.getContent());
        bean.setAccount(mViewBinding.ciBankAccount.getContent());
        // Any single filled field is enough to make an entry; for example, a bank name alone gives
        // one account, with the other two taken from their blank fields.
        if (!TextUtils.isEmpty(bean.getAccount_name()) || !TextUtils.isEmpty(bean.getOpen_account_bank()) || !TextUtils.isEmpty(bean.getAccount())) {
            list.add(bean);
        }
        return list;
    }

    /** 开票信息（甲方单位），我方单位只有账号 */
    public UnitInvoiceInfoBean getInvoiceInfoBean() {
        UnitInvoiceInfoBean bean = new UnitInvoiceInfoBean();
        // Type 3 sends only the account; every other field of the bean stays null.
        if (type == 3) {
            bean.setAccount(mViewBinding.ciAccount.getContent());
            return bean;
        }
        // Every other type, including 2 and -1, reads the invoice fields, which are only prefilled
        // when the type is 1.
        bean.setInvoice_title(mViewBinding.ciCompanyInvoiceInfoName.getContent());
        bean.setTaxpayer_number(mViewBinding.ciCompanyInvoiceInfoTaxNumber.getContent());
        bean.setAddress(mViewBinding.ciCompanyInvoiceInfoAddress.getContent());
        bean.setTelephone(mViewBinding.ciCompanyInvoiceInfoPhone.getContent());
        bean.setOpen_account_bank(mViewBinding.ciCompanyInvoiceInfoBankName.getContent());
        bean.setAccount(mViewBinding.ciCompanyInvoiceInfoBankNumber.getContent());
        return bean;
    }

    /** 此页没有上传中的文件 */
    public boolean isAllUpFinish() {
        return true;
    }

    /** 公司通讯录可见的项目，沿用所修改单位的设置 */
    public String getVisible_pro() {
        return editBean == null ? null : editBean.getVisible_pro();
    }

    public boolean isChange() {
        // TextUtils.equals treats two nulls as equal; any difference in any collected value counts
        // as a change.
        return !TextUtils.equals(oldValues, getHelper().toString());
    }

    /**
     * Values go in a fixed order: address, remark, contact, bank, then invoice. Both snapshots
     * have to come from this one method for the string comparison to mean anything.
     */
    private EditValueChangeHelper getHelper() {
        EditValueChangeHelper helper = new EditValueChangeHelper();
        helper.addEditText(getAddress());
        helper.addEditText(getRemark());
        // Always adds exactly three values, since the list always holds one contact.
        for (PersonBean bean : getListPersonBean()) {
            helper.addEditText(bean.getName());
            helper.addEditText(bean.getPhone());
            helper.addEditText(bean.getJob());
        }
        // For type 2, filling in a bank section that was blank adds three values here, and that
        // alone changes the snapshot.
        for (UnitBankBean bean : getListUnitBankBean()) {
            helper.addEditText(bean.getAccount_name());
            helper.addEditText(bean.getOpen_account_bank());
            helper.addEditText(bean.getAccount());
        }
        // For type 3, only the account is set; the other five values are null.
        UnitInvoiceInfoBean invoice = getInvoiceInfoBean();
        helper.addEditText(invoice.getInvoice_title());
        helper.addEditText(invoice.getTaxpayer_number());
        helper.addEditText(invoice.getAddress());
        helper.addEditText(invoice.getTelephone());
        helper.addEditText(invoice.getOpen_account_bank());
        helper.addEditText(invoice.getAccount());
        return helper;
    }
}
