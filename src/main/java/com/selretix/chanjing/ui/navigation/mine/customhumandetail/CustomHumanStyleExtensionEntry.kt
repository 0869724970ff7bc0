/*
 * Models the style-extension entry as one of three states: unknown, enabled, or disabled with a
 * reason string.
 */
package com.selretix.chanjing.ui.navigation.mine.customhumandetail

sealed interface CustomHumanStyleExtensionEntry {
    data object Unknown : CustomHumanStyleExtensionEntry

    data object Enabled : CustomHumanStyleExtensionEntry

    data class Disabled(val reason: String) : CustomHumanStyleExtensionEntry
}
