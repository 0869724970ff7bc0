/*
 * Sealed set of one-off effects: navigate to a config route, go back or to history, show a
 * message, open the reference picker, check the balance, or open commercialization.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import com.selretix.chanjing.nav.ImageCustomPersonConfig

sealed interface StyleExtensionEffect {
    data class NavigateToAction(
        val route: ImageCustomPersonConfig
    ) : StyleExtensionEffect
    data object NavigateBack : StyleExtensionEffect
    data class Message(
        val text: String
    ) : StyleExtensionEffect
    data object NavigateToHistory : StyleExtensionEffect
    data object OpenReferencePicker : StyleExtensionEffect
    /**
     * Carries the same attemptId, beans and ability as OpenCommercialization, but in a different
     * parameter order.
     */
    data class CheckBalance(
        val attemptId: Long,
        val beans: Int,
        val ability: StyleExtensionAbility
    ) : StyleExtensionEffect
    data class OpenCommercialization(
        val beans: Int,
        val ability: StyleExtensionAbility,
        val attemptId: Long
    ) : StyleExtensionEffect
}
