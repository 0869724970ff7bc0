/*
 * Serializable navigation route that needs only an image. Source validation defaults on, and
 * returnToOral defaults off.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data class ImageCustomPersonFlow(
    val image: String,
    val gender: String? = null,
    val validateSource: Boolean = true,
    val returnToOral: Boolean = false
) : NavGraphRoutes
