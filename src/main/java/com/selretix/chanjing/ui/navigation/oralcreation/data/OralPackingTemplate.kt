/*
 * Moshi model of one packaging template, mapping the snake_case preview_url and list_order keys to
 * camelCase properties.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OralPackingTemplate(
    val id: Long,
    val code: String,
    val name: String,
    val description: String,
    @Json(name = "preview_url") val previewUrl: String,
    val version: String,
    val vertical: Int,
    @Json(name = "list_order") val listOrder: Int,
)
