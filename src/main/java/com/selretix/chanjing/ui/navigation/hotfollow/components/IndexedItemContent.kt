/*
 * Turns a list index into that item's content through contentOf.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

private class IndexedItemContent(
    private val contentOf: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    /**
     * The index must be in range for items.
     */
    override fun invoke(index: Int): Any? = contentOf(items[index])
}
