/*
 * Serializable navigation route that requires a resultKey, with deliverDeclined false unless set.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data class AigcDisclaimerCheck(
    val resultKey: String,
    val deliverDeclined: Boolean = false,
) : NavGraphRoutes
