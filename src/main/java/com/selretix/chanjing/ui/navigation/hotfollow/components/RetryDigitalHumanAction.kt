/*
 * Returns a click handler that retries a failed digital-human preview.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.HotFollowPreviewState

/**
 * Only a failure from the current session is retried; any other state is left alone.
 */
internal fun RetryDigitalHumanAction(rp: DigitalHumanRp): () -> Unit = {
    val state = rp.previewFlow.value
    if (state is HotFollowPreviewState.Failed && state.session == rp.currentSession()) {
        // The retry reuses the failed session.
        rp.previewFlow.value = HotFollowPreviewState.Requested(state.session)
    }
}
