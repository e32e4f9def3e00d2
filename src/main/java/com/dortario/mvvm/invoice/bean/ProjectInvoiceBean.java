/*
 * One row of the per-project invoice totals: the project name, income and expenditure amounts and
 * taxes as strings, and the team group id that ProInvoiceListActivity passes on when the row is
 * tapped.
 */
package com.dortario.mvvm.invoice.bean;

import java.io.Serializable;

public class ProjectInvoiceBean implements Serializable {
    /**
     * All four figures stay strings as received; nothing here adds or parses them.
     */
    private String proExpendAmount;
    private String proExpendTax;
    private String proIncomeAmount;
    private String proIncomeTax;
    private String proName;
    /** the project's group, whose project invoices the row opens */
    private String teamGroupId;

    public String getProExpendAmount() {
        return proExpendAmount;
    }

    public void setProExpendAmount(String proExpendAmount) {
        this.proExpendAmount = proExpendAmount;
    }

    public String getProExpendTax() {
        return proExpendTax;
    }

    public void setProExpendTax(String proExpendTax) {
        this.proExpendTax = proExpendTax;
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

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    /**
     * Only a getter is declared, so this value is set only when the object is filled, not through
     * an accessor.
     */
    public String getTeamGroupId() {
        return teamGroupId;
    }
}
