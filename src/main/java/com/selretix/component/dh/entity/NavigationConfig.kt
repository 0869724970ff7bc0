/*
 * Moshi-parsed navigation settings that pair a navigation module list with the nested IndexCfg.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields stay null when their JSON keys are absent.
 */
@JsonClass(generateAdapter = true)
data class NavigationConfig(
    @Json(name = "navigation_cfg") val navigationCfg: List<CfgModule>? = null,
    @Json(name = "index_cfg") val indexCfg: IndexCfg? = null
)
