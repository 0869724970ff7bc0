/*
 * Declares a single serializable navigation route object that carries no arguments.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data object OralTextImageCustomPerson : NavGraphRoutes
