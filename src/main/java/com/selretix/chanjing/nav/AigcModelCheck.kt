/*
 * Serializable route requiring a source and a resultKey; selectedModelId and modelType default to
 * null.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data class AigcModelCheck(
    val source: AigcModelSource,
    val resultKey: String,
    val selectedModelId: String? = null,
    val modelType: String? = null
) : NavGraphRoutes
