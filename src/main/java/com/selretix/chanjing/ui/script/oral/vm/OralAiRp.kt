/*
 * Holds the state of an oral-script AI panel and runs its actions against the repository and the
 * optional session coordinator. The action wrapper calls clearError, runs a suspend block, passes
 * ordinary exceptions to handleFailure and ends with finishAction, all tagged with an epoch. The
 * volatile epoch marks the latest history request, so that stale pages are dropped before they
 * reach the state flow. The hasSession callback decides whether the panel starts ready and whether
 * feedback state is reset.
 */
package com.selretix.chanjing.ui.script.oral.vm

import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSessionCoordinator
import com.selretix.chanjing.ui.script.oral.data.OralAiRepository
import com.selretix.chanjing.ui.script.oral.proto.OralAiApplication
import com.selretix.chanjing.ui.script.oral.proto.OralAiState
import com.selretix.chanjing.ui.script.oral.proto.OralAiTask
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class OralAiRp(
    private val repository: OralAiRepository,
    private val coordinator: OralSessionCoordinator?,
    private val requestId: String,
    private val routeId: Long,
    initialScript: String,
    previewMode: Boolean,
    private val feedbackScope: CoroutineScope,
    private val refreshUser: () -> Unit,
    private val hasSession: () -> Boolean,
    private val currentUser: () -> UserInfoData?,
    private val showUnavailable: () -> Unit
) {

    // Any change of user or route re-evaluates whether a session is available.
    inner class UserCheckLambda {
        /**
         * The user and id arguments are ignored; the result is whatever hasSession reports at call
         * time.
         */
        suspend operator fun invoke(user: UserInfoData, id: Long): Boolean {
            return hasSession()
        }
    }

    class ResultCollector<T>(private val owner: OralAiRp) : FlowCollector<Boolean> {
        /**
         * On false it calls showUnavailable; on true it does nothing.
         */
        override suspend fun emit(value: Boolean) {
            if (!value) {
                owner.showUnavailable()
                return
            }
        }
    }

    /**
     * The ready flag is read from hasSession once, when the object is built.
     */
    private val _state = MutableStateFlow(OralAiState(ready = hasSession(), input = buildInput()))

    /**
     * Volatile so that a history request finishing on another thread compares against the latest
     * epoch value.
     */
    @Volatile
    private var epoch: Long = 0L

    private suspend fun action(block: suspend () -> Unit, epoch: Long, releaseBusy: Boolean) {
        try {
            clearError()
            block()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine is not reported through
            // handleFailure.
            throw e
        } catch (e: Exception) {
            handleFailure(e, epoch)
        } finally {
            // Runs on success, failure and cancellation alike, so finishAction always sees the
            // same epoch and releaseBusy.
            finishAction(epoch, releaseBusy)
        }
    }

    private suspend fun applyCandidateBlock(result: OralAiApplication) {
        clearError()
        // Throws IllegalArgumentException when no coordinator was supplied.
        requireNotNull(coordinator).applyAi(result)
    }

    private suspend fun confirmApplicationBlock(result: OralAiApplication) {
        applyCandidate(result)
    }

    private suspend fun feedbackBlock(id: String, type: Int, task: OralAiTask) {
        try {
            submitFeedback(
                id = id,
                type = type,
                task = task
            )
        } finally {
            // Runs even if submitFeedback throws; the flag is cleared only while a session still
            // exists.
            if (hasSession()) {
                _state.update { current ->
                    current.copy(
                        feedbackSubmitting = false
                    )
                }
            }
        }
    }

    private suspend fun historyBlock(page: Int, epoch: Long, append: Boolean) {
        // A fetch failure propagates before the epoch check, leaving the history state untouched.
        val result = repository.fetchHistory(
            id = requestId,
            page = page
        )
        clearError()
        // Drop results of a superseded request.
        if (epoch != this.epoch) {
            return
        }
        // A null list counts as empty. When appending, ids [1,2] plus [2,3] give [1,2,3], and the
        // first entry for each id is kept. With page 2 of total 5, historyHasMore is true; with
        // page 5 of 5, it is false.
        _state.update { current ->
            val newList = if (append)
                (current.history + (result.list ?: emptyList())).distinctBy { selector1 -> selector1.id }
            else
                result.list ?: emptyList()
            current.copy(
                history = newList,
                historyPage = result.info.page,
                historyHasMore = result.info.page < result.info.total
            )
        }
    }
}
