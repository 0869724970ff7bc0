/*
 * Moshi JSON body holding one id, which defaults to 0 when unset.
 */
package com.selretix.chanjing.ext.db.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteMyScriptRequestBody constructor(
    val id: Long = 0L
)
