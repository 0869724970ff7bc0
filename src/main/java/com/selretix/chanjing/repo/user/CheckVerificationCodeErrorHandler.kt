/*
 * Logs a failed verification-code check as a warning and then rethrows the same error, so the flow
 * still fails downstream.
 */
package com.selretix.chanjing.repo.user

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import kotlinx.coroutines.flow.FlowCollector

internal class CheckVerificationCodeErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<DataResponse<String>>, error: Throwable) {
        LogPrinter.logWarning("Failed to check verification code", error)
        throw error
    }
}
