/*
 * Exposes OralCreationRp's stop-preview call as a no-argument callback for the packaging preview.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.screen

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp

/** 停止封装预览。 */
internal class PackagingStopPreviewAction(private val rp: OralCreationRp) : () -> Unit {
    override fun invoke() {
        rp.stopPreview()
    }
}
