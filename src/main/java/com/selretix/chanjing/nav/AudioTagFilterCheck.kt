package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/**
 * Nav key of the audio tag filter dialog.
 *
 * @property isDarkTheme shows the dialog in the dark appearance.
 */
@Serializable
data class AudioTagFilterCheck(
    val isDarkTheme: Boolean = false,
) : NavGraphRoutes
