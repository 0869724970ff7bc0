/*
 * JSON model whose snake_case property names double as the JSON keys; it nests a list of Btn.
 */
package com.selretix.chanjing.entity.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomisedPersonGuide(
    val interval: Int,
    val title: String,
    val sub_title: String,
    val url: String,
    val version: Int,
    val btn:  List<Btn>,
)
