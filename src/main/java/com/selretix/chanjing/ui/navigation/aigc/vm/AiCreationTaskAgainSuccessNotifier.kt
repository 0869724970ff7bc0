/*
 * Wraps a callback so that run invokes it once, on the caller's dispatcher.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

@JvmInline
value class AiCreationTaskAgainSuccessNotifier(
    private val onSuccess: () -> Unit,
) {
    suspend fun run() {
        onSuccess()
    }
}
