/*
 * Hands out one eagerly created shared instance through initialize. It is distinct from
 * DBFactory's nested class of the same name, and deleteMyWorkAll has an empty body.
 */
package com.dortario.db.datacenter.dataoperations.dbimpl;

public class WorkTypeListDbHelperImpl {
    private static final WorkTypeListDbHelperImpl INSTANCE = new WorkTypeListDbHelperImpl();

    public static WorkTypeListDbHelperImpl initialize() {
        return INSTANCE;
    }
    public void deleteMyWorkAll() {
    }
}
