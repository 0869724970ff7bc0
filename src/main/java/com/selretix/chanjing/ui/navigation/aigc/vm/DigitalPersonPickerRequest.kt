/*
 * Carries the arguments for opening a digital person picker: the tab to start on and the current
 * selection, if any.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection

data class DigitalPersonPickerRequest(
    val initialTab: MediaTab,
    val digitalHumanId: String?,
    val publicSelection: PublicSelection?,
)
