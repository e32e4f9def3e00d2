package com.dortario.db.datacenter.dataoperations.dbimpl;

public class WorkTypeListDbHelperImpl {
    public static void initialize() {
    }
}
