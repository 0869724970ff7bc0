package com.selretix.chanjing.ui.activity.editor

import android.widget.Toast

/**
 * Collect error messages from the ViewModel and display toasts.
 */
internal suspend fun VideoEditorActivity.collectErrorMessages() {
    // One short toast per emitted message.
    viewModel.errorMessage.collect { message ->
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
