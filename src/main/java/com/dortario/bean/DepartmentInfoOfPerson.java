package com.dortario.bean;

public class DepartmentInfoOfPerson {
    public String departmentName;
    public String departmentId;
}
