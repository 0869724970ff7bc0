/*
 * Navigation destination with no arguments, declared as a serializable singleton object.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data object Login : NavGraphRoutes
