/*
 * Reads the entry at index, which throws when out of range, then returns null.
 */
package com.selretix.chanjing.ui.collect

class TeamScaleItemsIndexedKeyLambda(val items: List<String>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
