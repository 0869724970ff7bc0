/*
 * Moshi-parsed index configuration with three optional module lists, read from snake_case JSON
 * keys.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Any key missing from the JSON leaves its list null rather than empty.
 */
@JsonClass(generateAdapter = true)
data class IndexCfg(
    @Json(name = "creation_module") val creationModule: List<CfgModule>? = null,
    @Json(name = "tools_module") val toolsModule: List<CfgModule>? = null,
    @Json(name = "content_module") val contentModule: List<ContentModule>? = null
)
