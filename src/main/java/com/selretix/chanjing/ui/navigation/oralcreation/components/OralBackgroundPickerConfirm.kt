/*
 * Confirm handler for the background picker: an unchanged selection clears the panel and closes,
 * and a changed one is applied, closing only if applyBackground returns true.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.runtime.MutableState
import com.selretix.chanjing.entity.editor.EditorBgModel
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp

private suspend fun confirmBackgroundSelection(
    rp: OralCreationRp,
    close: () -> Unit,
    uploading: MutableState<Boolean>,
    changed: MutableState<Boolean>,
    selected: MutableState<EditorBgModel>,
    removePersonBackground: MutableState<Boolean>,
) {
    // Does nothing while an upload or matting is in progress, so a partial choice is not applied.
    if (uploading.value || rp.state.value.mattingBusy) return
    if (!changed.value) {
        rp.clearPanel()
        close()
        return
    }
    val ok = rp.applyBackground(
        item = selected.value,
        removePersonBackground = removePersonBackground.value,
    )
    // A false result leaves close uncalled.
    if (ok) {
        close()
    }
}
