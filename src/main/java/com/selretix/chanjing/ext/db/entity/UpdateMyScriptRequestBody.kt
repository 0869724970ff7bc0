/*
 * Body for updating an existing script, identified by id, with new title, structure and text.
 */
package com.selretix.chanjing.ext.db.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateMyScriptRequestBody(
    val id: Long = 0L,
    val title: String = "",
    val structure: String = "",
    val text: String = ""
)
