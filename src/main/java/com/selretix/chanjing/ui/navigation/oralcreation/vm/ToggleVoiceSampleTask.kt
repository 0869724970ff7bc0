/*
 * Loads a voice sample through attempt, then clears voiceSampleBusy afterward.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import kotlinx.coroutines.flow.update

/**
 * The also block runs once attempt returns normally, so it clears the busy flag that the work
 * function's early stale-result return leaves set.
 */
internal suspend fun OralCreationRp.toggleVoiceSampleTask(voiceId: String, target: OralSession, snapshot: OralDraftSnapshot) = attempt {
                toggleVoiceSampleWork(voiceId, target, snapshot)
                Unit
            }.also { mutableViewState.update { current -> current.copy(voiceSampleBusy = false) } }
