/*
 * Sets accessibility semantics for a digital human variant. It gives a fixed content description
 * and marks the variant selected only when name equals selectedName exactly.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected

private class SelectedVariantSemantics(
    private val name: String,
    private val selectedName: String
) : Function1<SemanticsPropertyReceiver, Unit> {
    @Override
    override fun invoke(i: SemanticsPropertyReceiver) {
        i.contentDescription = "数字人造型"
        val sel = name == selectedName
        i.selected = sel
    }
}
