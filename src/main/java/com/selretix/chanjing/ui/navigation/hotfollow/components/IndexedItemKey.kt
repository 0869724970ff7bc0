/*
 * Turns a list index into that item's key through keyOf.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

private class IndexedItemKey(
    private val keyOf: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    /**
     * The index must be in range for items.
     */
    override fun invoke(index: Int): Any? = keyOf(items[index])
}
