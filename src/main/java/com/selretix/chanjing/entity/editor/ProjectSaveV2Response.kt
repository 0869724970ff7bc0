/*
 * Moshi-decoded result of a project save, giving the project's id and name, an is_detail flag and
 * update_time as an Int.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectSaveV2Response(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "is_detail") val isDetail: Boolean = false,
    @Json(name = "update_time") val updateTime: Int = 0,
)
