/*
 * Groups the companies shown to a user into one example group and two collections, company_list
 * and not_company_groups, each holding Company entries.
 */
package com.dortario.common;

public class CompanyList implements java.io.Serializable {
    private com.dortario.common.Company example_group;

    public com.dortario.common.Company getExample_group() {
        return example_group;
    }

    public void setExample_group(com.dortario.common.Company example_group) {
        this.example_group = example_group;
    }
    /**
     * Typed as Collection<? extends Company>, so elements read as Company, but nothing other than
     * null can be added through this reference.
     */
    private java.util.Collection<? extends com.dortario.common.Company> company_list;

    public java.util.Collection<? extends com.dortario.common.Company> getCompany_list() {
        return company_list;
    }

    public void setCompany_list(java.util.Collection<? extends com.dortario.common.Company> company_list) {
        this.company_list = company_list;
    }
    private java.util.Collection<? extends com.dortario.common.Company> not_company_groups;

    public java.util.Collection<? extends com.dortario.common.Company> getNot_company_groups() {
        return not_company_groups;
    }

    public void setNot_company_groups(java.util.Collection<? extends com.dortario.common.Company> not_company_groups) {
        this.not_company_groups = not_company_groups;
    }
    /**
     * A separate type holding only a group name; the example_group field above is typed Company,
     * not this class.
     */
    public static class Example_group implements java.io.Serializable {
    private String group_name;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
    }
}
