/*
 * Sets the semantics selected flag to the active value fixed at construction.
 * ConfigurationGroupItem remembers one instance per active state.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import kotlin.Unit
import kotlin.jvm.functions.Function1

internal class SelectedSemantics(val active: Boolean) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.selected = active
    }
}
