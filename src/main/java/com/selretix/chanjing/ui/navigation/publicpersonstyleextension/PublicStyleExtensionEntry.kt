/*
 * Entry state for public style extension: enabled with a target, disabled with a reason, or
 * unknown.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

sealed interface PublicStyleExtensionEntry {
    data class Enabled(val target: PublicStyleExtensionTarget) : PublicStyleExtensionEntry
    data class Disabled(val reason: String) : PublicStyleExtensionEntry
    data object Unknown : PublicStyleExtensionEntry
}
