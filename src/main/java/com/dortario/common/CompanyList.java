package com.dortario.common;

import java.util.List;
public class CompanyList {
    private Example_group example_group;

    public Example_group getExample_group() {
        return example_group;
    }

    public void setExample_group(Example_group example_group) {
        this.example_group = example_group;
    }
    private List<Object> company_list;

    public List<Object> getCompany_list() {
        return company_list;
    }

    public void setCompany_list(List<Object> company_list) {
        this.company_list = company_list;
    }
    private List<Object> not_company_groups;

    public List<Object> getNot_company_groups() {
        return not_company_groups;
    }

    public void setNot_company_groups(List<Object> not_company_groups) {
        this.not_company_groups = not_company_groups;
    }
    public static class Example_group {
    private String group_name;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
    }
}
