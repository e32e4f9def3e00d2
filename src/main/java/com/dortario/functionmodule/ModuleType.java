package com.dortario.functionmodule;

public class ModuleType {
    public static final LABOR_REAL_NAME LABOR_REAL_NAME = null;
    public static final LABOR_EVALUTE LABOR_EVALUTE = null;
    public static final LABOR_GROUP LABOR_GROUP = null;
    public static final String NOTICE = "NOTICE";
    public static final String INSPECT = "INSPECT";
    public static final String TASK = "TASK";
    public static final String QUALITY = "QUALITY";
    public static final String SECURITY = "SECURITY";
    public static final String JOURNAL = "JOURNAL";
    public static class LABOR_GROUP {
    }
    public static class LABOR_REAL_NAME {
    }
    public static class LABOR_EVALUTE {
    }
}
