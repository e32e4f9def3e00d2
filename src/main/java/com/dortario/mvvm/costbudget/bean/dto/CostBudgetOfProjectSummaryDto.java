/*
 * Holds one project's summary; selected is set locally by the project list's selection mode.
 */
package com.dortario.mvvm.costbudget.bean.dto;

import java.io.Serializable;

public class CostBudgetOfProjectSummaryDto implements Serializable {
    public String groupName;
    public String total;
    public String classType;
    public String groupId;
    public boolean selected;
}
