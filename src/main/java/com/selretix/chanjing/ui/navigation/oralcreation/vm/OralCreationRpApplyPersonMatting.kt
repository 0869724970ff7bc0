/*
 * Turns person matting on or off for a prepared draft, using the account sync as the checkpoint
 * and sync as the progress callback, then stores the result and can show a message.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPersonMatting
import com.selretix.chanjing.ui.navigation.oralcreation.data.prepareOralPersonMatting
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot

private suspend fun OralCreationRp.applyPersonMatting(
    prepared: OralDraftSnapshot,
    matting: Boolean,
    setMatting: (OralPersonMatting) -> Unit,
    showSuccess: Boolean,
    syncAccount: suspend () -> Unit,
    sync: (String) -> Unit
) {
    val value = prepareOralPersonMatting(
        prepared,
        checkpoint = syncAccount,
        enabled = matting,
        progress = sync
    )
    // The account sync runs once more after preparation and before setMatting stores the value.
    syncAccount()
    setMatting(value)
    if (showSuccess) showError(if (matting) "人物背景已移除" else "人物背景已恢复")
}
