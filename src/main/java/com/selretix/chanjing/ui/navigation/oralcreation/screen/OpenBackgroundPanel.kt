/*
 * Prepares the background panel through OralCreationRp and shows the requested panel kind only
 * after preparation succeeds.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.screen

import androidx.compose.runtime.MutableState
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralPanelKind
import java.util.concurrent.CancellationException

/** 准备背景面板，成功后打开指定面板；失败时上报错误。 */
suspend fun openBackgroundPanel(
    rp: OralCreationRp,
    kind: OralPanelKind,
    panel: MutableState<OralPanelKind?>,
) {
    try {
        // The panel is shown only when preparation returns true. A false result leaves the panel
        // state unchanged and reports nothing.
        if (rp.beginBackgroundPanel()) {
            panel.value = kind
        }
    } catch (error: CancellationException) {
        // Cancellation is rethrown so that coroutine cancellation propagates instead of being
        // shown as an error.
        throw error
    } catch (error: Exception) {
        rp.reportError(error.message ?: "无法打开背景面板")
    }
}
