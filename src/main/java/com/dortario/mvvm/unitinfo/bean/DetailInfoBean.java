/*
 * Serializable holder for a unit's full details: contact and invoice text, bank accounts,
 * contacts, files, images and visible projects, each with a plain getter and setter. isEmpty tests
 * a bean passed to it, not the instance it is called on. It reports whether any entered text or
 * list entry exists, skipping ids and int flags.
 */
package com.dortario.mvvm.unitinfo.bean;

import com.dortario.common.Pdf;
import java.io.Serializable;
import java.util.List;

public class DetailInfoBean implements Serializable {
    private String account;
    private String address;
    /**
     * Bank accounts of the unit, the same UnitBankBean rows BankShowAdapter shows.
     */
    private List<UnitBankBean> bank_account_list;
    private String duty;
    private String group_id;
    private String id;
    /**
     * A single String rather than a list, so isEmpty judges it by blank text, not by entry count.
     */
    private String image_list;
    private String invoice_title;
    /**
     * An int flag that is 0 when no value was set; isEmpty ignores it.
     */
    private int is_allow_edit;
    /**
     * Contacts reuse this same type, and isEmpty only asks whether the list has entries, not
     * whether those entries hold data.
     */
    private List<DetailInfoBean> linkman_list;
    private String linkman_name;
    private String linkman_telephone;
    private String open_account_bank;
    private String remark;
    /**
     * Attached files as Pdf entries; counted by isEmpty.
     */
    private List<Pdf> resource_file_list;
    private String tag_type_name;
    private String taxpayer_number;
    private String telephone;
    private String unit_name;
    /**
     * An int that is 0 when unset and not checked by isEmpty; the text name in tag_type_name is
     * checked instead.
     */
    private int unit_tag_type_id;
    private String visible_pro;
    /**
     * The fully qualified name avoids an import for this single use of ProjectBean.
     */
    private com.jz.workspace.ui.project.bean.ProjectBean visible_pro_info;
    private String work_address;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<UnitBankBean> getBank_account_list() {
        return bank_account_list;
    }

    public void setBank_account_list(List<UnitBankBean> bank_account_list) {
        this.bank_account_list = bank_account_list;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage_list() {
        return image_list;
    }

    public void setImage_list(String image_list) {
        this.image_list = image_list;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    /**
     * Returned as the raw int; callers interpret its values.
     */
    public int getIs_allow_edit() {
        return is_allow_edit;
    }

    public void setIs_allow_edit(int is_allow_edit) {
        this.is_allow_edit = is_allow_edit;
    }

    public List<DetailInfoBean> getLinkman_list() {
        return linkman_list;
    }

    public void setLinkman_list(List<DetailInfoBean> linkman_list) {
        this.linkman_list = linkman_list;
    }

    public String getLinkman_name() {
        return linkman_name;
    }

    public void setLinkman_name(String linkman_name) {
        this.linkman_name = linkman_name;
    }

    public String getLinkman_telephone() {
        return linkman_telephone;
    }

    public void setLinkman_telephone(String linkman_telephone) {
        this.linkman_telephone = linkman_telephone;
    }

    public String getOpen_account_bank() {
        return open_account_bank;
    }

    public void setOpen_account_bank(String open_account_bank) {
        this.open_account_bank = open_account_bank;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<Pdf> getResource_file_list() {
        return resource_file_list;
    }

    public void setResource_file_list(List<Pdf> resource_file_list) {
        this.resource_file_list = resource_file_list;
    }

    public String getTag_type_name() {
        return tag_type_name;
    }

    public void setTag_type_name(String tag_type_name) {
        this.tag_type_name = tag_type_name;
    }

    public String getTaxpayer_number() {
        return taxpayer_number;
    }

    public void setTaxpayer_number(String taxpayer_number) {
        this.taxpayer_number = taxpayer_number;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public int getUnit_tag_type_id() {
        return unit_tag_type_id;
    }

    public void setUnit_tag_type_id(int unit_tag_type_id) {
        this.unit_tag_type_id = unit_tag_type_id;
    }

    public String getVisible_pro() {
        return visible_pro;
    }

    public void setVisible_pro(String visible_pro) {
        this.visible_pro = visible_pro;
    }

    public com.jz.workspace.ui.project.bean.ProjectBean getVisible_pro_info() {
        return visible_pro_info;
    }

    public void setVisible_pro_info(com.jz.workspace.ui.project.bean.ProjectBean visible_pro_info) {
        this.visible_pro_info = visible_pro_info;
    }

    public String getWork_address() {
        return work_address;
    }

    public void setWork_address(String work_address) {
        this.work_address = work_address;
    }

    /**
     * True when the bean holds nothing that was entered: no text and no list entries.
     */
    public boolean isEmpty(DetailInfoBean bean) {
        return bean == null || (isBlank(bean.unit_name) && isBlank(bean.tag_type_name) && isBlank(bean.duty)
                && isBlank(bean.linkman_name) && isBlank(bean.linkman_telephone) && isBlank(bean.telephone)
                && isBlank(bean.work_address) && isBlank(bean.address) && isBlank(bean.invoice_title)
                && isBlank(bean.taxpayer_number) && isBlank(bean.open_account_bank) && isBlank(bean.account)
                && isBlank(bean.remark) && isEmptyList(bean.linkman_list) && isEmptyList(bean.bank_account_list)
                && isEmptyList(bean.resource_file_list) && isBlank(bean.image_list));
    }

    private static boolean isBlank(String value) {
        // trim strips characters up to the space character, so tabs and newlines alone also count
        // as blank.
        return value == null || value.trim().isEmpty();
    }

    private static boolean isEmptyList(List<?> list) {
        // A null list and a list with no entries are treated alike.
        return list == null || list.isEmpty();
    }
}
