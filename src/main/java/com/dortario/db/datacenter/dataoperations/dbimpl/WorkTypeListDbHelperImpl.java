package com.dortario.db.datacenter.dataoperations.dbimpl;

public class WorkTypeListDbHelperImpl {
    public void initialize() {
    }
    public void deleteMyWorkAll() {
    }
}
