/*
 * Describes a fee item that extends the shared select-type bean. getTypeId and getTag_type_name
 * expose typeId and typeName. isDefault has only a getter, while selected can be read and set.
 */
package com.dortario.mvvm.costbudget.bean.dto;

import java.io.Serializable;

public class FeeItemInfoForAddedDto extends com.torlanex.scaffold.popup.bottomsheet.selecttype.bean.SelectTypeBean implements Serializable {
    public Double price;
    public String typeId;
    public String typeName;
    private boolean isDefault;
    private boolean selected;

    public String getTypeId() {
        return typeId;
    }

    public String getTag_type_name() {
        return typeName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
