/*
 * Runs one template-effect refresh under a four-minute timeout, setting templateEffectFailed on a
 * timeout or an error and running cleanup in every case. View-state writes happen only while
 * OralCreationRp.isCurrent holds, so a refresh overtaken by a newer session or revision leaves the
 * state alone.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeout

internal class RefreshTemplateEffect(
    private val rp: OralCreationRp,
    private val draft: OralDraftSnapshot,
    private val target: OralSession,
    private val refreshRevision: Long,
) {
    suspend operator fun invoke() {
        val sync = RefreshTemplateEffectSync(rp, draft, target, refreshRevision)
        try {
            withTimeout(240_000L) { sync() }
        } catch (exception: TimeoutCancellationException) {
            if (OralCreationRp.isCurrent(rp, target, refreshRevision)) {
                rp.mutableViewState.update {
                    it.copy(templateEffectFailed = true)
                }
            }
        } catch (exception: CancellationException) {
            // The timeout is caught first because it is also a CancellationException; any other
            // cancellation is rethrown here, so the Exception branch below never swallows it.
            throw exception
        } catch (exception: Exception) {
            if (OralCreationRp.isCurrent(rp, target, refreshRevision)) {
                rp.mutableViewState.update {
                    it.copy(templateEffectFailed = true)
                }
            }
        } finally {
            sync.dispose()
        }
    }

    /**
     * A non-null artifact was never handed to rp, so its directory is deleted here.
     */
    private fun RefreshTemplateEffectSync.dispose() {
        artifact?.deleteDirectory()
        if (OralCreationRp.isCurrent(rp, target, refreshRevision)) {
            rp.mutableViewState.update {
                it.copy(templateEffectBusy = false)
            }
        }
    }
}
