/*
 * Null user info marks both the personal and team voice states as not logged in. Otherwise it
 * reloads the user's own voices and then the team voices, starting from page one.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.flow.update
import timber.log.Timber

private suspend fun PubAudioManViewModel.handleUserInfoChange(info: UserInfoData?) {
    Timber.d(info?.token ?: "null")

    if (info == null) {
        _myAudioState.update {
            VoiceResourceState(status = ResourceStatus.UnLogin)
        }
        _myTeamAudioState.update {
            VoiceResourceState(status = ResourceStatus.UnLogin)
        }
        return
    }

    loadMyAudios(true)

    // Paging goes back to 1 before the refresh.
    collectPage = 1
    loadTeamAudio(true)
}
