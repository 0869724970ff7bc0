/*
 * Adapts the creation page's error dismissal to a no-argument callback, so each invocation calls
 * rp.dismissError().
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp

internal class DismissErrorAction(
    private val rp: OralCreationRp,
) : () -> Unit {
    override fun invoke() {
        rp.dismissError()
    }
}
