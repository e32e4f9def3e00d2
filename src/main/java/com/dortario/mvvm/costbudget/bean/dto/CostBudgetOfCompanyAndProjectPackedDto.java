/*
 * Pairs a company's budget summary with the list of its projects' summaries.
 */
package com.dortario.mvvm.costbudget.bean.dto;

import java.io.Serializable;
import java.util.List;

public class CostBudgetOfCompanyAndProjectPackedDto implements Serializable {
    public CostBudgetOfCompanyDto company;
    public List<CostBudgetOfProjectSummaryDto> projects;
}
