/*
 * Serializable navigation route whose tab argument defaults to "digitalHuman".
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data class Material(
    val initialTab: String = "digitalHuman"
) : NavGraphRoutes
