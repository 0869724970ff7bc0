/*
 * Maps an index to its entry in items and returns what onSelect gives; bad indices throw.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

class IndexedVariantItemAlt(
    private val onSelect: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = onSelect(items[index])
}
