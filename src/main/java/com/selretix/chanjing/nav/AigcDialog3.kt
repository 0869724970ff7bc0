/*
 * Carries arguments for an AIGC dialog: only appId and source are required, and every other field
 * has a default.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates this class's serializer, so AigcDialogSource must also be
 * serializable.
 */
@Serializable
data class AigcDialog3(
    val appId: String,
    val source: AigcDialogSource,
    val resultKey: String? = null,
    val modelId: String? = null,
    val modelCode: String = "",
    val modelType: String? = null,
    val requestText: String? = null,
    val requestImg: String? = null,
    val numberOfGenerate: Long? = null
) : NavGraphRoutes, AigcDialogArgs
