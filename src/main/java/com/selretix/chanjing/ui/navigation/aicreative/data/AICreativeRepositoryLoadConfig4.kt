/*
 * Fetches the android playbook configuration for the given version with the session's headers and
 * returns the unwrapped response payload.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import com.selretix.chanjing.net.dto.AICreativePlaybookConfig

private suspend fun AICreativeRepository.loadConfig(
    session: CreativeSession,
    version: String,
): AICreativePlaybookConfig {
    val response = aigcController.aiCreativePlaybookConfig(
        version,
        "android",
        buildHeaders(session),
    )
    return response.unwrapResponse("玩法加载失败")
}
