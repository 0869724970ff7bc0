/*
 * Describes one user activity entry decoded by Moshi, with its title, weight, current, new and old
 * info, material slices and rewards.
 */
package com.selretix.chanjing.entity.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys missing from the JSON keep their Kotlin defaults, so absent info objects stay null and
 * absent lists are empty.
 */
@JsonClass(generateAdapter = true)
data class UserActivityItem(
    @Json(name = "special_title")
    val specialTitle: String = "",
    val weight: Int = 1,
    @Json(name = "activity_info")
    val userActivityInfo: UserActivityInfo? = null,
    @Json(name = "new_activity_info")
    val newActivityInfo: UserActivityExtraInfo? = null,
    @Json(name = "old_activity_info")
    val oldActivityInfo: UserActivityExtraInfo? = null,
    val materials: List<UserActivityMaterialSlice> = emptyList(),
    val rewards: List<UserActivityReward> = emptyList(),
)
