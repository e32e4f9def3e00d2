/*
 * Serializable model of one invoice, used both for rows of the paged invoice list and for the
 * detail screen, which hands the whole object to its two fragments. Amounts, rate, tax and dates
 * are held as strings, codes as ints, and images and attachments as lists. The nested
 * StatisticsBean is the type of InvoiceModuleViewModel's header totals. For Java serialization to
 * succeed, every field type must stay serializable, including the list elements.
 */
package com.dortario.mvvm.invoice.bean;

import com.dortario.common.Pdf;
import com.dortario.mvvm.statistics.bean.StatisticsBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain get/set pairs with no checks. Each field holds whatever was set, null for the objects and
 * 0 for the ints until then.
 */
public class InvoiceManagementBean implements Serializable {
    private String account;
    private String address;
    private String contractName;
    private String createTime;
    private String createUserName;
    private String id;
    /**
     * Returned and stored as the same instance, so a caller that changes the list changes this
     * invoice.
     */
    private List<String> imageList;
    /**
     * Amount, tax and rate fields are kept as the strings received, so any arithmetic must parse
     * them first.
     */
    private String invoiceAmount;
    private String invoiceDate;
    private String invoiceName;
    private String invoiceNo;
    /**
     * An int code whose values are not defined here.
     */
    private int invoiceType;
    /**
     * Snake-case, unlike the other fields, and its accessors keep that name.
     */
    private int is_update_revenue_amount;
    private String noTaxAmount;
    private String openAccountBank;
    /**
     * The detail screen's operate type comes from its intent extra, not from this field.
     */
    private int operateType;
    private String rate;
    private String remark;
    /**
     * Declared as ArrayList rather than List, and its getter and setter use that same type.
     */
    private ArrayList<Pdf> resourceFileList;
    private String taxAmount;
    private String taxpayerNo;
    private String teamGroupName;
    private String telephone;
    private String unitName;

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

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Null until set; nothing here turns a missing list into an empty one.
     */
    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    /**
     * Keeps the underscore name, so callers write getIs_update_revenue_amount.
     */
    public int getIs_update_revenue_amount() {
        return is_update_revenue_amount;
    }

    public void setIs_update_revenue_amount(int is_update_revenue_amount) {
        this.is_update_revenue_amount = is_update_revenue_amount;
    }

    public String getNoTaxAmount() {
        return noTaxAmount;
    }

    public void setNoTaxAmount(String noTaxAmount) {
        this.noTaxAmount = noTaxAmount;
    }

    public String getOpenAccountBank() {
        return openAccountBank;
    }

    public void setOpenAccountBank(String openAccountBank) {
        this.openAccountBank = openAccountBank;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored list itself, null until set.
     */
    public ArrayList<Pdf> getResourceFileList() {
        return resourceFileList;
    }

    public void setResourceFileList(ArrayList<Pdf> resourceFileList) {
        this.resourceFileList = resourceFileList;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getTaxpayerNo() {
        return taxpayerNo;
    }

    public void setTaxpayerNo(String taxpayerNo) {
        this.taxpayerNo = taxpayerNo;
    }

    public String getTeamGroupName() {
        return teamGroupName;
    }

    public void setTeamGroupName(String teamGroupName) {
        this.teamGroupName = teamGroupName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Header totals in two groups of four strings: pro* fields for project invoices and notPro*
     * fields for the rest, each with an amount and a tax for income and for expenditure. The field
     * names, such as notProExpandTax and proExportTax, are used as they stand by their accessors.
     */
    public static class StatisticsBean implements Serializable {
        private String notProExpandTax;
        private String notProExpendAmount;
        private String notProIncomeAmount;
        private String notProIncomeTax;
        private String proExpendAmount;
        private String proExportTax;
        private String proIncomeAmount;
        private String proIncomeTax;

        /**
         * Each getter returns its field unchanged and each setter replaces it. No total is worked
         * out here; the values are only carried.
         */
        public String getNotProExpandTax() {
            return notProExpandTax;
        }

        public void setNotProExpandTax(String notProExpandTax) {
            this.notProExpandTax = notProExpandTax;
        }

        public String getNotProExpendAmount() {
            return notProExpendAmount;
        }

        public void setNotProExpendAmount(String notProExpendAmount) {
            this.notProExpendAmount = notProExpendAmount;
        }

        public String getNotProIncomeAmount() {
            return notProIncomeAmount;
        }

        public void setNotProIncomeAmount(String notProIncomeAmount) {
            this.notProIncomeAmount = notProIncomeAmount;
        }

        public String getNotProIncomeTax() {
            return notProIncomeTax;
        }

        public void setNotProIncomeTax(String notProIncomeTax) {
            this.notProIncomeTax = notProIncomeTax;
        }

        public String getProExpendAmount() {
            return proExpendAmount;
        }

        public void setProExpendAmount(String proExpendAmount) {
            this.proExpendAmount = proExpendAmount;
        }

        public String getProExportTax() {
            return proExportTax;
        }

        public void setProExportTax(String proExportTax) {
            this.proExportTax = proExportTax;
        }

        public String getProIncomeAmount() {
            return proIncomeAmount;
        }

        public void setProIncomeAmount(String proIncomeAmount) {
            this.proIncomeAmount = proIncomeAmount;
        }

        public String getProIncomeTax() {
            return proIncomeTax;
        }

        public void setProIncomeTax(String proIncomeTax) {
            this.proIncomeTax = proIncomeTax;
        }
    }
}
