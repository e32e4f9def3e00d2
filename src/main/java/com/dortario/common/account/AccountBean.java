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
    /** The row's view type in the account detail and modify lists. */
    private int type;

    public int getType() {
        return type;
    }

    /** A row of kind item_type (e.g. "SELECTED_DATE"), shown with the holder of the given view type. */
    public AccountBean(String item_type, int type) {
        this.item_type = item_type;
        this.type = type;
    }
    public AccountBean() {
    }
}
