/*
 * Builds a lazy-list item key by calling key with the index and the item at that index.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

class ItemsIndexedKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any {
        return key.invoke(Integer.valueOf(index), items.get(index))
    }
}
