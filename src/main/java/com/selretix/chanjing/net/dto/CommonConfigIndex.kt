/*
 * Maps the navigation_cfg and index_cfg keys of a configuration response onto Kotlin properties
 * through Moshi's generated adapter, and either property stays null when its key is absent.
 */
package com.selretix.chanjing.net.dto

import com.selretix.component.dh.entity.CfgModule
import com.selretix.component.dh.entity.IndexCfg
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class CommonConfigIndex {
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "navigation_cfg")
        val navigationCfg: List<CfgModule>? = null,

        @Json(name = "index_cfg")
        val indexCfg: IndexCfg? = null,
    ) : CommonConfigIndex()
}
