/*
 * Serializable navigation route whose only argument, isDarkTheme, defaults to true.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data class DigitalHumanTagFilterCheck(
    val isDarkTheme: Boolean = true
) : NavGraphRoutes
