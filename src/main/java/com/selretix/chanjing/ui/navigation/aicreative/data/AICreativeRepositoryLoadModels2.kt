/*
 * Fetches the model groups for a generation type by sending its wireName, the fixed task type
 * "community" and the session's headers. unwrapResponse gives back the response, with the
 * model-loading fallback message for failures.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import com.selretix.chanjing.net.dto.AICreativeModelGroups
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeGenerationType

internal suspend fun AICreativeRepository.loadModels2(
    session: CreativeSession,
    type: CreativeGenerationType,
): AICreativeModelGroups.Response {
    return unwrapResponse(
        response = aigcController.aiCreativeModelGroups(
            requestBody = AICreativeModelGroups.Request(
                generationType = type.wireName,
                taskType = "community",
            ),
            headers = buildHeaders(session),
        ),
        fallback = "模型加载失败",
    )
}
