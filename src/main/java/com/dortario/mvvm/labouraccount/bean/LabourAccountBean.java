/*
 * Serializable holder for one level of the labour ledger. The same type carries the totals of a
 * company or project and, through group_list, the rows under it, each again of this type. Amounts
 * and the proportion are kept as strings, so any sum or comparison needs parsing first.
 */
package com.dortario.mvvm.labouraccount.bean;

import java.io.Serializable;
import java.util.List;

public class LabourAccountBean implements Serializable {
    /**
     * Plain boolean flag on a row, false until set.
     */
    private boolean check;
    private String class_type;
    private String estimate_pay_amount;
    private String group_id;
    /**
     * Child rows of this level. The field may be null, and getSelectLabourAccountList treats null
     * as no ids.
     */
    private List<LabourAccountBean> group_list;
    private String group_name;
    /**
     * Int flag read through getIs_over. It is 0 when never set.
     */
    private int is_over;
    private String not_pay_amount;
    private String pay_amount;
    /**
     * String like the amounts, so no numeric range is enforced here.
     */
    private String proportion;
    private String total_amount;

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    public String getEstimate_pay_amount() {
        return estimate_pay_amount;
    }

    public void setEstimate_pay_amount(String estimate_pay_amount) {
        this.estimate_pay_amount = estimate_pay_amount;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public List<LabourAccountBean> getGroup_list() {
        return group_list;
    }

    public void setGroup_list(List<LabourAccountBean> group_list) {
        this.group_list = group_list;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getIs_over() {
        return is_over;
    }

    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }

    public String getNot_pay_amount() {
        return not_pay_amount;
    }

    public void setNot_pay_amount(String not_pay_amount) {
        this.not_pay_amount = not_pay_amount;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
