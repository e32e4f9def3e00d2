/*
 * Serializable department name and id; the boxed id can be null.
 */
package com.dortario.bean;

public class DepartmentInfoOfPerson implements java.io.Serializable {
    public String departmentName;
    public Integer departmentId;
}
