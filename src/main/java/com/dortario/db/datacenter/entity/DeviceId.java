package com.dortario.db.datacenter.entity;

/**
 * A row of the local database (its table is kept by DeviceIdDao).
 */
public class DeviceId extends IdOnlyEntity {
}
