/*
 * Visibility toggle that works inside a controller transaction. It requires active to be true,
 * then replaces candidate with a copy whose show holds the new value.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSubtitleController

internal class SubtitleVisibleHandler(
    private val controller: OralSubtitleController,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) =
        controller.updateTransaction { check(active); candidate = candidate.copy(show = visible) }
}
