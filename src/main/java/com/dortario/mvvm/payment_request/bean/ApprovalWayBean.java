/*
 * One way several approvers of a node can sign, identified by way and labelled by name. selected
 * drives the check mark. selected and way can change, while name is fixed at construction.
 */
package com.dortario.mvvm.payment_request.bean;

import java.io.Serializable;

public class ApprovalWayBean implements Serializable {
    private boolean selected;
    private int way;
    private String name;

    public ApprovalWayBean(int way, String name, boolean selected) {
        this.way = way;
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getWay() {
        return way;
    }

    public void setWay(int way) {
        this.way = way;
    }
}
