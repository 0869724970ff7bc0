/*
 * Emits a message on the view model's error event stream for the UI to show.
 */
package com.selretix.chanjing.ui.vm.editor

private suspend fun VideoEditorViewModel.showError(message: String) {
    _errorEvents.emit(message)
}
