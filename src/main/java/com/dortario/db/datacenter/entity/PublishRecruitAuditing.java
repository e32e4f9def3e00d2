package com.dortario.db.datacenter.entity;

/**
 * A row of the local database (its table is kept by PublishRecruitAuditingDao).
 */
public class PublishRecruitAuditing extends IdOnlyEntity {
}
