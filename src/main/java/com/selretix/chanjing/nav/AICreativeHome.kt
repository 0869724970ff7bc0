/*
 * Serializable route with entry, source and optional id, all defaulted so it can be opened without
 * arguments.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data class AICreativeHome(
    val entry: AICreativeEntry = AICreativeEntry.FRESH,
    val source: AICreativeSource = AICreativeSource.HOME,
    val id: String? = null
) : NavGraphRoutes
