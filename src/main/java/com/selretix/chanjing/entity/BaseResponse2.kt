/*
 * Moshi model carrying only a code and message, with no success check.
 */
package com.selretix.chanjing.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResponse2(
    val code: Int,
    val message: String,
)
