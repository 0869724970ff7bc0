/*
 * Runs verifyMattingCheckpoint on Dispatchers.Main.immediate, which skips a redispatch when the
 * caller is already on the main thread.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OralCreationRp.mattingCheckpoint(target: OralSession, operation: Any, original: OralDraftSnapshot) = withContext(Dispatchers.Main.immediate) { verifyMattingCheckpoint(target, operation, original) }
