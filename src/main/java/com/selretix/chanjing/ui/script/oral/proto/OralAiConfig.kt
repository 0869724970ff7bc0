/*
 * Moshi-mapped config whose Json annotations map snake_case keys onto shorter Kotlin property
 * names.
 */
package com.selretix.chanjing.ui.script.oral.proto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds this adapter, so renamed keys resolve without reflection.
 */
@JsonClass(generateAdapter = true)
data class OralAiConfig(
    @Json(name = "role_id") val roleId: Int,
    val tone: String,
    @Json(name = "create_purpose") val purpose: String,
    @Json(name = "create_num") val count: Int,
    @Json(name = "bean_cost") val cost: Int,
    @Json(name = "available_beans") val balance: Int,
)
