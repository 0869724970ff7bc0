/*
 * Gets the starting model list for a type by passing straight to requestTeamModels.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

internal suspend fun AigcVideoGenerateRp.requestInitialModels(modelType: String) =
    requestTeamModels(modelType)
