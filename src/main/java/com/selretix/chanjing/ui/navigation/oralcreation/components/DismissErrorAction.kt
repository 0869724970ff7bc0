/*
 * Wraps the view model's dismissError call as a no-argument function that can be passed as a
 * callback.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp

internal class DismissErrorAction(
    val receiver: OralCreationRp
) : Function0<kotlin.Unit> {
    override fun invoke() {
        receiver.dismissError()
    }
}
