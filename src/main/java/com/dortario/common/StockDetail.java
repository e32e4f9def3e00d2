/*
 * Holds the full detail of one stock change. It covers the date, the material's name, standard,
 * model, price, unit, category and quantity, the source and supplier, and the names of the people
 * involved. It also carries remarks, pictures, a change log and an edit flag. Every value except
 * is_allow_edit is a string, so price and number keep the format they were stored with and need
 * parsing before use. log_list keeps entries in the order of the list it was given; nothing here
 * sorts it. Getters return the stored lists themselves, so editing them changes this object.
 */
package com.dortario.common;

import java.util.List;
public class StockDetail implements java.io.Serializable {
    private String stock_change_date;

    public String getStock_change_date() {
        return stock_change_date;
    }

    public void setStock_change_date(String stock_change_date) {
        this.stock_change_date = stock_change_date;
    }
    private String material_name;

    public String getMaterial_name() {
        return material_name;
    }

    public void setMaterial_name(String material_name) {
        this.material_name = material_name;
    }
    private String standard;

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }
    private String model;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
    /**
     * No amount is derived from price and number in this class; each is kept exactly as set.
     */
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
    private String unit;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
    private String cat_name;

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }
    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
    private String source_type_name;

    public String getSource_type_name() {
        return source_type_name;
    }

    public void setSource_type_name(String source_type_name) {
        this.source_type_name = source_type_name;
    }
    private String supplier_name;

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }
    private String owner_group;

    public String getOwner_group() {
        return owner_group;
    }

    public void setOwner_group(String owner_group) {
        this.owner_group = owner_group;
    }
    /**
     * The people involved are stored as plain name strings, not as UserInfo objects. No id is kept
     * with them, so two people with the same name cannot be told apart here.
     */
    private String take_material_user_name;

    public String getTake_material_user_name() {
        return take_material_user_name;
    }

    public void setTake_material_user_name(String take_material_user_name) {
        this.take_material_user_name = take_material_user_name;
    }
    private String stockman_user_name;

    public String getStockman_user_name() {
        return stockman_user_name;
    }

    public void setStockman_user_name(String stockman_user_name) {
        this.stockman_user_name = stockman_user_name;
    }
    /**
     * type_name and child_type_name form two levels of type name. Nothing here checks that the
     * child name belongs to the parent.
     */
    private String type_name;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
    private String child_type_name;

    public String getChild_type_name() {
        return child_type_name;
    }

    public void setChild_type_name(String child_type_name) {
        this.child_type_name = child_type_name;
    }
    private String purchase_user_name;

    public String getPurchase_user_name() {
        return purchase_user_name;
    }

    public void setPurchase_user_name(String purchase_user_name) {
        this.purchase_user_name = purchase_user_name;
    }
    private String approved_user_name;

    public String getApproved_user_name() {
        return approved_user_name;
    }

    public void setApproved_user_name(String approved_user_name) {
        this.approved_user_name = approved_user_name;
    }
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    /**
     * image_list is null when unset, so both a null list and an empty list must be handled.
     */
    private List<String> image_list;

    public List<String> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<String> image_list) {
        this.image_list = image_list;
    }
    /**
     * log_list is null when unset, so a null check is needed before iterating; an empty list means
     * no logged changes.
     */
    private List<Log> log_list;

    public List<Log> getLog_list() {
        return log_list;
    }

    public void setLog_list(List<Log> log_list) {
        this.log_list = log_list;
    }
    /**
     * This flag reads 0 when unset and has no meaning assigned here. Unlike ProExpenditure's
     * isAllowEdit it is spelled in snake_case, so any name-based mapping must use this exact
     * spelling.
     */
    private int is_allow_edit;

    public int getIs_allow_edit() {
        return is_allow_edit;
    }

    public void setIs_allow_edit(int is_allow_edit) {
        this.is_allow_edit = is_allow_edit;
    }

    /** One change of the record: who changed it, when, and what. */
    public static class Log implements java.io.Serializable {
    private String real_name;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
    /**
     * create_time is a string, so ordering logs by time depends on its text format sorting in time
     * order.
     */
    private String create_time;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
    }
}
