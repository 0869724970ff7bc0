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

/**
 * The label a mention with a reference shows: a full-width space after the "@" holds the
 * reference's thumbnail, which the prompt field draws over it.
 */
internal fun markReference(label: String): String =
    if (label.startsWith("@")) "@\u3000" + label.substring(1) else "\u3000" + label
