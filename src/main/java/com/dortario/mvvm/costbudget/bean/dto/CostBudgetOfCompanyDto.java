/*
 * Holds a company's budget summary, with counts and totals kept as strings.
 */
package com.dortario.mvvm.costbudget.bean.dto;

import java.io.Serializable;

public class CostBudgetOfCompanyDto implements Serializable {
    public String groupCount;
    public String groupName;
    public String total;
}
