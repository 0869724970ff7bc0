/*
 * Returns transform of items[index]; an index outside the list throws before transform runs.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

class EmptyIndexedItemTypeMapper(private val transform: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(items[index])
}
