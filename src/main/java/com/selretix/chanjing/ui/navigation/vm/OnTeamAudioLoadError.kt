/*
 * Sets teamVoiceFlow status to Fail; fetchNextTeamAudioPage calls this from its defCatch handler.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.flow.getAndUpdate

/**
 * 更新团队声音UI状态为fail
 */
suspend fun MyAudioManViewModel.onTeamAudioLoadError() {
    teamVoiceFlow.getAndUpdate {
        it.copy(status = ResourceStatus.Fail)
    }
}
