/*
 * Switches to the main dispatcher to call startPlayback and suspends the caller until it returns.
 */
package com.selretix.component.dh.v.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun startPlaybackOnMain(activity: CharacterSetupActivity) {
    withContext(Dispatchers.Main) {
        activity.startPlayback()
    }
}
