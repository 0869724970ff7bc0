/*
 * Reads the item at an index, so an out-of-range index still throws, then returns null.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

private class IndexedItemNullKey(
    private val list: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        list[index]
        return null
    }
}
