package com.dortario.db.datacenter.dataoperations.dbimpl;

public class WorkTypeListDbHelperImpl {
    public static com.dortario.db.datacenter.dataoperations.dbimpl.WorkTypeListDbHelperImpl initialize() {
        return null;
    }
    public void deleteMyWorkAll() {
    }
}
