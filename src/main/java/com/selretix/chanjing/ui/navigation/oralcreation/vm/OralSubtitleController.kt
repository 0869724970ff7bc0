/*
 * Manages one editing pass over a draft's subtitle settings. startEditing snapshots the current
 * scene's subtitle config into a transaction, updateTransaction and loadFont change that
 * transaction, and applyTransaction publishes the result to a state flow. Listing fonts and
 * loading typefaces run on the given scope, each under a 30-second timeout, and share the loadJob
 * slot and the busy flag. An async result is written only if the transaction captured at launch is
 * still current, so work that finishes after reset or a later startEditing leaves the fresh state
 * alone.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.entity.editor.EditorFontModel
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralFontRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * session is read anew on each call. Its result is often discarded, so a throw there aborts the
 * edit and surfaces as an error.
 */
class OralSubtitleController internal constructor(
    private val scope: CoroutineScope,
    private val exceptionHandler: CoroutineExceptionHandler,
    internal val session: () -> OralSession
) {
    internal val fontRepository = OralFontRepository()
    internal val mutableState = MutableStateFlow(OralSubtitleState())
    /**
     * Null while the panel is closed. Async jobs compare it by identity against the transaction
     * they started with.
     */
    internal var transaction: OralSubtitleTransaction? = null
    /**
     * Font listing and typeface loading share this slot. retry cancels whatever it holds, while
     * loadFont relies on the busy guard instead.
     */
    internal var loadJob: Job? = null
    val state = mutableState.asStateFlow()

    /** Opens the panel on the draft's subtitles as they stand at this revision. */
    fun startEditing() {
        // A second call while the panel is open keeps the existing transaction and any edits in
        // it.
        if (mutableState.value.open) return
        val target = session()
        val draft = target.draft
        // The stamp records the draft id, owner, revision and panel epoch as they were when the
        // panel opened.
        val pending = OralSubtitleTransaction(
            target,
            OralSession.PanelStamp(draft.draftId, draft.owner, draft.revision, target.panelEpoch),
            target.currentScene().subtitleConfig,
            template = draft.workspace.templateId != null,
            customStyle = draft.customSubtitleStyle,
        )
        transaction = pending
        mutableState.value = OralSubtitleState(
            open = true,
            config = pending.candidate.copy(),
            template = pending.template,
            customStyle = pending.customStyle,
        )
        // The style and font editors show without a template or with a custom style; they need
        // the fonts.
        if (!pending.template || pending.customStyle) retry()
    }

    fun updateTransaction(transform: OralSubtitleTransaction.() -> Unit) {
        val pending = transaction ?: return
        // Any throw, including one from session(), is caught here. The error text falls back to a
        // fixed message, the panel stays open, and a partly applied transform is left in the
        // transaction without being published.
        runCatching {
            session()
            pending.transform()
            applyTransaction(pending)
        }.onFailure { error ->
            mutableState.update { state ->
                state.copy(
                    error = error.message ?: "字幕设置失败"
                )
            }
        }
    }

    fun loadFont(font: EditorFontModel) {
        val pending = transaction ?: return
        // While a list or another load is running, a new font choice is ignored rather than
        // queued.
        if (mutableState.value.busy) return
        loadJob = scope.launch(exceptionHandler) {
            mutableState.update { state ->
                state.copy(
                    busy = true,
                    error = null
                )
            }
            try {
                // A font missing from the listed fonts fails require. The Exception branch then
                // turns that into the failure message.
                require(mutableState.value.fonts.contains(font))
                withTimeout(30_000L) {
                    fontRepository.loadTypeface(font)
                }
                session()
                if (transaction === pending) {
                    pending.applyFont(font)
                    applyTransaction(pending)
                }
            } catch (error: TimeoutCancellationException) {
                if (transaction === pending) {
                    mutableState.update { state ->
                        state.copy(error = "字体下载超时，请重试")
                    }
                }
            } catch (error: CancellationException) {
                // Let coroutine cancellation propagate.
                throw error
            } catch (error: Exception) {
                if (transaction === pending) {
                    mutableState.update { state ->
                        state.copy(error = "字体下载失败，请重新选择")
                    }
                }
            } finally {
                // After a reset the state is already new with busy false, so only the
                // still-current transaction clears its own flag.
                if (transaction === pending) {
                    mutableState.update { state ->
                        state.copy(busy = false)
                    }
                }
            }
        }
    }

    fun retry() {
        val pending = transaction ?: return
        // Any earlier list or font load is dropped, so only the newest request fills the font
        // list.
        loadJob?.cancel()
        loadJob = scope.launch(exceptionHandler) {
            mutableState.update { state ->
                state.copy(
                    busy = true,
                    error = null
                )
            }
            try {
                val fonts = withTimeout(30_000L) {
                    fontRepository.listFonts()
                }
                session()
                if (transaction === pending) {
                    mutableState.update { state ->
                        state.copy(fonts = fonts)
                    }
                }
            } catch (error: TimeoutCancellationException) {
                if (transaction === pending) {
                    mutableState.update { state ->
                        state.copy(error = "字体加载超时，请重试")
                    }
                }
            } catch (error: CancellationException) {
                // Let coroutine cancellation propagate.
                throw error
            } catch (error: Exception) {
                if (transaction === pending) {
                    mutableState.update { state ->
                        state.copy(error = "字体加载失败，请重试")
                    }
                }
            } finally {
                if (transaction === pending) {
                    mutableState.update { state ->
                        state.copy(busy = false)
                    }
                }
            }
        }
    }

    fun reset() {
        loadJob?.cancel()
        loadJob = null
        // Marks the transaction inactive for anything still holding a reference to it.
        transaction?.active = false
        transaction = null
        mutableState.value = OralSubtitleState()
    }

    /**
     * A successful apply clears any shown error and copies customStyle back, since a transform or
     * applyFont may have changed it.
     */
    private fun applyTransaction(value: OralSubtitleTransaction) {
        mutableState.update { state ->
            state.copy(
                config = value.candidate.copy(),
                error = null,
                customStyle = value.customStyle
            )
        }
    }
}
