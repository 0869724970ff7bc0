/*
 * Suspending wrapper that calls the success callback once on the caller's context.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

internal suspend fun notifySubmitSuccess(
    onSuccess: () -> Unit,
) {
    onSuccess()
}
