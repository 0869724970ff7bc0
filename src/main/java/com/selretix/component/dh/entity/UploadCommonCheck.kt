/*
 * Holds the material check request carrying a url and its response, both subtypes of one sealed
 * class and mapped by Moshi from snake_case keys.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 素材检测 输入输出
sealed class UploadCommonCheck {
  @JsonClass(generateAdapter = true)
  data class Request(@Json(name = "url") val url: String) : UploadCommonCheck()

  /**
   * When is_legal is absent from the JSON, the default applies, so the material reads as not
   * legal.
   */
  @JsonClass(generateAdapter = true)
  data class Response(
    @Json(name = "is_legal") val isLegal: Boolean = false,
    @Json(name = "err_info") val errInfo: String? = ""
  ) : UploadCommonCheck()
}
