package com.dortario.common;

public class CompanyDepartmentInfoOfPerson {
    public boolean company;
}
