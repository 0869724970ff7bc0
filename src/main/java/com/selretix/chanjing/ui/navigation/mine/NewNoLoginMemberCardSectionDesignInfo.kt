/*
 * Puts the constraint measurer on a node's semantics as its design-info provider, packaged as a
 * function object that can be passed wherever a semantics block is expected.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.setDesignInfoProvider

class NewNoLoginMemberCardSectionDesignInfo(
    private val measurer: Measurer2
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.setDesignInfoProvider(measurer)
    }
}
