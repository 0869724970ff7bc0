/*
 * Request body that sends one item URL under the JSON key item_url.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotTextVideo2ScriptRequest(
  @Json(name = "item_url") val itemUrl: String = "",

)
