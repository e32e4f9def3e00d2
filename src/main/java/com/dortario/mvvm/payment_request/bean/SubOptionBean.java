/*
 * A choice in a bottom-sheet type selector. It extends SelectTypeBean with its own selected and
 * default flags, a tag type name and a type id.
 */
package com.dortario.mvvm.payment_request.bean;

import com.torlanex.scaffold.popup.bottomsheet.selecttype.bean.SelectTypeBean;

import java.io.Serializable;

public class SubOptionBean extends SelectTypeBean implements Serializable {
    private boolean selected;
    /**
     * Set apart from selected. Nothing here keeps just one option default or selected.
     */
    private boolean isDefault;
    private String tag_type_name;
    private String typeId;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getTag_type_name() {
        return tag_type_name;
    }

    public void setTag_type_name(String tag_type_name) {
        this.tag_type_name = tag_type_name;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
