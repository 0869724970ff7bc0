/*
 * Applies transform to the item at a given index; out-of-range indexes throw.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

class EmptyIndexedItemMapper(private val transform: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(items[index])
}
