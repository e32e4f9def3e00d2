/*
 * Holds one material row as the material list reply delivers it. It is Serializable, so it can
 * ride in an Intent or Bundle, and the purchase event message carries it alone or in a list.
 */
package com.dortario.mvvm.materialpurchase.bean;

import java.io.Serializable;

public class MaterialDataBean implements Serializable {
    private boolean add;
    private int id;
    /**
     * An int rather than a boolean. When the list is requested with form_type 1, the server marks
     * materials that already have an early warning, and that mark lands here.
     */
    private int is_exists_early_warning;
    private String material_name;
    private String model;
    private boolean selected;
    private String standard;
    private String unit;

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_exists_early_warning() {
        return is_exists_early_warning;
    }

    public void setIs_exists_early_warning(int is_exists_early_warning) {
        this.is_exists_early_warning = is_exists_early_warning;
    }

    public String getMaterial_name() {
        return material_name;
    }

    public void setMaterial_name(String material_name) {
        this.material_name = material_name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
