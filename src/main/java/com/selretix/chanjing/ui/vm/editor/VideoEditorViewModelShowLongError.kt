/*
 * Emits a message on the separate long error stream, kept apart from ordinary error events.
 */
package com.selretix.chanjing.ui.vm.editor

private suspend fun VideoEditorViewModel.showLongError(message: String) {
    _longErrorEvents.emit(message)
}
