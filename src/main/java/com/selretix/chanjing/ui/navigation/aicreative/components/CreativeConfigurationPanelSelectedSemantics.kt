/*
 * Semantics block that sets the receiver's selected property to the stored flag, so accessibility
 * services report the element as selected or not.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected

private class CreativeConfigurationPanelSelectedSemantics(
    private val selected: Boolean
) : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(p1: SemanticsPropertyReceiver) {
        p1.selected = selected
    }
}
