/*
 * Serializable navigation route whose every argument has a default, so MineCenter() alone is
 * valid.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data class MineCenter(
    val digitalHumanId: String? = null,
    val videoId: String? = null,
    val initialPersonResourceTab: String? = null,
    val focusResourceArea: Boolean = false,
) : NavGraphRoutes
