/*
 * Groups item records into four lists under the keys expired, expiring_7d, expiring_15d and
 * expiring_30d. Each list is null when its key is absent.
 */
package com.selretix.chanjing.entity.unshelvepolicy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotifyExpiringSoonEntity(
    @Json(name = "expired") val expired: List<ItemNotifyExpiringSoonEntity>? = null,
    @Json(name = "expiring_15d") val expiring15d: List<ItemNotifyExpiringSoonEntity>? = null,
    @Json(name = "expiring_30d") val expiring30d: List<ItemNotifyExpiringSoonEntity>? = null,
    @Json(name = "expiring_7d") val expiring7d: List<ItemNotifyExpiringSoonEntity>? = null
)
