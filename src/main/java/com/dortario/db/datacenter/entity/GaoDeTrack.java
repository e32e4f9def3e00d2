package com.dortario.db.datacenter.entity;

/**
 * A row of the local database (its table is kept by GaoDeTrackDao).
 */
public class GaoDeTrack extends IdOnlyEntity {
}
