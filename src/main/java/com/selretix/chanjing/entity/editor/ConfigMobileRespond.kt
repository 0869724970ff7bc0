/*
 * Moshi-decoded config holding one dB difference value, which is 11 when the key is absent.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigMobileRespond(
    @Json(name = "backgroundMusicDiffDB") val backgroundMusicDiffDB: Float = 11f
)
