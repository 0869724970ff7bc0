/*
 * Collects the editor's digital-human application state and lets FailedStateToastCollector toast
 * each Failed value.
 */
package com.selretix.chanjing.ui.activity.editor

internal class DigitalHumanToastObserver(
    private val activity: VideoEditorActivity
) {
    suspend fun observe() {
        activity.digitalHumanRp().editorDigitalHumanApplicationState
            .collect(FailedStateToastCollector)
    }
}
