/*
 * Runs one image replacement as a coroutine. A first UI step runs on the main thread, the source
 * is prepared on the caller's dispatcher, and a second UI step receives the prepared result. The
 * current Job and the authorization owner are passed to every step so each step can match the run
 * it belongs to. Cancellation is rethrown, other failures go to an error step and are swallowed,
 * and the closing step runs on every exit from the try block.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

private suspend fun ImageCustomPersonRp.replacementJob(
    value: String,
    authorizationOwner: FaceAuthorizationRequestOwner?,
    previousImage: String?
) {
    // Null when the context has no Job; the steps receive it as is.
    val replacementJob = coroutineContext[Job]
    withContext(Dispatchers.Main) {
        replacementStep1(
            replacementJob = replacementJob,
            authorizationOwner = authorizationOwner,
            previousImage = previousImage
        )
    }
    try {
        // The callback gives true while the job is active or when there is no job (null != false
        // is true), and false once the job is cancelled or completed.
        val tpl = sourcePreparer.prepare(value) { replacementJob?.isActive != false }
        val prepared = FaceAuthorizationPreparation(
            tpl = tpl,
            job = replacementJob,
            owner = authorizationOwner
        )
        withContext(Dispatchers.Main) {
            replacementStep2(
                replacementJob = replacementJob,
                authorizationOwner = authorizationOwner,
                prepared = prepared
            )
        }
    } catch (t: CancellationException) {
        // NonCancellable lets the closing step run although this coroutine is already cancelled;
        // rethrowing afterwards keeps cancellation propagating.
        withContext<Unit>(NonCancellable + Dispatchers.Main) {
            replacementStep4(replacementJob, authorizationOwner)
        }

        throw t
    } catch (t: Throwable) {
        // The finally keeps step4 running even if step3 itself throws; the error is not rethrown.
        try {
            withContext<Unit>(Dispatchers.Main) {
                replacementStep3(
                    replacementJob = replacementJob,
                    authorizationOwner = authorizationOwner,
                    throwable = t,
                    previousImage = previousImage
                )
            }
        } finally {
            withContext<Unit>(NonCancellable + Dispatchers.Main) {
                replacementStep4(replacementJob, authorizationOwner)
            }
        }
        return
    }
    withContext<Unit>(NonCancellable + Dispatchers.Main) {
        replacementStep4(replacementJob, authorizationOwner)
    }
}
