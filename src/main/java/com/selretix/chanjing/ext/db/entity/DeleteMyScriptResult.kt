/*
 * Moshi-decoded result with one id; a missing id key gives 0.
 */
package com.selretix.chanjing.ext.db.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteMyScriptResult(
    val id: Long = 0L
)
