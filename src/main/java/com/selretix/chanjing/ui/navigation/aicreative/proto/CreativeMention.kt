package com.selretix.chanjing.ui.navigation.aicreative.proto

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter, so property names are the JSON keys.
 */
@JsonClass(generateAdapter = true)
data class CreativeMention(
    val start: Int,
    val end: Int,
    val referenceId: String? = null,
    val slotKey: String? = null,
    val label: String,
)
