package com.dortario.common;

public class ExpandOfPersonalProject {
    public String expand;
}
