/*
 * Commits the open music transaction and then closes the panel, showing an error message when the
 * commit does not succeed.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralPanelOutcome

internal class ConfirmMusicAction(
    val receiver: OralCreationRp
) : Function0<kotlin.Unit> {
    override fun invoke() {
        runCatching {
            receiver.ensureAccountUnchanged()
            val transaction = requireNotNull(receiver.musicTransaction)
            // COMMITTED and NO_CHANGE close the panel without a message. Any other outcome also
            // closes the panel, then shows a message asking the user to choose the music again.
            when (transaction.commit()) {
                OralPanelOutcome.COMMITTED,
                OralPanelOutcome.NO_CHANGE -> {
                    receiver.cancelMusic()
                }
                else -> {
                    receiver.cancelMusic()
                    receiver.showError("内容已变化，请重新选择音乐")
                }
            }
        }.onFailure { throwable ->
            receiver.showError(throwable.message ?: "音乐保存失败")
        }
    }
}
