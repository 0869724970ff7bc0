/*
 * Runs the success callback on the main dispatcher and suspends until it returns.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun notifySuccess(onSuccess: () -> Unit) {
    withContext(Dispatchers.Main) { onSuccess() }
}
