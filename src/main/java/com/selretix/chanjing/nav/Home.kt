/*
 * Serializable navigation route with no arguments, existing as a single data object.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data object Home : NavGraphRoutes
