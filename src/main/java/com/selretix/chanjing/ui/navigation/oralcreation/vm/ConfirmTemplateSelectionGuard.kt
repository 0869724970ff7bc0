/*
 * Runs one ConfirmTemplateSelectionBody under a 240-second timeout. On timeout or any other
 * exception, it clears the template and shows an error, but only while the same request token and
 * session are still in rp. Any other cancellation is rethrown. The finally block deletes any
 * artifact the body left unadopted, and if this request still holds rp.templateToken, it releases
 * the token and turns off the loading flag.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSceneArtifact
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeout

internal class ConfirmTemplateSelectionGuard(
    private val rp: OralCreationRp,
    private val request: Any?,
    private val target: OralSession,
    private val transaction: OralTemplateTransaction,
    private val code: String?,
    private val original: OralDraftSnapshot,
) {
    suspend fun run() {
        val artifact = Ref.ObjectRef<OralSceneArtifact>()
        try {
            // The limit is 240,000 ms, which is four minutes.
            withTimeout(240_000) {
                ConfirmTemplateSelectionBody(
                    transaction = transaction,
                    code = code,
                    rp = rp,
                    artifact = artifact,
                    target = target,
                    original = original,
                    request = request,
                ).run()
            }
        } catch (e: TimeoutCancellationException) {
            // Identity comparisons keep a newer request or a replaced session from being cleared
            // by this one's failure.
            if (rp.templateToken === request && rp.session === target) {
                rp.clearTemplate()
                rp.showError("模板应用失败，请重试")
            }
        } catch (error: CancellationException) {
            throw error
        } catch (e: Exception) {
            if (rp.templateToken === request && rp.session === target) {
                rp.clearTemplate()
                rp.showError("模板应用失败，请重试")
            }
        } finally {
            // After a successful commit the body has set this ref to null, so only a preview that
            // was never adopted is deleted.
            artifact.element?.deleteDirectory()
            if (rp.templateToken === request) {
                rp.templateToken = null
                rp.mutablePackingState.update { it.copy(loading = false) }
            }
        }
    }
}
