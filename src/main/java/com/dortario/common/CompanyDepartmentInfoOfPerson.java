package com.dortario.common;

public class CompanyDepartmentInfoOfPerson {
    public Company company;
    public static class Company {
    public boolean department_info;
    }
}
