/*
 * Carries one stream item's type and content; Moshi generates its JSON adapter.
 */
package com.selretix.chanjing.ui.script.oral.proto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OralAiStreamData(
    val type: String,
    val content: String,
)
