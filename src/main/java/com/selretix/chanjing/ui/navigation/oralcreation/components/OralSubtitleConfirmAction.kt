/*
 * Confirms the subtitle panel. It opens the controller's session and commits the pending
 * transaction, resetting on success; on failure it clears busy and stores an error message in the
 * controller's state.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralPanelOutcome
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSubtitleController
import kotlinx.coroutines.flow.update

internal class OralSubtitleConfirmAction(private val receiver: OralSubtitleController) : () -> Unit {

    override fun invoke() {
        with(receiver) {
            // Skips while busy unless a config exists with show false; a null config also counts
            // as shown.
            if (mutableState.value.busy && mutableState.value.config?.show != false) return
            val transaction = transaction ?: return
            val failure = runCatching {
                session()
                when (transaction.commit()) {
                    OralPanelOutcome.COMMITTED, OralPanelOutcome.NO_CHANGE -> reset()
                    else ->
                        throw IllegalStateException("内容已变化，请取消并重新打开字幕设置")
                }
            }.exceptionOrNull()
            // Failures from session, commit or reset end here with busy cleared, as does any
            // outcome other than COMMITTED or NO_CHANGE.
            failure?.let {
                mutableState.update { state ->
                    state.copy(
                        busy = false,
                        error = it.message ?: "字幕设置失败",
                    )
                }
            }
        }
    }
}
