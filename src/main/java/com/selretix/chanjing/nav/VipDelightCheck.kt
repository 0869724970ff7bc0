/*
 * Serializable route that needs a single name string, which has no default.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data class VipDelightCheck(val name: String) : NavGraphRoutes
