/*
 * A named group of home-screen functions with an id, a sort value and a report flag, holding three
 * separate lists of FunctionModelList entries. Nothing ties the lists together: an entry may
 * appear in more than one, and each list stays null until set.
 */
package com.dortario.common.home;

import java.util.List;
public class FunctionModelGroup implements java.io.Serializable {
    /**
     * discard_function and use_function are kept apart from function_list; nothing here moves
     * entries between them or keeps them in step.
     */
    private java.util.List<com.dortario.common.home.FunctionModelList> discard_function;

    public java.util.List<com.dortario.common.home.FunctionModelList> getDiscard_function() {
        return discard_function;
    }

    public void setDiscard_function(java.util.List<com.dortario.common.home.FunctionModelList> discard_function) {
        this.discard_function = discard_function;
    }
    private java.util.List<com.dortario.common.home.FunctionModelList> use_function;

    public java.util.List<com.dortario.common.home.FunctionModelList> getUse_function() {
        return use_function;
    }

    public void setUse_function(java.util.List<com.dortario.common.home.FunctionModelList> use_function) {
        this.use_function = use_function;
    }
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    /**
     * An int flag stored as given; no value is checked here.
     */
    private int is_show_report;

    public int getIs_show_report() {
        return is_show_report;
    }

    public void setIs_show_report(int is_show_report) {
        this.is_show_report = is_show_report;
    }
    private int sort;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    private List<FunctionModelList> function_list;

    public List<FunctionModelList> getFunction_list() {
        return function_list;
    }

    public void setFunction_list(List<FunctionModelList> function_list) {
        this.function_list = function_list;
    }
}
