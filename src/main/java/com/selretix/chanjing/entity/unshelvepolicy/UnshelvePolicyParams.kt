/*
 * A request body in which type keeps its own name and the other fields map to snake_case keys. All
 * fields default to null.
 */
package com.selretix.chanjing.entity.unshelvepolicy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnshelvePolicyParams(
    val type: Int? = null,
    @Json(name = "judge_type") val judgeType: Int? = null,
    @Json(name = "obj_id") val objId: String? = null,
    @Json(name = "person_ids") val personIds: List<String>? = null,
)
