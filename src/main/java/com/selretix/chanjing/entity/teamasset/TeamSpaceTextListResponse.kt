package com.selretix.chanjing.entity.teamasset

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * data of /enterprise/teamspace/text_list: one page of the team's copywriting texts.
 */
@JsonClass(generateAdapter = true)
data class TeamSpaceTextListResponse(

    @Json(name = "page_info")
    val pageInfo: PageInfo? = null,

    @Json(name = "list")
    val list: List<TeamSpaceTextItem>? = emptyList(),
)
