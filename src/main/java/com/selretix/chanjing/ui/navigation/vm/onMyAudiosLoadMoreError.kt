/*
 * Marks the personal voice list as failed and keeps the items already loaded.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.flow.update

fun PubAudioManViewModel.onMyAudiosLoadMoreError() {
    mutableMyVoiceState.update {
        it.copy(status = ResourceStatus.Fail)
    }
}
