/*
 * Carries an enabled flag plus an optional reason that defaults to null.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

data class StyleExtensionCapability(
    val enabled: Boolean,
    val disabledReason: String? = null,
)
