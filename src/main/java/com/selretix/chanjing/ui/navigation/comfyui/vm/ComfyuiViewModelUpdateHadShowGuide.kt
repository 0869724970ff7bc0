/*
 * Passes tar unchanged to the preference store's updateHadShowGuide, with nothing else done here.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

internal suspend fun ComfyuiRp.updateHadShowGuideBody(tar: Long) {
    userPreferenceDataStore.updateHadShowGuide(tar)
}
