/*
 * Gson request body that carries one nullable company name under the JSON key company_name.
 */
package com.jz.workspace.bean.req

import com.google.gson.annotations.SerializedName

data class CompanyGenerateReq(
    //公司名称
    @SerializedName("company_name")
    var name: String?
)
