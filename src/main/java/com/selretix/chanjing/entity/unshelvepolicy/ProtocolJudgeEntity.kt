/*
 * Carries a has_expired_person flag, which is false when absent, and a resp_item list, which is
 * null when absent.
 */
package com.selretix.chanjing.entity.unshelvepolicy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProtocolJudgeEntity(
    @Json(name = "has_expired_person") val hasExpiredPerson: Boolean? = false,
    @Json(name = "resp_item") val respItem: List<ItemNotifyExpiringSoonEntity>? = null
)
