/*
 * Serializable route whose only argument is a required result key string.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data class AigcAvatarInstructionCheck(
    val resultKey: String,
) : NavGraphRoutes
