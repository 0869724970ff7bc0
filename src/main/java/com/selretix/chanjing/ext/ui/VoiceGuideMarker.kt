/*
 * Suspending wrapper that has the activity's view model mark the voice-clone guide as shown.
 */
package com.selretix.chanjing.ext.ui

object VoiceGuideMarker {
    suspend fun markGuideShown(activity: VoiceCloneActivity) {
        activity.vm.markVoiceCloneGuideShown()
    }
}
