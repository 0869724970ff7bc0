/*
 * Moshi codegen model with three non-null string fields and no defaults.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Age(
    val id: String,
    val name: String,
    val type: String
)
