/*
 * Exposes the playing-audio ID property of TeamAssetAudioViewState as a property reference that
 * can be reused.
 */
package com.selretix.chanjing.ui.fragment.sub

import com.selretix.chanjing.ui.vm.TeamAssetAudioViewState

internal val playingAudioIdRef = TeamAssetAudioViewState::playingAudioId
