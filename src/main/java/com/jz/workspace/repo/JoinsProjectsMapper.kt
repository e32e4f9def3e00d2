/*
 * Converts a paged response of raw JSON elements into LaborListShitChildBean items, copying id and
 * name only when present.
 */
package com.jz.workspace.repo

import com.google.gson.JsonElement
import com.torlanex.scaffold.keel.bean.PagedListResult
import com.torlanex.scaffold.keel.bean.RespRoot
import com.jz.workspace.ui.labor.bean.LaborListShitChildBean
import io.reactivex.functions.Function

object JoinsProjectsMapper : Function<RespRoot<PagedListResult<JsonElement>>, List<LaborListShitChildBean>?> {

    override fun apply(map: RespRoot<PagedListResult<JsonElement>>): List<LaborListShitChildBean>? {
        // Returns null when data or its list is null; an empty list maps to an empty list.
        return map.data?.list?.map {
            LaborListShitChildBean().apply {
                // asJsonObject throws if an element is not a JSON object; a missing or JSON-null
                // id keeps the bean's default.
                if (it.asJsonObject.has("id") && !it.asJsonObject["id"].isJsonNull) {
                    id = it.asJsonObject["id"].asInt
                }
                if (it.asJsonObject.has("name")) {
                    // A JSON-null name becomes ""; a missing name keeps the default.
                    name = it.asJsonObject["name"].let { n -> if (n.isJsonNull) "" else n.asString } ?: ""
                }
            }
        }
    }

}
