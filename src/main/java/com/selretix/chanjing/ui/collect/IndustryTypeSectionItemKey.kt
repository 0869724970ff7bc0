/*
 * Gives the grid a key for an index by calling keyOf with the index and its item.
 */
package com.selretix.chanjing.ui.collect

class IndustryTypeSectionItemKey(
    val keyOf: (Int, String) -> Any,
    val items: List<String>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return keyOf(index, items[index])
    }
}
