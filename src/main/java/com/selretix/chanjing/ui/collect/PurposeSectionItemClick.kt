/*
 * A click handler that passes its stored value to onSelect.
 */
package com.selretix.chanjing.ui.collect

internal class PurposeSectionItemClick(
    val onSelect: (String) -> Unit,
    val value: String,
) : () -> Unit {
    override fun invoke() {
        onSelect(value)
    }
}
