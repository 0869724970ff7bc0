/*
 * Serializable navigation route holding an app key and two optional IDs.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so the route can be built without arguments.
 */
@Serializable
data class ComfyuiChineseNewYear(
    val appKey: String = "2026NewYearActivity",
    val activityId: String? = null,
    val tpId: String? = null,
) : NavGraphRoutes
