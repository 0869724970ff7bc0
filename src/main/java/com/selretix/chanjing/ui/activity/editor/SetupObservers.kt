/*
 * Observers run only while the activity is STARTED. Stopping cancels them, and each restart
 * launches them again.
 */
package com.selretix.chanjing.ui.activity.editor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun VideoEditorActivity.setupObservers() = repeatOnLifecycle(Lifecycle.State.STARTED) {
    observeEditorEvents(this@setupObservers)
}
