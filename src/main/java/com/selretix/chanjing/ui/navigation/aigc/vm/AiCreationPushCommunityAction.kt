/*
 * Calling run does no work of its own and only invokes onSuccess.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

internal class AiCreationPushCommunityAction(
    private val onSuccess: () -> Unit,
) {
    suspend fun run() {
        onSuccess()
    }
}
