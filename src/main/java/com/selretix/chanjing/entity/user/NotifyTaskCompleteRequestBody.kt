/*
 * Request body that names a completed task item by code only, defaulting to "sign".
 */
package com.selretix.chanjing.entity.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotifyTaskCompleteRequestBody(
    @Json(name = "item_code")
    val itemCode: String = "sign"
)
