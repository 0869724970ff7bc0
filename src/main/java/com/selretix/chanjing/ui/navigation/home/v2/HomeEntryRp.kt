/*
 * Holds the state of a home entry screen and runs privilege checks over HTTP, reporting their
 * outcomes as one-shot events. Every request stamps itself with a fresh revision number and the
 * current user identity, and it shares one job slot with the other requests. Changing the user,
 * calling reset, or setting active to false bumps the revision, so late responses see a mismatch
 * and are dropped. Collectors of effects should pass each event through isCurrent before acting on
 * it, because an event can be sent just before the revision moves on.
 */
package com.selretix.chanjing.ui.navigation.home.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.manager.UserManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class HomeEntryRp : ViewModel() {
    /**
     * Outcomes of a video-creation check, delivered to the UI once rather than kept in state.
     */
    sealed interface Effect {
        data object OpenVideo : Effect

        data object OpenMembership : Effect

        data class Error(val message: String) : Effect
    }

    /**
     * Carries the revision and identity of the request that produced the effect, so isCurrent can
     * reject it once either has moved on.
     */
    data class Event(
        val revision: Long,
        val identity: Triple<Long?, String?, String?>,
        val effect: Effect,
    )

    private val exceptionHandler: CoroutineExceptionHandler =
        KoinJavaComponent.get(CoroutineExceptionHandler::class.java)

    internal val stateFlow = MutableStateFlow(HomeEntryState())

    val state: StateFlow<HomeEntryState> = stateFlow.asStateFlow()

    /**
     * With a buffered channel, send suspends only when the buffer is full; receiveAsFlow gives
     * each event to a single collector.
     */
    val effectChannel: Channel<Event> = Channel(Channel.BUFFERED)

    val effects: Flow<Event> = effectChannel.receiveAsFlow()

    /**
     * The single in-flight privilege request; starting a new request cancels the previous one.
     */
    private var job: Job? = null

    // Bumped on every new request or reset so that stale results are dropped.
    private var revision = 0L

    /**
     * Setting the same value does nothing. Turning it on refreshes the privilege. Turning it off
     * invalidates any in-flight result and clears the checking flag.
     */
    var active = false
        set(value) {
            if (field == value) return
            field = value
            if (value) {
                refreshPrivilege()
            } else {
                revision++
                job?.cancel()
                stateFlow.update { it.copy(checkingVideo = false) }
            }
        }

    init {
        // distinctUntilChanged restricts resets to real changes of userId, epId or token, so
        // re-emits of the same user keep the current state.
        viewModelScope.launch(exceptionHandler) {
            UserManager.preferenceStore
                .getUserFlow()
                .map { info -> Triple(info?.userId, info?.epId, info?.token) }
                .distinctUntilChanged()
                .collectLatest {
                    revision++
                    job?.cancel()
                    // Replaces the whole state, dropping the privilege and overlay of the previous
                    // user.
                    stateFlow.value = HomeEntryState()
                    if (active) refreshPrivilege()
                }
        }
    }

    /**
     * Hides the overlay and discards any pending check, so its result never reaches the state or
     * the effects.
     */
    fun reset() {
        revision++
        job?.cancel()
        stateFlow.update { it.copy(showMethods = false, checkingVideo = false) }
    }

    /** Shows the creation methods overlay and refreshes the privilege it shows (remaining count). */
    fun openMethods() {
        stateFlow.update { it.copy(showMethods = true) }
        refreshPrivilege()
    }

    fun createVideoAvatar() {
        if (!active) return
        // Ignores repeated taps while a check is running, and does nothing for a user without a
        // token.
        if (stateFlow.value.checkingVideo || !UserManager.hasToken()) return

        job?.cancel()
        val requestIdentity = currentIdentity()
        // For example, if revision is 4, this request is tagged 5; a later reset makes it 6, and
        // the response is dropped.
        val requestRevision = ++revision
        stateFlow.update { it.copy(checkingVideo = true) }
        job =
            viewModelScope.launch(exceptionHandler) {
                try {
                    val response = HttpManager.controller.getPrivilegeCheck()
                    if (
                        requestRevision != revision ||
                        requestIdentity != currentIdentity() ||
                        !active
                    ) {
                        return@launch
                    }
                    val data = response.data
                    // A non-zero code or missing data becomes an Error, with the server message or
                    // a fallback when that message is blank.
                    if (response.code != 0 || data == null) {
                        val message =
                            response.msg.ifBlank { "权益查询失败，请重试" }
                        effectChannel.send(
                            Event(requestRevision, requestIdentity, Effect.Error(message))
                        )
                        return@launch
                    }
                    stateFlow.update {
                        it.copy(showMethods = false, privilege = data)
                    }
                    val effect: Effect =
                        if (data.isVip || !data.peopleExceed || !data.isEnable) {
                            Effect.OpenVideo
                        } else {
                            Effect.OpenMembership
                        }
                    effectChannel.send(Event(requestRevision, requestIdentity, effect))
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Exception) {
                    if (
                        requestRevision == revision && requestIdentity == currentIdentity()
                    ) {
                        effectChannel.send(
                            Event(
                                requestRevision,
                                requestIdentity,
                                Effect.Error("权益查询失败，请重试"),
                            )
                        )
                    }
                } finally {
                    // Leaves the flag alone when a newer request or reset has taken over, since
                    // that caller set the flag itself.
                    if (requestRevision == revision) {
                        stateFlow.update { it.copy(checkingVideo = false) }
                    }
                }
            }
    }

    fun isCurrent(event: Event): Boolean =
        active && event.revision == revision && event.identity == currentIdentity()

    /**
     * Skipped while a video check runs, so that check is not cancelled. Failures and non-zero
     * codes leave the previous privilege in place without telling the user.
     */
    fun refreshPrivilege() {
        if (!UserManager.hasToken() || stateFlow.value.checkingVideo) return
        job?.cancel()
        val requestIdentity = currentIdentity()
        val requestRevision = ++revision
        job =
            viewModelScope.launch(exceptionHandler) {
                try {
                    val response = HttpManager.controller.getPrivilegeCheck()
                    if (
                        requestRevision != revision ||
                        requestIdentity != currentIdentity() ||
                        response.code != 0
                    ) {
                        return@launch
                    }
                    stateFlow.update {
                        it.copy(privilege = response.data)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Exception) {
                }
            }
    }

    private companion object {
        /**
         * Takes the token from UserManager.token rather than from the user info, so it is compared
         * against the same sources every time.
         */
        fun currentIdentity(): Triple<Long?, String?, String?> {
            val info = UserManager.userInfoState.value
            return Triple(info?.userId, info?.epId, UserManager.token)
        }
    }
}
