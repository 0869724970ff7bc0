/*
 * Pairs optional activity info with an optional materials list, both mapped by Moshi.
 */
package com.selretix.chanjing.ui.userinvite.bean

import com.squareup.moshi.Json

data class UserInviteInfo(
    @Json(name = "activity_info") val activityInfo: ActivityInfo? = null,
    val materials: List<Materials>? = null,
)
