/*
 * Holds one budget entered under a sub-item, with its amount kept as a string.
 */
package com.dortario.mvvm.costbudget.bean.dto;

import java.io.Serializable;

public class CostBudgetOfChildItemDto implements Serializable {
    public String id;
    public String name;
    /** The budgeted amount. */
    public String amount;
    public String remark;
}
