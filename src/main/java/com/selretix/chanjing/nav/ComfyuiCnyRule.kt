/*
 * Serializable navigation route carrying an activity id and an optional route key.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data class ComfyuiCnyRule(
    val activityId: String,
    val routeKey: String? = null,
) : NavGraphRoutes
