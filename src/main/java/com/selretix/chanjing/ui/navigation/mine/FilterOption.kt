/*
 * Pairs a display name with a type value held as Any.
 */
package com.selretix.chanjing.ui.navigation.mine

data class FilterOption(
    val name: String,
    val type: Any
)
