/*
 * Moshi-mapped id and text pair, both nullable and defaulting to empty strings.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthTextEntity(
    val id: String? = "",
    val text: String? = ""
)
