/*
 * Describes a style by id, name and type, all required when decoded.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Style(
    val id: String,
    val name: String,
    val type: String
)
