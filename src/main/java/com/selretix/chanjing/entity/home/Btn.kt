/*
 * Button name and route, read from JSON by a generated Moshi adapter.
 */
package com.selretix.chanjing.entity.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Btn(
    val name: String,
    val route: String,
)
