/*
 * Gson response shapes for a department list: Root wraps the data array of Department id and name
 * pairs, and the outer class only groups them.
 */
package com.dortario.bean.web.result

import com.google.gson.annotations.SerializedName

class WebDepartment private constructor() {
    /***生产部门列表***/
    data class Root(
        @SerializedName("data")
        var data: List<Department>?
    )

    data class Department(
        @SerializedName("id")
        var id: Long?,
        @SerializedName("name")
        var name: String?
    )

}
