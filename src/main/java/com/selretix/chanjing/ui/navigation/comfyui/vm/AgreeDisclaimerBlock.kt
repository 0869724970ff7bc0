/*
 * Records agreement to the disclaimer by storing true.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

/**
 * 同意免责声明
 */
private suspend fun ComfyuiRp.agreeDisclaimerBlock() {
    userPreferenceDataStore.updateAgreeDisclaimer { true }
}
