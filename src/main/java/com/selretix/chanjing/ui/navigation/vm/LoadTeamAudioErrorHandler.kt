/*
 * Switches the team-voice state to the Fail status, leaving the loaded list and page flags
 * untouched.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.flow.update

internal suspend fun PubAudioManViewModel.handleLoadTeamAudioError() {
    mutableTeamVoiceState.update { it.copy(status = ResourceStatus.Fail) }
}
