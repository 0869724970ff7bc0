/*
 * Serializable route with no arguments; as a data object, it has one shared instance.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data object TextImageCustomPerson : NavGraphRoutes
