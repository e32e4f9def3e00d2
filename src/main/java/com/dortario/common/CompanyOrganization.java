/*
 * Empty serializable type with no fields, accessors or behavior.
 */
package com.dortario.common;

public class CompanyOrganization implements java.io.Serializable {
}
