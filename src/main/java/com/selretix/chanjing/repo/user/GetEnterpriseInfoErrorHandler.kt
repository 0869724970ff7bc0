/*
 * Logs a failed enterprise-info request as a warning, then rethrows the error so the flow still
 * ends with that failure for its collector.
 */
package com.selretix.chanjing.repo.user

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.enterprise.EnterpriseInfoData
import kotlinx.coroutines.flow.FlowCollector

internal class GetEnterpriseInfoErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<DataResponse<EnterpriseInfoData>>,
        error: Throwable
    ) {
        LogPrinter.logWarning("Failed to fetch enterprise info", error)
        throw error
    }
}
