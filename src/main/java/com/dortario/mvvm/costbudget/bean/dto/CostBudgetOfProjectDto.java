/*
 * Holds one project's summary together with its sub-items and their budgets.
 */
package com.dortario.mvvm.costbudget.bean.dto;

import java.io.Serializable;
import java.util.List;

public class CostBudgetOfProjectDto implements Serializable {
    public List<ItemOfProjectDto> items;
    public CostBudgetOfProjectSummaryDto summary;
}
