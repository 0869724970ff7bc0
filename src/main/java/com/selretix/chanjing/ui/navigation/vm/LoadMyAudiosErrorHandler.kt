/*
 * Switches the my-voice state to the Fail status, keeping its list and other fields unchanged.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.flow.update

internal suspend fun PubAudioManViewModel.handleLoadMyAudiosError() {
    mutableMyVoiceState.update { it.copy(status = ResourceStatus.Fail) }
}
