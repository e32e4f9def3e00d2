package com.dortario.db.datacenter.dataoperations.dbimpl;

public class WorkTypeListDbHelperImpl {
    public static Initialize initialize() {
        return null;
    }
    public static class Initialize {
    }
}
