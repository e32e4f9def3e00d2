package com.dortario.common;

public class CompanyOrganization {
}
