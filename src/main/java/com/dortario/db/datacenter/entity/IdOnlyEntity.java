package com.dortario.db.datacenter.entity;

/**
 * A row of the local database that holds only its id (the tables kept by the IdOnlyDao subclasses).
 */
public class IdOnlyEntity {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
