package com.selretix.chanjing.entity.teamasset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * data of /enterprise/teamspace/dp_list: one page of the team's digital persons.
 */
@JsonClass(generateAdapter = true)
data class TeamSpaceDpListResponse(

    @Json(name = "page_info")
    val pageInfo: PageInfo? = null,

    @Json(name = "list")
    val list: List<TeamSpaceDpItem>? = emptyList(),
)
