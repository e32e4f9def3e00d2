/*
 * One entry of a change log: when (create_time) and by whom (real_name) a value changed, the kind
 * of change, and the value before and after.
 */
package com.dortario.common.account;

public class RecordChange implements java.io.Serializable {
    private String create_time;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
    private String real_name;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
    /**
     * Kept as a raw int; nothing here maps it to a kind of change or checks its range.
     */
    private int modify_type;

    public int getModify_type() {
        return modify_type;
    }

    public void setModify_type(int modify_type) {
        this.modify_type = modify_type;
    }
    /**
     * Both values are plain strings, so numbers or dates arrive already formatted.
     */
    private String pre_value;

    public String getPre_value() {
        return pre_value;
    }

    public void setPre_value(String pre_value) {
        this.pre_value = pre_value;
    }
    private String after_value;

    public String getAfter_value() {
        return after_value;
    }

    public void setAfter_value(String after_value) {
        this.after_value = after_value;
    }
}
