/*
 * Moshi-decoded stream frame: a numeric code, optional data, and msg that is empty when absent.
 */
package com.selretix.chanjing.ui.script.oral.proto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OralAiStreamFrame(
    val code: Int,
    val data: OralAiStreamData?,
    val msg: String = "",
)
