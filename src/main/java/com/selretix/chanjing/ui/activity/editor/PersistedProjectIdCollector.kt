/*
 * Hands every project id it receives to promoteEditorWorkspace on the DigitalHumanRp given at
 * construction, and does nothing else.
 */
package com.selretix.chanjing.ui.activity.editor

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import kotlinx.coroutines.flow.FlowCollector

internal class PersistedProjectIdCollector(
    private val rp: DigitalHumanRp,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        rp.promoteEditorWorkspace(value)
    }
}
