/*
 * Prepares one source value through sourcePreparer and publishes the outcome as a UiState flow.
 * prepare launches a lazy coroutine that runs the preparer. Its finally block then writes Success
 * or Error on stateContext, but only while its job is still prepareJob. The authorization owner
 * taken at launch decides whether the result is shown or the state falls back to Idle.
 * pendingValue keeps the last requested value for retrySource and onAuthorizationCompleted, and
 * reset cancels the run and clears all of this state.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import androidx.lifecycle.viewModelScope

import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationGate

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import org.koin.java.KoinJavaComponent

/**
 * executionScope and executionContext can be injected. stateContext is where every state write
 * from a run happens. reportSourceResult is told true or false after each published result.
 */
internal class ImageCustomPersonEntryRp(
    internal val sourcePreparer: ImageCustomPersonSourcePreparer,
    private val executionScope: CoroutineScope? = null,
    private val executionContext: CoroutineContext? = null,
    private val stateContext: CoroutineContext = Dispatchers.Main.immediate,
    private val reportSourceResult: (Boolean) -> Unit = { _ -> },
    val authorizationGate: FaceAuthorizationGate = FaceAuthorizationGate(),
) : CommonVM() {
    // Written only by this class's own methods; callers observe it read-only through
    // preparedSource.
    internal val state = MutableStateFlow<UiState<PreparedImageCustomPersonSource>>(UiState.Idle)
    val preparedSource: StateFlow<UiState<PreparedImageCustomPersonSource>> = state.asStateFlow()
    // Identifies the current run; the finally block compares its own job to this by identity
    // before publishing anything.
    internal var prepareJob: Job? = null
    private var pendingValue: String? = null

    // Returns true only when the state is Success and its data equals source by ==; any other
    // state is left untouched.
    fun clearIfMatches(source: PreparedImageCustomPersonSource): Boolean {
        val currentState = state.value as? UiState.Success ?: return false
        if (currentState.data != source) return false
        state.value = UiState.Idle
        return true
    }

    fun prepare(value: String) {
        // Calls made while a run is active are dropped, not queued, so pendingValue keeps the
        // earlier value.
        if (prepareJob?.isActive == true) return

        pendingValue = value
        // The owner is taken before launch, so later changes to the gate decide whether this
        // particular run may still present.
        val authorizationOwner = authorizationGate.createOwner()
        val scope = executionScope ?: viewModelScope
        // An explicit executionContext wins. An injected scope without a context runs with the
        // scope's own context unchanged. Otherwise the run uses IO plus the exception handler from
        // Koin.
        val baseContext = executionContext
            ?: if (executionScope != null) EmptyCoroutineContext
            else Dispatchers.IO + KoinJavaComponent.get<CoroutineExceptionHandler>(CoroutineExceptionHandler::class.java)

        // LAZY start lets prepareJob be assigned before the body can reach its finally block;
        // otherwise the identity check there could fail for the current run.
        val job = scope.launch(
            start = CoroutineStart.LAZY,
            context = baseContext,
        ) {
            val currentJob = coroutineContext[Job]
            var result: UiState<PreparedImageCustomPersonSource>? = null
            try {
                // The lambda lets the preparer ask, while it works, whether this run's owner may
                // still present.
                result = UiState.Success(sourcePreparer.prepare(value) { authorizationGate.canPresent(authorizationOwner) })
            } catch (e: CancellationException) {
                // Cancellation is rethrown so it is never published as an Error; result stays null
                // and the finally block writes no result.
                throw e
            } catch (e: Throwable) {
                // When the gate handles the error and returns true, automatic authorization is
                // switched off on the check session for later runs.
                if (authorizationGate.handleAuthorizationError(
                        e,
                        authorizationOwner,
                        !sourcePreparer.allowsAutomaticAuthorization,
                    )
                ) {
                    sourcePreparer.imageCheckSession?.allowsAutomaticAuthorization = false
                }
                result = UiState.Error(message = e.message ?: "图片上传校验失败", exception = e)
            } finally {
                // Publish only if this job is still the current one; a stale or unauthorized run resets to idle.
                withContext(NonCancellable + stateContext) {
                    // A run replaced by a newer prepare, or one whose prepareJob was cleared by
                    // reset, skips every write here.
                    if (prepareJob === currentJob) {
                        prepareJob = null
                        // A run that may no longer present also drops pendingValue, so neither
                        // retry path reruns it.
                        if (!authorizationGate.canPresent(authorizationOwner)) {
                            pendingValue = null
                            state.value = UiState.Idle
                        } else {
                            result?.let { state.value = it }
                            result?.let { reportSourceResult(it is UiState.Success<*>) }
                        }
                    }
                }
            }
        }
        // Order matters: the job is recorded, then Loading is shown, then the body starts.
        prepareJob = job
        state.value = UiState.Loading()
        job.start()
    }

    /** Runs the last photo again after a failed run; without a pending photo nothing happens. */
    fun retrySource() {
        val value = pendingValue ?: return
        prepare(value)
    }

    /**
     * The face authorization screen has returned: the pending photo is prepared again while the
     * gate may still present for this page.
     */
    fun onAuthorizationCompleted() {
        // A fresh owner is created only to ask the gate whether presenting is currently allowed.
        if (pendingValue == null || !authorizationGate.canPresent(authorizationGate.createOwner())) return
        retrySource()
    }

    fun reset() {
        // prepareJob is cleared below, so a cancelled run's finally block sees a different job and
        // leaves the Idle state alone.
        authorizationGate.reset()
        sourcePreparer.imageCheckSession?.pause()
        pendingValue = null
        prepareJob?.cancel()
        prepareJob = null
        state.value = UiState.Idle
    }
}
