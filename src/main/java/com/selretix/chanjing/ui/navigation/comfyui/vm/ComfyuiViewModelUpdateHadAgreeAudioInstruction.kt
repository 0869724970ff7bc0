/*
 * Marks the audio instruction agreed by giving the preference store a lambda that returns true.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

internal suspend fun ComfyuiRp.updateHadAgreeAudioInstructionBody() {
    userPreferenceDataStore.updateHadAgreeAudioInstruction({ true })
}
