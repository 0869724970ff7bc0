/*
 * Serializable navigation route that carries its arguments with it. Only image must be supplied;
 * every other field has a default.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/**
 * Nullable fields default to null and booleans to false, so callers may omit them when navigating.
 */
@Serializable
data class ImageCustomPersonConfig(
    val image: String,
    val gender: String? = null,
    val audioId: String? = null,
    val modelId: String? = null,
    val mode: ImageCustomPersonConfigMode = ImageCustomPersonConfigMode.STANDARD,
    val folderId: String = "",
    val styleExtensionSource: StyleExtensionSource? = null,
    val styleExtensionAssetId: String? = null,
    val returnToOral: Boolean = false
) : NavGraphRoutes
