/*
 * Status of one novice guide task; every field has a default, so missing JSON keys parse as empty,
 * false or zero.
 */
package com.selretix.chanjing.entity.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoviceGuideTaskStatus(
    val type: String = "",
    val finished: Boolean = false,
    val count: Int = 0,
    val bean: Int = 0,
    val notified: Boolean = false
)
