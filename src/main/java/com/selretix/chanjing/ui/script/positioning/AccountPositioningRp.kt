package com.selretix.chanjing.ui.script.positioning

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralAnalytics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class AccountPositioningRp : ViewModel() {
    internal val repository = AccountPositioningRepository()

    private val mutableState = MutableStateFlow(AccountPositioningState())
    internal val state: StateFlow<AccountPositioningState> = mutableState.asStateFlow()

    internal var analytics: OralAnalytics? = null

    private val exceptionHandler: CoroutineExceptionHandler =
        KoinJavaComponent.get(CoroutineExceptionHandler::class.java, null)
    private var loadJob: Job? = null
    private var sessionId = 0L
    private var openedGeneration = UserManager.identityGeneration.value
    private var openedToken = ""

    init {
        // Reset the session whenever the signed-in identity generation changes.
        viewModelScope.launch(exceptionHandler) {
            UserManager.identityGeneration.collect { newGeneration ->
                if (newGeneration != openedGeneration) {
                    invalidateSession()
                }
            }
        }
    }

    internal fun invalidateSession() {
        sessionId++
        loadJob?.cancel()

        val currentSavedText = state.value.savedText
        // This check uses the freshly incremented id, so the saved text survives only if the phase
        // is not CLOSED and the generation and token still match the opened ones; otherwise it
        // resets to null.
        val keepSavedText = currentSavedText.takeIf { isSessionValid(sessionId) }
        mutableState.value = AccountPositioningState(savedText = keepSavedText)
    }

    private fun showReady(text: String) {
        mutableState.value = AccountPositioningState(
            phase = PositioningPhase.READY,
            savedText = text,
            draft = TextFieldValue(text),
            message = DEFAULT_READY_HINT
        )
    }

    private fun applySavedText(saved: String) {
        analytics?.trackPositioningSave("success", saved.isNotBlank())
        // Replaces the whole state with only savedText, so the draft and message are discarded.
        mutableState.value = AccountPositioningState(savedText = saved)
    }

    internal fun startLoad() {
        // A non-null savedText means the content is already loaded, so a second load is skipped;
        // the empty string still counts as loaded.
        if (state.value.busy || state.value.savedText != null) return

        val openedSession = sessionId
        mutableState.value = state.value.copy(
            phase = PositioningPhase.LOADING,
            message = "正在读取…"
        )

        loadJob = viewModelScope.launch(exceptionHandler) {
            try {
                // A blank token makes check throw IllegalStateException, which the generic catch
                // below turns into the load-failed hint.
                check(openedToken.isNotBlank())
                val text = repository.read(openedToken)
                // The session may have changed while read suspended; a stale result is dropped
                // without touching state.
                if (!isSessionValid(openedSession)) return@launch
                showReady(text)
            } catch (_: TimeoutCancellationException) {
                onLoadFailed(openedSession)
            } catch (e: CancellationException) {
                // Rethrow so that cancellation from invalidateSession or from viewModelScope
                // clearing stops the coroutine instead of being reported as a failure.
                throw e
            } catch (_: Exception) {
                onLoadFailed(openedSession)
            }
        }
    }

    /**
     * Idle opportunistic summary preload — feeds [AccountPositioningState.savedText] only, never [AccountPositioningState.draft].
     * Continues the current session (no [invalidateSession]); gated on the still-CLOSED phase so it can never contaminate
     * the editable draft, and on token/identity so it can't write across a logout/account switch.
     */
    internal fun preloadSummary() {
        if (state.value.phase != PositioningPhase.CLOSED || state.value.savedText != null) return

        val openedSession = sessionId
        val expectedToken = UserManager.token.orEmpty()
        val expectedGeneration = UserManager.identityGeneration.value

        loadJob = viewModelScope.launch(exceptionHandler) {
            try {
                val text = repository.read(expectedToken)
                if (
                    sessionId != openedSession ||
                    state.value.phase != PositioningPhase.CLOSED ||
                    UserManager.token != expectedToken ||
                    UserManager.identityGeneration.value != expectedGeneration
                ) return@launch
                mutableState.value = state.value.copy(savedText = text)
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                // Idle preload failures stay silent; the opened-editor path shows its own recoverable copy.
            }
        }
    }

    private fun onLoadFailed(openedSession: Long) {
        // Failures from a superseded session are ignored so they cannot overwrite a newer state.
        if (!isSessionValid(openedSession)) return
        mutableState.value = state.value.copy(
            phase = PositioningPhase.READY,
            message = LOAD_FAILED_HINT
        )
    }

    // Resolves an ambiguous (timeout / transport-failed) save from the backend rather than guessing — the write may
    // have landed before the call failed. Match → adopt; mismatch or unreadable → "unknown", never a success claim.
    private suspend fun resolveSave(openedSession: Long, savedTarget: String) {
        if (!isSessionValid(openedSession)) return
        val saved = try {
            repository.read(openedToken)
        } catch (_: TimeoutCancellationException) {
            null
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            null
        }
        // Re-checked because the session can be invalidated while the verification read suspends.
        if (!isSessionValid(openedSession)) return

        when {
            // Only an exact string match counts as success; a failed read (null) or any difference
            // is reported as unknown.
            saved != null && saved == savedTarget -> applySavedText(saved)
            else -> {
                // Unknown outcome: keep the editable draft (the user is ready to retry or leave) but show an unknown
                // status distinct from success.
                analytics?.trackPositioningSave("unknown", savedTarget.isNotBlank())
                mutableState.value = state.value.copy(
                    phase = PositioningPhase.READY,
                    message = SAVE_UNKNOWN_HINT
                )
            }
        }
    }

    internal fun updateInput(value: TextFieldValue) {
        // Editing is allowed only once savedText is loaded and no request is in flight.
        if (state.value.busy || state.value.savedText == null) return
        mutableState.value = state.value.copy(
            draft = value,
            message = ""
        )
    }

    /**
     * Opens the editor for the signed-in account: a new session bound to the current identity and
     * token, which reads the saved text afresh.
     */
    internal fun open() {
        if (state.value.phase != PositioningPhase.CLOSED) return
        sessionId++
        loadJob?.cancel()
        openedGeneration = UserManager.identityGeneration.value
        openedToken = UserManager.token.orEmpty()
        mutableState.value = AccountPositioningState(phase = PositioningPhase.READY)
        startLoad()
    }

    /** Closes the editor; results still in flight are dropped and an unsaved draft is discarded. */
    internal fun close() = invalidateSession()

    internal fun edit(value: TextFieldValue) = updateInput(value)

    internal fun load() = startLoad()

    /** Empties the draft; nothing is saved until Save. */
    internal fun clear() = updateInput(TextFieldValue(""))

    /** Saves the draft in the current session. */
    internal fun save() {
        val current = state.value
        if (!current.canSave) return
        mutableState.value = current.copy(phase = PositioningPhase.SAVING, message = "正在保存…")
        save(current.draft.text, sessionId)
    }

    internal fun save(target: String, openedSession: Long) {
        viewModelScope.launch(exceptionHandler) {
            try {
                val text = repository.save(openedToken, target)
                if (!isSessionValid(openedSession)) return@launch
                applySavedText(text)
            } catch (_: TimeoutCancellationException) {
                resolveSave(openedSession, target)
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                resolveSave(openedSession, target)
            }
        }
    }

    /**
     * All four conditions must hold; any CLOSED phase makes every in-flight result stale.
     */
    private fun isSessionValid(sessionId: Long): Boolean =
        sessionId == this.sessionId &&
                state.value.phase != PositioningPhase.CLOSED &&
                openedGeneration == UserManager.identityGeneration.value &&
                openedToken == UserManager.token.orEmpty()

    internal companion object {
        const val DEFAULT_READY_HINT = "介绍你是谁、面向谁、分享什么。"
        private const val LOAD_FAILED_HINT = "读取失败，请重试。"
        private const val SAVE_UNKNOWN_HINT = "保存结果未确认，输入已保留，请稍后重试或重新进入核对。"
    }
}
