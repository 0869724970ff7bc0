/*
 * Requests submit authorization using the pending attempt's preparation id, its view session, and
 * its operation as the generation.
 */
package com.selretix.chanjing.ui.navigation.aicreative.vm

internal suspend fun AICreativeRp.runAuthorizeImageMatch(pending: CreativeGenerateAttempt) {
    requestSubmitAuthorization(
        preparationId = pending.preparationId,
        owner = pending.viewSession,
        generation = pending.operation
    )
}
