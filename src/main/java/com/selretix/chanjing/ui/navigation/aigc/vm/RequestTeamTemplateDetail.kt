/*
 * Checks that the template id is positive and allowSubmit is set, then runs the detail body inside
 * supervisorScope. Any failure, including a failed check, is only logged.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import java.util.concurrent.CancellationException
import kotlinx.coroutines.supervisorScope
import timber.log.Timber

internal suspend fun AigcVideoGenerateRp.requestTeamTemplateDetail(
    templateId: Long,
    cachedTplId: String?,
) {
    try {
        check(templateId > 0L) { "团队模板参数无效" }
        check(allowSubmit) { "团队模板应用不可用" }
        supervisorScope {
            requestTeamTemplateDetailBody(
                scope = this,
                templateId = templateId,
                cachedTplId = cachedTplId,
            )
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation still stops the caller, rather than being logged as a refresh
        // failure by the Throwable branch.
        throw e
    } catch (t: Throwable) {
        Timber.w(t, "Failed to refresh team AIGC template detail")
    }
}
