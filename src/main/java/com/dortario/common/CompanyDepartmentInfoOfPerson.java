/*
 * Wraps a person's department info inside a nested company object; either level may be null.
 */
package com.dortario.common;

public class CompanyDepartmentInfoOfPerson implements java.io.Serializable {
    public Company company;
    public static class Company implements java.io.Serializable {
    public com.dortario.bean.DepartmentInfoOfPerson department_info;
    }
}
