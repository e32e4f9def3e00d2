/*
 * String keys that name function modules. Each constant's value is the same text as its name, so a
 * key read as text matches the constant of that name.
 */
package com.dortario.functionmodule;

public class ModuleType {
    public static final String LABOR_REAL_NAME = "LABOR_REAL_NAME";
    public static final String LABOR_EVALUTE = "LABOR_EVALUTE";
    public static final String LABOR_GROUP = "LABOR_GROUP";
    public static final String NOTICE = "NOTICE";
    public static final String INSPECT = "INSPECT";
    public static final String TASK = "TASK";
    public static final String QUALITY = "QUALITY";
    public static final String SECURITY = "SECURITY";
    public static final String JOURNAL = "JOURNAL";
}
