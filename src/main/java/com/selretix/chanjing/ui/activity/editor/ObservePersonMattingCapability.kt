/*
 * Calls the person matting handler on each capability emission, cancelling a still-suspended
 * earlier call.
 */
package com.selretix.chanjing.ui.activity.editor

import kotlinx.coroutines.flow.collectLatest

internal suspend fun VideoEditorActivity.observePersonMattingCapability() {
    vm.personMattingCapability.collectLatest {
        onPersonMattingCapabilityChanged()
    }
}
