/*
 * Gson-mapped count holders. TotalBean carries the total, verified and unverified counts as
 * strings that default to "0". ListBean extends it with a project id and name.
 */
package com.jz.workspace.ui.labor.bean

import com.google.gson.annotations.SerializedName

class VerifiedStatistics {
    open class ListBean(
        @SerializedName("project_id") var projectId: String? = null,
        @SerializedName("project_name") var projectName: String? = null
    ) : TotalBean()

    open class TotalBean(
        @SerializedName("total_count") var totalCount: String? = "0",
        @SerializedName("verified_count") var verifiedCount: String? = "0",
        @SerializedName("unverified_count") var unverifiedCount: String? = "0"
    )

}
