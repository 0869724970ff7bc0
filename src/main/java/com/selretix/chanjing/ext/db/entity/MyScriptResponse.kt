/*
 * Moshi-parsed page of scripts plus paging data returned by the server.
 */
package com.selretix.chanjing.ext.db.entity

import com.selretix.chanjing.entity.PageInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are nullable, so an explicit JSON null replaces the defaults and callers must check
 * list and pageInfo.
 */
@JsonClass(generateAdapter = true)
data class MyScriptResponse(
    @Json(name = "list")
    val list: List<MyScriptEntity>? = emptyList(),
    @Json(name = "page_info")
    val pageInfo: PageInfo? = null
)
