/*
 * Describes one expense record in a single Serializable object graph. It holds money and type
 * names, two people as UserInfo, an optional Contract, two date strings, pictures, attached files,
 * a payment block and bank details. Each nested object it points to must also be Serializable for
 * an instance to be written out, because Java serialization fails on the first field that is not.
 * Getters return the stored objects and lists themselves, so changes made through them alter this
 * record. Fields that are never set stay null, or 0 for the int ones.
 */
package com.dortario.common;

import java.util.List;
public class ProExpenditure implements java.io.Serializable {
    /** the record's id, which its detail screen loads */
    private String id;

    /**
     * Only a getter is declared, so id cannot be changed through this class's methods.
     */
    public String getId() {
        return id;
    }
    /**
     * isAllowDel and isAllowEdit are int flags rather than booleans. Both read 0 when unset, and
     * this class gives no meaning to any value, so checks must compare against the codes the data
     * itself uses.
     */
    private int isAllowDel;

    public int getIsAllowDel() {
        return isAllowDel;
    }

    public void setIsAllowDel(int isAllowDel) {
        this.isAllowDel = isAllowDel;
    }
    private int isAllowEdit;

    public int getIsAllowEdit() {
        return isAllowEdit;
    }

    public void setIsAllowEdit(int isAllowEdit) {
        this.isAllowEdit = isAllowEdit;
    }
    /**
     * The amount is kept as text in whatever format it was stored, for example with or without
     * decimals. It must be parsed before comparing or adding amounts.
     */
    private String pay_amount;

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }
    private String team_group_name;

    public String getTeam_group_name() {
        return team_group_name;
    }

    public void setTeam_group_name(String team_group_name) {
        this.team_group_name = team_group_name;
    }
    /**
     * operate_user and labor_user are separate UserInfo references, and either may be null.
     * Editing one through its getter changes the shared object.
     */
    private UserInfo operate_user;

    public UserInfo getOperate_user() {
        return operate_user;
    }

    public void setOperate_user(UserInfo operate_user) {
        this.operate_user = operate_user;
    }
    private String cost_type_name;

    public String getCost_type_name() {
        return cost_type_name;
    }

    public void setCost_type_name(String cost_type_name) {
        this.cost_type_name = cost_type_name;
    }
    private String type_name;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
    private String child_type_name;

    public String getChild_type_name() {
        return child_type_name;
    }

    public void setChild_type_name(String child_type_name) {
        this.child_type_name = child_type_name;
    }
    private com.dortario.common.Contract contract;

    public com.dortario.common.Contract getContract() {
        return contract;
    }

    public void setContract(com.dortario.common.Contract contract) {
        this.contract = contract;
    }
    /**
     * format_time and recordDate are two independent date strings; neither is derived from the
     * other in this class.
     */
    private String format_time;

    public String getFormat_time() {
        return format_time;
    }

    public void setFormat_time(String format_time) {
        this.format_time = format_time;
    }
    private String recordDate;

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }
    /**
     * This numeric code sits beside the text in cost_type_name. Nothing here keeps the two in
     * step, so setting one leaves the other unchanged.
     */
    private int cost_type;

    public int getCost_type() {
        return cost_type;
    }

    public void setCost_type(int cost_type) {
        this.cost_type = cost_type;
    }
    private String labor_group_name;

    public String getLabor_group_name() {
        return labor_group_name;
    }

    public void setLabor_group_name(String labor_group_name) {
        this.labor_group_name = labor_group_name;
    }
    private UserInfo labor_user;

    public UserInfo getLabor_user() {
        return labor_user;
    }

    public void setLabor_user(UserInfo labor_user) {
        this.labor_user = labor_user;
    }
    /**
     * payment_info may be null, so check it before reading desc or its lists.
     */
    private PaymentInfo payment_info;

    public PaymentInfo getPayment_info() {
        return payment_info;
    }

    public void setPayment_info(PaymentInfo payment_info) {
        this.payment_info = payment_info;
    }
    /**
     * Pictures of the record itself, kept apart from the img_url list inside payment_info.
     */
    private java.util.List<java.lang.String> imageList;

    public java.util.List<java.lang.String> getImageList() {
        return imageList;
    }

    public void setImageList(java.util.List<java.lang.String> imageList) {
        this.imageList = imageList;
    }
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    private String unitName;

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
    private BankInfo bankInfo;

    public BankInfo getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(BankInfo bankInfo) {
        this.bankInfo = bankInfo;
    }
    /**
     * Attachments of the record, kept apart from PaymentInfo's resource_file_list; the two lists
     * are never merged here.
     */
    private java.util.List<com.dortario.common.Pdf> resourceFileList;

    public java.util.List<com.dortario.common.Pdf> getResourceFileList() {
        return resourceFileList;
    }

    public void setResourceFileList(java.util.List<com.dortario.common.Pdf> resourceFileList) {
        this.resourceFileList = resourceFileList;
    }
    /** what was paid with the record: its note, pictures and attachments */
    public static class PaymentInfo implements java.io.Serializable {
        /**
         * Only getters are declared for these three fields, so code cannot change them through
         * this class. Each may be null.
         */
        private String desc;
        private List<String> img_url;
        private List<Pdf> resource_file_list;

        public String getDesc() {
            return desc;
        }

        public List<String> getImg_url() {
            return img_url;
        }

        public List<Pdf> getResource_file_list() {
            return resource_file_list;
        }
    }
    /**
     * Holds the account holder's name, the opening bank and the card number, each as a string with
     * a getter and setter. Because card_num is text, leading zeros and long digit runs are kept
     * exactly as given.
     */
    public static class BankInfo implements java.io.Serializable {
    private String account_name;

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }
    private String open_account_bank;

    public String getOpen_account_bank() {
        return open_account_bank;
    }

    public void setOpen_account_bank(String open_account_bank) {
        this.open_account_bank = open_account_bank;
    }
    private String card_num;

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }
    }
}
