/*
 * Holds a property reference to the selected audio ids of the audio view state.
 */
package com.selretix.chanjing.ui.fragment.sub

import com.selretix.chanjing.ui.vm.TeamAssetAudioViewState

internal val selectedAudioIdsProperty = TeamAssetAudioViewState::selectedAudioIds
