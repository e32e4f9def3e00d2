/*
 * Remembers, per company id and for this process only, a list of team ids that can be read, or
 * read and forgotten in one step.
 */
package com.jz.common.manager

import java.util.concurrent.ConcurrentHashMap

/**
 * 企业下的项目（班组）id，本次运行内记住
 */
object CompanyTeamIdManager {

    private val companyTeams = ConcurrentHashMap<String, List<String>>()

    /**
     * 企业下已记住的项目 id
     *
     * @param remove 是否在取出后忘掉
     */
    @JvmStatic
    fun getCompanyTeam(companyId: String?, remove: Boolean): List<String> {
        // ConcurrentHashMap rejects null keys, so null or empty ids return an empty list up front.
        if (companyId.isNullOrEmpty()) return emptyList()
        return (if (remove) companyTeams.remove(companyId) else companyTeams[companyId]) ?: emptyList()
    }

    @JvmStatic
    fun setCompanyTeam(companyId: String, teamIds: List<String>) {
        // Stores a copy, so later changes to the caller's list are not seen; a second call for the
        // same id replaces the first.
        companyTeams[companyId] = ArrayList(teamIds)
    }
}
