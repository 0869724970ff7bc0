/*
 * Requests submit authorization for an existing preparation, passing the operation as the
 * generation. This is the same call the image-match path makes from an attempt.
 */
package com.selretix.chanjing.ui.navigation.aicreative.vm

import com.selretix.chanjing.ui.navigation.aicreative.data.CreativePreparation
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeViewSession

internal suspend fun AICreativeRp.runContinuePreparation(
    current: CreativePreparation,
    owner: CreativeViewSession,
    operation: Long
) {
    requestSubmitAuthorization(
        preparationId = current.id,
        owner = owner,
        generation = operation
    )
}
