/*
 * Prepares a style authorization off the main thread: it resolves the user, saves their state,
 * settles disclaimer agreement, then passes the result to onAuthorizationReady on the main thread.
 * Failures are reported only while this revision and job are still current.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.db.pojo.user.UserState
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionAnalyticsResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

internal suspend fun ImageCustomPersonConfigRp.authorizeStyleAction(
    revision: Long,
    persistAgreement: Boolean,
    analyticsAttemptId: Long?,
) {
    // Captured so later checks can tell whether a newer authorization job has replaced this one.
    val currentJob = currentCoroutineContext()[Job]
    try {
        // Ids of zero or below count as logged out, and this message reaches the toast below.
        val userId = UserManager.getUserId()?.takeIf { it > 0L }
            ?: throw IllegalStateException("请先登录")
        chatDao.saveDescribeForm(UserState(userId))
        if (persistAgreement) {
            chatDao.deleteCreativeCache(userId)
        }
        // After the cache delete, agreement is taken as true; otherwise the first creative task
        // emission decides, and null counts as not agreed.
        val agreed = if (persistAgreement) {
            true
        } else {
            chatDao.getCreativeTaskFlow(userId).first()?.aigcAgreeDisclaimer == true
        }
        withContext(Dispatchers.Main) {
            onAuthorizationReady(revision, currentJob, agreed, analyticsAttemptId)
        }
    } catch (error: CancellationException) {
        // Rethrown so that cancellation is never toasted as a failure.
        throw error
    } catch (error: Throwable) {
        withContext(Dispatchers.Main) {
            if (revision == authorizationRevision && authorizationJob === currentJob) {
                isAuthorizing = false
                analyticsAttemptId?.let {
                    StyleActionAnalyticsSession.finishAnalytics(
                        repository = styleActionAnalytics,
                        attemptId = it,
                        result = StyleExtensionAnalyticsResult.FAIL,
                        errorType = "authorization_failed",
                    )
                }
                if (pendingAnalyticsAttemptId == analyticsAttemptId) {
                    pendingAnalyticsAttemptId = null
                }
                toast(error.message?.takeIf(String::isNotBlank) ?: "提交准备失败，请重试")
            }
        }
    } finally {
        // NonCancellable lets this cleanup run even after cancellation.
        withContext(NonCancellable + Dispatchers.Main) {
            if (authorizationJob === currentJob) authorizationJob = null
        }
    }
}
