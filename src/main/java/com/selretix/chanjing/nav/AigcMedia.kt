/*
 * Serializable route where only taskId is required; idx defaults to 0 and taskScope to
 * SHARED_AIGC.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data class AigcMedia(
    val idx: Int = 0,
    val taskId: String,
    val taskScope: AigcMediaTaskScope = AigcMediaTaskScope.SHARED_AIGC,
) : NavGraphRoutes
