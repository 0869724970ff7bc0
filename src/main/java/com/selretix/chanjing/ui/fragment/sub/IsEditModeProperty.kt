/*
 * Holds a property reference to the edit-mode flag of the audio view state.
 */
package com.selretix.chanjing.ui.fragment.sub

import com.selretix.chanjing.ui.vm.TeamAssetAudioViewState

internal val isEditModeProperty = TeamAssetAudioViewState::isEditMode
