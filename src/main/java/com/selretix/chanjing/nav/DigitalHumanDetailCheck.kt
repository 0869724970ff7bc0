/*
 * Serializable route arguments for a digital-human detail screen, with every field defaulted.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/**
 * The nested snapshot type needs its own serializer for this route to encode.
 */
@Serializable
data class DigitalHumanDetailCheck(
    val spuId: String? = null,
    val initialSkuId: String? = null,
    val personId: String? = null,
    val from: String = "",
    val requestScene: String = "DEFAULT",
    val styleExtensionSnapshot: PublicFigureExtensionSnapshot? = null,
) : NavGraphRoutes
