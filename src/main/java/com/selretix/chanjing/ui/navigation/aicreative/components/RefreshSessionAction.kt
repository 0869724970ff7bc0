/*
 * Exposes reloadConfiguration on the receiver as a no-argument function value, so a UI callback
 * can trigger a configuration reload.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp

internal class RefreshSessionAction(
    private val receiver: AICreativeRp,
) : () -> Unit {
    override fun invoke(): Unit = receiver.reloadConfiguration()
}
