/*
 * Gson response shapes for a department's member list: Root carries flag, title and the JSON data
 * array, which is read into the member property, and each Member holds an id and name.
 */
package com.dortario.bean.web.result

import com.google.gson.annotations.SerializedName

class WebMember private constructor() {

    /***生产部门人员列表***/
    data class Root(
        @SerializedName("flag")
        var flag: Int?,
        @SerializedName("title")
        var title: String?,
        @SerializedName("data")
        var member: List<Member>?
    )

    data class Member(
        @SerializedName("id")
        var id: Long?,
        @SerializedName("name")
        var name: String?
    )

}
