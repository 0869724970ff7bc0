/*
 * Looks up the item at index, then returns transform of it.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

class IndexedItemMapper(private val transform: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(items[index])
}
