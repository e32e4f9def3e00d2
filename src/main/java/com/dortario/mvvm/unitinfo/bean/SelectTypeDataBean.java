/*
 * Extends the base select-type bean with a unit type's numeric id, a default flag and a selected
 * flag. getUnitAllType posts pages of these beans for the type sheet.
 */
package com.dortario.mvvm.unitinfo.bean;

import com.torlanex.scaffold.popup.bottomsheet.selecttype.bean.SelectTypeBean;

import java.io.Serializable;

public class SelectTypeDataBean extends SelectTypeBean implements Serializable {
    private boolean isDefault;
    private int id;
    private boolean selected;

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
