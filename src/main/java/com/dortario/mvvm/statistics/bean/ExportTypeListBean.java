/*
 * Extends SelectTypeBean with an index and a type name so export choices fit that bottom-sheet
 * type. The no-argument constructor leaves the index at 0 and the name null.
 */
package com.dortario.mvvm.statistics.bean;

import com.torlanex.scaffold.popup.bottomsheet.selecttype.bean.SelectTypeBean;

import java.io.Serializable;

public class ExportTypeListBean extends SelectTypeBean implements Serializable {
    /**
     * The choice's position. It is set by the two-argument constructor or by setIndex.
     */
    private int index;
    private String tag_type_name;

    /**
     * Needed where an instance is created first and filled through setters.
     */
    public ExportTypeListBean() {
    }

    public ExportTypeListBean(int index, String tag_type_name) {
        this.index = index;
        this.tag_type_name = tag_type_name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTag_type_name() {
        return tag_type_name;
    }

    public void setTag_type_name(String tag_type_name) {
        this.tag_type_name = tag_type_name;
    }
}
