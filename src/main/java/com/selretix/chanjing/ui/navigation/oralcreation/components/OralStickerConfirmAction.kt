/*
 * Commits the view model's sticker transaction once no sticker adds are pending, then calls
 * cancelStickers; any failure in these steps becomes the error message in the sticker state.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralPanelOutcome
import kotlinx.coroutines.flow.update

internal class OralStickerConfirmAction(
    private val viewModel: OralCreationRp,
) : () -> Unit {
    override fun invoke() {
        val stickerState = viewModel.mutableStickerState
        val snapshot = stickerState.value
        // Stickers still being added block the confirmation.
        if (snapshot.pendingAdds > 0) return
        viewModel
            .runCatching {
                ensureAccountUnchanged()
                // A missing transaction or any outcome other than COMMITTED or NO_CHANGE throws,
                // which skips cancelStickers.
                when (requireNotNull(stickerTransaction).commit(false)) {
                    OralPanelOutcome.COMMITTED -> {}
                    OralPanelOutcome.NO_CHANGE -> {}
                    else -> error("内容已变化，请关闭后重新添加贴图")
                }
                cancelStickers()
            }.onFailure { error ->
                stickerState.update {
                    it.copy(error = error.message)
                }
            }
    }
}
