/*
 * Runs checkUploadedBackground on the main dispatcher, without redispatching when the caller is
 * already on it.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun OralCreationRp.scheduleUploadedCheck(expected: OralPanelTransaction) {
    withContext(Dispatchers.Main.immediate) {
        checkUploadedBackground(expected)
    }
}
