/*
 * Stores the chosen status type in the UI state, then calls refresh(true).
 */
package com.selretix.chanjing.ui.vm

import kotlinx.coroutines.flow.update

fun VideoAndDraftViewModel.updateSelectedTypeBody(type: VideoAndDraftStatusType) {
    mutableUiState.update { it.copy(typeStatus = type) }
    refresh(true)
}
