/*
 * Feature flags read from snake_case JSON keys, one Boolean per key, each defaulting to false so
 * an unset flag means the feature stays off.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json

data class UserCanaryListDto(
    @Json(name = "aigc_publish") val aigcPublish: Boolean = false,
    @Json(name = "app_store") val appStore: Boolean = false,
    @Json(name = "batch_aigc_video") val batchAigcVideo: Boolean = false,
    @Json(name = "beautiful_shot") val beautifulShot: Boolean = false,
    @Json(name = "multi_version") val multiVersion: Boolean = false,
    @Json(name = "preview_person") val previewPerson: Boolean = false
)
