/*
 * A single shared collector with no state: each Failed application state shows its message as a
 * toast, and every other state passes without effect.
 */
package com.selretix.chanjing.ui.activity.editor

import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.navigation.dialog.dh.EditorDigitalHumanApplicationState
import kotlinx.coroutines.flow.FlowCollector

internal object FailedStateToastCollector : FlowCollector<EditorDigitalHumanApplicationState> {
    override suspend fun emit(value: EditorDigitalHumanApplicationState) {
        if (value is EditorDigitalHumanApplicationState.Failed) {
            toast(value.message)
        }
    }
}
