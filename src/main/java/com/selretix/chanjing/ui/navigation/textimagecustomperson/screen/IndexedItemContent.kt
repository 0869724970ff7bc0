/*
 * Calls content with the index and the item at that index.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

class IndexedItemContent(private val content: (Int, Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? = content(index, items[index])
}
