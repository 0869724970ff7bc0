/*
 * Marks the personal voice list as failed, keeping every other field of its previous state.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.flow.update

internal fun MyAudioManViewModel.applyMyAudiosFailure(e: Throwable) {
    myVoiceFlow.update { old ->
        old.copy(status = ResourceStatus.Fail)
    }
}
