/*
 * A row for a multi-type list adapter. Through MultiItemEntity, itemType tells the adapter which
 * row layout to use. The other fields hold the row's name, desc and status, plus the flags
 * htmlString and line. Everything is a plain getter and setter, with no checks.
 */
package com.dortario.mvvm.company.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

public class ItemCommonData implements Serializable, MultiItemEntity {
    private String desc;
    private boolean htmlString;
    private int itemType;
    private boolean line;
    private String name;
    private int status;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isHtmlString() {
        return htmlString;
    }

    public void setHtmlString(boolean htmlString) {
        this.htmlString = htmlString;
    }

    /**
     * Stays 0 until it is set, so each row must set it to a type the adapter has a layout for.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isLine() {
        return line;
    }

    public void setLine(boolean line) {
        this.line = line;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
