/*
 * No-argument callback object that clears the OralCreationRp's current error each time it is
 * invoked.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp

private class OralPanelHostDismissError(
    private val rp: OralCreationRp,
) : () -> Unit {
    override fun invoke() {
        rp.dismissError()
    }
}
