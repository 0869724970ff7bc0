/*
 * Lazy-list content type lookup that checks the index against items and then always returns null.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

class ItemsIndexedContentTypeLambda(
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items.get(index)
        return null
    }
}
