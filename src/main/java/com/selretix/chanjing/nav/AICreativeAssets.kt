/*
 * Serializable navigation route object with no arguments, used as a type-safe destination.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data object AICreativeAssets : NavGraphRoutes
