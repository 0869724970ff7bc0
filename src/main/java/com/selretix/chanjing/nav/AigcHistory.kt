/*
 * Serializable route with no arguments; as a data object it has a single instance.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data object AigcHistory : NavGraphRoutes
