package com.dortario.common.account;

public class AccountBean implements java.io.Serializable {
    private com.dortario.common.account.RecordChange recordChange;

    public com.dortario.common.account.RecordChange getRecordChange() {
        return recordChange;
    }

    public void setRecordChange(com.dortario.common.account.RecordChange recordChange) {
        this.recordChange = recordChange;
    }
    private String item_type;

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }
    public AccountBean(String arg0, int arg1) {
    }
    public AccountBean() {
    }
}
