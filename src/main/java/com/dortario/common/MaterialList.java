/*
 * Wraps a list of material entries; each Detail carries an int id, a selection flag and name,
 * model, standard and unit strings, and can be built empty or filled in one constructor call.
 */
package com.dortario.common;

import java.util.List;
public class MaterialList implements java.io.Serializable {
    private java.util.List<com.dortario.common.MaterialList.Detail> list;

    public java.util.List<com.dortario.common.MaterialList.Detail> getList() {
        return list;
    }

    public void setList(java.util.List<com.dortario.common.MaterialList.Detail> list) {
        this.list = list;
    }
    public static class Detail implements java.io.Serializable {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    private boolean select;

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
    private String material_name;

    public String getMaterial_name() {
        return material_name;
    }

    public void setMaterial_name(String material_name) {
        this.material_name = material_name;
    }
    private String model;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
    private String standard;

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }
    private String unit;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
    /**
     * Arguments run id, material_name, standard, model, unit, which puts standard before model
     * although the fields are declared the other way round; swapping the two still compiles since
     * both are Strings. The select flag is not set here and starts false.
     */
    public Detail(int id, String material_name, String standard, String model, String unit) {
        this.id = id;
        this.material_name = material_name;
        this.standard = standard;
        this.model = model;
        this.unit = unit;
    }
    /**
     * Needed because declaring the five-argument constructor removes the implicit no-argument one;
     * an empty Detail is filled later through setters.
     */
    public Detail() {
    }
    }
}
