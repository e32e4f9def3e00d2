package com.dortario.db.datacenter.entity;

/**
 * A row of the local database (its table is kept by HomeProSortDao).
 */
public class HomeProSort {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
