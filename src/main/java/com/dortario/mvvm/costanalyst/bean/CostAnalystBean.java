/*
 * Cost analysis figures for a company or one project, kept as strings and shown as they are. The
 * same type nests: group_list holds the project rows of a company result, and CostAnalystViewModel
 * joins their group ids when it asks for the sum over picked projects.
 */
package com.dortario.mvvm.costanalyst.bean;

import java.io.Serializable;
import java.util.List;

public class CostAnalystBean implements Serializable {
    private String budget_amount;
    /**
     * Selection flag flipped by CostAnalystAdapter in edit mode; false until set.
     */
    private boolean check;
    private String class_type;
    private String expend_amount;
    /**
     * Joined into the group_ids field of the selected-sum request.
     */
    private String group_id;
    /**
     * Project rows of a company-level result; when null, getSelectLabourAccountList sends an empty
     * id string.
     */
    private List<CostAnalystBean> group_list;
    private String group_name;
    private String surplus_amount;
    private String total_amount;

    public String getBudget_amount() {
        return budget_amount;
    }

    public void setBudget_amount(String budget_amount) {
        this.budget_amount = budget_amount;
    }

    public boolean isCheck() {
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

    public String getExpend_amount() {
        return expend_amount;
    }

    public void setExpend_amount(String expend_amount) {
        this.expend_amount = expend_amount;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public List<CostAnalystBean> getGroup_list() {
        return group_list;
    }

    public void setGroup_list(List<CostAnalystBean> group_list) {
        this.group_list = group_list;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getSurplus_amount() {
        return surplus_amount;
    }

    public void setSurplus_amount(String surplus_amount) {
        this.surplus_amount = surplus_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
