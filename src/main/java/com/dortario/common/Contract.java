/*
 * Holds one contract's details for display: identity, name, type and serial, the signing group and
 * the counterparty unit with a contact, amounts and tax figures, retention settings, dates,
 * creator, remark, an image list and attached Pdf files, and paid and unpaid money. Every amount
 * and date is a string stored as given, and no value is computed from another.
 */
package com.dortario.common;

import java.util.List;
/**
 * Unlike the other beans in this package, it does not implement java.io.Serializable, so writing a
 * Contract through Java serialization throws NotSerializableException.
 */
public class Contract {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Money is kept as text, so digits and decimal places survive exactly as received; sums or
     * comparisons need the caller to parse it first.
     */
    private String contractAmount;

    public String getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }
    private String contractName;

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }
    private String contractTypeName;

    public String getContractTypeName() {
        return contractTypeName;
    }

    public void setContractTypeName(String contractTypeName) {
        this.contractTypeName = contractTypeName;
    }
    private String contractSn;

    public String getContractSn() {
        return contractSn;
    }

    public void setContractSn(String contractSn) {
        this.contractSn = contractSn;
    }
    /**
     * signDateFormat sits beside signDate as its own string; setting signDate does not refresh it,
     * so both must be set together to stay in step.
     */
    private String signDateFormat;

    public String getSignDateFormat() {
        return signDateFormat;
    }

    public void setSignDateFormat(String signDateFormat) {
        this.signDateFormat = signDateFormat;
    }
    private String groupName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
    /**
     * taxRate, noTaxAmount and taxAmount are independent strings; nothing here derives one from
     * the others or from contractAmount.
     */
    private String taxRate;

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }
    private String noTaxAmount;

    public String getNoTaxAmount() {
        return noTaxAmount;
    }

    public void setNoTaxAmount(String noTaxAmount) {
        this.noTaxAmount = noTaxAmount;
    }
    private String taxAmount;

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }
    /**
     * retentionType is stored next to both retentionAmount and retentionPercent; no code here
     * picks one of them from the type, and both may be set at once.
     */
    private int retentionType;

    public int getRetentionType() {
        return retentionType;
    }

    public void setRetentionType(int retentionType) {
        this.retentionType = retentionType;
    }
    private String retentionAmount;

    public String getRetentionAmount() {
        return retentionAmount;
    }

    public void setRetentionAmount(String retentionAmount) {
        this.retentionAmount = retentionAmount;
    }
    private String retentionPercent;

    public String getRetentionPercent() {
        return retentionPercent;
    }

    public void setRetentionPercent(String retentionPercent) {
        this.retentionPercent = retentionPercent;
    }
    private String unitName;

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
    private String linkmanName;

    public String getLinkmanName() {
        return linkmanName;
    }

    public void setLinkmanName(String linkmanName) {
        this.linkmanName = linkmanName;
    }
    /**
     * Kept as free text, with no format check.
     */
    private String linkmanTelephone;

    public String getLinkmanTelephone() {
        return linkmanTelephone;
    }

    public void setLinkmanTelephone(String linkmanTelephone) {
        this.linkmanTelephone = linkmanTelephone;
    }
    private String signDate;

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }
    private String expiryDate;

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    private String creator;

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    /**
     * Image references as strings; the list is stored by reference and stays null until set, so
     * callers must handle null rather than an empty list.
     */
    private java.util.List<String> imageList;

    public java.util.List<String> getImageList() {
        return imageList;
    }

    public void setImageList(java.util.List<String> imageList) {
        this.imageList = imageList;
    }
    /**
     * Attachments as Pdf entries, held by reference like imageList.
     */
    private java.util.List<com.dortario.common.Pdf> resourceFileList;

    public java.util.List<com.dortario.common.Pdf> getResourceFileList() {
        return resourceFileList;
    }

    public void setResourceFileList(java.util.List<com.dortario.common.Pdf> resourceFileList) {
        this.resourceFileList = resourceFileList;
    }
    /**
     * hasPayMoney and notPayMoney are separate strings, not derived from contractAmount, so they
     * agree only if the values set into them agree.
     */
    private String hasPayMoney;

    public String getHasPayMoney() {
        return hasPayMoney;
    }

    public void setHasPayMoney(String hasPayMoney) {
        this.hasPayMoney = hasPayMoney;
    }
    private String notPayMoney;

    public String getNotPayMoney() {
        return notPayMoney;
    }

    public void setNotPayMoney(String notPayMoney) {
        this.notPayMoney = notPayMoney;
    }
}
