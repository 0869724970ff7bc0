package com.selretix.chanjing.entity.teamasset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One team copywriting text; updatedTime is in epoch seconds. isExpanded is the list's own
 * expand state and is not read from JSON.
 */
@JsonClass(generateAdapter = true)
data class TeamSpaceTextItem(

    @Json(name = "id")
    val id: Int? = 0,

    @Json(name = "title")
    val title: String? = "",

    @Json(name = "content")
    val content: String? = "",

    @Json(name = "updated_time")
    val updatedTime: Long? = 0L,

    @Json(name = "use_num")
    var useNum: Int? = 0,
) {
    @Transient
    var isExpanded: Boolean = false
}
