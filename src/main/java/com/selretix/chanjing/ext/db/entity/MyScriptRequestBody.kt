/*
 * Moshi request body asking for one page of scripts, by default page 1 with 21 items.
 */
package com.selretix.chanjing.ext.db.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyScriptRequestBody(
    @Json(name = "page")
    val page: Int = 1,
    @Json(name = "page_size")
    val pageSize: Int = 21
)
