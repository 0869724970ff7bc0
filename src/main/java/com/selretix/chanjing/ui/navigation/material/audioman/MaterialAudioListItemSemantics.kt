/*
 * Semantics block that attaches the measurer as the design info provider on this node's semantics
 * receiver.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.setDesignInfoProvider

internal class MaterialAudioListItemSemantics(
    private val measurer: Measurer2,
) :
    (SemanticsPropertyReceiver) -> kotlin.Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.setDesignInfoProvider(measurer)
    }
}
