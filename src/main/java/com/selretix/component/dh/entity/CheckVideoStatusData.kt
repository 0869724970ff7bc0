/*
 * Carries progress counts, two flags and a reason list, each falling back to its default when
 * absent from JSON.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckVideoStatusData(
    val total_progress: Int = 0,
    val progress: Int = 0,
    val status: Boolean = false,
    val ok: Boolean = false,
    val reason_list: List<String> = emptyList()
)
