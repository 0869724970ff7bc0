/*
 * Serializable navigation route that carries a person id, with optional scope, snapshot, origin
 * string and two flags.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/**
 * Only personId is required; every other field has a default, so the route can be built from the
 * id alone.
 */
@Serializable
data class CustomHumanDetailCheck(
    val personId: String,
    val scope: CustomHumanAssetScope = CustomHumanAssetScope.PERSON,
    val snapshot: CustomHumanDetailSnapshot? = null,
    val from: String = "",
    val firstSuccess: Boolean = false,
    val mattingEnabled: Boolean = false,
) : NavGraphRoutes
