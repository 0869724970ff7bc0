/*
 * Records what the user picked, before or after resolution. It is the key of the resolved-result
 * cache, so value equality decides reuse. Empty and SmartMatch need no server call. Only Runtime
 * allows a missing tab.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.ui.navigation.dialog.MediaTab

sealed interface DigitalHumanSelection {
    val sourceTab: MediaTab?

    data object Empty : DigitalHumanSelection {
        override val sourceTab: MediaTab? = null
    }

    data class Runtime(
        val personId: String,
        override val sourceTab: MediaTab?,
    ) : DigitalHumanSelection

    data class Public(
        val value: PublicSelection,
        override val sourceTab: MediaTab,
    ) : DigitalHumanSelection

    data class SmartMatch(override val sourceTab: MediaTab) : DigitalHumanSelection
}
